/*
 * Opens the company detail screen with id, name and logo extras. It checks the header name and the
 * two tab titles, and that the first page is the overview fragment. Selecting the second tab loads
 * that company's open positions with company_id taken from the id extra. It shows one row with
 * place, years and background joined, and tapping the row opens the position detail with its id.
 */
package com.prirovan.qiuzhi.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.prirovan.R;
import com.prirovan.TestServer;
import com.prirovan.common.Api;
import com.prirovan.qiuzhi.home.adapter.FragmentVpAdapter;
import com.prirovan.qiuzhi.home.fragment.GongSiGaiShuFragment;
import com.prirovan.qiuzhi.home.fragment.ReZhaoZhiWeiFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Company detail: the header from the extras, the overview tab and the company's open positions. */
@RunWith(RobolectricTestRunner.class)
public class GongSiDetileActivityTest {
    static final String BASE = TestServer.BASE;

    @Before
    public void setUp() {
        TestServer.reset();
    }

    @Test
    public void showsTheCompanyAndItsPositionsWhichOpenTheirDetail() {
        TestServer.reply(Api.QiuZhiHome_gongsi_rezhaozhiwei, "{\"status\":1,\"msg\":\"ok\",\"data\":[{\"id\":\"5\",\"company_name\":\"乙公司\","
                + "\"compensation\":\"8000\",\"place\":\"杭州\",\"work_years\":\"2\",\"background\":\"大专\",\"create_time\":\"2024-05-01\"}]}");
        // The id extra "3" is what later goes out as company_id; the empty logo leaves no image to
        // load.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GongSiDetileActivity.class)
                .putExtra("id", "3").putExtra("name", "乙公司").putExtra("logo", "");
        GongSiDetileActivity activity = Robolectric.buildActivity(GongSiDetileActivity.class, intent).setup().get();
        assertEquals("乙公司", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tablelayout);
        assertEquals("公司概念", tabs.getTabAt(0).getText().toString());
        assertEquals("热招职位", tabs.getTabAt(1).getText().toString());
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        // The test reads the view of the fragment getItem returns, so the adapter must hand back
        // the instance the pager shows rather than a new one.
        Fragment overview = ((FragmentVpAdapter) pager.getAdapter()).getItem(0);
        assertEquals(GongSiGaiShuFragment.class, overview.getClass());
        assertEquals("公司概述", ((TextView) ((android.view.ViewGroup) overview.getView()).getChildAt(0)).getText().toString());

        // Selecting the second tab is what makes the positions fragment request its list.
        tabs.getTabAt(1).select();
        Fragment hot = ((FragmentVpAdapter) pager.getAdapter()).getItem(1);
        assertEquals(ReZhaoZhiWeiFragment.class, hot.getClass());
        final RecyclerView list = (RecyclerView) hot.getView().findViewById(R.id.recycleView);
        TestServer.idleUntil(() -> list.getChildCount() == 1);
        // The request carries only company_id, taken from the id extra.
        assertEquals("{\"company_id\":\"3\"}", TestServer.lastBody(Api.QiuZhiHome_gongsi_rezhaozhiwei));
        // Place, work years with 年 appended, and background are joined with " | ": 杭州, "2" and 大专
        // give 杭州 | 2年 | 大专.
        assertEquals("杭州 | 2年 | 大专", ((TextView) list.getChildAt(0).findViewById(R.id.tv_addr_time_xueli)).getText().toString());
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZhiWeiDetialActivity.class.getName(), detail.getComponent().getClassName());
        // The row passes the position's own id, "5", not the company's id.
        assertEquals("5", detail.getStringExtra("id"));
    }
}
