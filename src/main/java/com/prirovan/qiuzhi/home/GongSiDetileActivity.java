/*
 * Shows one company's page: a header with the name and logo passed in the starting Intent, and a
 * two-tab ViewPager whose pages are built from that company's id. onCreate reads the id, name and
 * logo extras and logs them. initView then fills the header, builds the fragment list and the
 * title list, and links the TabLayout to the pager. Tapping the back image finishes the activity.
 */
package com.prirovan.qiuzhi.home;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirovan.R;
import com.prirovan.qiuzhi.home.adapter.FragmentVpAdapter;
import com.prirovan.qiuzhi.home.fragment.GongSiGaiShuFragment;
import com.prirovan.qiuzhi.home.fragment.ReZhaoZhiWeiFragment;
import com.qsfan.qsfutils.utils.LogUtils;
import com.qsfan.qsfutils.utils.PublicUtils;
import com.qsfan.qsfutils.view.MyCircularImageView;

import java.util.ArrayList;
import java.util.List;

public class GongSiDetileActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView iv_go_back;
    private MyCircularImageView mycircularimageview;
    private TextView tv_name;
    private TabLayout tablelayout;
    private ViewPager viewpager;
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> tablist = new ArrayList<>();
    private String id;
    private String name;
    private String logo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gong_si_detile);
        // All three extras are read with getStringExtra, so a missing key leaves that field null;
        // id is passed to both fragments unchanged.
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        logo = getIntent().getStringExtra("logo");
        LogUtils.v("ID:"+id+"\nname:"+name+"\nLogo:"+logo);
        initView();
    }

    private void initView() {
        iv_go_back = (ImageView) findViewById(R.id.iv_go_back);
        mycircularimageview = (MyCircularImageView) findViewById(R.id.mycircularimageview);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tablelayout = (TabLayout) findViewById(R.id.tablelayout);
        viewpager = (ViewPager) findViewById(R.id.viewpager);

        tv_name.setText(name);
        PublicUtils.setNetImage(this, logo, mycircularimageview);

        iv_go_back.setOnClickListener(this);

        // Both lists are cleared before being filled, so a second initView call cannot double the
        // tabs. Fragment 0 pairs with title 0 and fragment 1 with title 1, so both lists must be
        // filled in the same order.
        fragments.clear();
        // Both fragments receive an empty string as the second newInstance argument.
        fragments.add(GongSiGaiShuFragment.newInstance(id, ""));
        fragments.add(ReZhaoZhiWeiFragment.newInstance(id, ""));
        tablist.clear();
        tablist.add("公司概念");
        tablist.add("热招职位");
        // A limit of 3 is more than the two pages, so both fragments stay created while the user
        // switches tabs.
        viewpager.setOffscreenPageLimit(3);
        FragmentVpAdapter adapter = new FragmentVpAdapter(getSupportFragmentManager(), fragments, tablist);
        viewpager.setAdapter(adapter);
        // setupWithViewPager keeps tab selection and page swipes in step, and
        // setTabsFromPagerAdapter then builds the tabs from the adapter's titles.
        tablelayout.setupWithViewPager(viewpager);
        tablelayout.setTabsFromPagerAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_go_back:
                finish();
                break;
        }
    }
}
