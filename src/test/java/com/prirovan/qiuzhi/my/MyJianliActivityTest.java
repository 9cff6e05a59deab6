/*
 * Tests the resume screen for uid "7". The canned resume reply is formatted into its views, and
 * the two edit rows open the basic editor, with the resume's own id "9", and the work editor. The
 * test waits on the name view before checking anything, since the reply is shown only after setup.
 */
package com.prirovan.qiuzhi.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.prirovan.R;
import com.prirovan.TestServer;
import com.prirovan.common.Api;
import com.qsfan.qsfutils.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The resume shows the reply and opens its two editors, the basic one with the resume's id. */
@RunWith(RobolectricTestRunner.class)
public class MyJianliActivityTest {
    static final String BASE = TestServer.BASE;

    @Before
    public void setUp() {
        TestServer.reset();
        SPUtils.setUid("7");
    }

    @Test
    public void theResumeShowsTheReplyAndOpensItsEditors() {
        TestServer.reply(Api.QiuZhi_geren_jianli, "{\"status\":1,\"msg\":\"ok\",\"data\":{\"id\":\"9\","
                + "\"pic\":\"\",\"name\":\"张三\",\"position\":\"老师\",\"company_name\":\"甲公司\",\"gender\":\"男\","
                + "\"age\":\"30\",\"place\":\"上海\",\"work_years\":\"5\",\"mobile\":\"13800000000\","
                + "\"compensation\":\"8000\",\"work_begin_time\":\"2015-01-01\",\"work_end_time\":\"2020-01-01\","
                + "\"work_performance\":\"带班\",\"status\":\"在职\"}}");
        MyJianliActivity activity = Robolectric.buildActivity(MyJianliActivity.class).setup().get();
        // contentEquals compares the CharSequence as it is, so the wait can poll while the view is
        // still empty.
        TestServer.idleUntil(() -> "张三".contentEquals(((TextView) activity.findViewById(R.id.user_name)).getText()));
        // The resume request sends only the uid, not the resume id.
        assertEquals("{\"id\":\"7\"}", TestServer.lastBody(Api.QiuZhi_geren_jianli));
        // Expected formats, paired by index: position and company_name joined by " | "; gender,
        // age, place and work_years by " | "; the two work times by " - ". Compensation and status
        // are shown unchanged.
        int[] ids = {R.id.tv_lei_tuan, R.id.tv_sex_eag_addr_time, R.id.tv_money, R.id.tv_zhuangtai, R.id.tv_work_time};
        String[] texts = {"老师 | 甲公司", "男 | 30 | 上海 | 5", "8000", "在职", "2015-01-01 - 2020-01-01"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(texts[i], ((TextView) activity.findViewById(ids[i])).getText().toString());
        }

        activity.findViewById(R.id.ll_modify_gerenxinxi).performClick();
        Intent basic = shadowOf(activity).getNextStartedActivity();
        assertEquals(ModifyGeRenActivity.class.getName(), basic.getComponent().getClassName());
        // The basic editor receives the resume's id "9" from the reply, not the uid "7".
        assertEquals("9", basic.getStringExtra("id"));
        // Idles before the second click so that work queued by the first click has run.
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.ll_modify_work).performClick();
        assertEquals(ModifyWorkActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
