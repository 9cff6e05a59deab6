/*
 * Tests the work experience form. setUp builds the activity for uid "7" and fills position,
 * company and duties. pickDate sets each date through the platform DatePickerDialog, and the save
 * request's body is compared as a whole string. DatePickerDialog months are zero-based, so months
 * 0 and 11 appear as 01 and 12 in the dates sent.
 */
package com.prirovan.qiuzhi.my;

import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.prirovan.R;
import com.prirovan.TestServer;
import com.prirovan.common.Api;
import com.qsfan.qsfutils.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The work form: the date pickers fill the two dates, and the form goes out under the user's id. */
@RunWith(RobolectricTestRunner.class)
public class ModifyWorkActivityTest {
    static final String BASE = TestServer.BASE;
    ModifyWorkActivity activity;

    @Before
    public void setUp() {
        TestServer.reset();
        SPUtils.setUid("7");
        activity = Robolectric.buildActivity(ModifyWorkActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_zhiwei)).setText("老师");
        ((EditText) activity.findViewById(R.id.et_gongsi_name)).setText("甲公司");
        ((EditText) activity.findViewById(R.id.et_zhizeyeji)).setText("带班");
    }

    /**
     * Opens the dialog from the date field, sets the date and presses OK. Idling lets the dialog's
     * date callback run before the next step.
     */
    void pickDate(int id, int year, int month, int day) {
        activity.findViewById(id).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theWorkIsSavedWithThePickedDates() {
        TestServer.reply(Api.QiuZhi_geren_xiugaigongzuo, "{\"status\":1,\"msg\":\"工作经历已保存\"}");
        // 2015, 0, 1 is expected in the body as begin_time 2015-01-01.
        pickDate(R.id.tv_shangban_time, 2015, 0, 1);
        // 2020, 11, 31 becomes end_time 2020-12-31, with month and day written as two digits.
        pickDate(R.id.tv_lizhi_time, 2020, 11, 31);
        activity.findViewById(R.id.bt_baocun).performClick();
        TestServer.idleUntil(() -> "工作经历已保存".equals(ShadowToast.getTextOfLatestToast()));
        // The body is compared as a string, so key order matters: id, company_name, position,
        // begin_time, end_time, performance.
        assertEquals("{\"id\":\"7\",\"company_name\":\"甲公司\",\"position\":\"老师\",\"begin_time\":\"2015-01-01\","
                + "\"end_time\":\"2020-12-31\",\"performance\":\"带班\"}", TestServer.lastBody(Api.QiuZhi_geren_xiugaigongzuo));
    }
}
