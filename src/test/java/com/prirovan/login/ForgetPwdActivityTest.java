/*
 * Robolectric checks of ForgetPwdActivity, opened through the login screen's link. setUp fills the
 * mobile and both password fields. One test requests a code, submits it and expects the screen to
 * close. The other submits without a code and expects only a toast.
 */
package com.prirovan.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;
import android.widget.EditText;

import com.prirovan.R;
import com.prirovan.TestServer;
import com.prirovan.common.Api;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Resetting the password from the login screen's 忘记密码 link. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdActivityTest {
    static final String BASE = TestServer.BASE;
    private ForgetPwdActivity activity;

    @Before
    public void setUp() {
        TestServer.reset();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_forget).performClick();
        // Built from the intent the login click started, so the screen gets what the app passes
        // it.
        activity = Robolectric.buildActivity(ForgetPwdActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        ((EditText) activity.findViewById(R.id.et_mobile)).setText("13800000003");
        ((EditText) activity.findViewById(R.id.et_pwd)).setText("newpass");
        ((EditText) activity.findViewById(R.id.et_pwd2)).setText("newpass");
    }

    @Test
    public void theCodeAndTheFormResetThePasswordAndClose() {
        TestServer.reply(Api.GetVerifi, "{\"status\":1,\"msg\":\"验证码已发送\",\"data\":null}");
        TestServer.reply(Api.FandPwd, "{\"status\":1,\"msg\":\"密码已重置\",\"data\":null}");
        Button getCode = (Button) activity.findViewById(R.id.bt_get_verification);
        getCode.performClick();
        TestServer.idleUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The code request sends the mobile with type register.
        assertEquals("{\"mobile\":\"13800000003\",\"type\":\"register\"}", TestServer.lastBody(Api.GetVerifi));
        // Once a code is sent, the get-code button is disabled.
        assertFalse(getCode.isEnabled());
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.et_verification)).setText("111222");
        activity.findViewById(R.id.bt_modify).performClick();
        TestServer.idleUntil(() -> "密码已重置".equals(ShadowToast.getTextOfLatestToast()));
        // The reset posts the mobile, the new password and the code.
        assertEquals("{\"mobile\":\"13800000003\",\"password\":\"newpass\",\"code\":\"111222\"}", TestServer.lastBody(Api.FandPwd));
        // Success closes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aMissingCodeSendsNothing() {
        activity.findViewById(R.id.bt_modify).performClick();
        // Waits out any request, so the empty request list below is meaningful.
        TestServer.settle();
        // An empty code stops the submit with a toast, before any request is sent.
        assertEquals("请填输入手机号密码验证码", ShadowToast.getTextOfLatestToast());
        assertTrue(TestServer.requests.isEmpty());
        assertFalse(activity.isFinishing());
    }
}
