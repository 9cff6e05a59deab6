/*
 * Shows the signed-in user's saved positions and opens the detail screen for a tapped row. The
 * activity is the view for the shared internet presenter. It supplies the endpoint, a JSON body
 * built from the stored user id, and the bean to parse into. It gets the parsed list back in
 * setData, which rebuilds the adapter each time. Loading starts once the views exist and runs
 * again on every pull to refresh.
 */
package com.prirovan.qiuzhi.my;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.prirovan.R;
import com.prirovan.common.Api;
import com.prirovan.common.BaseActivity;
import com.prirovan.common.base.MyDialog;
import com.prirovan.common.baseinternet.contract.InternetContract;
import com.prirovan.common.baseinternet.presenter.InternetPresenterImpl;
import com.prirovan.common.callback.MyItemClickListener;
import com.prirovan.qiuzhi.home.ZhiWeiDetialActivity;
import com.prirovan.qiuzhi.home.adapter.QiuZhiHomeGongSiReZhaoZhiWeiAdapter;
import com.prirovan.qiuzhi.home.bean.RenZhaoZhiWeiListBean;
import com.qsfan.qsfutils.utils.LogUtils;
import com.qsfan.qsfutils.utils.SPUtils;
import com.qsfan.qsfutils.utils.ToastUtils;

public class CollectionActivity extends BaseActivity implements InternetContract.View, SwipeRefreshLayout.OnRefreshListener {


    private RecyclerView recycleView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private Dialog dialog;
    private Toolbar toolbar;
    private TextView title;
    /**
     * Parse target handed out by getBean; setData replaces it so the click handler reads the
     * current list.
     */
    private RenZhaoZhiWeiListBean renZhaoZhiWeiListBean = new RenZhaoZhiWeiListBean();
    private InternetContract.Presenter presenter = new InternetPresenterImpl(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        initView();
        // Issued after initView so that setData finds the RecyclerView already assigned.
        presenter.initData(0);
    }

    private void initView() {

        title = (TextView) findViewById(R.id.title);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        recycleView = (RecyclerView) findViewById(R.id.recycleView);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        initToolbar(toolbar, true, title, "我的收藏");
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        // Lets onRefresh reissue the same request when the user pulls down.
        swipeRefreshLayout.setOnRefreshListener(this);
    }


    @Override
    public void onRefresh() {
        presenter.initData(0);
        // The refresh spinner is stopped right away rather than when the response arrives;
        // progress is shown by the presenter's dialog instead.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public String getUrl() {
        return Api.QiuZhi_My_ShouCang;
    }

    @Override
    public String getJson() {
        String uid = SPUtils.getUid();
        // The user id comes from SPUtils; with uid "7" the body is {"id":"7"}.
        return "{\"id\":\"" + uid + "\"}";
    }

    @Override
    public Object getBean() {
        return renZhaoZhiWeiListBean;
    }

    @Override
    public void showDialog() {
        // Kept so hideDialog closes the same dialog instance.
        dialog = MyDialog.ShowDialog(this);
    }

    @Override
    public void hideDialog() {
        MyDialog.CloseDialog(dialog);
    }

    @Override
    public void setData(Object oBean) {
        // Cast to the bean type handed out by getBean; the new object replaces the old list.
        renZhaoZhiWeiListBean = (RenZhaoZhiWeiListBean) oBean;
        // A fresh adapter replaces the previous one on every load or refresh, so the list is
        // redrawn from scratch.
        QiuZhiHomeGongSiReZhaoZhiWeiAdapter qiuZhiHomeGongSiReZhaoZhiWeiAdapter = new QiuZhiHomeGongSiReZhaoZhiWeiAdapter(this, R.layout.item_home_gongsi_rezhaozhiwei, renZhaoZhiWeiListBean.getData());
        recycleView.setAdapter(qiuZhiHomeGongSiReZhaoZhiWeiAdapter);

        qiuZhiHomeGongSiReZhaoZhiWeiAdapter.setMyItemClickListener(new MyItemClickListener() {
            @Override
            public void OnClick(View view, int position) {
                Intent intentToZhiweiDetail = new Intent(CollectionActivity.this, ZhiWeiDetialActivity.class);
                LogUtils.v("ID:" + renZhaoZhiWeiListBean.getData().get(position).getId());
                // The detail screen receives the position id as a string extra under the key id.
                intentToZhiweiDetail.putExtra("id", "" + renZhaoZhiWeiListBean.getData().get(position).getId());
                CollectionActivity.this.startActivity(intentToZhiweiDetail);
            }
        });
    }


    @Override
    public void showError(String msg) {
        // The request is issued again when the user pulls to refresh.
        ToastUtils.showShortToast(msg);
    }
}
