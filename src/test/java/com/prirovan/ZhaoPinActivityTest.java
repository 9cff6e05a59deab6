/*
 * Robolectric checks of ZhaoPinActivity. setUp serves one posting for uid 7 and waits until the
 * list shows it. The first test checks the row text, opens the left drawer from the head image and
 * maps each drawer row to the screen it starts. The second test refreshes against an empty reply
 * to reach the empty view and its post button.
 */
package com.prirovan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.prirovan.common.Api;
import com.prirovan.common.WebActivity;
import com.prirovan.login.XiuGaiZiLiaoActivity;
import com.prirovan.zhaopin.FabuzhiweiActivity;
import com.prirovan.zhaopin.IdeaActivity;
import com.prirovan.zhaopin.RenZhenActivity;
import com.prirovan.zhaopin.TouDiJiLuActivity;
import com.prirovan.zhaopin.ZhaoPinSeetingActivity;
import com.prirovan.zhaopin.ZhiWeiGuanLiActivity;
import com.qsfan.qsfutils.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** The recruiter's home: own postings or the empty view, refresh, and the rows opening their screens. */
@RunWith(RobolectricTestRunner.class)
public class ZhaoPinActivityTest {
    static final String BASE = TestServer.BASE;

    private ZhaoPinActivity activity;

    @Before
    public void setUp() {
        TestServer.reset();
        SPUtils.setUid("7");
        // One posting with every field the row text is built from.
        TestServer.reply(Api.ZhaoPin_home, "{\"status\":1,\"msg\":\"ok\",\"data\":[{\"id\":\"1\",\"position\":\"舞蹈老师\","
                + "\"compensation\":\"2000-4000\",\"place\":\"上海\",\"work_years\":\"3\",\"background\":\"本科\"}]}");
        activity = Robolectric.buildActivity(ZhaoPinActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycleView);
        // The list fills only after the reply is handled on the main looper, so setUp waits for
        // its one row.
        TestServer.idleUntil(() -> list.getChildCount() == 1);
    }

    @Test
    public void showsOwnPostingsAndTheRowsOpenTheirScreens() {
        // The home request identifies the recruiter by the stored uid, sent as id.
        assertEquals("{\"id\":\"7\"}", TestServer.lastBody(Api.ZhaoPin_home));
        View row = ((RecyclerView) activity.findViewById(R.id.recycleView)).getChildAt(0);
        assertEquals("舞蹈老师", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // The row joins place, work_years with 年 appended, and background: 上海, 3 and 本科 give 上海 |
        // 3年 | 本科.
        assertEquals("上海 | 3年 | 本科", ((TextView) row.findViewById(R.id.tv_addr_time_xueli)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_no_msg).getVisibility());

        click(R.id.iv_zhaopin_head);
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        // Up to 100 frames of 16 ms, about 1.6 s, for the drawer's open animation to settle.
        for (int i = 0; i < 100 && !drawer.isDrawerOpen(Gravity.LEFT); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll(); // what each frame's draw does, which no frame runs here
        }
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
        // rows and screens are parallel arrays: row i must start screens[i], and ll_shenfen leads
        // back to the role choice.
        int[] rows = {R.id.ll_faburenwu, R.id.ll_zhiweiguanli, R.id.ll_toudijilu, R.id.ll_renzhengtequan,
                R.id.linearLayout, R.id.ll_shenfen, R.id.ll_upvip, R.id.ll_idea, R.id.ll_setting};
        Class<?>[] screens = {FabuzhiweiActivity.class, ZhiWeiGuanLiActivity.class, TouDiJiLuActivity.class,
                RenZhenActivity.class, XiuGaiZiLiaoActivity.class, MainActivity.class, WebActivity.class,
                IdeaActivity.class, ZhaoPinSeetingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(rows[i]);
            // Each click's started intent is consumed here, so every row is checked against its
            // own intent.
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aRefreshWithNoPostingsShowsTheEmptyViewWhoseButtonPosts() {
        // Swapped before the refresh so the reload gets no postings.
        TestServer.reply(Api.ZhaoPin_home, "{\"status\":1,\"msg\":\"ok\",\"data\":[]}");
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) activity.findViewById(R.id.swipeRefreshLayout);
        // No swipe gesture is simulated; the layout's stored listener is called directly through
        // its support library field name.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        final View empty = activity.findViewById(R.id.ll_no_msg);
        TestServer.idleUntil(() -> empty.getVisibility() == View.VISIBLE);

        click(R.id.bt_fabu_renwu);
        assertEquals(FabuzhiweiActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Idles the main looper after the click so posted work, such as a started activity, has run
     * before the check.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
