/*
 * Builds job management with an empty list and waits for ll_no_msg to show, so each test starts
 * from the empty state. The tab test swaps the reply before selecting tab 1. It then checks that
 * the tab's request carries status "1", that rows replace the empty view, and that a row's 上线
 * action shows a toast with the row's company. The other test checks the post button.
 */
package com.prirovan.zhaopin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prirovan.R;
import com.prirovan.TestServer;
import com.prirovan.common.Api;
import com.qsfan.qsfutils.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job management: an empty list shows ll_no_msg, the 未发布 tab loads status 1, the button posts a job. */
@RunWith(RobolectricTestRunner.class)
public class ZhiWeiGuanLiActivityTest {
    static final String BASE = TestServer.BASE;

    private ZhiWeiGuanLiActivity activity;

    @Before
    public void setUp() {
        TestServer.reset();
        SPUtils.setUid("7");
        TestServer.reply(Api.zhiweiguanli, "{\"status\":1,\"msg\":\"ok\",\"data\":[]}");
        activity = Robolectric.buildActivity(ZhiWeiGuanLiActivity.class).setup().get();
        final View empty = activity.findViewById(R.id.ll_no_msg);
        TestServer.idleUntil(() -> empty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void theUnpublishedTabShowsItsRowsWithGoingOnline() {
        // With an empty reply, the swipe layout is hidden while ll_no_msg shows.
        assertEquals(View.GONE, activity.findViewById(R.id.swipeRefreshLayout).getVisibility());
        // Replaced before the tab is selected, so the tab's request gets this one-row reply.
        TestServer.reply(Api.zhiweiguanli, "{\"status\":1,\"msg\":\"ok\",\"data\":[{\"id\":\"3\",\"position\":\"美术老师\","
                + "\"compensation\":\"2000-4000\",\"place\":\"北京\",\"company_name\":\"丙公司\"}]}");
        ((TabLayout) activity.findViewById(R.id.tablelayout)).getTabAt(1).select();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycleView);
        TestServer.idleUntil(() -> list.getChildCount() == 1);
        // Tab index 1 sends status "1".
        assertEquals("{\"id\":\"7\",\"status\":\"1\"}", TestServer.lastBody(Api.zhiweiguanli));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_no_msg).getVisibility());

        list.getChildAt(0).findViewById(R.id.tv_shangxian).performClick();
        // The toast is 上线 followed by the row's company_name.
        assertEquals("上线丙公司", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePostButtonOpensThePostScreen() {
        activity.findViewById(R.id.bt_fabu_renwu).performClick();
        assertEquals(FabuzhiweiActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
