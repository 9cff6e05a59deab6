/*
 * Types a keyword into the search field and clicks the search button, then checks the request body
 * and the listed rows against a canned reply. A blank keyword is stopped with a toast before any
 * request is sent, and the empty request log confirms this after settle.
 */
package com.prirovan.qiuzhi.renmai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowToast;

/** Contact search sends the keyword and lists the people found. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    static final String BASE = TestServer.BASE;
    private SearchActivity activity;

    @Before
    public void setUp() {
        TestServer.reset();
        SPUtils.setUid("7");
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    private void search(String keyword) {
        ((EditText) activity.findViewById(R.id.et_sousuo)).setText(keyword);
        activity.findViewById(R.id.tv_sousuo).performClick();
    }

    @Test
    public void aSearchSendsTheKeywordAndListsThePeopleFound() {
        TestServer.reply(Api.QiuZhi_renmai_sousuo, "{\"status\":1,\"msg\":\"ok\",\"data\":["
                + "{\"friend_id\":\"12\",\"name\":\"李四\",\"pic\":\"\",\"company_name\":\"乙公司\",\"position\":\"老师\"}]}");
        // The spaces are trimmed and the inner quote is escaped in the JSON body, so the keyword
        // goes out as 乙\"公司.
        search(" 乙\"公司 ");
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycleView);
        TestServer.idleUntil(() -> list.getChildCount() == 1);
        assertEquals("{\"id\":\"7\",\"keyword\":\"乙\\\"公司\"}", TestServer.lastBody(Api.QiuZhi_renmai_sousuo));
        assertEquals("李四", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void anEmptyKeywordSendsNothing() {
        // Spaces alone count as an empty keyword.
        search("  ");
        // The toast text is compared exactly as the screen shows it.
        assertEquals("搜索内容不能为空不能为空", ShadowToast.getTextOfLatestToast());
        // Settles pending work first, so a request sent late would still show up in the log.
        TestServer.settle();
        assertTrue(TestServer.requests.isEmpty());
    }
}
