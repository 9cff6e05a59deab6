/*
 * Robolectric check of the toolbar on IdeaActivity: its title reads 意见反馈, and the toolbar's image
 * button finishes the screen.
 */
package com.prirovan.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.prirovan.R;
import com.prirovan.TestServer;
import com.prirovan.zhaopin.IdeaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** initToolbar: the title goes into the title view, and the back arrow closes the screen. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    /**
     * Touches TestServer so api.base is set before the app's classes load.
     */
    static final String BASE = TestServer.BASE;

    @Test
    public void theToolbarBackArrowClosesTheScreen() {
        IdeaActivity activity = Robolectric.buildActivity(IdeaActivity.class).setup().get();
        assertEquals("意见反馈", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        // The arrow is found as the toolbar's ImageButton child; if there are several, the last
        // one wins.
        ImageButton up = null;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton) {
                up = (ImageButton) child;
            }
        }
        // Checked first, so the click alone is shown to finish the screen.
        assertFalse(activity.isFinishing());
        up.performClick();
        assertTrue(activity.isFinishing());
    }
}
