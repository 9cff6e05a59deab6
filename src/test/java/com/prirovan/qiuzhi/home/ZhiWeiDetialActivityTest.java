/*
 * Opens the position detail screen with position id "5" against a canned detail reply, then checks
 * the fields shown and the requests and toasts of the two buttons. setUp builds the activity from
 * an intent and waits until the description view has text, so each test starts after the detail
 * load. click presses a button, waits for the expected toast and then drains the main looper.
 */
package com.prirovan.qiuzhi.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Position detail: the posting with its company, then 投递 and 收藏 for the logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class ZhiWeiDetialActivityTest {
    static final String BASE = TestServer.BASE;

    private ZhiWeiDetialActivity activity;

    @Before
    public void setUp() {
        TestServer.reset();
        SPUtils.setUid("7");
        // The detail reply. The screen's tag line joins work_years with 年, then background and
        // company_place, using " | ".
        TestServer.reply(Api.QiuZhiHome_zhiwei_detail, "{\"status\":1,\"msg\":\"ok\",\"data\":{\"id\":\"5\",\"position\":\"舞蹈老师\","
                + "\"compensation\":\"8000\",\"work_years\":\"2\",\"background\":\"大专\",\"company_place\":\"杭州\","
                + "\"company_name\":\"甲公司\",\"company_nature\":\"民营\",\"company_pic\":\"\",\"desc\":\"教少儿舞蹈\"}}");
        // The "id" extra is the position id that the detail request sends as "id".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZhiWeiDetialActivity.class).putExtra("id", "5");
        activity = Robolectric.buildActivity(ZhiWeiDetialActivity.class, intent).setup().get();
        // Any text in the description view is taken as the sign that the detail reply has been
        // shown.
        TestServer.idleUntil(() -> text(R.id.tv_zhiweijieshao).length() > 0);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void click(int id, String toast) {
        // Clears earlier toasts so that text left by a previous click cannot satisfy the wait.
        ShadowToast.reset();
        activity.findViewById(id).performClick();
        TestServer.idleUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        // Runs whatever is still queued on the main looper after the toast, so the assertions that
        // follow see a settled screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsThePositionThenAppliesAndKeepsIt() {
        // The detail request carries only the position id, not the user id.
        assertEquals("{\"id\":\"5\"}", TestServer.lastBody(Api.QiuZhiHome_zhiwei_detail));
        assertEquals("职位详情", text(R.id.title));
        assertEquals("舞蹈老师", text(R.id.tv_zhiwei_name));
        assertEquals("2年 | 大专 | 杭州", text(R.id.tv_zhiwei_biaoqian));
        assertEquals("甲公司", text(R.id.tv_jigou_name));
        assertEquals("民营", text(R.id.tv_jigou_biaoqian));

        TestServer.reply(Api.QiuZhiHome_zhiwei_detail_yingpin, "{\"status\":1,\"msg\":\"投递成功\",\"data\":null}");
        click(R.id.bt_yingpin, "投递成功");
        // Applying sends the uid as "id" and the position as "advertise_id".
        assertEquals("{\"id\":\"7\",\"advertise_id\":\"5\"}", TestServer.lastBody(Api.QiuZhiHome_zhiwei_detail_yingpin));

        TestServer.reply(Api.QiuZhi_shoucang_zhiwei, "{\"status\":1,\"msg\":\"ok\",\"data\":null}");
        // The expected toast 收藏成功 is the app's own text, not the reply's msg "ok".
        click(R.id.bt_goutong, "收藏成功");
        assertEquals("{\"id\":\"7\",\"advertise_id\":\"5\"}", TestServer.lastBody(Api.QiuZhi_shoucang_zhiwei));
    }

    @Test
    public void aRefusedApplicationShowsItsMsgAndLeavesTheScreen() {
        // A status 0 reply's msg is expected as the toast.
        TestServer.reply(Api.QiuZhiHome_zhiwei_detail_yingpin, "{\"status\":0,\"msg\":\"已投递过该职位\",\"data\":null}");
        click(R.id.bt_yingpin, "已投递过该职位");
        // The name is still readable, so the screen's views remain after the refusal.
        assertEquals("舞蹈老师", text(R.id.tv_zhiwei_name));
    }
}
