/*
 * Robolectric check that WebActivity, opened with the intent the settings screen's about row
 * builds, shows that title and loads that url.
 */
package com.prirovan.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.prirovan.R;
import com.prirovan.TestServer;
import com.prirovan.qiuzhi.my.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** WebActivity shows the title it was given and loads the url it was given. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    static final String BASE = TestServer.BASE;

    @Test
    public void loadsTheUrlItWasGiven() {
        // Opened as the settings screen's 关于我们 row opens it.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The intent comes from a real row click, so its extras are the ones the app sends.
        setting.findViewById(R.id.ll_about_us).performClick();
        Intent intent = shadowOf(setting).getNextStartedActivity();

        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("关于我们", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        WebView webView = (WebView) activity.findViewById(R.id.webView);
        // The expected url is the intent's own url extra, so the test fixes no address of its own.
        assertEquals(intent.getStringExtra("url"), shadowOf(webView).getLastLoadedUrl());
    }
}
