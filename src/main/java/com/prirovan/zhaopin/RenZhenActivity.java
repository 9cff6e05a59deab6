/*
 * Shows the verification screen. After binding views it sets the toolbar title, and onViewClicked
 * sends taps on the verification row to RenZhengActivity and taps on the call label to the phone
 * dialer.
 */
package com.prirovan.zhaopin;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prirovan.R;
import com.prirovan.common.BaseActivity;
import com.qsfan.qsfutils.view.MyCircularImageView;

public class RenZhenActivity extends BaseActivity {


    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.tv_renzheng_type)
    TextView tvRenzhengType;
    @Bind(R.id.ll_renzheng)
    LinearLayout llRenzheng;
    @Bind(R.id.mycircularimageview)
    MyCircularImageView mycircularimageview;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_mobile)
    TextView tvMobile;
    @Bind(R.id.tv_emile)
    TextView tvEmile;
    @Bind(R.id.tv_call)
    TextView tvCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ren_zhen);
        // Binding must follow setContentView, because the views are looked up in the layout just
        // set. initToolbar then uses the bound toolbar and title.
        ButterKnife.bind(this);
        initToolbar(toolbar, true, title, "认证");

    }

    @OnClick({R.id.ll_renzheng, R.id.tv_call})
    public void onViewClicked(View view) {
        // The clicked view's id chooses the action, and ids other than these two do nothing.
        switch (view.getId()) {
            case R.id.ll_renzheng:

                startActivity(new Intent(this, RenZhengActivity.class));

                break;
            case R.id.tv_call:
                call("10086");
                break;
        }
    }

    private void call(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in, e.g. "tel:10086", and leaves
        // placing the call to the user.
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
