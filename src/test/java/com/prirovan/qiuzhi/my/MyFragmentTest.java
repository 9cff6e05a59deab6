/*
 * Tests the 我的 tab of QiuZhiActivity. setUp registers a profile reply, presses the fifth tab,
 * finds the MyFragment and waits until its name view shows the reply's name. click presses a view
 * in that fragment, idles the main looper and returns the next started intent, which is null for
 * rows that start nothing. assertOpens checks that intent's target class. The row test walks the
 * rows in order and ends with the identity switch, because that finishes the activity.
 */
package com.prirovan.qiuzhi.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.prirovan.MainActivity;
import com.prirovan.QiuZhiActivity;
import com.prirovan.R;
import com.prirovan.TestServer;
import com.prirovan.common.Api;
import com.prirovan.common.WebActivity;
import com.prirovan.zhaopin.IdeaActivity;
import com.qsfan.qsfutils.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The 我的 tab shows the profile of the reply, and each row opens its screen or does its action. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {
    static final String BASE = TestServer.BASE;
    QiuZhiActivity activity;
    View view;

    @Before
    public void setUp() {
        TestServer.reset();
        SPUtils.setUid("7");
        TestServer.reply(Api.QiuZhiMy, "{\"status\":1,\"msg\":\"ok\",\"data\":"
                + "{\"name\":\"张三\",\"pic\":\"\",\"lookme\":4,\"delivery\":5,\"credit\":6}}");
        activity = Robolectric.buildActivity(QiuZhiActivity.class).setup().get();
        activity.findViewById(R.id.rb_five).performClick();
        // Commits the tab switch before the fragments are searched.
        ShadowLooper.idleMainLooper();
        // The fragment is picked by its type rather than by its position in the manager's list.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyFragment) {
                view = fragment.getView();
            }
        }
        TestServer.idleUntil(() -> "张三".equals(text(R.id.tv_name)));
    }

    String text(int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    Intent click(int id) {
        view.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(activity).getNextStartedActivity();
    }

    void assertOpens(Class<?> screen, int id) {
        assertEquals(screen.getName(), click(id).getComponent().getClassName());
    }

    @Test
    public void theProfileShowsTheNameAndCounts() {
        // The profile request sends only the uid.
        assertEquals("{\"id\":\"7\"}", TestServer.lastBody(Api.QiuZhiMy));
        assertEquals("4", text(R.id.tv_shuikanguowo));
        assertEquals("5", text(R.id.tv_yingpinjilu));
        assertEquals("6", text(R.id.tv_zhichengxinyong));
    }

    @Test
    public void eachRowDoesItsJob() throws Exception {
        assertOpens(SettingActivity.class, R.id.iv_setting);
        assertOpens(MyJianliActivity.class, R.id.ll_gerenjianli);
        assertOpens(YinPinJiLuActivity.class, R.id.ll_yingpinjilu);
        assertOpens(CollectionActivity.class, R.id.ll_wodeshoucang);
        assertOpens(IdeaActivity.class, R.id.ll_idear);
        Intent credit = click(R.id.ll_zhichangxinyong);
        assertEquals(WebActivity.class.getName(), credit.getComponent().getClassName());
        assertEquals("职场信用", credit.getStringExtra("title"));
        // The credit URL ends with the uid as id. Only that suffix is checked, so the base address
        // is not fixed by the test.
        assertTrue(credit.getStringExtra("url").endsWith("/credit/show?id=7"));
        // The about row is checked only by the title it passes on.
        assertEquals("关于我们", click(R.id.ll_about_us).getStringExtra("title"));

        // The intent from the 谁看过我 row is used to build that screen, so the screen is shown to
        // start from what the row passes.
        ShuiKanGuoWoActivity viewers = Robolectric.buildActivity(ShuiKanGuoWoActivity.class,
                click(R.id.ll_shuikanguowo)).setup().get();
        assertEquals("谁看过我", ((TextView) viewers.findViewById(R.id.title)).getText().toString());

        // The version row starts nothing, and its effect is the toast.
        click(R.id.ll_banben);
        assertEquals("当前版本号：1.0", ShadowToast.getTextOfLatestToast());
        // A file put into the cache directory beforehand lets the test see that clearing deletes
        // it.
        File cached = new File(activity.getCacheDir(), "page.tmp");
        assertTrue(cached.createNewFile());
        click(R.id.ll_clear);
        assertFalse(cached.exists());
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());

        // Switching identity opens MainActivity and also finishes the tab activity, as the next
        // assertion checks.
        assertOpens(MainActivity.class, R.id.ll_shenfenxuanze);
        assertTrue(activity.isFinishing());
    }
}
