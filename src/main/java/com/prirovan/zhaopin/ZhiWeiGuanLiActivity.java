/*
 * Screen with two tabs that load the same endpoint with a different status value: tab 0 sets TYPE
 * to 2, tab 1 sets it to 1, and then presenter.initData(0) starts a request. The activity acts as
 * the presenter's InternetContract.View. It supplies the URL, the JSON body built from the stored
 * uid and TYPE, and the bean to fill, and it receives the loading dialog, the result and errors.
 * setData replaces zhiWeiGuanLiBean, switches between the list and the empty view, and installs
 * the adapter that matches TYPE. Item buttons report back through OnClick with a position into
 * that same bean.
 */
package com.prirovan.zhaopin;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirovan.R;
import com.prirovan.common.Api;
import com.prirovan.common.BaseActivity;
import com.prirovan.common.base.MyDialog;
import com.prirovan.common.baseinternet.contract.InternetContract;
import com.prirovan.common.baseinternet.presenter.InternetPresenterImpl;
import com.prirovan.common.callback.MyItemClickListener;
import com.prirovan.zhaopin.adapter.WeiFaBuAdapter;
import com.prirovan.zhaopin.adapter.ZhaoPinZhongAdapter;
import com.prirovan.zhaopin.bean.ZhiWeiGuanLiBean;
import com.qsfan.qsfutils.utils.SPUtils;
import com.qsfan.qsfutils.utils.ToastUtils;

public class ZhiWeiGuanLiActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, InternetContract.View, MyItemClickListener {


    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recycleView;
    private TabLayout tablelayout;
    private Button bt_fabu_renwu;
    private TextView title;
    private Toolbar toolbar;
    private LinearLayout ll_no_msg;
    private Dialog dialog;
    /**
     * Created while the activity is constructed, with this activity as its view, so it already
     * exists when initView calls initData.
     */
    private InternetContract.Presenter presenter = new InternetPresenterImpl(this);
    /**
     * 2 is the status for the first tab and 1 for the second; getJson sends this value and setData
     * picks the adapter from it.
     */
    private int TYPE = 2;//默认招聘中
    /**
     * Starts empty and is replaced by each result passed to setData; OnClick indexes its data list
     * by position.
     */
    private ZhiWeiGuanLiBean zhiWeiGuanLiBean = new ZhiWeiGuanLiBean();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_zhi_wei_guan_li);
        initView();



    }

    private void initView() {

        title = (TextView) findViewById(R.id.title);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        initToolbar(toolbar, true, title, "职位管理");
        recycleView = (RecyclerView) findViewById(R.id.recycleView);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        bt_fabu_renwu = (Button) findViewById(R.id.bt_fabu_renwu);
        bt_fabu_renwu.setOnClickListener(this);
        ll_no_msg = (LinearLayout) findViewById(R.id.ll_no_msg);
        tablelayout = (TabLayout) findViewById(R.id.tablelayout);

        swipeRefreshLayout.setOnRefreshListener(this);


        recycleView.setLayoutManager(new LinearLayoutManager(this));
        tablelayout.addTab(tablelayout.newTab().setText("招聘中"), 0);
        tablelayout.addTab(tablelayout.newTab().setText("未发布"), 1);
        // The tab is selected before the listener is attached, so this selection does not call
        // initData: the first tab's list (TYPE 2) is loaded here.
        tablelayout.getTabAt(0).select();
        presenter.initData(0);
        tablelayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    // TYPE is set before initData so the JSON built for the request carries the
                    // new status.
                    TYPE = 2;
                    presenter.initData(0);
                } else {
                    TYPE = 1;
                    presenter.initData(0);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_fabu_renwu:
                startActivity(new Intent(this,FabuzhiweiActivity.class));
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Pulling to refresh only stops the spinner at once; it does not request the list again.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public String getUrl() {
        return Api.zhiweiguanli;
    }

    @Override
    public String getJson() {
        String uid = SPUtils.getUid();
        // For uid 15 and TYPE 2 this yields {"id":"15","status":"2"}, with the status sent as a
        // string.
        String json = "{\"id\":\"" + uid + "\",\"status\":\"" + TYPE + "\"}";
        return json;
    }

    @Override
    public Object getBean() {
        return zhiWeiGuanLiBean;
    }

    @Override
    public void showDialog() {
        // The returned dialog is kept so hideDialog closes the same instance.
        dialog = MyDialog.ShowDialog(this);
    }

    @Override
    public void hideDialog() {
        MyDialog.CloseDialog(dialog);
    }

    @Override
    public void setData(Object oBean) {
        // The cast requires the result to be a ZhiWeiGuanLiBean; the new bean also becomes the one
        // OnClick reads from.
        zhiWeiGuanLiBean = (ZhiWeiGuanLiBean) oBean;
        // An empty list hides the refresh layout, and the list inside it, and shows ll_no_msg
        // instead; one or more entries do the reverse.
        if (zhiWeiGuanLiBean.getData().size()>0){
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            ll_no_msg.setVisibility(View.GONE);
        }else {
            swipeRefreshLayout.setVisibility(View.GONE);
            ll_no_msg.setVisibility(View.VISIBLE);
        }

        // A new adapter is built for every result and chosen by TYPE as it stands when the result
        // arrives. 1 uses WeiFaBuAdapter with item_zhiweiguanli_weifabu, and any other value uses
        // ZhaoPinZhongAdapter; both send item clicks back to this activity.
        if (TYPE==1){
            WeiFaBuAdapter weiFaBuAdapter = new WeiFaBuAdapter(this, R.layout.item_zhiweiguanli_weifabu, zhiWeiGuanLiBean.getData());
            recycleView.setAdapter(weiFaBuAdapter);
            weiFaBuAdapter.setMyItemClickListener(this);
        }else {
            ZhaoPinZhongAdapter zhaoPinZhongAdapter = new ZhaoPinZhongAdapter(this, R.layout.item_zhiweiguanli_zhaopinzhong, zhiWeiGuanLiBean.getData());
            recycleView.setAdapter(zhaoPinZhongAdapter);
            zhaoPinZhongAdapter.setMyItemClickListener(this);

        }
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShortToast(msg);
    }

    @Override
    public void OnClick(View view, int position) {
        // position indexes the current bean's data. Each of the four action views only shows a
        // toast of its action label followed by that entry's company name.
        switch (view.getId()){
            case R.id.tv_shangxian:
                ToastUtils.showShortToast("上线"+zhiWeiGuanLiBean.getData().get(position).getCompany_name());

                break;
            case R.id.tv_shuaxin:
                ToastUtils.showShortToast("刷新"+zhiWeiGuanLiBean.getData().get(position).getCompany_name());
                break;
            case R.id.tv_zhiding:
                ToastUtils.showShortToast("置顶"+zhiWeiGuanLiBean.getData().get(position).getCompany_name());

                break;
            case R.id.tv_delete:
                ToastUtils.showShortToast("删除"+zhiWeiGuanLiBean.getData().get(position).getCompany_name());

                break;
        }
    }

    /**
     * Holds four TextViews looked up once from a row's rootView.
     */
    public static class ViewHolder {
        public View rootView;
        public TextView  tv_shangxian;
        public TextView  tv_delete;
        public TextView  tv_name;
        public TextView  tv_money_addr;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.tv_name = (TextView) rootView.findViewById(R.id.tv_name);
            this.tv_money_addr = (TextView) rootView.findViewById(R.id.tv_money_addr);
            this.tv_shangxian = (TextView) rootView.findViewById(R.id.tv_shangxian);
            this.tv_delete = (TextView) rootView.findViewById(R.id.tv_delete);
        }

    }

}
