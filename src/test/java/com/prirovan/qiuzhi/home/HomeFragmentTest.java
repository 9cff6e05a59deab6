/*
 * Drives the home tab of QiuZhiActivity under Robolectric against TestServer's canned replies,
 * checking what the first fragment's views show and which screens its clicks start. setUp gives
 * each test a fresh server, user id "7" and the position list reply. Each test then calls open,
 * which may grant location permissions and plant a last-known GPS fix before building the
 * activity, and then waits until the list shows one row. The Geocoder shadow turns any fix into
 * the locality 杭州, so a located run expects that city in the label and in the request body. Clicks
 * are checked through next, which takes the activity's next started intent and asserts its target
 * class.
 */
package com.prirovan.qiuzhi.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prirovan.QiuZhiActivity;
import com.prirovan.R;
import com.prirovan.TestServer;
import com.prirovan.common.Api;
import com.prirovan.common.WebActivity;
import com.prirovan.qiuzhi.renmai.SearchActivity;
import com.qsfan.qsfutils.utils.SPUtils;
import com.zaaach.citypicker.CityPickerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** The home tab: city from the location, the list for it, banner, tabs, city picker, refresh, search. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HomeFragmentTest.HangzhouGeocoder.class)
public class HomeFragmentTest {
    static final String BASE = TestServer.BASE;
    /**
     * One position row, whose fields the tests read back as the list row formats them:
     * compensation 8000 shows as "8000/月", and place, work_years and background are joined as "杭州
     * |  2年  |  大专".
     */
    static final String POSITIONS = "{\"status\":1,\"msg\":\"ok\",\"data\":[{\"id\":\"5\",\"position\":\"舞蹈老师\","
            + "\"compensation\":\"8000\",\"place\":\"杭州\",\"work_years\":\"2\",\"background\":\"大专\","
            + "\"welfare\":\"五险\",\"visitors\":3,\"company_name\":\"甲公司\",\"pic\":\"\"}]}";

    @Implements(Geocoder.class)
    public static class HangzhouGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            Address address = new Address(Locale.CHINA);
            address.setLocality("杭州");
            return Collections.singletonList(address);
        }
    }

    private QiuZhiActivity activity;
    private View home;
    private RecyclerView list;

    @Before
    public void setUp() {
        TestServer.reset();
        // This uid is what appears as "id" in the asserted request bodies, e.g.
        // {"id":"7","place":"杭州"}.
        SPUtils.setUid("7");
        // Every test depends on this reply, because open waits for its single row before
        // returning.
        TestServer.reply(Api.QiuZhiHome_tuijian, POSITIONS);
    }

    private void open(boolean located) {
        // With located false nothing is granted or planted, and the failed-location test then
        // expects the label 定位失败.
        if (located) {
            Application app = RuntimeEnvironment.getApplication();
            // Grants fine and coarse location on the shadow application before the activity
            // exists, so the activity sees them from its first lifecycle call.
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            // Any coordinates would do, because HangzhouGeocoder ignores them.
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(30.27);
            fix.setLongitude(120.15);
            // Plants the fix as the GPS provider's last known location on the shadow
            // LocationManager.
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        }
        // setup() runs the activity through create, start, resume and visible, so the fragment's
        // view exists when the next line reads it.
        activity = Robolectric.buildActivity(QiuZhiActivity.class).setup().get();
        // The first fragment held by the support fragment manager is taken as the home tab.
        home = activity.getSupportFragmentManager().getFragments().get(0).getView();
        list = (RecyclerView) home.findViewById(R.id.recycleView);
        // Blocks until the list shows the one row of POSITIONS, so every test starts with the
        // first load done.
        TestServer.idleUntil(() -> list.getChildCount() == 1);
    }

    /**
     * Reads the text of the view with this id under view; the cast fails if that view is not a
     * TextView.
     */
    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Takes the next started intent, asserts it targets screen and returns it so callers can check
     * extras; if the click started nothing, the intent is null and the method throws.
     */
    private Intent next(Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void theLocatedCityFillsTheLabelAndLoadsItsPositions() {
        open(true);
        assertEquals("杭州", text(home, R.id.tv_addr));
        // The body holds the uid from setUp and the geocoded city as place.
        assertEquals("{\"id\":\"7\",\"place\":\"杭州\"}", TestServer.lastBody(Api.QiuZhiHome_tuijian));
        View row = list.getChildAt(0);
        assertEquals("舞蹈老师", text(row, R.id.tv_zhiwei_name));
        assertEquals("8000/月", text(row, R.id.tv_xinzi));
        assertEquals("杭州  |  2年  |  大专", text(row, R.id.tv_addr_time_xueli));
        row.performClick();
        // A row click passes the position's id "5" as the "id" extra.
        assertEquals("5", next(ZhiWeiDetialActivity.class).getStringExtra("id"));
    }

    @Test
    public void aFailedLocationStillLoadsTheList() {
        open(false);
        // Without a fix the label shows 定位失败, yet the list request still goes out, and lastBody
        // reports an empty body for it.
        assertEquals("定位失败", text(home, R.id.tv_addr));
        assertEquals("", TestServer.lastBody(Api.QiuZhiHome_tuijian));
    }

    @Test
    public void theBannerOpensItsLinkAndTheSearchBarOpensSearch() {
        // Two banner items. Only their links matter, and the test clicks the second so that a
        // click is shown to map to its own item.
        TestServer.reply(Api.QiuZhiHome_Banner, "{\"status\":1,\"msg\":\"ok\",\"data\":[{\"image\":\"\",\"link\":\"http://a/1\"},{\"image\":\"\",\"link\":\"http://a/2\"}]}");
        open(false);
        // The banner pages are the children of the first child of the cycleviewpager view.
        final ViewGroup pager = (ViewGroup) ((ViewGroup) home.findViewById(R.id.cycleviewpager)).getChildAt(0);
        TestServer.idleUntil(() -> pager.getChildCount() == 2);
        // Clicking the second page must open WebActivity with that item's link as "url".
        pager.getChildAt(1).performClick();
        assertEquals("http://a/2", next(WebActivity.class).getStringExtra("url"));
        home.findViewById(R.id.ll_sousuo).performClick();
        next(SearchActivity.class);
    }

    @Test
    public void theCompanyTabSendsTheCompanyUrlAndTheLatestTabTheRecommendedOne() {
        TestServer.reply(Api.QiuZhiHome_gongsi, "{\"status\":1,\"msg\":\"ok\",\"data\":[{\"id\":\"3\",\"company_name\":\"乙公司\","
                + "\"logo\":\"\",\"industry\":\"教育\",\"scale_busines\":\"100\",\"nature\":\"民营\",\"social_benefits\":\"双休\"}]}");
        open(false);
        // The tab views sit in the first child of the tablelayout. Index 2 gives the company list
        // and index 1 gives the recommended list again, as the waits below show.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) home.findViewById(R.id.tablelayout)).getChildAt(0);
        tabs.getChildAt(2).performClick();
        // The list has one row both before and after the switch, so a company row is told apart
        // from a position row by the presence of tv_gongsi_name.
        TestServer.idleUntil(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.tv_gongsi_name) != null);
        // industry, scale_busines with 人 appended, and nature are joined by " | ".
        assertEquals("教育 | 100人 | 民营", text(list.getChildAt(0), R.id.tv_hangye_renshu_leixing));
        list.getChildAt(0).performClick();
        // A company row passes company_name as the "name" extra.
        assertEquals("乙公司", next(GongSiDetileActivity.class).getStringExtra("name"));

        tabs.getChildAt(1).performClick();
        // Switching back reloads the recommended reply, and its row is recognised by
        // tv_zhiwei_name.
        TestServer.idleUntil(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.tv_zhiwei_name) != null);
        assertEquals("舞蹈老师", text(list.getChildAt(0), R.id.tv_zhiwei_name));
    }

    @Test
    public void aPickedCityIsSentAsPlace() {
        open(false);
        // The address label doubles as the button that opens the city picker.
        home.findViewById(R.id.tv_addr).performClick();
        Intent pick = next(CityPickerActivity.class);
        // Delivers RESULT_OK with "picked_city" to the activity, as the picker would on return.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("picked_city", "北京"));
        // Waits on the request body rather than on the list, because the list already holds one
        // row from the first load and would look the same after the change.
        TestServer.idleUntil(() -> TestServer.lastBody(Api.QiuZhiHome_tuijian).contains("北京"));
        assertEquals("{\"id\":\"7\",\"place\":\"北京\"}", TestServer.lastBody(Api.QiuZhiHome_tuijian));
        assertEquals("北京", text(home, R.id.tv_addr));
    }

    @Test
    public void pullingTheListDownLoadsItAgain() throws Exception {
        open(false);
        // Drops the first load's requests, so those seen after this point belong to the refresh.
        TestServer.requests.clear();
        // The adapter from before the pull. A new adapter instance is how the wait below knows the
        // refresh has rebuilt the list.
        final RecyclerView.Adapter<?> before = list.getAdapter();
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) home.findViewById(R.id.swipeRefreshLayout);
        // A pull gesture calls the listener only when the spinner's view animation ends, which
        // Robolectric never draws: call the listener the layout holds, as the layout would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // setAccessible lifts the field's access check so that get can read the listener.
        listener.setAccessible(true);
        // Puts the layout into the refreshing state first, so the last assertion shows that the
        // refresh turned it off.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        TestServer.idleUntil(() -> list.getAdapter() != before && list.getChildCount() == 1);
        // The refresh sends the same empty body as the unlocated first load.
        assertEquals("", TestServer.lastBody(Api.QiuZhiHome_tuijian));
        assertFalse(swipe.isRefreshing());
    }
}
