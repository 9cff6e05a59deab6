package com.prirovan.qiuzhi.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.prirovan.R;
import com.prirovan.TestServer;
import com.prirovan.login.LoginActivity;
import com.prirovan.login.ModifyPwdActivity;
import com.prirovan.zhaopin.IdeaActivity;
import com.qsfan.qsfutils.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The job seeker's settings: rows, clear cache, version, and logout back to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    static final String BASE = TestServer.BASE;

    @Test
    public void theRowsDoTheirJobsAndLogoutForgetsTheUser() throws Exception {
        SPUtils.setUid("7");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(R.id.ll_modify_pwd).performClick();
        assertEquals(ModifyPwdActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.ll_idear).performClick();
        assertEquals(IdeaActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.ll_banben).performClick();
        assertEquals("当前版本号：1.0", ShadowToast.getTextOfLatestToast());
        File cached = new File(activity.getCacheDir(), "page.tmp");
        assertTrue(cached.createNewFile());
        activity.findViewById(R.id.ll_clear).performClick();
        assertFalse(cached.exists());
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.bt_output).performClick();
        assertEquals("", SPUtils.getUid());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
