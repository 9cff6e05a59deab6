/*
 * Clicks each row of the recruiter settings screen. The password and feedback rows each start
 * their screen. Clear cache deletes a file placed in the cache dir and shows a toast. Logout
 * starts the login screen, empties the stored uid and finishes the activity.
 */
package com.prirovan.zhaopin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.prirovan.R;
import com.prirovan.TestServer;
import com.prirovan.login.LoginActivity;
import com.prirovan.login.ModifyPwdActivity;
import com.qsfan.qsfutils.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The recruiter's settings: rows, clear cache, and logout back to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class ZhaoPinSeetingActivityTest {
    static final String BASE = TestServer.BASE;
    ZhaoPinSeetingActivity activity;

    @Before
    public void setUp() {
        TestServer.reset();
    }

    /**
     * Returns the class name of the next started activity, so it suits only rows that start one.
     * With none, getNextStartedActivity returns null and this line throws.
     */
    String click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theRowsDoTheirJobsAndLogoutForgetsTheUser() throws Exception {
        SPUtils.setUid("7");
        activity = Robolectric.buildActivity(ZhaoPinSeetingActivity.class).setup().get();
        assertEquals(ModifyPwdActivity.class.getName(), click(R.id.ll_modify_pwd));
        assertEquals(IdeaActivity.class.getName(), click(R.id.ll_idea));
        File cached = new File(activity.getCacheDir(), "page.tmp");
        assertTrue(cached.createNewFile());
        // Clicked without the helper, because clearing the cache starts no activity.
        activity.findViewById(R.id.ll_clear).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(cached.exists());
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());

        assertEquals(LoginActivity.class.getName(), click(R.id.bt_output));
        // Logout leaves the uid as an empty string.
        assertEquals("", SPUtils.getUid());
        assertTrue(activity.isFinishing());
    }
}
