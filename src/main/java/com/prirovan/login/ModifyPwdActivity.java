/*
 * Validates the old, new and repeated new password and sends a change-password request for the
 * user id stored in SPUtils. A click on the modify button runs submit(), which either stops with a
 * toast or fills json and starts the presenter. The class implements InternetContract.View:
 * getUrl, getJson and getBean describe the request to the presenter built with this activity, and
 * the dialog and result callbacks show progress and the outcome as toasts.
 */
package com.prirovan.login;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.prirovan.R;
import com.prirovan.common.Api;
import com.prirovan.common.BaseActivity;
import com.prirovan.common.base.MyDialog;
import com.prirovan.common.baseinternet.contract.InternetContract;
import com.prirovan.common.baseinternet.presenter.InternetPresenterImpl;
import com.prirovan.login.bean.LoginBean;
import com.qsfan.qsfutils.utils.SPUtils;
import com.qsfan.qsfutils.utils.ToastUtils;

import org.json.JSONObject;

public class ModifyPwdActivity extends BaseActivity implements View.OnClickListener, InternetContract.View {

    private TextView title;
    private Toolbar toolbar;
    private EditText et_ole_pwd;
    private EditText et_new_pwd;
    private EditText et_new_pwd_too;
    private Button bt_modify;

    private Dialog dialog;
    /**
     * Built while the activity is constructed, before onCreate, with this activity as its view.
     */
    private InternetContract.Presenter presenter = new InternetPresenterImpl(this);
    /**
     * Stays empty until submit() passes every check; getJson returns whatever was last built here.
     */
    private String json = "";
    /**
     * The same instance is returned by every getBean call.
     */
    private LoginBean loginBean = new LoginBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pwd);
        initView();
    }

    private void initView() {
        title = (TextView) findViewById(R.id.title);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        et_ole_pwd = (EditText) findViewById(R.id.et_ole_pwd);
        et_new_pwd = (EditText) findViewById(R.id.et_new_pwd);
        et_new_pwd_too = (EditText) findViewById(R.id.et_new_pwd_too);
        bt_modify = (Button) findViewById(R.id.bt_modify);
        initToolbar(toolbar, true, title, "修改密码");
        // The modify button is the only view given a click listener, so onClick only ever sees
        // bt_modify.
        bt_modify.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_modify:
                submit();
                break;
            // Any other id is ignored.
            default:
        }
    }

    /**
     * Checks run in order: old password, new password, repeated password, then whether the two new
     * ones match. The first failure shows a toast and sends nothing. Each value is trimmed first,
     * so a field holding only spaces, such as "   ", becomes "" and counts as empty.
     */
    private void submit() {
        String pwd = et_ole_pwd.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            Toast.makeText(this, "请输入原密码", Toast.LENGTH_SHORT).show();
        } else {
            String newpwd = et_new_pwd.getText().toString().trim();
            if (TextUtils.isEmpty(newpwd)) {
                Toast.makeText(this, "请输入新密码", Toast.LENGTH_SHORT).show();
            } else {
                String newpwdtoo = et_new_pwd_too.getText().toString().trim();
                if (TextUtils.isEmpty(newpwdtoo)) {
                    Toast.makeText(this, "请再次输入密码", Toast.LENGTH_SHORT).show();
                } else {
                    if (!newpwd.equals(newpwdtoo)) {
                        Toast.makeText(this, "两次密码不一致", Toast.LENGTH_SHORT).show();
                        // After a mismatch both new-password fields are cleared so they can be
                        // typed again, while the old password is kept.
                        et_new_pwd.setText("");
                        et_new_pwd_too.setText("");
                    } else {
                        // The id is placed between literal quotes as it is, while the two
                        // passwords go through JSONObject.quote.
                        String uid = SPUtils.getUid();
                        // user input is quoted so that quotes or backslashes cannot break the JSON
                        json = "{\"id\":\"" + uid+"\"" + ",\"password\":" + JSONObject.quote(pwd)
                                + ",\"newpassword\":" + JSONObject.quote(newpwd) + "}";
                        // json has to be assigned before this call, because getJson reads the
                        // field rather than a value passed in.
                        presenter.initData(2);
                    }
                }
            }
        }

    }

    @Override
    public String getUrl() {
        return Api.ModifyPwd;
    }

    @Override
    public String getJson() {
        return json;
    }

    @Override
    public Object getBean() {
        return loginBean;
    }

    @Override
    public void showDialog() {
        // The returned dialog is kept so that hideDialog can close this same instance.
        dialog = MyDialog.ShowDialog(this);
    }

    @Override
    public void hideDialog() {
        MyDialog.CloseDialog(dialog);
    }

    @Override
    public void setData(Object oBean) {
        // The reply bean's toString() is shown, and the screen stays open after a successful
        // change.
        ToastUtils.showShortToast(oBean.toString());
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShortToast(msg);
    }
}
