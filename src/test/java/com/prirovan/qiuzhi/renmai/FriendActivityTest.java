/*
 * Opens the contact profile with an f_id extra and checks it against canned replies. The detail
 * request pairs the stored uid with that f_id, and the labelled fields come from the reply. The
 * add button sends the same pair and shows the reply's msg as a toast, whether status is 1 or 0.
 * setUp waits for the name, so each test starts from a loaded profile.
 */
package com.prirovan.qiuzhi.renmai;

import static org.junit.Assert.assertEquals;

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
import org.robolectric.shadows.ShadowToast;

/** A contact's profile loads for the f_id it is opened with, and its button adds the friend. */
@RunWith(RobolectricTestRunner.class)
public class FriendActivityTest {
    static final String BASE = TestServer.BASE;
    private FriendActivity activity;

    @Before
    public void setUp() {
        TestServer.reset();
        SPUtils.setUid("7");
        TestServer.reply(Api.QiuZhi_renmai_friend_detail, "{\"status\":1,\"msg\":\"ok\",\"data\":{\"friend_id\":\"12\",\"name\":\"李四\","
                + "\"pic\":\"\",\"company_name\":\"乙公司\",\"position\":\"老师\",\"place\":\"上海\",\"begin_time\":\"2015-07\"}}");
        // The "12" here turns up as friend_id in both request bodies.
        activity = Robolectric.buildActivity(FriendActivity.class, new Intent().putExtra("f_id", "12")).setup().get();
        TestServer.idleUntil(() -> text(R.id.tv_name).equals("李四"));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theProfileShowsAndTheButtonAddsTheFriend() {
        // id comes from SPUtils.setUid("7"), and friend_id comes from the intent extra.
        assertEquals("{\"id\":\"7\",\"friend_id\":\"12\"}", TestServer.lastBody(Api.QiuZhi_renmai_friend_detail));
        // Each of these fields gets a fixed label prefix, while the place is shown bare.
        assertEquals("公司：乙公司", text(R.id.tv_gongsi));
        assertEquals("职位：老师", text(R.id.tv_zhiwei));
        assertEquals("工作时间：2015-07", text(R.id.tv_gongzuo_time));
        assertEquals("上海", text(R.id.tv_addr));

        // Registered after setUp, so only the button's request gets this reply.
        TestServer.reply(Api.QiuZhi_add_friend, "{\"status\":1,\"msg\":\"添加成功\",\"data\":null}");
        activity.findViewById(R.id.bt_add_friend).performClick();
        TestServer.idleUntil(() -> ShadowToast.showedToast("添加成功"));
        assertEquals("{\"id\":\"7\",\"friend_id\":\"12\"}", TestServer.lastBody(Api.QiuZhi_add_friend));
    }

    @Test
    public void aRefusedAddShowsTheReason() {
        TestServer.reply(Api.QiuZhi_add_friend, "{\"status\":0,\"msg\":\"已经是好友\",\"data\":null}");
        activity.findViewById(R.id.bt_add_friend).performClick();
        TestServer.idleUntil(() -> ShadowToast.showedToast("已经是好友"));
        // A refused add leaves the loaded profile in place.
        assertEquals("李四", text(R.id.tv_name));
    }
}
