/*
 * Drives the service-ticket screens end to end under Robolectric, against the test server's store:
 * each test logs in, moves between screens by tapping real views and fills forms through list
 * dialogs. It then checks the rows in the "serviceTickets" table and the uploaded objects, or the
 * counts and rows a screen shows. The @Before step grants permissions, plants a GPS fix at
 * latitude 39.1, longitude 117.2 and gives the geocoder one canned address, so screens that need a
 * position and an address get them. Tests that read records seed tickets into the store before
 * opening any screen, so the first load already sees them. The helpers at the end find dialog rows
 * by their visible text, force layouts so RecyclerView children exist, feed a photo back through
 * the camera request and fake a pull-up gesture for paging.
 */
package com.sylelix.erp;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.sylelix.erp.base.BaseActivity;
import com.sylelix.erp.http.Api;
import com.sylelix.erp.utils.OssSettingUtils;
import com.sylelix.erp.view.activity.ImageDetailWithFileActivity;
import com.sylelix.erp.view.activity.LocationReviewActivity;
import com.sylelix.erp.view.activity.MainTabActivity;
import com.sylelix.erp.view.module.service.ApplyServiceActivity;
import com.sylelix.erp.view.module.service.ServiceRecordActivity;
import com.sylelix.erp.view.module.service.UpdateServiceActivity;
import com.sylelix.erp.view.module.servicev2.WriteServiceActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import erpserver.ErpServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Service tickets: apply, records, edit, and the service v2 form.
 */
public class ServiceTicketTest extends AppTestBase {
    /**
     * Formatted once when the class loads, with Locale.US, in the same yyyy-MM-dd form the seeded
     * submitTime strings use; the date labels on the records screen show it with slashes in place
     * of dashes.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());

    /**
     * Runs before each test, so every test starts with permissions granted, location enabled, a
     * last known GPS fix and a geocoder that answers with one fixed address.
     */
    @Before
    public void device() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Grants location, camera and storage permissions, so the screens' permission checks
        // succeed without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The fix is set as the last known GPS location with the provider enabled; the submitted
        // coordinate later asserted as "117.2,39.1" comes from these two values, longitude first.
        LocationManager manager = app.getSystemService(LocationManager.class);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.1);
        fix.setLongitude(117.2);
        fix.setAccuracy(10);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // The new client is not kept; it is created before the geocoder field is read, and that
        // field is read with a null target, so it is static.
        new LocationClient(app);
        Field field = LocationClient.class.getDeclaredField("geocoder");
        field.setAccessible(true);
        Address address = new Address(Locale.CHINA);
        address.setAddressLine(0, "天津市东丽区津塘路");
        address.setFeatureName("东丽一中");
        // Every reverse lookup returns this one address; the edit screen's address text expected
        // later joins its address line and its feature name.
        shadowOf((Geocoder) field.get(null)).setFromLocation(Collections.singletonList(address));
    }

    /**
     * The happy path of the apply form: pick a district and a unit, type content, attach a photo,
     * submit, and find the ticket both in the store and in the records list.
     */
    @Test
    public void applyUploadsThePhotoAndAddsTheTicket() throws IOException {
        ApplyServiceActivity apply = openService("zhangsan");
        // Waits until a screen has stored a fix, since the submitted ticket must carry the planted
        // coordinates.
        waitFor(() -> fix() != null);
        click(apply, R.id.rl_district);
        waitFor(() -> dialogRow(apply, "东丽区") != null);
        pick(apply, "东丽区");
        click(apply, R.id.rl_school);
        waitFor(() -> dialogRow(apply, "东丽区教育中心") != null);
        pick(apply, "东丽区教育中心");
        type(apply, R.id.edit_service, "更换交换机");
        click(apply, R.id.tv_addpicture);
        byte[] photo = takePhoto(apply);
        assertEquals(View.VISIBLE, apply.findViewById(R.id.iv_picture).getVisibility());

        click(apply, R.id.btn_apply_service);
        waitForToast("操作成功");
        List<Map<String, Object>> tickets = server.store().table("serviceTickets");
        assertEquals(1, tickets.size());
        Map<String, Object> ticket = tickets.get(0);
        // The store keeps codes and ids (DLQ, 202, EDUCATION_CENTER) for the picked labels, with
        // the district label kept separately in countyNote.
        assertEquals("DLQ", ticket.get("county"));
        assertEquals("东丽区", ticket.get("countyNote"));
        assertEquals("202", ticket.get("unitId"));
        assertEquals("EDUCATION_CENTER", ticket.get("unitType"));
        assertEquals("更换交换机", ticket.get("serviceContent"));
        assertEquals("102", ticket.get("submitterId"));
        assertEquals("117.2,39.1", ticket.get("submitCoordinate"));
        // The picture URL is the OSS domain plus "/" plus the object key. The rest after the
        // prefix, joined to the bucket name, is the store key, e.g. "D/x.jpg" with prefix "D/"
        // gives bucketname + "/x.jpg"; those bytes must be the photo that was written.
        String picture = (String) ticket.get("servicePicture");
        String prefix = OssSettingUtils.domainurl + "/";
        assertTrue(picture, picture.startsWith(prefix));
        assertArrayEquals(photo, server.store().objects().get(OssSettingUtils.bucketname + "/" + picture.substring(prefix.length())));
        // After a successful submit the unit and content fields are empty again.
        assertEquals("", text(apply, R.id.tv_school));
        assertEquals("", text(apply, R.id.edit_service));

        // The right-hand action opens the records, which number each row as "n." followed by the
        // unit name.
        click(apply, R.id.tv_right);
        ServiceRecordActivity records = follow(apply, ServiceRecordActivity.class);
        waitFor(() -> "1".equals(text(records, R.id.tv_service_num)));
        assertEquals("1.东丽区教育中心", rowText(records, 0));
    }

    /**
     * Eleven tickets by zhangsan plus one by admin give 12; the test checks paging, the date,
     * district, unit and servicer filters, reset, and opening a row.
     */
    @Test
    public void recordsFilterPageAndOpenATicket() {
        // For i from 1 to 11, the day is 10 + i, i.e. 11 to 21, so every date has two digits and
        // falls before today.
        for (int i = 1; i <= 11; i++) {
            ticket("102", "张三", "DLQ", "东丽区", "203", "东丽区第一中学", "2024-05-" + (10 + i) + " 09:00:00", "巡检" + i);
        }
        ticket("101", "管理员", "NKQ", "南开区", "205", "南开区育才中学", TODAY + " 10:00:00", "调试");

        ServiceRecordActivity records = openRecords("admin");
        waitFor(() -> "12".equals(text(records, R.id.tv_service_num)));
        // The first load shows 10 of the 12 rows; the pull-up fetches the other 2.
        assertEquals(10, rows(records).getAdapter().getItemCount());
        pullUp(records);
        waitFor(() -> rows(records).getAdapter().getItemCount() == 12);

        // The start-date picker is confirmed at its default day; the label check below shows that
        // day is today, so only today's admin ticket remains.
        click(records, R.id.tv_start_time);
        confirmPicker();
        waitFor(() -> "1".equals(text(records, R.id.tv_service_num)));
        assertEquals(TODAY.replace("-", "/"), text(records, R.id.tv_start_time));
        click(records, R.id.ptv_reset);
        waitFor(() -> "12".equals(text(records, R.id.tv_service_num)));
        // With only an end date of today, every seeded date is on or before it, so all 12 stay;
        // the test also waits for the label to be filled.
        click(records, R.id.tv_end_time1);
        confirmPicker();
        waitFor(() -> "12".equals(text(records, R.id.tv_service_num)) && !text(records, R.id.tv_end_time1).isEmpty());

        // The district filter drops the one NKQ ticket, leaving 11; narrowing further to a unit
        // with no tickets gives 0.
        click(records, R.id.rl_district);
        waitFor(() -> dialogRow(records, "东丽区") != null);
        pick(records, "东丽区");
        waitFor(() -> "11".equals(text(records, R.id.tv_service_num)));
        click(records, R.id.rl_school);
        waitFor(() -> dialogRow(records, "东丽区教育局") != null);
        pick(records, "东丽区教育局");
        waitFor(() -> "0".equals(text(records, R.id.tv_service_num)));
        click(records, R.id.ptv_reset);
        waitFor(() -> "12".equals(text(records, R.id.tv_service_num)));
        // The servicer filter by 管理员 keeps only the admin ticket, whose unit appears in the first
        // row.
        click(records, R.id.rl_servicer);
        waitFor(() -> dialogRow(records, "管理员") != null);
        pick(records, "管理员");
        waitFor(() -> "1".equals(text(records, R.id.tv_service_num)));
        assertEquals("1.南开区育才中学", rowText(records, 0));

        click(records, R.id.ptv_reset);
        waitFor(() -> "12".equals(text(records, R.id.tv_service_num)));
        // Admin opening the row at position 1 gets the read-only detail title and no submit
        // button.
        rows(records).findViewHolderForAdapterPosition(1).itemView.performClick();
        UpdateServiceActivity other = follow(records, UpdateServiceActivity.class);
        assertEquals("服务单详情", text(other, R.id.tv_title));
        assertEquals(View.GONE, other.findViewById(R.id.btn_apply_service).getVisibility());
    }

    @Test
    public void recordsWithoutAllListShowOnlyOwnTickets() {
        ticket("102", "张三", "DLQ", "东丽区", "203", "东丽区第一中学", TODAY + " 09:00:00", "巡检");
        ticket("101", "管理员", "DLQ", "东丽区", "203", "东丽区第一中学", TODAY + " 10:00:00", "调试");
        // zhangsan has the list permission only: his own tickets, no servicer filter.
        ServiceRecordActivity own = openRecords("zhangsan");
        // Two tickets are seeded but only one is counted for zhangsan.
        waitFor(() -> "1".equals(text(own, R.id.tv_service_num)));
        assertEquals(View.GONE, own.findViewById(R.id.rl_servicer).getVisibility());
        rows(own).findViewHolderForAdapterPosition(0).itemView.performClick();
        UpdateServiceActivity ticket = follow(own, UpdateServiceActivity.class);
        // The ticket's content loads into the content field even though the form cannot be sent.
        assertEquals("巡检", text(ticket, R.id.edit_service));
        // without the update permission his own ticket is read-only
        assertEquals(View.GONE, ticket.findViewById(R.id.btn_apply_service).getVisibility());
    }

    /**
     * Admin edits his own ticket: the screen shows the stored address, fetches the old picture,
     * then saves a new unit, new content and a new photo.
     */
    @Test
    public void submitterEditsUnitContentAndPhoto() throws IOException {
        // Puts the old picture in the object store under a key, and points the ticket at that key
        // through this server's own port so the edit screen can fetch it.
        byte[] old = "old picture".getBytes(StandardCharsets.UTF_8);
        server.store().objects().put("ssmp-tj/jlake_erp/Android/old.jpg", old);
        Map<String, Object> row = ticket("101", "管理员", "DLQ", "东丽区", "203", "东丽区第一中学", TODAY + " 08:30:00", "初检");
        row.put("servicePicture", "http://127.0.0.1:" + server.port() + "/ssmp-tj/jlake_erp/Android/old.jpg");

        ServiceRecordActivity records = openRecords("admin");
        waitFor(() -> "1".equals(text(records, R.id.tv_service_num)));
        rows(records).findViewHolderForAdapterPosition(0).itemView.performClick();
        UpdateServiceActivity edit = follow(records, UpdateServiceActivity.class);
        // Admin's own ticket opens in edit mode, with the submit button shown.
        assertEquals("修改服务单", text(edit, R.id.tv_title));
        assertEquals(View.VISIBLE, edit.findViewById(R.id.btn_apply_service).getVisibility());
        assertEquals("天津市东丽区津塘路在东丽一中附近", text(edit, R.id.tv_address));

        // Tapping the address passes the location as the "mLocation" extra, carrying the planted
        // coordinates.
        click(edit, R.id.tv_address);
        BDLocation where = follow(edit, LocationReviewActivity.class).getIntent().getParcelableExtra("mLocation");
        assertEquals(117.2, where.getLongitude(), 1e-9);
        assertEquals(39.1, where.getLatitude(), 1e-9);

        // Once the picture is fetched, a tap offers 查看, which opens the viewer with its save button.
        waitFor(() -> field(edit, "file") != null);
        click(edit, R.id.iv_picture);
        click(shownDialog(edit).getView(), R.id.btn2_dialog);
        ImageDetailWithFileActivity viewer = follow(edit, ImageDetailWithFileActivity.class);
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.ptv_right).getVisibility());

        // Changing the unit to a school must update the id, the type and the name together.
        click(edit, R.id.rl_school);
        waitFor(() -> dialogRow(edit, "东丽区实验小学") != null);
        pick(edit, "东丽区实验小学");
        type(edit, R.id.edit_service, "复检完成");
        sleep(1100); // the picture ignores a second tap within a second
        click(edit, R.id.iv_picture);
        // The first dialog button starts the camera request that takePhoto answers.
        click(shownDialog(edit).getView(), R.id.btn1_dialog);
        byte[] photo = takePhoto(edit);
        click(edit, R.id.btn_apply_service);
        // The screen finishes on success, so the toast is read after it closes.
        waitFor(edit::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // These read the same map object seeded above, so they hold only if the server changes
        // that row in place.
        assertEquals("204", row.get("unitId"));
        assertEquals("SCHOOL", row.get("unitType"));
        assertEquals("东丽区实验小学", row.get("unitName"));
        assertEquals("复检完成", row.get("serviceContent"));
        String picture = (String) row.get("servicePicture");
        String prefix = OssSettingUtils.domainurl + "/";
        assertTrue(picture, picture.startsWith(prefix));
        assertArrayEquals(photo, server.store().objects().get(OssSettingUtils.bucketname + "/" + picture.substring(prefix.length())));
    }

    @Test
    public void serviceV2ListsEachChosenProjectsItemsForTheSchool() throws IOException {
        // The form opens only for a server address containing "192": serve on 127.0.0.192.
        ErpServer local = ErpServer.start(InetAddress.getByName("127.0.0.192"), 0,
                System.getProperty("erp.seed", ErpServer.DEFAULT_SEED));
        // Api.IP is static and shared by all tests, so it is saved here and restored, with a
        // refresh, in the finally block even when an assertion fails.
        String ip = Api.IP;
        Api.IP = "127.0.0.192:" + local.port();
        Api.refresh();
        try {
            // For admin, tapping the employee name on the home screen opens the v2 form.
            MainTabActivity home = login("admin", "admin123", MainTabActivity.class);
            click(home, R.id.tv_empName);
            WriteServiceActivity write = follow(home, WriteServiceActivity.class);
            waitFor(() -> fix() != null);
            click(write, R.id.rl_district);
            waitFor(() -> dialogRow(write, "东丽区") != null);
            pick(write, "东丽区");
            click(write, R.id.rl_school);
            waitFor(() -> dialogRow(write, "东丽区第一中学") != null);
            pick(write, "东丽区第一中学");
            click(write, R.id.tv_add_project);
            waitFor(() -> dialogRow(write, "网络运维") != null);
            // Both projects are toggled in the same dialog, then the dialog is closed with
            // btn_close.
            dialogRow(write, "网络运维").performClick();
            dialogRow(write, "多媒体设备维护").performClick();
            click(shownDialog(write).getView(), R.id.btn_close);

            // The chosen projects show joined by commas, in the order they were picked, and each
            // gets one pager page.
            assertEquals("网络运维,多媒体设备维护", text(write, R.id.tv_add_project));
            ViewPager pager = write.findViewById(R.id.vp_project);
            assertEquals(2, pager.getAdapter().getCount());
            assertEquals("网络运维", pager.getAdapter().getPageTitle(0).toString());
            // Each page loads its check items on its own, so the test waits until both tabs list
            // two items.
            waitFor(() -> items(write, 0).size() == 2 && items(write, 1).size() == 2);
            assertEquals(Arrays.asList("1.核心交换机 已完成", "2.无线AP 未完成"), items(write, 0));
            assertEquals(Arrays.asList("1.投影仪 未完成", "2.电子白板 未完成"), items(write, 1));
        } finally {
            Api.IP = ip;
            Api.refresh();
            local.stop();
        }
    }

    // ---- helpers ----

    /** The fix the screens read. */
    private static BDLocation fix() {
        return BaseActivity.mLocation;
    }

    /** Logs in and taps the home tile 服务, which opens the apply form for these users. */
    private static ApplyServiceActivity openService(String user) {
        MainTabActivity home = login(user, "admin".equals(user) ? "admin123" : "123456", MainTabActivity.class);
        View tile = viewWithText(home.getWindow().getDecorView(), "服务");
        assertNotNull("no 服务 tile", tile);
        // The "服务" label itself has no listener, so the loop climbs to the nearest ancestor that
        // holds one.
        while (!tile.hasOnClickListeners()) {
            tile = (View) tile.getParent();
        }
        tile.performClick();
        return follow(home, ApplyServiceActivity.class);
    }

    /**
     * The records screen is reached only through the apply screen's right-hand action, so it needs
     * a user who can open the apply form.
     */
    private static ServiceRecordActivity openRecords(String user) {
        ApplyServiceActivity apply = openService(user);
        click(apply, R.id.tv_right);
        return follow(apply, ServiceRecordActivity.class);
    }

    /**
     * Adds a school ticket straight into the store with the planted coordinate and address, and
     * returns the live map so a test can change it before a screen loads or read it after a save.
     */
    private static Map<String, Object> ticket(String submitterId, String submitterName, String county, String countyNote,
                                              String unitId, String unitName, String submitTime, String content) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", server.store().nextId());
        row.put("county", county);
        row.put("countyNote", countyNote);
        row.put("unitId", unitId);
        row.put("unitName", unitName);
        row.put("unitType", "SCHOOL");
        row.put("serviceContent", content);
        row.put("submitterId", submitterId);
        row.put("submitterName", submitterName);
        row.put("submitTime", submitTime);
        row.put("submitCoordinate", "117.2,39.1");
        row.put("submitterAddress", "天津市东丽区津塘路在东丽一中附近");
        row.put("creatorName", submitterName);
        server.store().table("serviceTickets").add(row);
        return row;
    }

    /** Takes a photo through the screen's camera request (code 100) and returns its bytes. */
    private static byte[] takePhoto(Activity activity) throws IOException {
        // The next started activity must be the image-capture intent.
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        ShadowActivity.IntentForResult request;
        // Drains the for-result queue until it reaches the entry for that intent, matched by
        // identity or by filterEquals.
        do {
            request = shadowOf(activity).getNextStartedActivityForResult();
        } while (request.intent != camera && !request.intent.filterEquals(camera));
        assertEquals(100, request.requestCode);
        // The photo is written to the file the screen asked for; the bytes include
        // System.nanoTime() so each call's upload can be told apart.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        byte[] bytes = ("photo " + System.nanoTime()).getBytes(StandardCharsets.UTF_8);
        try (FileOutputStream out = new FileOutputStream(new File(output.getPath()))) {
            out.write(bytes);
        }
        // The result intent is empty because the image is already in the output file.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
        idle(10);
        return bytes;
    }

    /**
     * Throws if the id is not in the tree; every interaction helper ends with idle(10).
     */
    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle(10);
    }

    /** The row of the shown list dialog whose text is the label, or null. */
    private static View dialogRow(FragmentActivity activity, String label) {
        DialogFragment dialog = shownDialog(activity);
        RecyclerView list = dialog == null ? null : (RecyclerView) dialog.getView().findViewById(R.id.rcy_floor);
        if (list == null) {
            return null;
        }
        // RecyclerView creates its child views only on layout, and only laid-out children are
        // searched, so the tall forced layout brings up every row.
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (viewWithText(list.getChildAt(i), label) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Fails with a NullPointerException if the row is not there, which is why callers wait for the
     * row first.
     */
    private static void pick(FragmentActivity activity, String label) {
        dialogRow(activity, label).performClick();
        idle(10);
    }

    /**
     * Confirms the most recent dialog by its "确定" button.
     */
    private static void confirmPicker() {
        Dialog picker = ShadowDialog.getLatestDialog();
        viewWithText(picker.getWindow().getDecorView(), "确定").performClick();
        idle(10);
    }

    private static RecyclerView rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.rcy_info);
        layout(list);
        return list;
    }

    /**
     * The position must already have a view holder, which the layout in rows provides.
     */
    private static String rowText(Activity activity, int position) {
        return ((TextView) rows(activity).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv1_name))
                .getText().toString();
    }

    /** "n.name state" of each check item on a project tab. */
    private static List<String> items(WriteServiceActivity write, int tab) {
        layout(write.findViewById(R.id.vp_project));
        // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives each page
        // fragment.
        Fragment page = write.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_project + ":" + tab);
        List<String> texts = new ArrayList<>();
        if (page == null || page.getView() == null) {
            return texts;
        }
        RecyclerView list = page.getView().findViewById(R.id.rcy_info);
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv1_name);
            // Rows without a name view are skipped; each kept row gives its name text, a space,
            // then its state text.
            if (name != null) {
                texts.add(name.getText() + " " + ((TextView) list.getChildAt(i).findViewById(R.id.tv1_state)).getText());
            }
        }
        return texts;
    }

    /** Drags the record list up past its end and lets go, which asks for the next page. */
    private static void pullUp(Activity activity) {
        RecyclerView list = rows(activity);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layout(list);
        View layout = activity.findViewById(R.id.srf_info);
        long t = SystemClock.uptimeMillis();
        float x = 100;
        // Down at y 600, then fifteen moves from 560 to 0 in 40-pixel steps timed t+40 to t+600 (y
        // 560 gives t+40, y 0 gives t+600), then up at y 0 at t+700.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 600, 0));
        for (int y = 560; y >= 0; y -= 40) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 600 - y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, x, 0, 0));
        idle(10);
    }

    /** Lays the view out tall enough to hold all its rows. */
    private static void layout(View view) {
        int width = view.getWidth() > 0 ? view.getWidth() : 480;
        int height = 4000;
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(view.getLeft(), view.getTop(), view.getLeft() + width, view.getTop() + height);
    }

    /**
     * Depth-first search returning the first TextView whose whole text equals the label and that
     * is shown, so hidden views with the same text are passed over.
     */
    private static View viewWithText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * getDeclaredField looks only at the runtime class itself, not at its superclasses; a missing
     * field becomes an IllegalStateException.
     */
    private static Object field(Object target, String name) {
        try {
            Field field = target.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * An interrupt is rethrown unchecked, so the test fails instead of going on early.
     */
    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
