/*
 * Reaches the contacts fragment the way a user does: it builds the main activity, clicks its
 * second tab, finds RenmaiFragment among the support fragment manager's fragments, and waits for
 * the interest list to fill from PEOPLE. The helpers click inside the fragment's view and then run
 * the main looper, so dialogs and started intents exist when the next line looks for them. The
 * tests cover the list rows, the 不感兴趣 rotation over the loaded people, the add-friend dialog and
 * its request, refreshing, and the screens opened from the search bar and friend buttons.
 */
package com.prirovan.qiuzhi.renmai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.prirovan.QiuZhiActivity;
import com.prirovan.R;
import com.prirovan.TestServer;
import com.prirovan.common.Api;
import com.qsfan.qsfutils.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** The contacts tab: people of interest, 不感兴趣, adding a friend, the friend lists and search. */
@RunWith(RobolectricTestRunner.class)
public class RenmaiFragmentTest {
    static final String BASE = TestServer.BASE;
    /**
     * Order matters here: 张三 (friend_id 11) is entry 0 and 李四 (12) is entry 1, and the rotation
     * and add tests count on that.
     */
    static final String PEOPLE = "{\"status\":1,\"msg\":\"ok\",\"data\":["
            + "{\"friend_id\":\"11\",\"name\":\"张三\",\"pic\":\"\",\"company_name\":\"甲公司\",\"position\":\"会计\"},"
            + "{\"friend_id\":\"12\",\"name\":\"李四\",\"pic\":\"\",\"company_name\":\"乙公司\",\"position\":\"老师\"}]}";
    private RenmaiFragment renmai;
    private RecyclerView list;

    @Before
    public void setUp() {
        TestServer.reset();
        SPUtils.setUid("7");
        TestServer.reply(Api.QiuZhi_renmai_ganxingqu, PEOPLE);
        QiuZhiActivity activity = Robolectric.buildActivity(QiuZhiActivity.class).setup().get();
        activity.findViewById(R.id.rb_two).performClick();
        ShadowLooper.idleMainLooper();
        // Keeps the last RenmaiFragment found. If none is attached, renmai stays null and the line
        // after the loop throws.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RenmaiFragment) {
                renmai = (RenmaiFragment) fragment;
            }
        }
        list = (RecyclerView) renmai.getView().findViewById(R.id.recycleView);
        TestServer.idleUntil(() -> list.getChildCount() > 0);
    }

    private void click(int id) {
        renmai.getView().findViewById(id).performClick();
        // Runs posted main-thread work, so a shown dialog or text update is in place before the
        // caller checks.
        ShadowLooper.idleMainLooper();
    }

    private String text(int id) {
        return ((TextView) renmai.getView().findViewById(id)).getText().toString();
    }

    private Intent next() {
        return shadowOf(renmai.getActivity()).getNextStartedActivity();
    }

    @Test
    public void theInterestListShowsPeopleAndARowOpensTheirProfile() {
        assertEquals("{\"id\":\"7\"}", TestServer.lastBody(Api.QiuZhi_renmai_ganxingqu));
        // A row shows company and position joined by " | ".
        assertEquals("甲公司 | 会计", ((TextView) list.getChildAt(0).findViewById(R.id.tv_gongsi_zhiwei)).getText().toString());
        list.getChildAt(0).performClick();
        Intent profile = next();
        assertEquals(FriendActivity.class.getName(), profile.getComponent().getClassName());
        // The first row's friend_id 11 becomes the profile's f_id extra.
        assertEquals("11", profile.getStringExtra("f_id"));
    }

    @Test
    public void notInterestedWalksTheListAndWrapsToTheFirstEntry() {
        // Nothing is shown until the first click, which shows entry 0. Each click moves one on,
        // and the third wraps from entry 1 back to entry 0.
        click(R.id.tv_buganxingqu);
        assertEquals("张三", text(R.id.tv_name));
        click(R.id.tv_buganxingqu);
        assertEquals("李四", text(R.id.tv_name));
        assertEquals("乙公司", text(R.id.tv_content));
        click(R.id.tv_buganxingqu);
        assertEquals("张三", text(R.id.tv_name));
    }

    @Test
    public void addingNeedsAShownContactAndAShorterReloadKeepsTheRotation() throws Exception {
        click(R.id.tv_jiahaoyou);
        // With no contact shown yet, 加好友 brings up no confirmation dialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // Shows entry 0 before the list shrinks to one person.
        click(R.id.tv_buganxingqu);
        TestServer.reply(Api.QiuZhi_renmai_ganxingqu, "{\"status\":1,\"msg\":\"ok\",\"data\":["
                + "{\"friend_id\":\"13\",\"name\":\"王五\",\"pic\":\"\",\"company_name\":\"丙公司\",\"position\":\"律师\"}]}");
        // Called directly, so the swipe layout is bypassed here.
        renmai.onRefresh();
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        // With one entry left, the next click lands on 王五 instead of running past the end of the
        // list.
        click(R.id.tv_buganxingqu);
        assertEquals("王五", text(R.id.tv_name));
    }

    @Test
    public void addingAFriendShowsTheReplyAndALaterRefreshReloadsTheInterestList() throws Exception {
        TestServer.reply(Api.QiuZhi_add_friend, "{\"status\":1,\"msg\":\"添加成功\",\"data\":null}");
        click(R.id.tv_buganxingqu);
        click(R.id.tv_buganxingqu);
        // Two clicks put 李四 up, so the confirmation names him and the request carries friend_id
        // 12.
        click(R.id.tv_jiahaoyou);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否添加\"李四\"为好友？", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.idleUntil(() -> ShadowToast.showedToast("添加成功"));
        assertEquals("{\"id\":\"7\",\"friend_id\":\"12\"}", TestServer.lastBody(Api.QiuZhi_add_friend));

        // Clearing the log makes the checks below see only what the refresh sends.
        TestServer.requests.clear();
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) renmai.getView().findViewById(R.id.swipeRefreshLayout);
        // The listener the fragment registered is read from SwipeRefreshLayout's private mListener
        // field. That way the refresh goes through the same callback a swipe would call.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        TestServer.idleUntil(() -> TestServer.lastBody(Api.QiuZhi_renmai_ganxingqu) != null);
        assertEquals("{\"id\":\"7\"}", TestServer.lastBody(Api.QiuZhi_renmai_ganxingqu));
        // After the clear, no add request is logged, so the refresh reloads the interest list
        // without repeating the add.
        assertNull(TestServer.lastBody(Api.QiuZhi_add_friend));
    }

    @Test
    public void theSearchBarAndTheFriendButtonsOpenTheirScreens() {
        click(R.id.linearLayout3);
        assertEquals(SearchActivity.class.getName(), next().getComponent().getClassName());
        click(R.id.ll_my_friend);
        Intent mine = next();
        assertEquals("我的好友", mine.getStringExtra("title"));
        assertEquals(Api.QiuZhi_renmai_my_friend, mine.getStringExtra("url"));

        TestServer.reply(Api.QiuZhi_renmai_my_erdu_friend, "{\"status\":1,\"msg\":\"ok\",\"data\":["
                + "{\"friend_id\":\"13\",\"name\":\"王五\",\"pic\":\"\",\"company_name\":\"丙公司\",\"position\":\"律师\"}]}");
        click(R.id.ll_erdu_friend);
        // The started intent is fed to MyFriendActivity, so its title and URL come from the extras
        // the button set.
        MyFriendActivity friends = Robolectric.buildActivity(MyFriendActivity.class, next()).setup().get();
        final RecyclerView rows = (RecyclerView) friends.findViewById(R.id.recycleView);
        TestServer.idleUntil(() -> rows.getChildCount() == 1);
        assertEquals("二度好友", ((TextView) friends.findViewById(R.id.title)).getText().toString());
        assertEquals("{\"id\":\"7\"}", TestServer.lastBody(Api.QiuZhi_renmai_my_erdu_friend));
        assertEquals("王五", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        rows.getChildAt(0).performClick();
        Intent profile = shadowOf(friends).getNextStartedActivity();
        assertEquals(FriendActivity.class.getName(), profile.getComponent().getClassName());
        // A row in the friend list opens the profile with its friend_id as f_id.
        assertEquals("13", profile.getStringExtra("f_id"));
    }
}
