/*
 * Builds the received-applications screen with a canned reply and waits for the reply's msg to
 * appear as a toast, then checks the request it sent.
 */
package com.prirovan.zhaopin;

import static org.junit.Assert.assertEquals;

import com.prirovan.TestServer;
import com.prirovan.common.Api;
import com.qsfan.qsfutils.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Received applications: opening the screen asks for them and shows the reply. */
@RunWith(RobolectricTestRunner.class)
public class TouDiJiLuActivityTest {
    static final String BASE = TestServer.BASE;

    @Test
    public void showsTheReplyAboutTheApplications() {
        TestServer.reset();
        SPUtils.setUid("7");
        TestServer.reply(Api.toudilist, "{\"status\":1,\"msg\":\"共1份投递\",\"data\":[]}");
        Robolectric.buildActivity(TouDiJiLuActivity.class).setup();
        TestServer.idleUntil(() -> "共1份投递".equals(ShadowToast.getTextOfLatestToast()));
        // The list request sends the stored uid as id, together with status "1".
        assertEquals("{\"id\":\"7\",\"status\":\"1\"}", TestServer.lastBody(Api.toudilist));
    }
}
