/*
 * Robolectric checks of the role choice. setUp stores uid 7 and a token reply. pick() builds
 * MainActivity, waits for the IM connect, clicks a tile and reads back the MainType that the click
 * saved.
 */
package com.prirovan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.prirovan.common.Api;
import com.qsfan.qsfutils.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The role choice fetches the IM token and connects, then waits for the user's pick. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static final String BASE = TestServer.BASE;

    @Before
    public void setUp() {
        TestServer.reset();
        // Cleared so the assertion below proves the token came from this run's reply.
        Api.TOKEN = "";
        SPUtils.setUid("7");
        TestServer.reply(Api.GetToken, "{\"status\":1,\"msg\":\"ok\",\"data\":{\"token\":\"im-token:7\"}}");
    }

    /** Opens the role choice, waits for the connect, picks tile and returns the MainType stored. */
    private int pick(int tile, Class<?> opened) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The connect callback logs under the LoginActivity tag, so its first entry marks that the
        // connect finished.
        TestServer.idleUntil(() -> !ShadowLog.getLogsForTag("LoginActivity").isEmpty());
        assertEquals("--onSuccess7", ShadowLog.getLogsForTag("LoginActivity").get(0).msg);
        assertEquals("im-token:7", Api.TOKEN);
        // The token request carries the stored uid as userid.
        assertEquals("{\"userid\":\"7\"}", TestServer.lastBody(Api.GetToken));
        assertFalse(activity.isFinishing());
        activity.findViewById(tile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(opened.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Read straight from the sp_bnyr preferences file; 0 means no type was stored.
        return activity.getSharedPreferences("sp_bnyr", Context.MODE_PRIVATE).getInt("MainType", 0);
    }

    @Test
    public void qiuZhiIsPickedAfterTheConnect() {
        // The ll_qiuzhi tile stores 1 and opens QiuZhiActivity.
        assertEquals(1, pick(R.id.ll_qiuzhi, QiuZhiActivity.class));
    }

    @Test
    public void zhaoPinIsPickedAfterTheConnect() {
        // The ll_zhaopin tile stores 2 and opens ZhaoPinActivity.
        assertEquals(2, pick(R.id.ll_zhaopin, ZhaoPinActivity.class));
    }
}
