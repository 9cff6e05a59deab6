/*
 * Start screen where the user picks one of two roles; this activity then opens the matching tab
 * activity and finishes itself. On creation it hands itself as the view to an
 * InternetPresenterImpl. The getUrl, getJson and getBean callbacks describe a token request for
 * the stored user id. setData receives the filled TokenBean, saves its token in Api.TOKEN and
 * connects RongIM with it. showDialog and hideDialog share the dialog field.
 */
package com.prirovan;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prirovan.common.Api;
import com.prirovan.common.BaseActivity;
import com.prirovan.common.base.MyDialog;
import com.prirovan.common.baseinternet.contract.InternetContract;
import com.prirovan.common.baseinternet.presenter.InternetPresenterImpl;
import com.prirovan.rongyun.TokenBean;
import com.qsfan.qsfutils.utils.SPUtils;
import com.qsfan.qsfutils.utils.ToastUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

public class MainActivity extends BaseActivity implements InternetContract.View {
    @Bind(R.id.ll_qiuzhi)
    LinearLayout llQiuzhi;
    @Bind(R.id.ll_zhaopin)
    LinearLayout llZhaopin;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    private Dialog dialog;
    private TokenBean tokenBean = new TokenBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // ButterKnife.bind must run before this line, since toolbar stays null until the binder
        // fills it.
        setSupportActionBar(toolbar);
        new InternetPresenterImpl(this).initData(0);
    }


    @OnClick({R.id.ll_qiuzhi, R.id.ll_zhaopin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_qiuzhi:      //求职
                // The role is saved under MainType in SPUtils, as 1 here and 2 below, before the
                // next screen opens.
                SPUtils.put("MainType",1);
                startActivity(new Intent(this,QiuZhiActivity.class));
                break;
            case R.id.ll_zhaopin:   //招聘
                SPUtils.put("MainType",2);
                startActivity(new Intent(this,ZhaoPinActivity.class));
                break;
        }
        // finish runs after every click, so pressing back on either role screen does not return
        // here.
        finish();
    }

    @Override
    public String getUrl() {
        return Api.GetToken;
    }

    @Override
    public String getJson() {
        String uid = SPUtils.getUid();
        // With uid 42 the request body is {"userid":"42"}.
        return "{\"userid\":\"" + uid + "\"}";
    }

    @Override
    public Object getBean() {
        return tokenBean;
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
        tokenBean = (TokenBean) oBean;
        // Api.TOKEN is a static field, so the token stays readable by other classes after this
        // activity finishes. A response whose getData() is null would throw here before connect is
        // reached.
        Api.TOKEN = tokenBean.getData().getToken();
        connect(Api.TOKEN);
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShortToast(msg);
    }

    private void connect(String token) {

        RongIM.connect(token, new RongIMClient.ConnectCallback() {

            @Override
            public void onTokenIncorrect() {

            }

            @Override
            public void onSuccess(String userid) {
                Log.d("LoginActivity", "--onSuccess" + userid);
            }


            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }
}
