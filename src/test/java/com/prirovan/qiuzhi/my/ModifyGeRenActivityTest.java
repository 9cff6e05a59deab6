/*
 * Tests the basic resume form, opened with resume id "9". The sex and status fields open alert
 * dialogs whose clicked item fills the field, and the address opens the city picker, whose result
 * fills tv_addr. A full form is sent on save and the screen closes on success. If a field is left
 * empty, the save shows a toast naming that field and sends nothing.
 */
package com.prirovan.qiuzhi.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.prirovan.R;
import com.prirovan.TestServer;
import com.prirovan.common.Api;
import com.zaaach.citypicker.CityPickerActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The basic resume form: pickers fill their fields, a full form is sent, an empty field stops it. */
@RunWith(RobolectricTestRunner.class)
public class ModifyGeRenActivityTest {
    static final String BASE = TestServer.BASE;
    ModifyGeRenActivity activity;

    @Before
    public void setUp() {
        TestServer.reset();
        // The "id" extra is the resume id that the save sends back as "id".
        activity = Robolectric.buildActivity(ModifyGeRenActivity.class, new Intent().putExtra("id", "9")).setup().get();
    }

    /**
     * Opens the field's list dialog and clicks the item at index item. Index 1 gives 女 for sex and
     * 在职 for status, as the sent form shows.
     */
    void pick(int id, int item) {
        activity.findViewById(id).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    @Test
    public void theFilledFormIsSavedAndTheScreenCloses() throws Exception {
        TestServer.reply(Api.QiuZhi_geren_xiugaijibenjianli, "{\"status\":1,\"msg\":\"简历已保存\"}");
        // Views paired by index with texts. tv_gong_time is cast to EditText as well, so it must
        // be one in the layout.
        int[] ids = {R.id.et_name, R.id.et_eag, R.id.et_mobile, R.id.et_email, R.id.tv_gong_time, R.id.et_zhiwei,
                R.id.et_gongsi_name, R.id.et_zhineng, R.id.et_hangye, R.id.et_xinzi};
        String[] texts = {"张三", "30", "13800000000", "a@b.cn", "5", "老师", "甲公司", "教学", "教育", "8000"};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) activity.findViewById(ids[i])).setText(texts[i]);
        }
        pick(R.id.tv_sex, 1);
        pick(R.id.tv_zhuangtai, 1);
        activity.findViewById(R.id.tv_addr).performClick();
        // The city picker is started for a result, and its intent is needed to deliver the answer
        // back.
        Intent city = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CityPickerActivity.class.getName(), city.getComponent().getClassName());
        shadowOf(activity).receiveResult(city, Activity.RESULT_OK, new Intent().putExtra("picked_city", "上海"));
        assertEquals("上海", ((TextView) activity.findViewById(R.id.tv_addr)).getText().toString());

        activity.findViewById(R.id.bt_baocun).performClick();
        // Waits until the activity is finishing, which marks that the save reply was handled.
        TestServer.idleUntil(activity::isFinishing);
        assertEquals("简历已保存", ShadowToast.getTextOfLatestToast());
        JSONObject sent = new JSONObject(TestServer.lastBody(Api.QiuZhi_geren_xiugaijibenjianli));
        assertEquals("9", sent.getString("id"));
        assertEquals("女", sent.getString("gender"));
        assertEquals("在职", sent.getString("position_status"));
        assertEquals("上海", sent.getString("place"));
        // The age field et_eag is sent as "birth", with its value passed unchanged.
        assertEquals("30", sent.getString("birth"));
    }

    @Test
    public void theFirstEmptyFieldStopsTheSave() {
        ((EditText) activity.findViewById(R.id.et_name)).setText("张三");
        activity.findViewById(R.id.bt_baocun).performClick();
        assertEquals("年龄", ShadowToast.getTextOfLatestToast());
        // settle runs pending work, so any request made would already be recorded when the check
        // runs.
        TestServer.settle();
        // A null body means no save request was recorded.
        assertNull(TestServer.lastBody(Api.QiuZhi_geren_xiugaijibenjianli));
    }
}
