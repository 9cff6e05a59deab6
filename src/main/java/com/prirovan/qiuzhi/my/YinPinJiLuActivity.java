/*
 * Builds the screen titled 应聘记录 as five swipeable tabs. Each tab holds a TouDiJiLuFragment made
 * with a different first argument from 1 to 5 and is paired by position with one of five tab
 * titles. Both lists go together to a pager adapter, and the tab strip follows that adapter.
 */
package com.prirovan.qiuzhi.my;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.prirovan.R;
import com.prirovan.common.BaseActivity;
import com.prirovan.qiuzhi.home.adapter.FragmentVpAdapter;
import com.prirovan.qiuzhi.my.fragment.TouDiJiLuFragment;

import java.util.ArrayList;
import java.util.List;

public class YinPinJiLuActivity extends BaseActivity {

    private TextView title;
    private Toolbar toolbar;
    private TabLayout tablelayout;
    private ViewPager viewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yin_pin_ji_lu);
        initView();
    }

    private List<Fragment> fragments = new ArrayList<>();
    private List<String> tablist = new ArrayList<>();

    private void initView() {
        title = (TextView) findViewById(R.id.title);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        initToolbar(toolbar, true, title, "应聘记录");
        tablelayout = (TabLayout) findViewById(R.id.tablelayout);
        viewpager = (ViewPager) findViewById(R.id.viewpager);

        // Both lists are cleared before filling so each holds exactly five entries; the fragment
        // and the title at the same index must stay in the same order.
        fragments.clear();
        fragments.add(TouDiJiLuFragment.newInstance("1", ""));
        fragments.add(TouDiJiLuFragment.newInstance("2", ""));
        fragments.add(TouDiJiLuFragment.newInstance("3", ""));
        fragments.add(TouDiJiLuFragment.newInstance("4", ""));
        fragments.add(TouDiJiLuFragment.newInstance("5", ""));

        tablist.clear();
        tablist.add("未查看");
        tablist.add("已查看");
        tablist.add("发面试");
        tablist.add("已接受");
        tablist.add("已完成");

        // Keeps one page on each side of the current one alive; pages further away may be torn
        // down and rebuilt when the user swipes back to them.
        viewpager.setOffscreenPageLimit(1);
        FragmentVpAdapter adapter = new FragmentVpAdapter(getSupportFragmentManager(), fragments, tablist);
        viewpager.setAdapter(adapter);
        // Links the tab strip to the pager, so selecting a tab changes the page and swiping
        // updates the selected tab.
        tablelayout.setupWithViewPager(viewpager);
        tablelayout.setTabsFromPagerAdapter(adapter);
    }
}
