/*
 * Checks the password-change screen for a stored uid "7". When both new-password fields match, the
 * screen posts the old password and the new one for that uid, toasts the reply's msg and stays
 * open. When they differ, it clears the two new fields and sends nothing.
 */
package com.prirovan.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
import org.robolectric.shadows.ShadowToast;

/** Changing the password of the logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class ModifyPwdActivityTest {
    static final String BASE = TestServer.BASE;
    private ModifyPwdActivity activity;

    @Before
    public void setUp() {
        TestServer.reset();
        // The uid is stored before the activity is built, so it is present whenever the screen
        // reads it; it is sent back as the string "id":"7".
        SPUtils.setUid("7");
        activity = Robolectric.buildActivity(ModifyPwdActivity.class).setup().get();
    }

    /**
     * Sets the text and returns the field, so a test can read back what the screen left in it
     * after the click.
     */
    private EditText field(int id, String text) {
        EditText field = (EditText) activity.findViewById(id);
        field.setText(text);
        return field;
    }

    @Test
    public void theChangeIsSentForTheUserAndItsReplyShown() {
        TestServer.reply(Api.ModifyPwd, "{\"status\":1,\"msg\":\"密码修改成功\",\"data\":null}");
        field(R.id.et_ole_pwd, "old");
        field(R.id.et_new_pwd, "new");
        field(R.id.et_new_pwd_too, "new");
        activity.findViewById(R.id.bt_modify).performClick();
        TestServer.idleUntil(() -> "密码修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // Only one copy of the new password is sent, under newpassword; the confirmation field is
        // compared on the device and never posted.
        assertEquals("{\"id\":\"7\",\"password\":\"old\",\"newpassword\":\"new\"}", TestServer.lastBody(Api.ModifyPwd));
        // A successful change keeps the screen open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aMismatchClearsBothNewFields() {
        EditText old = field(R.id.et_ole_pwd, "old");
        EditText pwd = field(R.id.et_new_pwd, "new");
        EditText again = field(R.id.et_new_pwd_too, "neww");
        activity.findViewById(R.id.bt_modify).performClick();
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        // Both new-password fields are emptied on a mismatch while the old-password field keeps
        // its text.
        assertEquals("", pwd.getText().toString());
        assertEquals("", again.getText().toString());
        assertEquals("old", old.getText().toString());
        TestServer.settle();
        // No request means the mismatch is caught before anything reaches the server.
        assertTrue(TestServer.requests.isEmpty());
    }
}
