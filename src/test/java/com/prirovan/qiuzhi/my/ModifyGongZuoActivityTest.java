/*
 * Builds ModifyGongZuoActivity and checks that the first child of its root layout is a text view
 * reading 修改工作.
 */
package com.prirovan.qiuzhi.my;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import com.prirovan.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** ModifyGongZuoActivity shows its layout. */
@RunWith(RobolectricTestRunner.class)
public class ModifyGongZuoActivityTest {
    static final String BASE = TestServer.BASE;

    @Test
    public void showsItsLayout() {
        ModifyGongZuoActivity activity = Robolectric.buildActivity(ModifyGongZuoActivity.class).setup().get();
        // The inflated layout is the first child of android.R.id.content, and the title is taken
        // as that layout's first child.
        ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("修改工作", ((TextView) layout.getChildAt(0)).getText().toString());
    }
}
