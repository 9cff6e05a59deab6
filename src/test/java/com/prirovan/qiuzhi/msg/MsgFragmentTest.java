/*
 * Checks that pressing the fourth tab button of QiuZhiActivity makes a MsgFragment the visible
 * fragment, and that the first child of its root reads 消息.
 */
package com.prirovan.qiuzhi.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prirovan.QiuZhiActivity;
import com.prirovan.R;
import com.prirovan.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The fourth tab of the job-seeker side shows the messages screen. */
@RunWith(RobolectricTestRunner.class)
public class MsgFragmentTest {
    static final String BASE = TestServer.BASE;

    @Test
    public void theFourthTabShowsTheMessages() {
        QiuZhiActivity activity = Robolectric.buildActivity(QiuZhiActivity.class).setup().get();
        activity.findViewById(R.id.rb_four).performClick();
        // Fragment transactions commit through the main looper, so it is idled before the
        // fragments are inspected.
        ShadowLooper.idleMainLooper();
        Fragment shown = null;
        // Keeps the last fragment in manager order that reports itself visible.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                shown = fragment;
            }
        }
        assertTrue(shown instanceof MsgFragment);
        // Assumes the fragment's root is a ViewGroup whose first child is a TextView holding the
        // title.
        assertEquals("消息", ((TextView) ((ViewGroup) shown.getView()).getChildAt(0)).getText().toString());
    }
}
