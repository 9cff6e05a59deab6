/*
 * Settings screen: onCreate inflates the layout, binds the views and sets the toolbar title to 设置.
 * One click handler then dispatches on the clicked view's id to open the change-password or
 * feedback screen, clear app data, or log out.
 */
package com.prirovan.zhaopin;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prirovan.R;
import com.prirovan.common.BaseActivity;
import com.prirovan.login.LoginActivity;
import com.prirovan.login.ModifyPwdActivity;
import com.qsfan.qsfutils.utils.AppUtils;
import com.qsfan.qsfutils.utils.SPUtils;
import com.qsfan.qsfutils.utils.ToastUtils;

public class ZhaoPinSeetingActivity extends BaseActivity {


    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.ll_msg)
    LinearLayout llMsg;
    @Bind(R.id.ll_modify_pwd)
    LinearLayout llModifyPwd;
    @Bind(R.id.ll_clear)
    LinearLayout llClear;
    @Bind(R.id.ll_idea)
    LinearLayout llIdea;
    @Bind(R.id.ll_about_us)
    LinearLayout llAboutUs;
    @Bind(R.id.bt_output)
    Button btOutput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhao_pin_seeting);
        // Binding must follow setContentView and come before initToolbar, which reads the toolbar
        // and title fields that stay null until this call.
        ButterKnife.bind(this);
        initToolbar(toolbar, true, title, "设置");
    }

    @OnClick({R.id.ll_modify_pwd, R.id.ll_clear, R.id.ll_idea, R.id.bt_output,R.id.ll_about_us,R.id.ll_msg})
    public void onViewClicked(View view) {
        // ll_msg and ll_about_us are routed here too but match no case, so their clicks do
        // nothing.
        switch (view.getId()) {
            case R.id.ll_modify_pwd:
                startActivity(new Intent(this, ModifyPwdActivity.class));
                break;
            case R.id.ll_clear:
                // The toast appears only when cleanAppData returns true; otherwise the click gives
                // no feedback.
                boolean isToast = AppUtils.cleanAppData();
                if (isToast){
                    ToastUtils.showShortToast("缓存已清除");
                }
                break;
            case R.id.ll_idea:
                startActivity(new Intent(this, IdeaActivity.class));
                break;
            case R.id.bt_output:
                // Logging out clears the stored preferences, opens the login screen and finishes
                // this activity so it is not left beneath it.
                SPUtils.clear();
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
        }
    }
}
