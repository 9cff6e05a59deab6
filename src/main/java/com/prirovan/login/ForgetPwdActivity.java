/*
 * Resets a password. The code button asks the server for a verification code. The modify button
 * checks that all four inputs are filled and both passwords match before posting the reset. Both
 * requests go through one presenter, which reads url and json from this screen, so each click
 * writes those two fields before calling it; setData tells the two replies apart by their type.
 */
package com.prirovan.login;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prirovan.R;
import com.prirovan.common.Api;
import com.prirovan.common.BaseActivity;
import com.prirovan.common.base.MyDialog;
import com.prirovan.common.baseinternet.contract.InternetContract;
import com.prirovan.common.baseinternet.presenter.InternetPresenterImpl;
import com.prirovan.login.bean.FandPwdBean;
import com.qsfan.qsfutils.utils.PublicUtils;
import com.qsfan.qsfutils.utils.ToastUtils;

import org.json.JSONObject;

public class ForgetPwdActivity extends BaseActivity implements InternetContract.View {


    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.et_mobile)
    EditText etMobile;
    @Bind(R.id.et_verification)
    EditText etVerification;
    @Bind(R.id.bt_get_verification)
    Button btGetVerification;
    @Bind(R.id.et_pwd)
    EditText etPwd;
    @Bind(R.id.et_pwd2)
    EditText etPwd2;
    @Bind(R.id.bt_modify)
    Button btModify;

    /**
     * Created with this screen as its view while the object is constructed, before onCreate runs;
     * it reads the fields below only when a click starts a request.
     */
    private InternetContract.Presenter presenter = new InternetPresenterImpl(this);
    private String json = "";
    /**
     * Overwritten by each click; holds the address of the latest request.
     */
    private String url = Api.FandPwd;
    private FandPwdBean fandPwdBean = new FandPwdBean();
    private Dialog dialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        ButterKnife.bind(this);
        initToolbar(toolbar, true, title, "找回密码");


    }


    @OnClick({R.id.bt_get_verification, R.id.bt_modify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_get_verification:
                // The countdown starts as soon as the button is tapped, before the request is sent
                // and whatever its outcome.
                PublicUtils.downTime(btGetVerification, "获取验证码");
                url = Api.GetVerifi;
                // JSONObject.quote escapes and wraps the input, so a typed 13800000000 gives
                // {"mobile":"13800000000","type":"register"}.
                json = "{\"mobile\":" + JSONObject.quote(etMobile.getText().toString().trim()) + ",\"type\":\"register\"}";
                presenter.getVerifi();
                break;
            case R.id.bt_modify: {
                String mobile = etMobile.getText().toString().trim();
                String pwd = etPwd.getText().toString().trim();
                String pwd2 = etPwd2.getText().toString().trim();
                String code = etVerification.getText().toString().trim();
                // The single | evaluates all four checks, with the same result as ||; any blank
                // input stops the reset here.
                if (mobile.isEmpty() | pwd.isEmpty() | pwd2.isEmpty() | code.isEmpty()) {
                    ToastUtils.showShortToast("请填输入手机号密码验证码");
                } else {
                    if (!pwd.equals(pwd2)) {
                        ToastUtils.showShortToast("两次密码不一致");
                    } else {
                        url = Api.FandPwd;
                        // Example: mobile 13800000000, password abc and code 1234 give
                        // {"mobile":"13800000000","password":"abc","code":"1234"}. Only pwd is
                        // sent; pwd2 serves just the match check.
                        json = "{\"mobile\":" + JSONObject.quote(mobile) + ",\"password\":" + JSONObject.quote(pwd) + ",\"code\":" + JSONObject.quote(code) + "}";
                        presenter.initData(0);
                    }
                }
                break;
            }
        }
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getJson() {
        return json;
    }

    @Override
    public Object getBean() {
        return fandPwdBean;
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
        // The code request answers with its message only; the screen stays open for the reset.
        if (oBean instanceof String) {
            ToastUtils.showShortToast((String) oBean);
            return;
        }
        // Any reply that is not a String is taken as the reset result, and the screen closes after
        // showing the server's message.
        fandPwdBean  = (FandPwdBean) oBean;
        String msg = fandPwdBean.getMsg();
        ToastUtils.showShortToast(msg);
        finish();
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShortToast(msg);
    }

}
