/*
 * Shows the user's delivery records. initView binds the toolbar, list and swipe layout, then asks
 * the presenter to load data, using the endpoint and body this activity supplies as
 * InternetContract.View. The body is rebuilt from the stored uid on each getJson call. Results and
 * errors are shown as toasts, and the loading dialog is opened and closed through showDialog and
 * hideDialog.
 */
package com.prirovan.zhaopin;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.prirovan.R;
import com.prirovan.common.Api;
import com.prirovan.common.BaseActivity;
import com.prirovan.common.base.MyDialog;
import com.prirovan.common.baseinternet.contract.InternetContract;
import com.prirovan.common.baseinternet.presenter.InternetPresenterImpl;
import com.qsfan.qsfutils.utils.SPUtils;
import com.qsfan.qsfutils.utils.ToastUtils;

public class TouDiJiLuActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,InternetContract.View {
    private Toolbar toolbar;
    private TextView title;
    private RecyclerView recycleView;
    private SwipeRefreshLayout swipeRefreshLayout;

    private InternetContract.Presenter presenter = new InternetPresenterImpl(this);
    private String json;
    private Dialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tou_di_ji_lu);
        initView();
    }


    private void initView() {
        title = (TextView) findViewById(R.id.title);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        initToolbar(toolbar, true, title, "投递记录");

        recycleView = (RecyclerView) findViewById(R.id.recycleView);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        // The load starts last, after every view it might touch is bound and the list has its
        // layout manager.
        presenter.initData(2);
    }

    @Override
    public void onRefresh() {
        // Pulling to refresh only clears the spinner; no request is sent again.
        swipeRefreshLayout.setRefreshing(false);
    }


    @Override
    public String getUrl() {
        return Api.toudilist;
    }

    @Override
    public String getJson() {

        String uid = SPUtils.getUid();

        // Built by string concatenation, e.g. uid "42" gives {"id":"42","status":"1"}. A null uid
        // yields "id":"null".
        return "{\"id\":\""+uid+"\",\"status\":\"1\"}";
    }

    @Override
    public Object getBean() {
        return "";
    }

    @Override
    public void showDialog() {

        dialog = MyDialog.ShowDialog(this);
    }

    @Override
    public void hideDialog() {
        MyDialog.CloseDialog(dialog);
    }

    @Override
    public void setData(Object oBean) {

        // The result is shown only through its toString; nothing is handed to the list.
        ToastUtils.showShortToast(oBean.toString());
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShortToast(msg);
    }
}
