/*
 * Manual runner that launches the manifest's launcher activity in Robolectric, against the backend
 * named by api.base. It prints every visible text on the first screen, walking the view tree depth
 * first from the decor view.
 */
package com.prirovan;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as the launcher does and prints what its first screen shows. Not part of
 * `mvn test`; run: mvn -B -q test -Dtest=StartApp -Dapi.base=http://127.0.0.1:8080
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.prirovan");
        String name = intent.getComponent().getClassName();
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent)
                .setup().get();
        // Runs the work posted during setup, so the printed screen reflects it.
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder out = new StringBuilder("api.base=" + System.getProperty("api.base") + "\n" + name + ":\n");
        print(activity.getWindow().getDecorView(), out);
        System.out.println(out);
    }

    private static void print(View view, StringBuilder out) {
        // A hidden view is skipped together with its whole subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Empty text falls back to the hint in parentheses, e.g. hint "Password" prints
            // "(Password)"; with neither text nor hint the result is "(null)".
            String shown = text.getText().length() > 0 ? text.getText().toString() : "(" + text.getHint() + ")";
            // Views with neither text nor hint are left out.
            if (!"(null)".equals(shown)) {
                out.append("  ").append(view.getClass().getSimpleName()).append(": ").append(shown).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            // Children are visited in index order, so the output follows the layout's order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
