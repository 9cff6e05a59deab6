/*
 * Walks the certification form through its checks in one test, with a reply for the submit URL
 * registered up front. With the email left empty, the submit stops at 邮箱不能为空. Once the email is
 * set, it stops at 请上传照片. After the photo URL field is set, it submits and closes. Each stop is
 * confirmed by settling and finding no submit body.
 */
package com.prirovan.zhaopin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.prirovan.R;
import com.prirovan.TestServer;
import com.prirovan.common.Api;
import com.qsfan.qsfutils.utils.SPUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The certification form: a missing field or photo stops it; the nature picked is sent with the rest. */
@RunWith(RobolectricTestRunner.class)
public class RenZhengActivityTest {
    static final String BASE = TestServer.BASE;

    @Test
    public void checksTheFieldsThenSendsThePickedNature() throws Exception {
        TestServer.reset();
        SPUtils.setUid("7");
        TestServer.reply(Api.ZhaoPin_GongSi_RenZheng, "{\"status\":1,\"msg\":\"认证资料已提交\"}");
        final RenZhengActivity activity = Robolectric.buildActivity(RenZhengActivity.class).setup().get();
        String[] texts = {"甲机构", "上海", "李四", "13800000000", "a@b.cn"};
        int[] ids = {R.id.et_jg_name, R.id.et_jg_addr, R.id.et_jg_u_name, R.id.et_jg_u_mobile, R.id.et_jg_u_email};
        // Only the first four texts are set, so the email field stays empty for the first submit.
        for (int i = 0; i < 4; i++) {
            ((EditText) activity.findViewById(ids[i])).setText(texts[i]);
        }
        activity.findViewById(R.id.bt_up_image).performClick();
        assertEquals("邮箱不能为空", ShadowToast.getTextOfLatestToast());
        TestServer.settle();
        assertNull(TestServer.lastBody(Api.ZhaoPin_GongSi_RenZheng));

        activity.findViewById(R.id.tv_jg_xingzhi).performClick();
        // Item 1 of the nature dialog is 私立, which is shown in tv_jg_xingzhi and later sent as
        // nature.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("私立", ((TextView) activity.findViewById(R.id.tv_jg_xingzhi)).getText().toString());
        ((EditText) activity.findViewById(ids[4])).setText(texts[4]);
        activity.findViewById(R.id.bt_up_image).performClick();
        assertEquals("请上传照片", ShadowToast.getTextOfLatestToast());
        TestServer.settle();
        assertNull(TestServer.lastBody(Api.ZhaoPin_GongSi_RenZheng));

        // As an upload's reply would (PhotoUploadTest goes through one).
        ReflectionHelpers.setField(activity, "titleImage", "http://img.example/Fphoto");
        activity.findViewById(R.id.bt_up_image).performClick();
        TestServer.idleUntil(activity::isFinishing);
        assertEquals("认证资料已提交", ShadowToast.getTextOfLatestToast());
        // Parsed as JSON, so the check does not depend on key order. Only nature, email and pic
        // are compared.
        JSONObject sent = new JSONObject(TestServer.lastBody(Api.ZhaoPin_GongSi_RenZheng));
        assertEquals("私立", sent.getString("nature"));
        assertEquals("a@b.cn", sent.getString("email"));
        assertEquals("http://img.example/Fphoto", sent.getString("pic"));
    }
}
