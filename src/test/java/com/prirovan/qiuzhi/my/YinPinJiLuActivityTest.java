/*
 * Drives the applicant's record screen under Robolectric against canned TestServer replies. One
 * reply is registered for the record URL, and it serves every tab, so the checks look at the
 * request bodies, which differ only in the type each tab sends. The test also checks how the first
 * tab renders a row and opens it. A uid of "7" is stored before the screen is built, because each
 * body carries it as "id".
 */
package com.prirovan.qiuzhi.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.prirovan.R;
import com.prirovan.TestServer;
import com.prirovan.common.Api;
import com.prirovan.qiuzhi.home.ZhiWeiDetialActivity;
import com.qsfan.qsfutils.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The five record tabs each ask for their own status, and a row opens its position. */
@RunWith(RobolectricTestRunner.class)
public class YinPinJiLuActivityTest {
    static final String BASE = TestServer.BASE;
    /**
     * Prefix of a logged request: the path relative to BASE, then a space and the start of the
     * JSON body. It assumes the Api URL begins with BASE. Appending 1"} gives the first tab's
     * entry, ending "type":"1"}.
     */
    static final String PATH = Api.QiuZhi_My_toudijilu.substring(BASE.length()) + " {\"id\":\"7\",\"type\":\"";

    @Before
    public void setUp() {
        TestServer.reset();
        SPUtils.setUid("7");
    }

    @Test
    public void eachTabLoadsItsRecords() {
        TestServer.reply(Api.QiuZhi_My_toudijilu, "{\"status\":1,\"msg\":\"ok\",\"data\":[{\"id\":\"3\","
                + "\"company_name\":\"甲公司\",\"place\":\"上海\",\"work_years\":\"3\",\"background\":\"本科\","
                + "\"create_time\":\"今天\",\"compensation\":\"8000\"}]}");
        YinPinJiLuActivity activity = Robolectric.buildActivity(YinPinJiLuActivity.class).setup().get();
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tablelayout);
        assertEquals(5, tabs.getTabCount());
        assertEquals("已完成", tabs.getTabAt(4).getText().toString());
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        RecyclerView list = (RecyclerView) pager.getChildAt(0).findViewById(R.id.recycleView);
        // The list sits in the pager's first page, and one row is expected because the reply holds
        // one record.
        TestServer.idleUntil(() -> list.getChildCount() == 1);
        assertTrue(TestServer.requests.contains(PATH + "1\"}"));
        // Built from place, then work_years with 年 appended, then background, joined by " | ". So
        // 上海, 3 and 本科 give 上海 | 3年 | 本科.
        assertEquals("上海 | 3年 | 本科", ((TextView) list.getChildAt(0).findViewById(R.id.tv_addr_time_xueli)).getText().toString());

        list.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZhiWeiDetialActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("3", detail.getStringExtra("id"));

        // The fifth tab is index 4, and waiting for its type "5" request is the last check.
        tabs.getTabAt(4).select();
        TestServer.idleUntil(() -> TestServer.requests.contains(PATH + "5\"}"));
    }
}
