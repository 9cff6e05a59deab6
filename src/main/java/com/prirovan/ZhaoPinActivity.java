/*
 * Drives a list screen with a left-hand drawer menu. It binds its views, then asks the presenter
 * for data in onCreate and again on every pull-to-refresh. As the presenter's
 * InternetContract.View, it supplies the request URL, a JSON body carrying the stored uid, and the
 * bean instance to fill. It receives back a loading dialog, the parsed bean through setData, or an
 * error message. onViewClicked either opens the drawer or starts another activity, depending on
 * which bound view was tapped.
 */
package com.prirovan;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prirovan.common.Api;
import com.prirovan.common.WebActivity;
import com.prirovan.common.base.MyDialog;
import com.prirovan.common.baseinternet.contract.InternetContract;
import com.prirovan.common.baseinternet.presenter.InternetPresenterImpl;
import com.prirovan.login.XiuGaiZiLiaoActivity;
import com.prirovan.zhaopin.FabuzhiweiActivity;
import com.prirovan.zhaopin.IdeaActivity;
import com.prirovan.zhaopin.RenZhenActivity;
import com.prirovan.zhaopin.TouDiJiLuActivity;
import com.prirovan.zhaopin.ZhaoPinSeetingActivity;
import com.prirovan.zhaopin.ZhiWeiGuanLiActivity;
import com.prirovan.zhaopin.adapter.ZhaoPinHomeAdapter;
import com.prirovan.zhaopin.bean.ZhaoPinHomeBean;
import com.qsfan.qsfutils.utils.SPUtils;
import com.qsfan.qsfutils.utils.ToastUtils;
import com.qsfan.qsfutils.view.MyCircularImageView;

public class ZhaoPinActivity extends AppCompatActivity implements InternetContract.View{

    @Bind(R.id.iv_zhaopin_head)
    MyCircularImageView ivZhaopinHead;
    @Bind(R.id.iv_msg)
    ImageView ivMsg;
    @Bind(R.id.ll_zhaopin_center_menu)
    LinearLayout llZhaopinCenterMenu;


    /**
     * The presenter is built during field initialisation with this as its view, before any views
     * exist. Its first call comes in onCreate, after ButterKnife.bind.
     */
    private InternetContract.Presenter presenter=new InternetPresenterImpl(this);
    /**
     * This starts as an empty bean, which is what getBean hands out before the first result
     * arrives. setData then replaces it with the parsed one.
     */
    private ZhaoPinHomeBean zhaoPinHomeBean=new ZhaoPinHomeBean();

    @Bind(R.id.recycleView)
    RecyclerView recycleView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.iv_menu_head)
    MyCircularImageView ivMenuHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_zhiwei)
    TextView tvZhiwei;
    @Bind(R.id.tv_gongsi)
    TextView tvGongsi;
    @Bind(R.id.linearLayout)
    LinearLayout linearLayout;
    @Bind(R.id.ll_shenfen)
    LinearLayout llShenfen;
    @Bind(R.id.ll_upvip)
    LinearLayout llUpvip;
    @Bind(R.id.ll_idea)
    LinearLayout llIdea;
    @Bind(R.id.ll_setting)
    LinearLayout llSetting;
    @Bind(R.id.ll_zhaopin_left_layout)
    LinearLayout llZhaopinLeftLayout;
    @Bind(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @Bind(R.id.ll_faburenwu)
    LinearLayout llFaburenwu;
    @Bind(R.id.ll_zhiweiguanli)
    LinearLayout llZhiweiguanli;
    @Bind(R.id.ll_toudijilu)
    LinearLayout llToudijilu;
    @Bind(R.id.ll_renzhengtequan)
    LinearLayout llRenzhengtequan;
    @Bind(R.id.bt_fabu_renwu)
    Button btFabuRenwu;

    /**
     * Holds whatever showDialog last created; it stays null until showDialog runs. hideDialog
     * passes this same reference to MyDialog.CloseDialog.
     */
    private Dialog dialog;
    @Bind(R.id.ll_no_msg)
    LinearLayout llNoMsg;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. setContentView must come before bind so the ids exist, bind before
        // initView because initView uses recycleView and swipeRefreshLayout, and initView before
        // initData so the list can render rows when setData arrives.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhao_pin);
        ButterKnife.bind(this);
        initView();
        presenter.initData(0);
    }

    private void initView() {
        // Without a layout manager, the RecyclerView would lay out no rows even after setData sets
        // an adapter.
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.initData(0);
                // The spinner is cleared as soon as the request is started. It is not tied to the
                // result, so the list can update after the spinner has gone.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @OnClick({R.id.iv_zhaopin_head, R.id.iv_msg, R.id.linearLayout, R.id.ll_shenfen, R.id.ll_upvip, R.id.ll_idea, R.id.ll_setting, R.id.ll_faburenwu, R.id.ll_zhiweiguanli, R.id.ll_toudijilu, R.id.ll_renzhengtequan, R.id.bt_fabu_renwu})
    public void onViewClicked(View view) {
        // Every case here must be listed in the @OnClick ids, or the binder never attaches a
        // listener for it.
        switch (view.getId()) {
            case R.id.iv_zhaopin_head:
                // Gravity.LEFT targets the drawer attached to the left edge of drawerLayout.
                drawerLayout.openDrawer(Gravity.LEFT);
                break;
            case R.id.linearLayout:
                startActivity(new Intent(this, XiuGaiZiLiaoActivity.class));
                break;
            case R.id.ll_shenfen:
                startActivity(new Intent(this, MainActivity.class));
                break;
            case R.id.ll_upvip:
                Intent intentToUpVip = new Intent(this, WebActivity.class);
                // WebActivity receives an empty title and a URL built by appending a fixed path to
                // Api.BaseUrl.
                intentToUpVip.putExtra("title","");
                intentToUpVip.putExtra("url",Api.BaseUrl + "/index.php/mobile/upgrade/show");
                startActivity(intentToUpVip);
                break;
            case R.id.ll_idea:
                startActivity(new Intent(this, IdeaActivity.class));
                break;
            case R.id.ll_setting:
                startActivity(new Intent(this, ZhaoPinSeetingActivity.class));
                break;
            case R.id.ll_faburenwu:
                startActivity(new Intent(this, FabuzhiweiActivity.class));
                break;
            case R.id.ll_zhiweiguanli:
                startActivity(new Intent(this, ZhiWeiGuanLiActivity.class));
                break;
            case R.id.ll_toudijilu:
                startActivity(new Intent(this, TouDiJiLuActivity.class));
                break;
            case R.id.ll_renzhengtequan:
                startActivity(new Intent(this, RenZhenActivity.class));
                break;
            case R.id.bt_fabu_renwu:
                // The button sends the user to the same FabuzhiweiActivity as the ll_faburenwu
                // menu entry.
                startActivity(new Intent(this,FabuzhiweiActivity.class));
                break;
        }
    }

    @Override
    public String getUrl() {
        return Api.ZhaoPin_home;
    }

    @Override
    public String getJson() {
        // The uid read through SPUtils is inserted between quotes. For example, a uid of 42 gives
        // the body {"id":"42"}.
        String uid = SPUtils.getUid();
        return "{\"id\":\""+uid+"\"}";
    }

    @Override
    public Object getBean() {
        // This returns the current bean instance. Before the first load, that is the empty one
        // from the field initialiser.
        return zhaoPinHomeBean;
    }

    @Override
    public void showDialog() {
        // The dialog is kept so hideDialog can close this exact instance. A second call replaces
        // the reference.
        dialog= MyDialog.ShowDialog(this);
    }

    @Override
    public void hideDialog() {
        MyDialog.CloseDialog(dialog);
    }

    @Override
    public void setData(Object oBean) {
        // The cast assumes the presenter passes a ZhaoPinHomeBean; any other type throws
        // ClassCastException here.
        zhaoPinHomeBean= (ZhaoPinHomeBean) oBean;
        if (zhaoPinHomeBean.getData().size()>0){
            // A new adapter is built on each non-empty load, so a refresh swaps in a fresh list
            // rather than updating the old one.
            ZhaoPinHomeAdapter zhaoPinHomeAdapter=new ZhaoPinHomeAdapter(this,R.layout.item_zhaopin_home,zhaoPinHomeBean.getData());
            recycleView.setAdapter(zhaoPinHomeAdapter);
            llNoMsg.setVisibility(View.GONE);
        }else {
            // An empty list shows ll_no_msg, and the rows of an earlier load go.
            recycleView.setAdapter(null);
            llNoMsg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(String msg) {
        // The presenter's message is shown unchanged as a short toast. The list and its empty view
        // stay as they were.
        ToastUtils.showShortToast(msg);
    }

}
