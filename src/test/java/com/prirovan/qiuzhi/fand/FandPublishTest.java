/*
 * Publishes a post from the discover tab and then refreshes the list. The tab's add button starts
 * AddFaxianActivity, and a separately built instance sends the content for uid "7", toasts the
 * reply and finishes. Calling the SwipeRefreshLayout listener reloads the list against a new
 * queued reply. Content made only of spaces is refused before any request.
 */
package com.prirovan.qiuzhi.fand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.prirovan.QiuZhiActivity;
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
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** Publishing a post from the discover tab, and pulling the list to see it. */
@RunWith(RobolectricTestRunner.class)
public class FandPublishTest {
    static final String BASE = TestServer.BASE;
    /**
     * One row template is reused; the refreshed reply swaps its content to make the new first row.
     */
    static final String ROW = "{\"name\":\"张三\",\"company\":\"甲公司\",\"pic\":\"\",\"create_time\":\"昨天\",\"content\":\"第一条\"}";

    @Before
    public void setUp() {
        TestServer.reset();
        SPUtils.setUid("7");
    }

    /**
     * Builds its own AddFaxianActivity instead of the one the tab started, so the intent's extras
     * play no part here.
     */
    private AddFaxianActivity publish(String content) {
        AddFaxianActivity add = Robolectric.buildActivity(AddFaxianActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.et_content)).setText(content);
        add.findViewById(R.id.bt_fabu).performClick();
        return add;
    }

    @Test
    public void aPublishedPostShowsAfterAPullToRefresh() throws Exception {
        TestServer.reply(Api.QiuZhi_Fand_list, "{\"status\":1,\"msg\":\"ok\",\"data\":[" + ROW + "]}");
        QiuZhiActivity activity = Robolectric.buildActivity(QiuZhiActivity.class).setup().get();
        activity.findViewById(R.id.rb_three).performClick();
        ShadowLooper.idleMainLooper();
        FandFragment fand = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FandFragment) {
                fand = (FandFragment) fragment;
            }
        }
        final RecyclerView list = (RecyclerView) fand.getView().findViewById(R.id.recycleView);
        TestServer.idleUntil(() -> list.getChildCount() == 1);

        fand.getView().findViewById(R.id.iv_add_faxian).performClick();
        assertEquals(AddFaxianActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        TestServer.reply(Api.QiuZhi_Fand_add, "{\"status\":1,\"msg\":\"发布成功\",\"data\":null}");
        // The content holds double quotes to show how they are encoded in the request.
        AddFaxianActivity add = publish("今天\"入职\"了");
        TestServer.idleUntil(add::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // The quotes reach the body escaped as \", so the body is built as JSON rather than by
        // pasting the raw text.
        assertEquals("{\"id\":\"7\",\"content\":\"今天\\\"入职\\\"了\"}", TestServer.lastBody(Api.QiuZhi_Fand_add));

        // The refreshed list puts the new post first, ahead of the original row.
        TestServer.reply(Api.QiuZhi_Fand_list, "{\"status\":1,\"msg\":\"ok\",\"data\":[" + ROW.replace("第一条", "新的一条") + "," + ROW + "]}");
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) fand.getView().findViewById(R.id.swipeRefreshLayout);
        // The listener field is private, so it is read by reflection and onRefresh is called as a
        // finished pull gesture would call it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // Two rows after the refresh show the list was replaced with the new reply, not appended
        // to.
        TestServer.idleUntil(() -> list.getChildCount() == 2);
        assertEquals("新的一条", ((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void emptyContentIsNotSent() {
        // Three spaces give the empty-content toast, so the content is checked after trimming.
        AddFaxianActivity add = publish("   ");
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        TestServer.settle();
        assertTrue(TestServer.requests.isEmpty());
        assertFalse(add.isFinishing());
    }
}
