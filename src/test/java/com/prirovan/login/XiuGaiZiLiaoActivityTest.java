/*
 * Completes the profile form for uid "7", with the name typed in setUp. Sex and industry come from
 * list dialogs, the city from a city-picker activity whose result is handed back by hand, and the
 * start date from a DatePickerDialog. Saving posts every field, sets IS_SHOW_MSG, opens
 * MainActivity and finishes. With the flag already set, the screen forwards to MainActivity as
 * soon as it is built. A missing field stops the save with a toast.
 */
package com.prirovan.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.prirovan.MainActivity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Completing the profile through its pickers, and the save's checks. */
@RunWith(RobolectricTestRunner.class)
public class XiuGaiZiLiaoActivityTest {
    static final String BASE = TestServer.BASE;
    private XiuGaiZiLiaoActivity activity;

    @Before
    public void setUp() {
        TestServer.reset();
        SPUtils.setUid("7");
        activity = Robolectric.buildActivity(XiuGaiZiLiaoActivity.class).setup().get();
        // The name is typed in setUp, so every test starts with that field filled.
        type(R.id.et_name, "张三");
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * Each item is clicked in whatever alert dialog is latest at that moment, so pick(3, 1) clicks
     * item 3 in one list and then item 1 in the dialog that choice opens.
     */
    private void pick(int... items) {
        for (int item : items) {
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        }
    }

    @Test
    public void thePickedProfileIsSavedAndOpensTheRoleChoice() {
        click(R.id.tv_sex);
        // Item 1 is sent as gender "2".
        pick(1);
        click(R.id.tv_hangye);
        // Item 3 and then item 1 of the nested list end up as industry 保险 in the posted body.
        pick(3, 1);

        click(R.id.tv_addr);
        Intent forCity = shadowOf(activity).getNextStartedActivity();
        CityPickerActivity picker = Robolectric.buildActivity(CityPickerActivity.class, forCity).setup().get();
        // The picker's list is taken as the first child of its content view; position 1 comes back
        // as the place 上海.
        ListView cities = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        cities.performItemClick(null, 1, 1);
        // The two activities were built separately, so the picker's result code and intent are
        // delivered to the profile screen by hand, as a real result would be.
        shadowOf(activity).receiveResult(forCity, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        click(R.id.tv_time);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 2 is March; the date is sent as 2015年03月07日,
        // with month and day padded to two digits.
        date.updateDate(2015, 2, 7);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the dialog's date callback update the form before the next field is typed.
        shadowOf(Looper.getMainLooper()).idle();

        type(R.id.et_zhineng, "研发");
        type(R.id.et_zhiwei, "工程师");
        type(R.id.et_gongsi_name, "甲公司");
        TestServer.reply(Api.WanShanMyDate, "{\"status\":1,\"msg\":\"资料已保存\",\"data\":{\"name\":\"张三\"}}");
        click(R.id.bt_baocun);
        TestServer.idleUntil(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // name_show is sent as "1" although no step in this test sets it.
        assertEquals("{\"id\":\"7\",\"name\":\"张三\",\"name_show\":\"1\",\"gender\":\"2\",\"place\":\"上海\",\"industry\":\"保险\","
                + "\"function\":\"研发\",\"beginwork\":\"2015年03月07日\",\"position\":\"工程师\",\"company\":\"甲公司\"}",
                TestServer.lastBody(Api.WanShanMyDate));
        assertTrue(SPUtils.getBoolean(Api.IS_SHOW_MSG));
    }

    @Test
    public void aCompletedProfileGoesOnToTheRoleChoiceAndCloses() {
        // With the flag already true, building the screen alone is enough to start MainActivity
        // and finish it.
        SPUtils.put(Api.IS_SHOW_MSG, true);
        XiuGaiZiLiaoActivity again = Robolectric.buildActivity(XiuGaiZiLiaoActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void theFirstEmptyFieldStopsTheSave() {
        click(R.id.tv_sex);
        // Name and sex are filled, so the first empty field is the region and its toast is the one
        // shown.
        pick(0);
        click(R.id.bt_baocun);
        assertEquals("请选择地区", ShadowToast.getTextOfLatestToast());
        TestServer.settle();
        assertTrue(TestServer.requests.isEmpty());
    }
}
