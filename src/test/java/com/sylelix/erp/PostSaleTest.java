/*
 * Tests the after-sale ticket screens: the report form, the user's own ticket list, the manager's
 * centre with three tabs, the servicer's centre, and the tracking history. Before each test,
 * location permission is granted, the geocoder is set to return one fixed address, and a GPS fix
 * is placed on the device. The ticket helper writes rows straight into the server's
 * aftermarketTicket table and returns the same map objects. Tests later read or change these maps
 * to check what a screen sent, or to act as another user. The list helpers lay out RecyclerViews
 * at a fixed size, tap rows in the picker dialogs by label, and pull lists up to load their next
 * page.
 */
package com.sylelix.erp;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.sylelix.erp.factory.FragmentFactory;
import com.sylelix.erp.view.activity.MainTabActivity;
import com.sylelix.erp.view.module.postsale.AssignOtherActivity;
import com.sylelix.erp.view.module.postsale.PostSaleCenterActivity;
import com.sylelix.erp.view.module.postsale.PostSaleFormActivity;
import com.sylelix.erp.view.module.postsale.PostSaleMainActivity;
import com.sylelix.erp.view.module.postsale.PostSalePersonCenterActivity;
import com.sylelix.erp.view.module.postsale.PostSalePersonFormActivity;
import com.sylelix.erp.view.module.postsale.PostSaleRecordsActivity;
import com.sylelix.erp.view.module.postsale.ReportPostSaleFormActivity;
import com.sylelix.erp.view.module.postsale.TrackingRecordsActivity;
import com.sylelix.erp.view.module.postsale.UpdatePostSaleFormActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * After-sale tickets: report, my tickets, the manager's and the servicer's centres, tracking.
 */
public class PostSaleTest extends AppTestBase {

    @Before
    public void deviceFix() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // A client is built first, and the test then reads the geocoder from that class's static
        // field, expecting it to be set by now. Its reverse lookup is set to return the single
        // address below.
        new LocationClient(RuntimeEnvironment.getApplication());
        Field field = LocationClient.class.getDeclaredField("geocoder");
        field.setAccessible(true);
        Address address = new Address(Locale.CHINA);
        address.setAddressLine(0, "天津市东丽区跃进路");
        // The form joins the address line and the feature name into the submitter address, as the
        // report test checks: 天津市东丽区跃进路在东丽一中附近.
        address.setFeatureName("东丽一中");
        shadowOf((Geocoder) field.get(null)).setFromLocation(Collections.singletonList(address));
        fix(true);
    }

    @Test
    public void reportTicketFromTheHomeTile() throws InterruptedException {
        // This test starts without a fix, so the first submit must stop at the GPS toast. A fix is
        // then set before the form is filled.
        fix(false);
        MainTabActivity home = login("admin", "admin123", MainTabActivity.class);
        clickText(home.getWindow().getDecorView(), "售后");
        PostSaleMainActivity main = follow(home, PostSaleMainActivity.class);
        clickText(main.getWindow().getDecorView(), "售后工单");
        ReportPostSaleFormActivity report = follow(main, ReportPostSaleFormActivity.class);
        idle(100);

        report.findViewById(R.id.btn_apply_service).performClick(); // no fix yet: asks again
        assertEquals("定位失败,请打开手机GPS后重试", ShadowToast.getTextOfLatestToast());
        fix(true);
        idle(100);

        // A project outside schools brings its district and unit and locks both pickers.
        click(report, R.id.rl_project);
        pick(report, "南开区教育局安防工程");
        assertEquals("南开区", text(report, R.id.tv_district));
        assertEquals("南开区教育局", text(report, R.id.tv_school));
        click(report, R.id.rl_district);
        idle(100);
        // The project locked the district picker, so tapping it opens no dialog.
        assertNull(shownDialog(report));

        Thread.sleep(1100); // the pickers ignore a second tap within a second
        click(report, R.id.rl_project);
        pick(report, "东丽一中智慧校园");
        // Picking a school project clears the district brought in by the previous project and
        // unlocks the pickers.
        assertEquals("", text(report, R.id.tv_district));
        click(report, R.id.rl_district);
        pick(report, "东丽区");
        click(report, R.id.rl_school);
        pick(report, "东丽区第一中学");
        // Another district clears the unit; the school picked then is still sent as a SCHOOL unit.
        Thread.sleep(3100);
        click(report, R.id.rl_district);
        pick(report, "南开区");
        assertEquals("", text(report, R.id.tv_school));
        click(report, R.id.rl_school);
        pick(report, "南开区育才中学");
        click(report, R.id.rl_category);
        pick(report, "硬件故障");
        click(report, R.id.rl_source);
        pick(report, "电话报修");
        click(report, R.id.rl_target_person);
        pick(report, "赵六");
        type(report, R.id.edit_assign_remark, "请尽快上门");
        type(report, R.id.et_feedback_person, "王老师");
        type(report, R.id.et_phone, "13900000000");
        type(report, R.id.edit_repair_content, "投影仪无法开机");
        type(report, R.id.edit_remark, "三楼");
        click(report, R.id.btn_apply_service);
        waitForToast("上报成功");

        Map<String, Object> row = server.store().table("aftermarketTicket").get(0);
        assertEquals("PENDING", row.get("status"));
        assertTrue(((String) row.get("ticketNumber")).startsWith("SH"));
        // Fields are joined with | into one string so a single assertion shows every mismatch.
        // Project 301, county NKQ and unit 205 come from the last district and school picked.
        // Servicer 105 is the target person chosen, and submitter 101 is the logged-in admin.
        assertEquals("301|NKQ|205|SCHOOL|HARDWARE|PHONE|105|101",
                row.get("projectId") + "|" + row.get("county") + "|" + row.get("unitId") + "|" + row.get("unitType")
                        + "|" + row.get("typeCode") + "|" + row.get("sourceCode") + "|" + row.get("servicerId")
                        + "|" + row.get("submitterId"));
        // The coordinate is stored as longitude,latitude, taken from the GPS fix that fix(true)
        // set.
        assertEquals("117.3,39.02", row.get("submitCoordinate"));
        assertEquals("天津市东丽区跃进路在东丽一中附近", row.get("submitterAddress"));
        assertEquals("请尽快上门", records(row).get(0).get("remark"));
        // After a successful report the form clears itself, so the five fields joined together
        // must give the empty string.
        assertEquals("", text(report, R.id.tv_project) + text(report, R.id.tv_school) + text(report, R.id.et_phone)
                + text(report, R.id.edit_repair_content) + text(report, R.id.tv_target_person));

        click(report, R.id.tv_right);
        follow(report, PostSaleRecordsActivity.class);
    }

    @Test
    public void myTicketsPageFilterEditAndRevoke() throws InterruptedException {
        // The data give the admin 13 tickets: 1 solved, 11 pending in DLQ and 1 pending in NKQ
        // under project 302. One more ticket by submitter 102 must never be listed.
        ticket("SOLVED", "101", "101", "NKQ");
        for (int i = 0; i < 11; i++) {
            ticket("PENDING", "101", "", "DLQ");
        }
        ticket("PENDING", "102", "", "DLQ");
        Map<String, Object> other = ticket("PENDING", "101", "", "NKQ");
        other.put("projectId", "302");
        login("admin", "admin123", MainTabActivity.class);
        ReportPostSaleFormActivity report = Robolectric.buildActivity(ReportPostSaleFormActivity.class).setup().get();
        click(report, R.id.tv_right);
        PostSaleRecordsActivity records = follow(report, PostSaleRecordsActivity.class);
        RecyclerView list = records.findViewById(R.id.rcy_info);
        // The first page holds 10 rows. Pulling up loads the remaining 3 of the user's own
        // tickets.
        waitFor(() -> rows(list) == 10);
        pullUp(records.findViewById(R.id.srf_info), list);
        waitFor(() -> rows(list) == 13); // only the user's own, all pages

        click(records, R.id.rl_project);
        pick(records, "南开区教育局安防工程");
        // Only the ticket moved to project 302 matches the other project. Switching back to
        // project 301 matches 12 tickets, and the first page shows 10 of them.
        waitFor(() -> rows(list) == 1);
        Thread.sleep(1100);
        click(records, R.id.rl_project);
        pick(records, "东丽一中智慧校园");
        waitFor(() -> rows(list) == 10);
        click(records, R.id.rl_status);
        // The option with id tv_version5 selects the solved status, so only the one solved ticket
        // remains. Its form hides the submit button and refuses edits with a toast.
        shownDialog(records).getView().findViewById(R.id.tv_version5).performClick();
        waitFor(() -> rows(list) == 1);
        row(list, 0).performClick();
        UpdatePostSaleFormActivity solved = follow(records, UpdatePostSaleFormActivity.class);
        waitFor(() -> !text(solved, R.id.tv_project).isEmpty());
        assertEquals(View.GONE, solved.findViewById(R.id.btn_apply_service).getVisibility());
        click(solved, R.id.rl_category);
        assertEquals("该售后单已处理,不可编辑", ShadowToast.getTextOfLatestToast());

        Thread.sleep(2100);
        click(records, R.id.rl_status);
        // The option with id tv_version3 shows the pending tickets again: 11 of them, 10 on the
        // first page.
        shownDialog(records).getView().findViewById(R.id.tv_version3).performClick();
        waitFor(() -> rows(list) == 10);
        row(list, 0).performClick();
        UpdatePostSaleFormActivity edit = follow(records, UpdatePostSaleFormActivity.class);
        waitFor(() -> !text(edit, R.id.tv_project).isEmpty());
        click(edit, R.id.rl_category);
        pick(edit, "软件问题");
        click(edit, R.id.btn_apply_service);
        waitForToast("修改成功");
        // The edited ticket is found by its new category note. The form must also have sent the
        // matching code SOFTWARE.
        Map<String, Object> stored = server.store().find("aftermarketTicket", "typeNote", "软件问题");
        assertEquals("SOFTWARE", stored.get("typeCode"));
        click(edit, R.id.btn_revoke_apply_service);
        waitForToast("撤销成功");
        assertEquals("REVOKE", stored.get("status"));
        // Revoking sets the ticket's status and adds a record whose operation code is REVOKE.
        assertEquals("REVOKE", records(stored).get(0).get("operateTypeCode"));
        assertTrue(edit.isFinishing());
    }

    @Test
    public void managerCentreCountsFiltersAndAssigns() {
        // The seeded data give 2 pending, 1 processing and 1 solved ticket, which are the starting
        // tab counts. Only the pending ticket by submitter 102 is in NKQ, so the district filter
        // gives 1/0/0.
        ticket("PENDING", "101", "", "DLQ");
        Map<String, Object> pending = ticket("PENDING", "102", "", "NKQ");
        ticket("PROCESSING", "102", "101", "DLQ");
        ticket("SOLVED", "102", "105", "DLQ");
        MainTabActivity home = login("admin", "admin123", MainTabActivity.class);
        clickText(home.getWindow().getDecorView(), "售后");
        PostSaleMainActivity main = follow(home, PostSaleMainActivity.class);
        clickText(main.getWindow().getDecorView(), "售后中心");
        PostSaleCenterActivity centre = follow(main, PostSaleCenterActivity.class);
        TabLayout tabs = centre.findViewById(R.id.tab_post_sale_center);
        waitFor(() -> "待处理(2)|处理中(1)|已处理(1)".equals(titles(tabs)));

        click(centre, R.id.rl_district);
        pick(centre, "南开区");
        waitFor(() -> "待处理(1)|处理中(0)|已处理(0)".equals(titles(tabs)));

        // Factory position 2 holds the pending tab's fragment, and its first row is the NKQ ticket
        // left by the district filter.
        RecyclerView list = FragmentFactory.getFragment(2).getView().findViewById(R.id.rcy_tp);
        row(list, 0).findViewById(R.id.ll_postsale_item_root).performClick();
        PostSaleFormActivity form = follow(centre, PostSaleFormActivity.class);
        waitFor(() -> text(form, R.id.tv_bianhao).equals(pending.get("ticketNumber")));
        click(form, R.id.rl_target_person);
        pick(form, "张三");
        type(form, R.id.edit_assign_remark, "请张三上门");
        click(form, R.id.btn_apply_service);
        waitForToast("指派成功");
        // Assigning moves the ticket to processing with the chosen servicer. The ticket's first
        // record stores the assignment code, the remark, the successor and the acting user.
        assertEquals("PROCESSING|102|张三", pending.get("status") + "|" + pending.get("servicerId") + "|"
                + pending.get("servicerName"));
        Map<String, Object> record = records(pending).get(0);
        assertEquals("APPOIN|请张三上门|张三|管理员", record.get("operateTypeCode") + "|" + record.get("remark") + "|"
                + record.get("successorName") + "|" + record.get("empName"));
        assertTrue(form.isFinishing());

        // The date, the dialog's reset and its submitter filter reload all three tabs.
        click(centre, R.id.tv_start_time);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the date dialog with its preset value filters out every seeded ticket, so all
        // three counts drop to 0.
        waitFor(() -> "待处理(0)|处理中(0)|已处理(0)".equals(titles(tabs)));
        click(centre, R.id.iv_right);
        Dialog filters = ShadowDialog.getLatestDialog();
        filters.findViewById(R.id.tv_clean).performClick();
        // Resetting the filters shows the assignment's effect: one ticket has moved from pending
        // to processing, giving 1/2/1. Filtering by the admin as submitter then leaves only the
        // admin's own pending ticket: 1/0/0.
        waitFor(() -> "待处理(1)|处理中(2)|已处理(1)".equals(titles(tabs)));
        filters.findViewById(R.id.tv_submitter).performClick();
        pick(centre, "管理员");
        waitFor(() -> "待处理(1)|处理中(0)|已处理(0)".equals(titles(tabs)));
    }

    @Test
    public void processingTabAsksAgainForAPageThatFailed() {
        // Eleven processing tickets fill one page of 10 and leave 1 for the second page, which is
        // the page that will fail.
        for (int i = 0; i < 11; i++) {
            ticket("PROCESSING", "102", "101", "DLQ");
        }
        login("admin", "admin123", MainTabActivity.class);
        Robolectric.buildActivity(PostSaleCenterActivity.class).setup();
        View tab = FragmentFactory.getFragment(3).getView();
        RecyclerView list = tab.findViewById(R.id.rcy_tp);
        waitFor(() -> rows(list) == 10);
        okhttp3.OkHttpClient client = OkHttpUtils.getOkHttpClient();
        // Every request through this client throws before it reaches the server. The finally block
        // restores the original client even if the toast never appears.
        OkHttpUtils.initClient(client.newBuilder().addInterceptor(chain -> {
            throw new java.net.ConnectException("Failed to connect to the server");
        }).build());
        try {
            pullUp(tab.findViewById(R.id.srf_tp), list);
            waitForToast("服务器开小差了,请稍后重试!");
        } finally {
            OkHttpUtils.initClient(client);
        }
        list.scrollToPosition(0);
        idle(100);
        // A second pull-up must request the failed page again and add its one row, giving 11.
        pullUp(tab.findViewById(R.id.srf_tp), list);
        waitFor(() -> rows(list) == 11);
    }

    @Test
    public void managerFinishesOrHandsOn() throws InterruptedException {
        Map<String, Object> handOn = ticket("PROCESSING", "102", "101", "DLQ");
        Map<String, Object> finish = ticket("PROCESSING", "102", "101", "DLQ");
        login("admin", "admin123", MainTabActivity.class);
        PostSaleCenterActivity centre = Robolectric.buildActivity(PostSaleCenterActivity.class).setup().get();
        RecyclerView list = FragmentFactory.getFragment(3).getView().findViewById(R.id.rcy_tp);
        waitFor(() -> rows(list) == 2);

        // The list is ordered newest first, so row 0 is the ticket created second, finish, and row
        // 1 is handOn.
        row(list, 0).findViewById(R.id.ll_postsale_item_root).performClick(); // newest first
        PostSaleFormActivity form = follow(centre, PostSaleFormActivity.class);
        waitFor(() -> form.findViewById(R.id.btn_dealed).getVisibility() == View.VISIBLE);
        click(form, R.id.btn_dealed);
        DialogFragment remark = shownDialog(form);
        ((TextView) remark.getView().findViewById(R.id.et_remark)).setText("已更换灯泡");
        remark.getView().findViewById(R.id.ok).performClick();
        waitForToast("处理成功");
        assertEquals("SOLVED", finish.get("status"));
        assertEquals("已更换灯泡", records(finish).get(0).get("remark"));

        row(list, 1).findViewById(R.id.ll_postsale_item_root).performClick();
        PostSaleFormActivity second = follow(centre, PostSaleFormActivity.class);
        waitFor(() -> second.findViewById(R.id.btn_assign_other).getVisibility() == View.VISIBLE);
        click(second, R.id.btn_assign_other);
        AssignOtherActivity assign = follow(second, AssignOtherActivity.class);
        click(assign, R.id.rl_target_person);
        pick(assign, "赵六");
        type(assign, R.id.edit_assign_remark, "转赵六处理");
        click(assign, R.id.btn_assign);
        waitForToast("指派成功");
        // The assign screen reports RESULT_OK to its caller. Because the test has no real result
        // delivery, it feeds that result to the form by hand, and the form then finishes.
        assertEquals(Activity.RESULT_OK, shadowOf(assign).getResultCode());
        assertEquals("PROCESSING|105", handOn.get("status") + "|" + handOn.get("servicerId"));
        shadowOf(second).receiveResult(shadowOf(second).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertTrue(second.isFinishing());
    }

    @Test
    public void trackingShowsEachActionAndTheTimeTaken() {
        Map<String, Object> solved = ticket("SOLVED", "102", "105", "DLQ");
        solved.put("createDate", "2024-03-01 12:30:00");
        solved.put("remark", "三楼");
        // Records are shown after the ticket's own submit row. The history therefore reads submit,
        // assign and processed, with each assign label followed by its successor and each row's
        // remark prefixed with 备注:.
        records(solved).add(record("APPOIN", "指派给", "请赵六上门", "赵六", "2024-03-01 13:00:00"));
        records(solved).add(record("PROCESSED", "已处理", "已更换", "", "2024-03-01 14:30:00"));
        login("admin", "admin123", MainTabActivity.class);
        PostSaleCenterActivity centre = Robolectric.buildActivity(PostSaleCenterActivity.class).setup().get();
        RecyclerView list = FragmentFactory.getFragment(4).getView().findViewById(R.id.rcy_tp);
        waitFor(() -> rows(list) == 1);
        row(list, 0).findViewById(R.id.ll_postsale_item_root).performClick();
        PostSaleFormActivity form = follow(centre, PostSaleFormActivity.class);
        waitFor(() -> text(form, R.id.tv_bianhao).equals(solved.get("ticketNumber")));
        click(form, R.id.tv_right);
        TrackingRecordsActivity tracking = follow(form, TrackingRecordsActivity.class);
        RecyclerView rows = tracking.findViewById(R.id.rcy_info);
        assertEquals("提交问题|指派给赵六|已处理", find(row(rows, 0), R.id.tv_deal_method) + "|"
                + find(row(rows, 1), R.id.tv_deal_method) + "|" + find(row(rows, 2), R.id.tv_deal_method));
        assertEquals("备注:三楼|备注:请赵六上门", find(row(rows, 0), R.id.tv_remark) + "|" + find(row(rows, 1), R.id.tv_remark));
        assertEquals("耗时0天2小时", text(tracking, R.id.tv_consume_time)); // 12:30 to 14:30
    }

    @Test
    public void servicerCentreTakesAndFinishes() throws InterruptedException {
        // The logged-in servicer is 105. The pool tab counts both unassigned pending tickets, the
        // processing tab counts only ticket 105's own, and the ticket held by servicer 102 is
        // excluded.
        Map<String, Object> raced = ticket("PENDING", "102", "", "DLQ");
        Map<String, Object> open = ticket("PENDING", "102", "", "DLQ");
        Map<String, Object> mine = ticket("PROCESSING", "102", "105", "DLQ");
        ticket("PROCESSING", "102", "102", "DLQ");
        ticket("SOLVED", "102", "105", "DLQ");
        MainTabActivity home = login("zhaoliu", "123456", MainTabActivity.class);
        clickText(home.getWindow().getDecorView(), "售后");
        PostSaleMainActivity main = follow(home, PostSaleMainActivity.class);
        clickText(main.getWindow().getDecorView(), "售后中心");
        PostSalePersonCenterActivity centre = follow(main, PostSalePersonCenterActivity.class);
        TabLayout tabs = centre.findViewById(R.id.tab_post_sale_center);
        waitFor(() -> "售后中心(2)|待处理(1)|已处理(1)".equals(titles(tabs)));

        RecyclerView pool = FragmentFactory.getFragment(5).getView().findViewById(R.id.rcy_tp);
        // Pool row 0 is the newer pending ticket, open, and taking it assigns it to the logged-in
        // servicer with an ORDER_TAKING record.
        row(pool, 0).findViewById(R.id.ll_postsale_item_root).performClick();
        PostSalePersonFormActivity take = follow(centre, PostSalePersonFormActivity.class);
        waitFor(() -> "接单".equals(text(take, R.id.btn_apply_service)));
        click(take, R.id.btn_apply_service);
        waitForToast("接单成功");
        assertEquals("PROCESSING|105|赵六", open.get("status") + "|" + open.get("servicerId") + "|"
                + open.get("servicerName"));
        assertEquals("ORDER_TAKING", records(open).get(0).get("operateTypeCode"));

        // A ticket another servicer took meanwhile is not taken twice.
        row(pool, 1).findViewById(R.id.ll_postsale_item_root).performClick();
        PostSalePersonFormActivity late = follow(centre, PostSalePersonFormActivity.class);
        waitFor(() -> "接单".equals(text(late, R.id.btn_apply_service)));
        // Changing the stored map after the form has loaded stands for another servicer taking the
        // ticket. The take must then be refused and servicer 102 kept.
        raced.put("status", "PROCESSING");
        raced.put("servicerId", "102");
        Thread.sleep(2100); // 接单 ignores a second tap within two seconds
        click(late, R.id.btn_apply_service);
        waitForToast("该售后单已被接单或已关闭");
        assertEquals("102", raced.get("servicerId"));

        // Factory position 6 holds the servicer's processing tab. Its first row is the ticket the
        // servicer already had, which the remark dialog then closes as solved.
        RecyclerView processing = FragmentFactory.getFragment(6).getView().findViewById(R.id.rcy_tp);
        row(processing, 0).findViewById(R.id.ll_postsale_item_root).performClick();
        PostSalePersonFormActivity form = follow(centre, PostSalePersonFormActivity.class);
        waitFor(() -> form.findViewById(R.id.btn_assign_other).getVisibility() == View.VISIBLE);
        click(form, R.id.btn_apply_service);
        DialogFragment remark = shownDialog(form);
        ((TextView) remark.getView().findViewById(R.id.et_remark)).setText("网线已修复");
        remark.getView().findViewById(R.id.ok).performClick();
        waitForToast("处理成功");
        assertEquals("SOLVED", mine.get("status"));
    }

    // ---- helpers ---------------------------------------------------------------------------

    private static int count;

    /** A ticket as the report stores it, with its submitter and (when given) its servicer. */
    private static Map<String, Object> ticket(String status, String submitterId, String servicerId, String county) {
        // Ids index this array after subtracting 100, so 101 maps to index 1 and 105 to index 5.
        // Any id outside 101–105 throws.
        String[] names = {"", "管理员", "张三", "李四", "王五", "赵六"};
        // The counter is static and never reset. It keeps the problem text distinct across every
        // ticket in the run and spreads the creation day: the day is 1 + count % 9, so for example
        // the tenth ticket gets day 2.
        count++;
        Map<String, Object> row = new LinkedHashMap<>();
        // The server supplies the id, and the ticket number is a fixed prefix followed by that id.
        String id = server.store().nextId();
        row.put("id", id);
        row.put("ticketNumber", "SH2024" + id);
        row.put("projectId", "301");
        row.put("projectName", "东丽一中智慧校园");
        row.put("county", county);
        // Any county other than DLQ gets the NKQ district and school, with unit 205, which the
        // report test also expects.
        row.put("countyNote", "DLQ".equals(county) ? "东丽区" : "南开区");
        row.put("unitId", "DLQ".equals(county) ? "203" : "205");
        row.put("unitName", "DLQ".equals(county) ? "东丽区第一中学" : "南开区育才中学");
        row.put("unitType", "SCHOOL");
        row.put("typeCode", "HARDWARE");
        row.put("typeNote", "硬件故障");
        row.put("sourceCode", "PHONE");
        row.put("sourceNote", "电话报修");
        row.put("contacterName", "王老师");
        row.put("contacterPhone", "13900000000");
        row.put("problem", "问题" + count);
        row.put("remark", "");
        row.put("submitterId", submitterId);
        row.put("submitterName", names[Integer.parseInt(submitterId) - 100]);
        row.put("creatorName", names[Integer.parseInt(submitterId) - 100]);
        // An empty servicer id leaves the servicer fields out entirely, which is how the
        // unassigned pending tickets are stored.
        if (!servicerId.isEmpty()) {
            row.put("servicerId", servicerId);
            row.put("servicerName", names[Integer.parseInt(servicerId) - 100]);
        }
        row.put("status", status);
        row.put("createDate", "2024-05-0" + (1 + count % 9) + " 09:00:00");
        // The map itself is added to the table, and tests later read and change it. The record
        // list stays mutable so records can be added to it directly.
        row.put("recordList", new ArrayList<Map<String, Object>>());
        server.store().table("aftermarketTicket").add(row);
        return row;
    }

    /**
     * Builds one history entry with the fields the tracking screen shows. The acting user is
     * always the admin.
     */
    private static Map<String, Object> record(String code, String note, String remark, String successor, String date) {
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("operateTypeCode", code);
        record.put("operateTypetNote", note);
        record.put("remark", remark);
        record.put("empName", "管理员");
        record.put("successorName", successor);
        record.put("createDate", date);
        return record;
    }

    private static String find(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> records(Map<String, Object> ticket) {
        return (List<Map<String, Object>>) ticket.get("recordList");
    }

    /** The device's GPS fix at 117.3, 39.02, or none. */
    private static void fix(boolean present) {
        // Keeps the GPS provider enabled and sets its last known location to the fix, or to null
        // when present is false. With null, the report form has no position to send.
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        if (present) {
            location = new Location(LocationManager.GPS_PROVIDER);
            location.setLongitude(117.3);
            location.setLatitude(39.02);
            location.setAccuracy(10);
        }
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    private static String titles(TabLayout tabs) {
        // Joins the first three tab titles with |. Any screen it is used on must have at least
        // three tabs, or getTabAt returns null.
        return tabs.getTabAt(0).getText() + "|" + tabs.getTabAt(1).getText() + "|" + tabs.getTabAt(2).getText();
    }

    /** Taps the row showing label in the list dialog that is open now. */
    private static void pick(FragmentActivity activity, String label) {
        // Waits until a picker dialog is open, then scans its rows in adapter order and taps the
        // first row that contains a text view with exactly the given label. It fails if no row
        // matches.
        waitFor(() -> shownDialog(activity) != null);
        RecyclerView list = shownDialog(activity).getView().findViewById(R.id.rcy_floor);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (find(row, label) != null) {
                row.performClick();
                idle(100);
                return;
            }
        }
        fail("no " + label + " in the dialog");
    }

    /** The laid-out view of a list's row. */
    private static View row(RecyclerView list, int position) {
        // Measures and lays out the list at an exact 1080×20000 before looking up the holder, so
        // rows far down the adapter are bound too. Without this, findViewHolderForAdapterPosition
        // returns null for rows that were never laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Scrolls the list to its end and pulls it up further, as a finger would, to load the next page. */
    private static void pullUp(View refresh, RecyclerView list) {
        // The list is first scrolled to its last item. The refresh layout then gets a touch
        // gesture at x = 100: down (action 0) at y = 600, moves (action 2) to 580, 400 and 100,
        // and up (action 1) at 100. That is a 500 px upward drag past the end.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle(100);
        long t = android.os.SystemClock.uptimeMillis();
        float x = 100;
        for (float[] step : new float[][]{{0, 600}, {2, 580}, {2, 400}, {2, 100}, {1, 100}}) {
            refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, (int) step[0], x, step[1], 0));
        }
        idle(300);
    }

    private static View find(View root, String text) {
        // A depth-first search in child order that returns the first text view whose whole text
        // equals the given text, or null if none does.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the tile (the nearest clickable view) around the text. */
    private static void clickText(View root, String text) {
        View view = find(root, text);
        // The text itself is usually not clickable, so the search walks up the parents to the
        // nearest view with a click listener and taps it.
        while (view != null && !view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        if (view == null) {
            fail("nothing to tap around " + text);
        }
        view.performClick();
        idle(100);
    }
}
