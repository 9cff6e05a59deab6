/*
 * Loads two jobs into the management list and checks the second row's text and its 置顶 action. A
 * result taken from the first row instead would show 甲公司 rather than 乙公司.
 */
package com.prirovan.zhaopin;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.prirovan.R;
import com.prirovan.TestServer;
import com.prirovan.common.Api;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A row action of job management reports the row it sits in. */
@RunWith(RobolectricTestRunner.class)
public class ZhiWeiGuanLiRowActionTest {
    static final String BASE = TestServer.BASE;

    @Before
    public void setUp() {
        // No uid is stored here, and no request body is checked.
        TestServer.reset();
    }

    @Test
    public void aRowActionReportsItsRow() {
        TestServer.reply(Api.zhiweiguanli, "{\"status\":1,\"msg\":\"ok\",\"data\":["
                + "{\"id\":\"1\",\"position\":\"舞蹈老师\",\"compensation\":\"2000-4000\",\"place\":\"上海\",\"company_name\":\"甲公司\"},"
                + "{\"id\":\"2\",\"position\":\"钢琴老师\",\"compensation\":\"4001-6000\",\"place\":\"北京\",\"company_name\":\"乙公司\"}]}");
        ZhiWeiGuanLiActivity activity = Robolectric.buildActivity(ZhiWeiGuanLiActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycleView);
        TestServer.idleUntil(() -> list.getChildCount() == 2);
        assertEquals("钢琴老师", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        // Salary and place are joined by " | ".
        assertEquals("4001-6000 | 北京", ((TextView) list.getChildAt(1).findViewById(R.id.tv_money_addr)).getText().toString());

        list.getChildAt(1).findViewById(R.id.tv_zhiding).performClick();
        // The toast is 置顶 followed by the company_name of the row clicked.
        assertEquals("置顶乙公司", ShadowToast.getTextOfLatestToast());
    }
}
