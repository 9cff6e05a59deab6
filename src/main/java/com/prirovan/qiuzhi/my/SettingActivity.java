/*
 * Runs the settings screen, where each row triggers one action: change the password, clear cached
 * data, open IdeaActivity, show the app version, open the about page in WebActivity, or log out.
 * initView looks up every row and registers the activity itself as their shared click listener.
 * onClick then dispatches on the clicked view's id.
 */
package com.prirovan.qiuzhi.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirovan.R;
import com.prirovan.common.Api;
import com.prirovan.common.BaseActivity;
import com.prirovan.common.WebActivity;
import com.prirovan.login.LoginActivity;
import com.prirovan.login.ModifyPwdActivity;
import com.prirovan.zhaopin.IdeaActivity;
import com.qsfan.qsfutils.utils.AppUtils;
import com.qsfan.qsfutils.utils.SPUtils;
import com.qsfan.qsfutils.utils.ToastUtils;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTitle;
    private Toolbar mToolbar;
    private LinearLayout ll_msg;
    private LinearLayout ll_modify_pwd;
    private LinearLayout ll_clear;
    private LinearLayout ll_idear;
    private LinearLayout ll_banben;
    private LinearLayout ll_about_us;
    private Button bt_output;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initView();
    }

    private TextView title;
    private Toolbar toolbar;

    private void initView() {
        // The title and toolbar must be found before initToolbar, which receives both along with
        // true and the screen title.
        mTitle = (TextView) findViewById(R.id.title);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        initToolbar(mToolbar,true,mTitle,"设置");
        title = (TextView) findViewById(R.id.title);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Each row is registered as soon as it is found, so every branch of onClick has a listener
        // feeding it.
        ll_msg = (LinearLayout) findViewById(R.id.ll_msg);
        ll_msg.setOnClickListener(this);
        ll_modify_pwd = (LinearLayout) findViewById(R.id.ll_modify_pwd);
        ll_modify_pwd.setOnClickListener(this);
        ll_clear = (LinearLayout) findViewById(R.id.ll_clear);
        ll_clear.setOnClickListener(this);
        ll_idear = (LinearLayout) findViewById(R.id.ll_idear);
        ll_idear.setOnClickListener(this);
        ll_banben = (LinearLayout) findViewById(R.id.ll_banben);
        ll_banben.setOnClickListener(this);
        ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
        ll_about_us.setOnClickListener(this);
        bt_output = (Button) findViewById(R.id.bt_output);
        bt_output.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_modify_pwd:        //修改密码
                startActivity(new Intent(this, ModifyPwdActivity.class));
                break;
            case R.id.ll_clear:             //清除缓存
                // The toast appears only when cleanAppData reports success; when it returns false,
                // the tap shows nothing.
                if (AppUtils.cleanAppData()) ToastUtils.showShortToast("缓存已清除");
                break;
            case R.id.ll_idear:
                startActivity(new Intent(this, IdeaActivity.class));
                break;
            case R.id.ll_banben:            //当前版本号
                // The version name is read at click time and shown in a short toast.
                String appVersionName = AppUtils.getAppVersionName(this);
                ToastUtils.showShortToast("当前版本号：" + appVersionName);
                break;
            case R.id.ll_about_us:          //关于我们
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("title","关于我们");
                // The page address is the shared base URL plus a fixed path; it is passed with a
                // title under the keys title and url.
                intent.putExtra("url",Api.BaseUrl + "/index.php/mobile/about/show");
                startActivity(intent);
                break;
            case R.id.bt_output:            //退出
                // Stored values are cleared before the login screen opens, and finish removes this
                // screen so that Back from login does not return to it.
                SPUtils.clear();

                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
        }
    }
}
