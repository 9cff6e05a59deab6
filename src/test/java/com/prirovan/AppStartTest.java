/*
 * Robolectric checks of app start. launch() asks the package manager for the launcher activity, as
 * a home screen would, and builds it through setup. next() reads the activity it started from its
 * shadow. With no stored uid the login form stays up. With a uid the launcher forwards and
 * finishes, either to the profile form or, once Api.IS_SHOW_MSG is true, to the role choice.
 */
package com.prirovan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.prirovan.common.Api;
import com.prirovan.common.App;
import com.prirovan.login.LoginActivity;
import com.prirovan.login.XiuGaiZiLiaoActivity;
import com.qsfan.qsfutils.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The manifest's launcher starts the login, and a stored uid skips it. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * Reading TestServer.BASE initializes TestServer when this class loads, ahead of the app's
     * classes, so their requests reach the local server.
     */
    static final String BASE = TestServer.BASE;

    /** Creates the activity the package manager launches for the app. */
    private static Activity launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.prirovan");
        // The component named by the launch intent is loaded by name and cast, so the test follows
        // whatever the manifest marks as launcher.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    /** The screen activity went on to, past the permission request it may have started. */
    private static String next(Activity activity) {
        Intent intent;
        // Started intents without a component, such as a permission request, are drained until the
        // first one that names an activity.
        while ((intent = shadowOf(activity).getNextStartedActivity()).getComponent() == null) {
        }
        return intent.getComponent().getClassName();
    }

    @Test
    public void theLauncherShowsTheLoginWithTheAppReady() throws Exception {
        Activity activity = launch();
        assertTrue(activity instanceof LoginActivity);
        assertNotNull(App.getInstance());
        // A fresh store holds no uid, which reads back as the empty string.
        assertEquals("", SPUtils.getUid());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_pwd).getVisibility());
    }

    @Test
    public void aStoredUidOpensTheProfileFormThenTheRoleChoice() throws Exception {
        SPUtils.setUid("7");
        Activity first = launch();
        assertEquals(XiuGaiZiLiaoActivity.class.getName(), next(first));
        assertTrue(first.isFinishing());

        // With this flag set, the same uid skips the profile form and goes to the role choice.
        SPUtils.put(Api.IS_SHOW_MSG, true);
        Activity again = launch();
        assertEquals(MainActivity.class.getName(), next(again));
        assertTrue(again.isFinishing());
    }
}
