/*
 * Drives the login screen under Robolectric against the shared TestServer. Each test queues a
 * canned JSON reply for an endpoint, types into the EditTexts and clicks a button. It then idles
 * until the screen finishes or a toast appears. Finally it checks the JSON body the screen posted,
 * the uid and IS_SHOW_MSG flag left in SPUtils, and which screen was started next. setUp resets
 * the server before building the activity, so each test begins with no queued replies.
 */
package com.prirovan.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.prirovan.MainActivity;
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

/** Password and SMS-code login, and what the login screen does before and after the reply. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    static final String BASE = TestServer.BASE;
    private LoginActivity activity;

    @Before
    public void setUp() {
        TestServer.reset();
        // setup() runs the activity through create, start and resume, so its views exist when the
        // tests look them up.
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The screen the login went on to, past the permission request the screen may have started. */
    private String next() {
        // The wait ends once the screen has called finish, so the intents it started are queued on
        // its shadow by then.
        TestServer.idleUntil(activity::isFinishing);
        Intent intent;
        // An intent with no component, such as an implicit one for a permission request, is
        // skipped; the first explicit intent names the next screen. The empty loop body is
        // intended: all the work happens in the condition.
        while ((intent = shadowOf(activity).getNextStartedActivity()).getComponent() == null) {
        }
        return intent.getComponent().getClassName();
    }

    @Test
    public void aPasswordLoginWithANameOpensTheRoleChoice() {
        // A status 1 reply whose data has a non-empty name; the same reply with an empty name
        // sends the code-login test to the profile form instead.
        TestServer.reply(Api.LoginUrl, "{\"status\":1,\"msg\":\"ok\",\"data\":{\"id\":9,\"name\":\"张三\"}}");
        type(R.id.et_mobile, "13800000000");
        type(R.id.et_pwd, "secret");
        activity.findViewById(R.id.bt_login).performClick();
        assertEquals(MainActivity.class.getName(), next());
        // A password login posts only mobile and password, with no code key; compare the code
        // login's body, which carries an empty password and the code.
        assertEquals("{\"mobile\":\"13800000000\",\"password\":\"secret\"}", TestServer.lastBody(Api.LoginUrl));
        // The uid is stored as the string form of data.id: 9 in the reply becomes "9".
        assertEquals("9", SPUtils.getUid());
        assertTrue(SPUtils.getBoolean(Api.IS_SHOW_MSG));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aCodeLoginWithoutANameOpensTheProfileForm() {
        // Choosing the code tab hides the password block and shows the code block; the last lines
        // check that the password tab reverses this.
        activity.findViewById(R.id.rb_login_voify).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.ll_pwd).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_verification).getVisibility());

        TestServer.reply(Api.GetVerifi, "{\"status\":1,\"msg\":\"sent\",\"data\":null}");
        type(R.id.et_mobile2, "13800000001");
        activity.findViewById(R.id.bt_get_verification).performClick();
        // The reply's msg is "sent" yet the toast reads 验证码已发送, so for this request the screen
        // shows its own text rather than the reply's msg.
        TestServer.idleUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The code is requested with type "register" even though it is asked for from the login
        // screen.
        assertEquals("{\"mobile\":\"13800000001\",\"type\":\"register\"}", TestServer.lastBody(Api.GetVerifi));

        TestServer.reply(Api.LoginUrl, "{\"status\":1,\"msg\":\"ok\",\"data\":{\"id\":10,\"name\":\"\"}}");
        type(R.id.et_verification, "123456");
        activity.findViewById(R.id.bt_login_verification).performClick();
        assertEquals(XiuGaiZiLiaoActivity.class.getName(), next());
        assertEquals("{\"mobile\":\"13800000001\",\"password\":\"\",\"code\":\"123456\"}", TestServer.lastBody(Api.LoginUrl));
        assertEquals("10", SPUtils.getUid());
        // With an empty name in the reply the flag is left false, the opposite of the password
        // test where a name was returned.
        assertFalse(SPUtils.getBoolean(Api.IS_SHOW_MSG));

        activity.findViewById(R.id.rb_login_mobile).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_pwd).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_verification).getVisibility());
    }

    @Test
    public void emptyFieldsToastAndSendNothing() {
        type(R.id.et_mobile, "13800000000");
        // Only the mobile is filled; the empty password alone is enough to stop the send.
        activity.findViewById(R.id.bt_login).performClick();
        assertEquals("请输入手机号和密码", ShadowToast.getTextOfLatestToast());
        // Letting pending work run first means an empty request list shows nothing was sent, not
        // merely that nothing had been sent yet.
        TestServer.settle();
        assertTrue(TestServer.requests.isEmpty());
    }

    @Test
    public void anErrorReplyShowsItsMsgAndKeepsTheScreen() {
        // A status 0 reply: its msg is what the toast must show.
        TestServer.reply(Api.LoginUrl, "{\"status\":0,\"msg\":\"密码错误\",\"data\":null}");
        type(R.id.et_mobile, "13800000000");
        type(R.id.et_pwd, "wrong");
        activity.findViewById(R.id.bt_login).performClick();
        TestServer.idleUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertEquals("wrong", ((EditText) activity.findViewById(R.id.et_pwd)).getText().toString());
        // An empty uid shows that a failed login stores nothing.
        assertEquals("", SPUtils.getUid());
    }
}
