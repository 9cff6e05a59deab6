/*
 * Opens the discover tab of the job-seeker screen with a two-row reply queued. It then waits until
 * the list has an adapter and two laid-out rows, and checks that name, content and company reach
 * each row's views in reply order.
 */
package com.prirovan.qiuzhi.fand;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.prirovan.QiuZhiActivity;
import com.prirovan.R;
import com.prirovan.TestServer;
import com.prirovan.common.Api;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The discover tab shows the rows of the reply through CommonAdapter. */
@RunWith(RobolectricTestRunner.class)
public class FandListTest {
    static final String BASE = TestServer.BASE;

    @Before
    public void setUp() {
        TestServer.reset();
    }

    @Test
    public void theDiscoverTabShowsTheRowsOfTheReply() {
        // The reply is queued before the activity is built, so it is ready whenever the tab asks
        // for the list.
        TestServer.reply(Api.QiuZhi_Fand_list, "{\"status\":1,\"msg\":\"ok\",\"data\":["
                + "{\"name\":\"张三\",\"company\":\"甲公司\",\"pic\":\"\",\"create_time\":\"昨天\",\"content\":\"第一条\"},"
                + "{\"name\":\"李四\",\"company\":\"乙公司\",\"pic\":\"\",\"create_time\":\"今天\",\"content\":\"第二条\"}]}");
        QiuZhiActivity activity = Robolectric.buildActivity(QiuZhiActivity.class).setup().get();
        // rb_three selects the discover tab; idling commits the fragment so it can be found among
        // the fragments.
        activity.findViewById(R.id.rb_three).performClick();
        ShadowLooper.idleMainLooper();
        FandFragment fand = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FandFragment) {
                fand = (FandFragment) fragment;
            }
        }
        final RecyclerView list = (RecyclerView) fand.getView().findViewById(R.id.recycleView);
        // Both conditions are needed: the adapter is set when the reply arrives, and the rows
        // exist only after layout.
        TestServer.idleUntil(() -> list.getAdapter() != null && list.getChildCount() == 2);
        assertEquals("张三", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("第二条", ((TextView) list.getChildAt(1).findViewById(R.id.tv_content)).getText().toString());
        // The company is shown in the tv_type view.
        assertEquals("乙公司", ((TextView) list.getChildAt(1).findViewById(R.id.tv_type)).getText().toString());
    }
}
