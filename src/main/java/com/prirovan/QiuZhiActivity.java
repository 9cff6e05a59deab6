/*
 * Tab host opened when MainType is 1. Five bottom radio buttons switch among five fragments held
 * in one container. onCreate binds the views, registers the activity as the group's change
 * listener and builds the fragment list, whose order matches the indices onCheckedChanged passes
 * to changeFragment. changeFragment hides the tab shown last and shows the chosen one, adding it
 * the first time, so each fragment is created once and then kept. Back must be pressed twice
 * within two seconds to leave, and activity results are passed on to the last tab.
 */
package com.prirovan;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prirovan.common.BaseActivity;
import com.prirovan.qiuzhi.fand.FandFragment;
import com.prirovan.qiuzhi.home.HomeFragment;
import com.prirovan.qiuzhi.msg.MsgFragment;
import com.prirovan.qiuzhi.my.MyFragment;
import com.prirovan.qiuzhi.renmai.RenmaiFragment;

import java.util.ArrayList;
import java.util.List;

public class QiuZhiActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @Bind(R.id.fragment)
    FrameLayout fragment;
    @Bind(R.id.rb_one)
    RadioButton rbOne;
    @Bind(R.id.rb_two)
    RadioButton rbTwo;
    @Bind(R.id.rb_three)
    RadioButton rbThree;
    @Bind(R.id.rb_four)
    RadioButton rbFour;
    @Bind(R.id.rb_five)
    RadioButton rbFive;
    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;

    /**
     * Time of the last back press that only showed the toast; starting at 0 makes the first press
     * always show it.
     */
    private long exitTime = 0;

    private HomeFragment homeFragment;
    private RenmaiFragment renmaiFragment;
    private FandFragment fandFragment;
    private MsgFragment msgFragment;
    private MyFragment myFragment;

    private List<Fragment> fragments;

    /**
     * Fragment currently shown; it is null until the first tab is chosen.
     */
    private Fragment lastFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The saved fragments are not restored: initFragment adds a fresh set of tabs.
        super.onCreate(null);
        setContentView(R.layout.activity_qiu_zhi);
        ButterKnife.bind(this);

        // The listener must be set before initFragment, because its rbOne.setChecked(true) fires
        // onCheckedChanged and so shows the first tab. If the order were reversed, the container
        // would stay empty.
        radioGroup.setOnCheckedChangeListener(this);
        initFragment();

        Drawable img1 = getResources().getDrawable(R.drawable.one_bg);
        // setCompoundDrawables draws with the drawable's own bounds, so each icon is sized to 50
        // by 50 pixels here and placed above the button text.
        img1.setBounds(0, 0, 50, 50);
        rbOne.setCompoundDrawables(null, img1, null, null);

        Drawable img2 = getResources().getDrawable(R.drawable.two_bg);
        img2.setBounds(0, 0, 50, 50);
        rbTwo.setCompoundDrawables(null, img2, null, null);

        Drawable img3 = getResources().getDrawable(R.drawable.three_bg);
        img3.setBounds(0, 0, 50, 50);
        rbThree.setCompoundDrawables(null, img3, null, null);

        Drawable img4 = getResources().getDrawable(R.drawable.fore_bg);
        img4.setBounds(0, 0, 50, 50);
        rbFour.setCompoundDrawables(null, img4, null, null);

        Drawable img5 = getResources().getDrawable(R.drawable.my_bg);
        img5.setBounds(0, 0, 50, 50);
        rbFive.setCompoundDrawables(null, img5, null, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // MyFragment starts the camera through this activity, so the photo comes back here.
        myFragment.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 双击返回退出
     */
    @Override
    public void onBackPressed() {

        long currentTime = System.currentTimeMillis();
        // Example: a press at 10000 ms with exitTime 0 shows the toast and stores 10000. A press
        // at 11500 ms differs by 1500 and exits; one at 12500 ms would show the toast again.
        if ((currentTime - exitTime) < 2000) {
            super.onBackPressed();
        } else {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitTime = currentTime;
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each button id maps to its index in fragments, from rb_one at 0 to rb_five at 4.
        switch (checkedId) {
            case R.id.rb_five:
                changeFragment(4);
                break;
            case R.id.rb_four:
                changeFragment(3);
                break;
            case R.id.rb_one:
                changeFragment(0);
                break;
            case R.id.rb_three:
                changeFragment(2);
                break;
            case R.id.rb_two:
                changeFragment(1);
                break;
        }
    }

    private void initFragment() {
        fragments = new ArrayList<>();
        homeFragment = new HomeFragment();
        renmaiFragment = new RenmaiFragment();
        fandFragment = new FandFragment();
        msgFragment = new MsgFragment();
        myFragment = new MyFragment();

        fragments.add(homeFragment);
        fragments.add(renmaiFragment);
        fragments.add(fandFragment);
        fragments.add(msgFragment);
        fragments.add(myFragment);

        // The list is filled before this line because the check triggers changeFragment(0), which
        // reads it.
        rbOne.setChecked(true);

    }

    private void changeFragment(int i) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = fragments.get(i);

        if (lastFragment != null) {
            transaction.hide(lastFragment);
        }
        // Adding only once keeps the fragment and its state across tab switches; afterwards it is
        // only hidden and shown.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fragment, fragment);
        }
        // Unlike commit, this does not throw if the activity's state was already saved; in that
        // case the change may be lost.
        transaction.commitAllowingStateLoss();
        lastFragment = fragment;
    }


}
