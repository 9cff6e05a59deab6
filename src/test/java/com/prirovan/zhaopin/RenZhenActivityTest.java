package com.prirovan.zhaopin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.prirovan.R;
import com.prirovan.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The certification screen dials the service number and opens the certification form. */
@RunWith(RobolectricTestRunner.class)
public class RenZhenActivityTest {

    @Before
    public void setUp() {
        TestServer.reset();
    }

    @Test
    public void dialsTheServiceAndOpensTheForm() {
        RenZhenActivity activity = Robolectric.buildActivity(RenZhenActivity.class).setup().get();
        click(activity, R.id.tv_call);
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());

        click(activity, R.id.ll_renzheng);
        assertEquals(RenZhengActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Idles after the click, so that ButterKnife's shared click lock is released for the next test. */
    private static void click(RenZhenActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
