/*
 * Logs a user in by mobile and password or by mobile and SMS code, with a radio group choosing
 * which input panel is visible. On start, a saved uid skips the form entirely. Every request goes
 * through one presenter that reads url, json and bean from this screen, so each click sets those
 * fields, and TYPE, before calling it. setData uses TYPE to tell a code-sent reply from a login
 * reply. For a login it saves the returned id as the uid, then opens the main screen or the
 * profile screen depending on whether the account has a name.
 */
package com.prirovan.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.prirovan.MainActivity;
import com.prirovan.R;
import com.prirovan.common.Api;
import com.prirovan.common.PermissionsActivity;
import com.prirovan.common.base.MyDialog;
import com.prirovan.common.baseinternet.contract.InternetContract;
import com.prirovan.common.baseinternet.presenter.InternetPresenterImpl;
import com.prirovan.login.bean.LoginBean;
import com.qsfan.qsfutils.utils.LogUtils;
import com.qsfan.qsfutils.utils.SPUtils;
import com.qsfan.qsfutils.utils.ToastUtils;

import org.json.JSONObject;

public class LoginActivity extends PermissionsActivity implements InternetContract.View, View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    private RadioButton rb_login_mobile;
    private RadioButton rb_login_voify;
    private EditText et_mobile;
    private EditText et_pwd;
    private Button bt_login;
    private LinearLayout ll_pwd;
    private EditText et_mobile2;
    private EditText et_verification;
    private Button bt_get_verification;
    private Button bt_login_verification;
    private LinearLayout ll_verification;
    private TextView tv_register;
    private TextView tv_forget;
    private RadioGroup radioGroup;

    private InternetContract.Presenter presenter = new InternetPresenterImpl(this);
    /**
     * 0 for password login, 1 for a code request, 2 for code login. Each click sets it first, even
     * when validation then stops the request.
     */
    private int TYPE = 0;
    private String url = Api.LoginUrl;
    private String json = "";
    private LoginBean loginBean = new LoginBean();
    /**
     * What getBean returns: loginBean for both kinds of login, and an empty String for the code
     * request.
     */
    private Object bean = loginBean;
    private Dialog dialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Views are found before the uid check, so they exist even when that check closes the
        // screen at once.
        initView();
        String uid = SPUtils.getUid();
        LogUtils.v(TextUtils.isEmpty(uid));
        LogUtils.v(uid);
        // A stored uid means a past login. If IS_SHOW_MSG reads true, which this screen writes
        // when a login returns a name, MainActivity opens; otherwise XiuGaiZiLiaoActivity does.
        // The login screen closes either way.
        if (!TextUtils.isEmpty(uid)) {
            //第一次进入的判断信息
            boolean is_show_msg = SPUtils.getBoolean(Api.IS_SHOW_MSG);
            if (!is_show_msg) {
                startActivity(new Intent(LoginActivity.this, XiuGaiZiLiaoActivity.class));
            } else {
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
            }
            this.finish();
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

        // The code-request reply is not used here, so only a toast is shown and the screen stays
        // open.
        if (TYPE == 1) {
            ToastUtils.showShortToast("验证码已发送");
        } else {
            loginBean = (LoginBean) oBean;
            int id = loginBean.getData().getId();
            LogUtils.v(id);
            // The numeric id is stored as text, so id 42 becomes the uid "42" that onCreate checks
            // on the next start.
            SPUtils.setUid(id + "");
            String name = loginBean.getData().getName();
            // A non-empty name counts as a finished profile, and only then is IS_SHOW_MSG set
            // true. With an empty name, later starts go to the profile screen again.
            if (name.length() > 0) {
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                SPUtils.put(Api.IS_SHOW_MSG, true);
                finish();
            } else {
                startActivity(new Intent(LoginActivity.this, XiuGaiZiLiaoActivity.class));
                finish();
            }

        }
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShortToast(msg);

    }


    private void initView() {
        rb_login_mobile = (RadioButton) findViewById(R.id.rb_login_mobile);
        rb_login_voify = (RadioButton) findViewById(R.id.rb_login_voify);
        et_mobile = (EditText) findViewById(R.id.et_mobile);
        et_pwd = (EditText) findViewById(R.id.et_pwd);
        bt_login = (Button) findViewById(R.id.bt_login);
        ll_pwd = (LinearLayout) findViewById(R.id.ll_pwd);
        et_mobile2 = (EditText) findViewById(R.id.et_mobile2);
        et_verification = (EditText) findViewById(R.id.et_verification);
        bt_get_verification = (Button) findViewById(R.id.bt_get_verification);
        bt_login_verification = (Button) findViewById(R.id.bt_login_verification);
        ll_verification = (LinearLayout) findViewById(R.id.ll_verification);
        tv_register = (TextView) findViewById(R.id.tv_register);
        tv_forget = (TextView) findViewById(R.id.tv_forget);

        bt_login.setOnClickListener(this);
        bt_get_verification.setOnClickListener(this);
        bt_login_verification.setOnClickListener(this);

        tv_register.setOnClickListener(this);
        tv_forget.setOnClickListener(this);

        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        radioGroup.setOnCheckedChangeListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_login: {
                TYPE = 0;
                String mobile = et_mobile.getText().toString().trim();
                String pwd = et_pwd.getText().toString().trim();
                // The single | evaluates both checks, with the same result as ||.
                if (mobile.isEmpty() | pwd.isEmpty()) {
                    ToastUtils.showShortToast("请输入手机号和密码");
                } else {
                    url = Api.LoginUrl;
                    bean = loginBean;
                    json = "{\"mobile\":" + JSONObject.quote(mobile) + ",\"password\":" + JSONObject.quote(pwd) + "}";
                    presenter.initData(0);
                }
                break;
            }
            case R.id.bt_get_verification: {
                TYPE = 1;
                final String mobile2 = et_mobile2.getText().toString().trim();
                if (TextUtils.isEmpty(mobile2)) {
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                } else {
                    url = Api.GetVerifi;
                    json = "{\"mobile\":" + JSONObject.quote(mobile2) + ",\"type\":\"register\"}";
                    // An empty String replaces loginBean as the bean for this request, and mode 2
                    // is passed, unlike the 0 used by both login paths.
                    bean = "";
                    presenter.initData(2);
                }
                break;
            }
            case R.id.bt_login_verification: {
                TYPE = 2;
                submit();
                break;
            }
            case R.id.tv_register:
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                break;
            case R.id.tv_forget:
                startActivity(new Intent(LoginActivity.this, ForgetPwdActivity.class));
                break;
        }
    }

    /**
     * Checks the code-login inputs and stops with a toast at the first empty one. It then posts to
     * the same login address as the password form.
     */
    private void submit() {
        String mobile2 = et_mobile2.getText().toString().trim();
        if (TextUtils.isEmpty(mobile2)) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        String verification = et_verification.getText().toString().trim();
        if (TextUtils.isEmpty(verification)) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        url = Api.LoginUrl;
        // The password is sent as an empty string beside the code: mobile 13800000000 and code
        // 1234 give {"mobile":"13800000000","password":"","code":"1234"}.
        json = "{\"mobile\":" + JSONObject.quote(mobile2) + ",\"password\":\"\",\"code\":" + JSONObject.quote(verification) + "}";
        // Restores loginBean, since a code request may have left bean set to an empty String.
        bean = loginBean;
        presenter.initData(0);
    }

    /**
     * Shows either the password panel or the code panel and hides the other; hidden inputs keep
     * their text.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (checkedId) {
            case R.id.rb_login_mobile:
                ll_pwd.setVisibility(View.VISIBLE);
                ll_verification.setVisibility(View.GONE);
                break;
            case R.id.rb_login_voify:
                ll_pwd.setVisibility(View.GONE);
                ll_verification.setVisibility(View.VISIBLE);
                break;
        }
    }
}
