/*
 * Tests the favourites screen. A successful reply fills the list, and a row opens the position
 * detail with the row's id. A status 0 reply shows its msg and is not requested again until
 * onRefresh is called. setUp resets the server and sets uid "7". Each test registers its reply
 * before building the activity, since the request count shows the load starts during setup.
 */
package com.prirovan.qiuzhi.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
import org.robolectric.shadows.ShadowToast;

/** The favourites list: its rows open their position, and a failed load is asked again on a pull. */
@RunWith(RobolectricTestRunner.class)
public class CollectionActivityTest {
    static final String BASE = TestServer.BASE;
    /**
     * One favourite row. company_name is what the row's tv_name shows, and id is what its click
     * passes on.
     */
    static final String ROWS = "{\"status\":1,\"msg\":\"ok\",\"data\":[{\"id\":\"3\",\"company_name\":\"甲公司\","
            + "\"place\":\"上海\",\"work_years\":\"3\",\"background\":\"本科\",\"create_time\":\"今天\",\"compensation\":\"8000\"}]}";

    @Before
    public void setUp() {
        TestServer.reset();
        SPUtils.setUid("7");
    }

    /**
     * Waits until the list shows exactly one row and returns the list.
     */
    RecyclerView load(CollectionActivity activity) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycleView);
        TestServer.idleUntil(() -> list.getChildCount() == 1);
        return list;
    }

    @Test
    public void aFavouriteOpensItsPosition() {
        TestServer.reply(Api.QiuZhi_My_ShouCang, ROWS);
        CollectionActivity activity = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        RecyclerView list = load(activity);
        // The load sends only the uid.
        assertEquals("{\"id\":\"7\"}", TestServer.lastBody(Api.QiuZhi_My_ShouCang));
        assertEquals("甲公司", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        list.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZhiWeiDetialActivity.class.getName(), detail.getComponent().getClassName());
        // The row's id "3" goes to the detail screen as the "id" extra.
        assertEquals("3", detail.getStringExtra("id"));
    }

    @Test
    public void aFailedLoadIsShownOnceAndAPullAsksAgain() {
        TestServer.reply(Api.QiuZhi_My_ShouCang, "{\"status\":0,\"msg\":\"稍后再试\"}");
        CollectionActivity activity = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        // Waits until the reply's msg appears as a toast.
        TestServer.idleUntil(() -> "稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        // settle lets further queued work run, so the count below would include a repeated
        // request.
        TestServer.settle();
        // Exactly one request was made: the failure was not retried by itself.
        assertEquals(1, TestServer.requests.size());
        TestServer.reply(Api.QiuZhi_My_ShouCang, ROWS);
        // onRefresh is called directly, as a pull would call it, and the next reply then fills the
        // list.
        activity.onRefresh();
        load(activity);
    }
}
