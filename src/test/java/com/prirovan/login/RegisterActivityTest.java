/*
 * Covers the register screen, reached through the login screen's register link. Getting a code
 * posts the mobile with type "register" and disables the button. Submitting the form posts mobile,
 * password and code, toasts the reply and closes. An unchecked agreement or a mismatched
 * confirmation each stop the send, with their own toast.
 */
package com.prirovan.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.CheckBox;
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

/** Registering from the login screen's 注册 link, and the checks before anything is sent. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    static final String BASE = TestServer.BASE;
    private RegisterActivity activity;

    @Before
    public void setUp() {
        TestServer.reset();
        // The register screen is built from the intent the login screen actually started, so it
        // receives whatever extras the login screen puts there.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_register).performClick();
        activity = Robolectric.buildActivity(RegisterActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Fills every field with the same values and varies only the confirmation password and the
     * agreement box, so each test isolates one check.
     */
    private void fill(String pwd2, boolean agreed) {
        type(R.id.et_mobile, "13800000002");
        type(R.id.et_verification, "654321");
        type(R.id.et_pwd, "secret");
        type(R.id.et_pwd2, pwd2);
        ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(agreed);
        activity.findViewById(R.id.bt_register).performClick();
        // Idling the main looper lets anything the click posted run, so the latest toast reflects
        // this click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theCodeAndTheFormRegisterAndClose() {
        TestServer.reply(Api.GetVerifi, "{\"status\":1,\"msg\":\"验证码已发送\",\"data\":null}");
        TestServer.reply(Api.RegisterUrl, "{\"status\":1,\"msg\":\"注册成功\",\"data\":{\"id\":3}}");
        type(R.id.et_mobile, "13800000002");
        Button getCode = (Button) activity.findViewById(R.id.bt_get_verification);
        getCode.performClick();
        TestServer.idleUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("{\"mobile\":\"13800000002\",\"type\":\"register\"}", TestServer.lastBody(Api.GetVerifi));
        // After the code is sent the button stays disabled, and the screen stays open until the
        // form is submitted.
        assertFalse(getCode.isEnabled());
        assertFalse(activity.isFinishing());

        fill("secret", true);
        TestServer.idleUntil(() -> "注册成功".equals(ShadowToast.getTextOfLatestToast()));
        // The confirmation password is not in the body; the code typed by fill, 654321, is.
        assertEquals("{\"mobile\":\"13800000002\",\"password\":\"secret\",\"code\":\"654321\"}", TestServer.lastBody(Api.RegisterUrl));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anUncheckedAgreementOrMismatchedPasswordsSendNothing() {
        // The passwords match here, so only the unchecked agreement can cause this toast.
        fill("secret", false);
        assertEquals("请阅读并同意协议", ShadowToast.getTextOfLatestToast());
        // Now the agreement is checked and only the confirmation differs, so the mismatch toast
        // follows.
        fill("other", true);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        // Both refusals together leave the request list empty.
        TestServer.settle();
        assertTrue(TestServer.requests.isEmpty());
        assertFalse(activity.isFinishing());
    }
}
