/*
 * Fills the job-posting form the way a user would. Each picker row opens an AlertDialog whose item
 * is clicked. Each city row starts CityPickerActivity for a result; the picker is built from that
 * intent, clicked, and its result fed back. The text fields are set in a fixed order. 发布 then
 * either posts the whole form as JSON and closes the screen on status 1, or stops at an empty
 * field or a failed reply and keeps the form open.
 */
package com.prirovan.zhaopin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.prirovan.R;
import com.prirovan.TestServer;
import com.prirovan.common.Api;
import com.qsfan.qsfutils.utils.SPUtils;
import com.zaaach.citypicker.CityPickerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Posting a job: the pickers and the city picker fill the form, the checks guard it, 发布 sends it. */
@RunWith(RobolectricTestRunner.class)
public class FabuzhiweiActivityTest {
    static final String BASE = TestServer.BASE;

    private FabuzhiweiActivity activity;

    @Before
    public void setUp() {
        TestServer.reset();
        SPUtils.setUid("7");
        activity = Robolectric.buildActivity(FabuzhiweiActivity.class).setup().get();
    }

    @Test
    public void aFilledFormIsPostedAndTheScreenCloses() {
        TestServer.reply(Api.fabuzhiwei, "{\"status\":1,\"msg\":\"发布成功\"}");
        pick(R.id.ll_zhiweileibie, 1);
        pick(R.id.ll_xinzi, 2);
        pick(R.id.ll_zhiweixingzhi, 1);
        pick(R.id.ll_xuelie, 2);
        pick(R.id.ll_fabu_gongzuonianxian, 1);
        // Only the work-place city reaches the body, as place 上海. The second pick, item 6, shows
        // 杭州 in tv_addr but is not in the body.
        pickCity(R.id.ll_shangban_addr, 1);
        pickCity(R.id.ll_fabu_addr, 6);
        assertEquals("杭州", ((TextView) activity.findViewById(R.id.tv_addr)).getText().toString());
        // Filled in the order of the ids in fill, which become position, num, desc, welfare,
        // company_name and scale_busines in the body.
        fill("钢琴老师", "3", "教\"钢琴\"", "五险一金", "甲公司", "50人");

        click(R.id.bt_fabu);
        TestServer.idleUntil(activity::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // The picks give background 本科, work_years 1-3年, industry and function 音乐, compensation
        // 6001-8000 and type 兼职. The quotes in desc come out escaped.
        assertEquals("{\"id\":\"7\",\"company_name\":\"甲公司\",\"scale_busines\":\"50人\",\"position\":\"钢琴老师\","
                + "\"background\":\"本科\",\"work_years\":\"1-3年\",\"industry\":\"音乐\",\"function\":\"音乐\","
                + "\"place\":\"上海\",\"compensation\":\"6001-8000\",\"desc\":\"教\\\"钢琴\\\"\",\"welfare\":\"五险一金\","
                + "\"type\":\"兼职\",\"num\":\"3\"}", TestServer.lastBody(Api.fabuzhiwei));
    }

    @Test
    public void anEmptyFieldOrAnErrorReplyKeepsTheForm() {
        // Only the name is set, so the check stops at the empty headcount field.
        fill("钢琴老师");
        click(R.id.bt_fabu);
        assertEquals("招聘人数不能为空", ShadowToast.getTextOfLatestToast());
        // Settles before checking that no post was logged.
        TestServer.settle();
        assertNull(TestServer.lastBody(Api.fabuzhiwei));

        TestServer.reply(Api.fabuzhiwei, "{\"status\":0,\"msg\":\"发布失败\"}");
        fill("钢琴老师", "3", "教钢琴", "五险一金", "甲公司", "50人");
        click(R.id.bt_fabu);
        TestServer.idleUntil(() -> "发布失败".equals(ShadowToast.getTextOfLatestToast()));
        // A status 0 reply shows its msg and leaves the form open.
        assertFalse(activity.isFinishing());
    }

    /**
     * Texts map by index to the ids below. Fewer texts leave the remaining fields untouched, and
     * more than six would run past the array.
     */
    private void fill(String... texts) {
        int[] ids = {R.id.et_zhiwei_name, R.id.et_zhaopin_num, R.id.et_miaoshu, R.id.et_fuli, R.id.et_gongsi_name, R.id.et_gongsi_guimo};
        for (int i = 0; i < texts.length; i++) {
            ((EditText) activity.findViewById(ids[i])).setText(texts[i]);
        }
    }

    private void pickCity(int row, int item) {
        click(row);
        Intent pickCity = shadowOf(activity).getNextStartedActivityForResult().intent;
        CityPickerActivity picker = Robolectric.buildActivity(CityPickerActivity.class, pickCity).setup().get();
        // The city list is taken as the first child of the picker's content view. item is passed
        // as both position and id.
        ListView cities = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        cities.performItemClick(null, item, item);
        // Hands the picker's result code and intent back to the form, as the framework would on
        // return.
        shadowOf(activity).receiveResult(pickCity, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private void pick(int row, int item) {
        click(row);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Idles the main looper so the dialog or started intent exists before the caller uses it.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
