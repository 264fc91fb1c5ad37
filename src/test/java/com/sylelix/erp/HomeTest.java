/*
 * Robolectric tests of the home tab, run against a local test server whose store tables
 * (employees, aftermarketTicket, signRecord, ERPBean1) each test seeds before logging in and reads
 * back afterwards. Tile tests read the grid rows in order and check which modules a user's
 * permission list shows and which activity each tile starts. Sign-in tests grant location, set a
 * GPS fix and the location client's static geocoder result, open the sign dialog and check the
 * address, the posted record or the refusal. The record-list tests page, refresh and filter by
 * dragging and through the month picker, then follow a row into its detail and map. Each test sets
 * permissions, table rows and the fix before the login or tap that reads them.
 */
package com.sylelix.erp;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.MapView;
import com.lvfq.pickerview.lib.WheelView;
import com.sylelix.erp.view.activity.LocationReviewActivity;
import com.sylelix.erp.view.activity.MainTabActivity;
import com.sylelix.erp.view.module.approval.ApprovalMainActivity;
import com.sylelix.erp.view.module.bookmeal.BookMealMainActivity;
import com.sylelix.erp.view.module.inspectionmanage.InspectionMainActivity;
import com.sylelix.erp.view.module.marketmanagement.MarketManagementMainActivity;
import com.sylelix.erp.view.module.postsale.PostSaleMainActivity;
import com.sylelix.erp.view.module.service.ApplyServiceActivity;
import com.sylelix.erp.view.module.service.ServiceRecordActivity;
import com.sylelix.erp.view.module.sign.SignDetailActivity;
import com.sylelix.erp.view.module.sign.SignRecordListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab: module tiles, the after-sale badge, attendance sign-in and the sign records.
 */
public class HomeTest extends AppTestBase {
    /**
     * The address line the geocoder returns; the sign dialog and the posted record are expected to
     * show it followed by NEAR.
     */
    private static final String ADDRESS = "天津市东丽区航天道100号";
    /**
     * Expected suffix after ADDRESS: the feature name fixAt gives the geocoder, wrapped in 在…附近.
     */
    private static final String NEAR = "在东丽科技园附近";

    // ---- helpers ---------------------------------------------------------------------------------

    private MainTabActivity relogin(String user, String password) throws Exception {
        // Logs in again so the new session reads permissions changed by permit; the password must
        // match the seeded user.
        return login(user, password, MainTabActivity.class);
    }

    /** The home tiles, in grid order. */
    private static List<View> tiles(Activity home) {
        // Collects the children of the three grid rows, row by row, so index 0 is the first tile
        // of the first row; tilesFollowPermissionsAndOpenTheirModules pairs tiles with activities
        // by this order.
        List<View> tiles = new ArrayList<>();
        for (int line : new int[]{R.id.ll_line1, R.id.ll_line2, R.id.ll_line3}) {
            ViewGroup row = home.findViewById(line);
            for (int i = 0; i < row.getChildCount(); i++) {
                tiles.add(row.getChildAt(i));
            }
        }
        return tiles;
    }

    /**
     * Matches on the tile's tv_msg label and returns null when no tile shows the name, so a caller
     * asking for a hidden module fails with a NullPointerException at performClick.
     */
    private static View tile(Activity home, String name) {
        for (View tile : tiles(home)) {
            if (name.equals(((TextView) tile.findViewById(R.id.tv_msg)).getText().toString())) {
                return tile;
            }
        }
        return null;
    }

    /**
     * Callers compare the list's toString, so expected values are bracketed, comma-separated names
     * in grid order.
     */
    private static List<String> tileNames(Activity home) {
        List<String> names = new ArrayList<>();
        for (View tile : tiles(home)) {
            names.add(((TextView) tile.findViewById(R.id.tv_msg)).getText().toString());
        }
        return names;
    }

    private static void permit(String user, String... permissions) {
        // Replaces the seeded employee's whole permission list with a mutable copy of the given
        // strings; the tests log in again after calling it, so that login is the one that receives
        // the new list.
        server.store().find("employees", "userName", user).put("permissions", new ArrayList<>(Arrays.asList(permissions)));
    }

    private static Map<String, Object> row(Object... keyValues) {
        // Reads alternating key and value arguments; keys must be Strings and the count even, or
        // the cast or the i + 1 index throws. LinkedHashMap keeps fields in the order given.
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            row.put((String) keyValues[i], keyValues[i + 1]);
        }
        return row;
    }

    /** Location on, the GPS fix the Baidu stand-in reads, and the address its geocoder gives. */
    private static void fixAt(double latitude, double longitude) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocationManager manager = app.getSystemService(LocationManager.class);
        // The shadow LocationManager's GPS provider is switched on and given a last known fix with
        // 20 m accuracy.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(20);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // A client is built before the geocoder field is read; the null receiver passed to
        // field.get shows the field is static, and the built instance itself is not kept.
        new LocationClient(app);
        Field field = LocationClient.class.getDeclaredField("geocoder");
        field.setAccessible(true);
        Address address = new Address(Locale.CHINA);
        address.setAddressLine(0, ADDRESS);
        address.setFeatureName("东丽科技园");
        // Reverse lookups on that geocoder then return this single address, whose line and feature
        // name together make ADDRESS + NEAR.
        shadowOf((Geocoder) field.get(null)).setFromLocation(Collections.singletonList(address));
    }

    private static void grantLocation() {
        // Granted on the application shadow; without it the sign tap requests the permission
        // instead, as signInWithoutPermissionAsksAndOffersTheSettings shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Taps 打卡 and returns the sign-in dialog's view once the fix has come. */
    private static View signDialog(MainTabActivity home) {
        click(home, R.id.ptv_sign);
        // The dialog appears only once the fix has arrived, so the wait loops until one is shown
        // and the dialog is then fetched again.
        waitFor(() -> shownDialog(home) != null);
        return shownDialog(home).getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String rowText(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so
        // callers wait or scroll until the row is bound.
        return text(list.findViewHolderForAdapterPosition(position).itemView, id);
    }

    /** A finger drag on the view, by dy pixels (down > 0). */
    private static void drag(View view, int dy) {
        // Starts 10 px inside the edge the drag moves away from: the top for dy > 0, the bottom
        // for dy < 0. Ten moves of dy/10 follow at 10 ms steps; for dy = -600 on a 1000 px view
        // the finger goes from 990 to 390 in steps of 60 and lifts there at t + 120.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = dy > 0 ? 10 : view.getHeight() - 10;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
        // Idles 500 ms after the release so the layout can settle before the caller checks the
        // rows.
        idle(500);
    }

    private static String thisMonth() {
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from zero, so the + 1 turns index 4 into 05; the year and
        // two-digit month joined by a dash prefix seeded signDate values so they fall in the
        // list's default month.
        return String.format(Locale.US, "%d-%02d", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
    }

    // ---- jobs ------------------------------------------------------------------------------------

    @Test
    public void tilesFollowPermissionsAndOpenTheirModules() {
        // The admin seed sees all six modules, and the expected string fixes their grid order.
        MainTabActivity home = login("admin", "admin123", MainTabActivity.class);
        assertEquals("[预约用餐, 巡检管理, 服务, 市场管理, 售后, 审批]", tileNames(home).toString());
        Class<?>[] opens = {BookMealMainActivity.class, InspectionMainActivity.class, ApplyServiceActivity.class,
                MarketManagementMainActivity.class, PostSaleMainActivity.class, ApprovalMainActivity.class};
        // Tiles are fetched afresh on each pass and clicked in the same order as opens, so follow
        // is given the class the i-th tile must start.
        for (int i = 0; i < opens.length; i++) {
            tiles(home).get(i).performClick();
            follow(home, opens[i].asSubclass(Activity.class));
        }
    }

    @Test
    public void serviceTileOpensByServicePermission() throws Exception {
        // With the seeded permissions this user sees three tiles, and 服务 opens the apply screen.
        MainTabActivity home = login("zhangsan", "123456", MainTabActivity.class);
        assertEquals("[预约用餐, 服务, 审批]", tileNames(home).toString());
        tile(home, "服务").performClick();
        follow(home, ApplyServiceActivity.class);

        // Adding the ticket-list permission leaves 服务 as the only tile, and it then opens the
        // service record list instead.
        permit("zhangsan", "service:schoolPatrolReportApp:showServiceLogo", "service:serviceTicketApp:list");
        home = relogin("zhangsan", "123456");
        assertEquals("[服务]", tileNames(home).toString());
        tile(home, "服务").performClick();
        follow(home, ServiceRecordActivity.class);

        // With only the tile permission the tile still shows, but tapping it toasts and starts
        // nothing; getNextStartedActivity gives null when no intent was queued.
        permit("zhangsan", "service:schoolPatrolReportApp:showServiceLogo");
        home = relogin("zhangsan", "123456");
        tile(home, "服务").performClick();
        assertEquals("无服务权限", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void afterSaleBadgeCountsWaitingTickets() {
        // The list is the server's table itself, so rows added or cleared here are what later
        // badge requests count.
        List<Map<String, Object>> tickets = server.store().table("aftermarketTicket");
        // Only the two PENDING rows count towards the admin badge, whatever their servicerId,
        // which gives 2 below; PROCESSING and SOLVED rows are left out.
        tickets.add(row("id", "9001", "status", "PENDING", "servicerId", "102"));
        tickets.add(row("id", "9002", "status", "PENDING"));
        tickets.add(row("id", "9003", "status", "PROCESSING", "servicerId", "102"));
        tickets.add(row("id", "9004", "status", "SOLVED"));
        MainTabActivity home = login("admin", "admin123", MainTabActivity.class);
        TextView badge = tile(home, "售后").findViewById(R.id.tv_postsale_num);
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("2", badge.getText().toString());

        // 2 + 98 = 100 pending tickets, more than two digits, so the badge caps its text at 99+.
        for (int i = 0; i < 98; i++) {
            tickets.add(row("id", "" + (9100 + i), "status", "PENDING"));
        }
        TabLayout tabs = home.findViewById(R.id.tab_main_tab);
        // The badge is re-read after the first tab is selected again, and the waits below depend
        // on that refresh.
        tabs.getTabAt(0).select();
        waitFor(() -> "99+".equals(badge.getText().toString()));

        // With no tickets the badge is INVISIBLE, keeping its space, while its text reads 0.
        tickets.clear();
        tabs.getTabAt(0).select();
        waitFor(() -> badge.getVisibility() == View.INVISIBLE);
        assertEquals("0", badge.getText().toString());
    }

    @Test
    public void afterSaleBadgeOfAServicerCountsOnlyTheirTickets() {
        List<Map<String, Object>> tickets = server.store().table("aftermarketTicket");
        // All three are PENDING, but only 9001 has servicerId 102, the identity id
        // staffWithoutShowAllSeeOnlyTheirOwnRecords shows belongs to this user, so the badge shows
        // 1.
        tickets.add(row("id", "9001", "status", "PENDING", "servicerId", "102"));
        tickets.add(row("id", "9002", "status", "PENDING", "servicerId", "103"));
        tickets.add(row("id", "9003", "status", "PENDING"));
        // Grants the after-sale tile and its count permission before the login that reads them.
        permit("zhangsan", "service:schoolPatrolReportApp:showAMarketLogo", "service:aftermarketTicketApp:getRedDotNumber");
        MainTabActivity home = login("zhangsan", "123456", MainTabActivity.class);
        TextView badge = tile(home, "售后").findViewById(R.id.tv_postsale_num);
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("1", badge.getText().toString());
    }

    @Test
    public void signInShowsTheAddressAndPostsTheRecord() throws Exception {
        MainTabActivity home = login("admin", "admin123", MainTabActivity.class);
        grantLocation();
        // The record below stores longitude as positionX and latitude as positionY, both as
        // strings.
        fixAt(39.1, 117.4);
        View dialog = signDialog(home);
        assertEquals(ADDRESS + NEAR, text(dialog, R.id.tv_sign_address));
        assertEquals("签到说明(选填)", text(dialog, R.id.message));
        // The remark reaches the request as typed, inner space included.
        type(dialog, R.id.et_remark, "外出 拜访");
        dialog.findViewById(R.id.ok).performClick();
        waitForToast("打卡成功!");
        // A successful post also closes the dialog.
        assertNull(shownDialog(home));

        List<Map<String, Object>> records = server.store().table("signRecord");
        assertEquals(1, records.size());
        Map<String, Object> record = records.get(0);
        // 101 and 管理员 are the seeded admin's identity id and display name.
        assertEquals("101", record.get("empIdentityId"));
        assertEquals("管理员", record.get("empName"));
        assertEquals(ADDRESS + NEAR, record.get("signPosition"));
        assertEquals("117.4", record.get("positionX"));
        assertEquals("39.1", record.get("positionY"));
        assertEquals("外出 拜访", record.get("remark"));
    }

    /**
     * Sets the text without key events; TextWatchers still run because setText notifies them.
     */
    private static void type(View root, int id, String value) {
        ((TextView) root.findViewById(id)).setText(value);
    }

    @Test
    public void tappingTheAddressShowsTheFixOnTheMap() throws Exception {
        MainTabActivity home = login("admin", "admin123", MainTabActivity.class);
        grantLocation();
        fixAt(39.1, 117.4);
        View dialog = signDialog(home);
        // Tapping the address starts the map screen with the fix as a BDLocation extra named
        // mLocation; peek leaves the intent queued so follow can still start it.
        dialog.findViewById(R.id.tv_sign_address).performClick();
        idle(100);
        Intent intent = shadowOf(home).peekNextStartedActivity();
        BDLocation shown = intent.getParcelableExtra("mLocation");
        assertEquals(39.1, shown.getLatitude(), 1e-9);
        assertEquals(117.4, shown.getLongitude(), 1e-9);
        LocationReviewActivity map = follow(home, LocationReviewActivity.class);
        MapView mapView = map.findViewById(R.id.bmapView);
        // The map holds one child, the marker view, whose camera_name label shows the location's
        // time string.
        assertEquals(1, mapView.getChildCount());
        assertEquals(shown.getTime(), text(mapView.getChildAt(0), R.id.camera_name));
    }

    @Test
    public void officeStaffAreSignedOnlyNearTheirOffice() throws Exception {
        grantLocation();
        fixAt(39.03, 117.305747); // about 950 m north of the office point
        // Permission and fix are set before login here, so the first tap already has them.
        MainTabActivity home = login("wangwu", "123456", MainTabActivity.class);
        View dialog = signDialog(home);
        assertEquals("您不在打卡区域范围内.", ShadowToast.getTextOfLatestToast());
        // Out of range, the remark field is disabled; ShadowToast.reset clears the first toast so
        // the next assertion proves OK raised the toast again.
        assertFalse(dialog.findViewById(R.id.et_remark).isEnabled());
        ShadowToast.reset();
        dialog.findViewById(R.id.ok).performClick();
        assertEquals("您不在打卡区域范围内.", ShadowToast.getTextOfLatestToast());
        // The refusal is logged to the ERPBean1 table with the user, the office point, the
        // distance and the current fix; the pattern accepts any distance from 840 to below 850
        // metres that has a fractional part.
        waitFor(() -> server.store().table("ERPBean1").stream().anyMatch(r -> String.valueOf(r.get("errormsg"))
                .matches("王五,gpsX=117.305747,gpsY=39.022431,distance=84\\d\\.\\d+,当前经度:117.305747,当前纬度=39.03")));
        idle(100);
        // A refused sign-in writes nothing to signRecord.
        assertEquals(0, server.store().table("signRecord").size());
        // Dismissed so the next signDialog waits for a new dialog instead of finding this one.
        shownDialog(home).dismiss();

        Thread.sleep(1100); // the sign button ignores a second tap within a second
        fixAt(39.0230, 117.3060); // about 65 m away
        dialog = signDialog(home);
        // Within range the dialog shows the office name instead of the geocoded address, and the
        // record carries it as signPosition with attendType OFFICE.
        assertEquals("总部", text(dialog, R.id.tv_sign_address));
        dialog.findViewById(R.id.ok).performClick();
        waitForToast("打卡成功!");
        assertEquals("总部", server.store().table("signRecord").get(0).get("signPosition"));
        assertEquals("OFFICE", server.store().table("signRecord").get(0).get("attendType"));
    }

    @Test
    public void signInWithoutPermissionAsksAndOffersTheSettings() {
        MainTabActivity home = login("admin", "admin123", MainTabActivity.class);
        // Without a granted location permission the tap requests ACCESS_FINE_LOCATION instead of
        // locating.
        click(home, R.id.ptv_sign);
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertNotNull(request);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        // -1 is PackageManager.PERMISSION_DENIED, so this delivers a refusal to the activity by
        // hand.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1});
        idle(100);
        View dialog = shownDialog(home).getView();
        assertEquals("开启权限!", text(dialog, R.id.tv_title));
        // The dialog's button opens this app's details page in system settings, addressed by a
        // package: URI.
        dialog.findViewById(R.id.btn_call).performClick();
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:com.sylelix.erp", settings.getDataString());
    }

    @Test
    public void signRecordsListByMonthWithPagingAndDetail() throws Exception {
        List<Map<String, Object>> records = server.store().table("signRecord");
        // Twelve admin records on the first of this month at 08:01 to 08:12; with the other user's
        // record below the month has 13 rows, more than one page of 10.
        for (int i = 1; i <= 12; i++) {
            String at = String.format(Locale.US, "%s-01 08:%02d:00", thisMonth(), i);
            records.add(row("id", "" + (8000 + i), "empIdentityId", "101", "empName", "管理员", "signDate", at,
                    "signTime", at, "signPosition", "总部" + i, "positionX", "117.3", "positionY", "39.0", "remark", ""));
        }
        records.add(row("id", "8100", "empIdentityId", "102", "empName", "张三", "signDate", thisMonth() + "-02 09:00:00",
                "signTime", thisMonth() + "-02 09:00:00", "signPosition", "学校", "positionX", "117.2", "positionY", "39.1", "remark", ""));
        // An older record with a fillNumber, outside the default month; it appears only after its
        // month is picked, and shows as 补卡.
        records.add(row("id", "8200", "empIdentityId", "101", "empName", "管理员", "signDate", "2021-05-11 00:00:00",
                "signTime", "2021-05-11 18:45:00", "signPosition", "东丽一中", "positionX", "117.25", "positionY", "39.05",
                "remark", "忘记打卡", "fillNumber", "BK0001"));
        MainTabActivity home = login("admin", "admin123", MainTabActivity.class);
        grantLocation();
        fixAt(39.1, 117.4);
        signDialog(home).findViewById(R.id.tv_sign_list).performClick();
        SignRecordListActivity list = follow(home, SignRecordListActivity.class);
        // The admin sees the person filter, unlike the user in
        // staffWithoutShowAllSeeOnlyTheirOwnRecords.
        assertEquals(View.VISIBLE, list.findViewById(R.id.rl_sign_person).getVisibility());
        RecyclerView rows = list.findViewById(R.id.rcy_info);
        // The first page holds 10 rows, newest first: the other user's record on the second of the
        // month, then 总部12, the admin's latest.
        waitFor(() -> rows(rows) == 10);
        assertEquals("张三", rowText(rows, 0, R.id.tv_row_sign_name));
        assertEquals("打卡", rowText(rows, 0, R.id.tv_row_sign_type));
        assertEquals("学校", rowText(rows, 0, R.id.tv_row_sign_position));
        assertEquals("总部12", rowText(rows, 1, R.id.tv_row_sign_position));

        View srf = list.findViewById(R.id.srf_info);
        // Scrolls to the last loaded row so the upward drag is a pull at the end, which loads the
        // remaining 3 rows for 13 in all.
        rows.scrollToPosition(9);
        idle(100);
        drag(srf, -600);
        waitFor(() -> rows(rows) == 13);
        rows.scrollToPosition(12);
        idle(100);
        // A further pull with nothing left only toasts.
        drag(srf, -600);
        assertEquals("已是全部数据", ShadowToast.getTextOfLatestToast());
        rows.scrollToPosition(0);
        idle(100);
        // A downward drag at the top refreshes back to the first page of 10.
        drag(srf, 600);
        waitFor(() -> rows(rows) == 10);

        click(list, R.id.rl_sign_date);
        List<WheelView> wheels = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), wheels);
        // The year wheel's index is the year minus 1990 and the month wheel counts from zero, so 4
        // picks the fifth month.
        wheels.get(0).setCurrentItem(2021 - 1990);
        wheels.get(1).setCurrentItem(4);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Waits for both the single row and its binding, since the count can change before the row
        // view exists.
        waitFor(() -> rows.getAdapter().getItemCount() == 1 && rows.findViewHolderForAdapterPosition(0) != null
                && "补卡".equals(rowText(rows, 0, R.id.tv_row_sign_type)));
        assertEquals("2021/05", text(list, R.id.tv_sign_date));

        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        SignDetailActivity detail = follow(list, SignDetailActivity.class);
        assertEquals("管理员", text(detail, R.id.tv_sign_person));
        // The detail shows signDate's day with its weekday and signTime's time part.
        assertEquals("2021-05-11星期二", text(detail, R.id.tv_sign_date));
        assertEquals("18:45:00", text(detail, R.id.tv_sign_time));
        assertEquals("东丽一中", text(detail, R.id.tv_sign_position));
        assertEquals("忘记打卡", text(detail, R.id.edit_remark));
        click(detail, R.id.tv_sign_position);
        LocationReviewActivity map = follow(detail, LocationReviewActivity.class);
        MapView mapView = map.findViewById(R.id.bmapView);
        // The marker label joins name, signTime, weekday and sign type.
        assertEquals("管理员2021-05-11 18:45:00星期二补卡", text(mapView.getChildAt(0), R.id.camera_name));
    }

    @Test
    public void staffWithoutShowAllSeeOnlyTheirOwnRecords() throws Exception {
        List<Map<String, Object>> records = server.store().table("signRecord");
        String at = thisMonth() + "-01 08:00:00";
        // One record per user in this month.
        records.add(row("id", "8001", "empIdentityId", "101", "empName", "管理员", "signDate", at, "signTime", at,
                "signPosition", "总部", "positionX", "117.3", "positionY", "39.0", "remark", ""));
        records.add(row("id", "8002", "empIdentityId", "102", "empName", "张三", "signDate", at, "signTime", at,
                "signPosition", "学校", "positionX", "117.2", "positionY", "39.1", "remark", ""));
        MainTabActivity home = login("zhangsan", "123456", MainTabActivity.class);
        grantLocation();
        fixAt(39.1, 117.4);
        signDialog(home).findViewById(R.id.ptv_signlist).performClick();
        SignRecordListActivity list = follow(home, SignRecordListActivity.class);
        // Without the permission to see everyone, the person filter is GONE and only this user's
        // own row is listed.
        assertEquals(View.GONE, list.findViewById(R.id.rl_sign_person).getVisibility());
        RecyclerView rows = list.findViewById(R.id.rcy_info);
        waitFor(() -> rows.getAdapter().getItemCount() == 1 && rows.findViewHolderForAdapterPosition(0) != null
                && "张三".equals(rowText(rows, 0, R.id.tv_row_sign_name)));
    }

    private static void collect(View view, List<WheelView> wheels) {
        // Depth-first pre-order walk, so wheels come back in layout order; the caller takes index
        // 0 as the year and 1 as the month.
        if (view instanceof WheelView) {
            wheels.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }

    private static boolean clickText(View view, String label) {
        // performClick returns false when the view has no click listener; such a match lets the
        // search go on to later siblings, while true stops it at the first handled click.
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), label)) {
                    return true;
                }
            }
        }
        return false;
    }
}
