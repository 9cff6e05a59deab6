/*
 * Registration screen that can send two requests through one presenter: a request for a
 * verification code for the entered mobile number, and the registration itself. Each click sets
 * TYPE, url, bean and json, then calls presenter.initData. The getters return those fields as they
 * are at that moment, so the most recent click decides the request. setData closes the screen only
 * after a registration reply, not after a code reply.
 */
package com.prirovan.login;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.prirovan.login.bean.RegisterBean;
import com.qsfan.qsfutils.utils.PublicUtils;
import com.qsfan.qsfutils.utils.ToastUtils;

import org.json.JSONObject;

public class RegisterActivity extends BaseActivity implements InternetContract.View {


    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.et_name)
    EditText etName;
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
    @Bind(R.id.checkbox)
    CheckBox checkbox;
    @Bind(R.id.tv_xieyi)
    TextView tvXieyi;
    @Bind(R.id.bt_register)
    Button btRegister;
    private Dialog dialog;
    /**
     * Built at construction with this activity as its view, and shared by both kinds of request.
     */
    private InternetContract.Presenter presenter = new InternetPresenterImpl(this);
    // 0 = register request, 1 = verification code request
    private int TYPE = 0;
    private String json = "";
    /**
     * Starts as the registration address and is replaced by whichever branch in onViewClicked runs
     * last.
     */
    private String url = Api.RegisterUrl;
    private RegisterBean registerBean = new RegisterBean();
    /**
     * Null until the first click that sends a request. Both branches then point it at
     * registerBean.
     */
    private Object bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Has to come after setContentView, because binding looks the views up in the layout that
        // was just set.
        ButterKnife.bind(this);
        initToolbar(toolbar, true, title, "注册");
    }


    /**
     * The agreement text is wired to this method but has no case of its own, so its clicks fall
     * through to default and do nothing.
     */
    @OnClick({R.id.bt_get_verification, R.id.tv_xieyi, R.id.bt_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_get_verification:
                // Set before the request so that setData knows a code reply is not a registration
                // reply.
                TYPE = 1;
                PublicUtils.downTime(btGetVerification, "获取验证码");
                // The number is not checked here, so an empty field sends "mobile":"".
                String mobile1 = etMobile.getText().toString().trim();
                url = Api.GetVerifi;
                bean = registerBean;

                // For example, the mobile "123" gives {"mobile":"123","type":"register"}.
                json = "{\"mobile\":" + JSONObject.quote(mobile1) + ",\"type\":\"register\"}";
                presenter.initData(2);
                break;
            case R.id.bt_register:
                TYPE = 0;
                // The verification code is read but not checked for emptiness; an empty code is
                // sent as "".
                String code = etVerification.getText().toString().trim();
                String mobile = etMobile.getText().toString().trim();
                String pwd = etPwd.getText().toString().trim();
                String pwd2 = etPwd2.getText().toString().trim();
                // The agreement checkbox is checked first, then the mobile and both passwords, and
                // last whether the passwords match.
                if (checkbox.isChecked()) {
                    // The non-short-circuit | evaluates all three isEmpty calls, and the toast
                    // appears if any of them is true.
                    if (mobile.isEmpty() | pwd.isEmpty() | pwd2.isEmpty()) {
                        ToastUtils.showShortToast("请输入账号和密码");
                    } else {
                        if (pwd.equals(pwd2)) {
                            // Both url and bean are set again, because an earlier code request may
                            // have changed url.
                            url = Api.RegisterUrl;
                            bean = registerBean;
                            json = "{\"mobile\":" + JSONObject.quote(mobile) + ",\"password\":" + JSONObject.quote(pwd) + ",\"code\":" + JSONObject.quote(code) + "}";
                            presenter.initData(2);
                        } else {
                            ToastUtils.showShortToast("两次密码不一致");
                        }
                    }
                } else {
                    ToastUtils.showShortToast("请阅读并同意协议");
                }
                break;
            default:
                break;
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
        return bean;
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
        ToastUtils.showShortToast(oBean.toString());
        // Only a registration reply (TYPE 0) closes the screen. After a code reply the user stays
        // to finish the form.
        if (TYPE == 0) {
            finish();
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShortToast(msg);
    }
}
