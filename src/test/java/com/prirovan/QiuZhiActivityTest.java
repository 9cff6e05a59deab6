/*
 * Robolectric checks of QiuZhiActivity's bottom-tab host. Switching tabs keeps one fragment per
 * tab and hides all but the chosen one, and a recreated screen still shows one. Replies that
 * arrive after destroy cause no further requests, and the back key needs two presses to exit.
 * Tests that start requests call TestServer.settle so those requests finish inside the test.
 */
package com.prirovan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.prirovan.common.Api;

import com.prirovan.qiuzhi.fand.FandFragment;
import com.prirovan.qiuzhi.home.HomeFragment;
import com.prirovan.qiuzhi.msg.MsgFragment;
import com.prirovan.qiuzhi.my.MyFragment;
import com.prirovan.qiuzhi.renmai.RenmaiFragment;
import com.qsfan.qsfutils.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The five bottom tabs each show their own fragment; back must be pressed twice within 2 s to leave. */
@RunWith(RobolectricTestRunner.class)
public class QiuZhiActivityTest {
    static final String BASE = TestServer.BASE;

    @Before
    public void setUp() {
        // Clears replies and recorded requests, so the request count in the third test starts at
        // zero.
        TestServer.reset();
    }

    @Test
    public void eachTabShowsItsFragmentAndHidesTheLastOne() {
        QiuZhiActivity activity = Robolectric.buildActivity(QiuZhiActivity.class).setup().get();
        // rb_one, the starting tab, comes last, so the loop also checks going back to a tab that
        // was already built.
        int[] tabs = {R.id.rb_two, R.id.rb_three, R.id.rb_four, R.id.rb_five, R.id.rb_one};
        Class<?>[] shown = {RenmaiFragment.class, FandFragment.class, MsgFragment.class, MyFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment visible = null;
            // At most one fragment may be unhidden after each click; the assertNull fails on a
            // second.
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (!f.isHidden()) {
                    assertNull(visible);
                    visible = f;
                }
            }
            assertEquals(shown[i], visible.getClass());
        }
        // Five distinct classes were shown and five fragments exist, so each tab has exactly one
        // fragment and none was added twice.
        assertEquals(5, activity.getSupportFragmentManager().getFragments().size());
        TestServer.settle();
    }

    @Test
    public void aRecreatedScreenShowsOneTab() {
        ActivityController<QiuZhiActivity> controller = Robolectric.buildActivity(QiuZhiActivity.class).setup();
        controller.get().findViewById(R.id.rb_three).performClick();
        // Recreation restores the fragments from saved state; the check is that the restored set
        // still has exactly one unhidden fragment.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        int visible = 0;
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            visible += f.isHidden() ? 0 : 1;
        }
        assertEquals(1, visible);
        TestServer.settle();
    }

    @Test
    public void repliesThatComeAfterTheScreenIsGoneAreDropped() {
        // The uid and these three replies make the home list, contacts and me tabs send their
        // requests.
        SPUtils.setUid("7");
        TestServer.reply(Api.QiuZhiHome_tuijian, "{\"status\":1,\"msg\":\"ok\",\"data\":[]}");
        TestServer.reply(Api.QiuZhi_renmai_ganxingqu, "{\"status\":1,\"msg\":\"ok\",\"data\":[]}");
        TestServer.reply(Api.QiuZhiMy, "{\"status\":1,\"msg\":\"ok\",\"data\":{\"name\":\"张三\"}}");
        ActivityController<QiuZhiActivity> controller = Robolectric.buildActivity(QiuZhiActivity.class).setup();
        QiuZhiActivity activity = controller.get();
        // The home list's 最新 tab, then the contacts and me tabs: each sends its request, and the
        // screen closes before the replies are handled.
        ViewGroup homeTabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tablelayout)).getChildAt(0);
        homeTabs.getChildAt(1).performClick();
        activity.findViewById(R.id.rb_two).performClick();
        // Runs the tab switch now, so the new fragment is attached and sends its request before
        // the destroy below.
        activity.getSupportFragmentManager().executePendingTransactions();
        activity.findViewById(R.id.rb_five).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        // The screen is torn down before the looper runs the callbacks of the pending replies.
        controller.pause().stop().destroy();
        // The replies land after destroy; any further request they caused would raise the count
        // below.
        TestServer.settle();
        // The banner and the first list at the start, then the three above.
        assertEquals(5, TestServer.requests.size());
    }

    @Test
    public void oneBackPressToastsAndASecondWithin2sExits() {
        QiuZhiActivity activity = Robolectric.buildActivity(QiuZhiActivity.class).setup().get();
        // The first press only shows the toast and keeps the screen open.
        activity.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // A second press right after, well within 2 s, finishes the screen.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        TestServer.settle();
    }
}
