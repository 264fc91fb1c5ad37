/*
 * Robolectric tests of school inspection: starting a 强电 check, recording findings item by item,
 * reviewing positions and records, and the management screens that report, annotate and archive
 * sub-reports. The @Before method sets a GPS fix and a geocoder address; each test then seeds the
 * local server's store tables (patrolReports, patrolSubReports, patrolRecords, patrolNoItems,
 * employees) as plain maps, drives the screens through helpers that find views by text or id, and
 * reads the same maps back to check what the app sent. Stored rows are the seeded map objects, so
 * a test can change one in place between taps. One-second sleeps separate repeated taps on one
 * control, and reloading awaits screens that reload after a dialog.
 */
package com.sylelix.erp;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.sylelix.erp.utils.OssSettingUtils;
import com.sylelix.erp.view.activity.MainTabActivity;
import com.sylelix.erp.view.module.inspectionmanage.AddSpecialExplainActivity;
import com.sylelix.erp.view.module.inspectionmanage.InspectionDetailListActivity;
import com.sylelix.erp.view.module.inspectionmanage.InspectionEditFormActivity;
import com.sylelix.erp.view.module.inspectionmanage.InspectionMainActivity;
import com.sylelix.erp.view.module.inspectionmanage.InspectionManageActivity;
import com.sylelix.erp.view.module.inspectionmanage.InspectionManageDetailListActivity;
import com.sylelix.erp.view.module.inspectionmanage.InspectionPositionListActivity;
import com.sylelix.erp.view.module.inspectionmanage.InspectionPositionListFullAdviseActivity;
import com.sylelix.erp.view.module.inspectionmanage.InspectionWriteFormActivity;
import com.sylelix.erp.view.module.inspectionmanage.ReportedDetailActivity;
import com.sylelix.erp.view.module.inspectionmanage.StrongElecInvestActivity;
import com.sylelix.erp.view.module.inspectionmanage.StrongElecUploadDetailActivity;
import com.sylelix.erp.view.module.inspectionmanage.WriteSuggestionActivity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * School inspection (巡检): starting an inspection, recording findings, reviewing them, and the
 * inspection management screens.
 */
@Config(qualifiers = "w360dp-h1400dp") // a tall screen, so every row of the item lists is laid out
public class InspectionTest extends AppTestBase {

    /**
     * Runs before every test, so each starts with location permission, a fixed GPS fix and a
     * geocoder that names the school 东丽区第一中学, the one pickDistrictAndSchool picks by name.
     */
    @Before
    public void device() throws Exception {
        // The phone stands in a school in Dongli district, with GPS on and location allowed.
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted on the application shadow, so no permission
        // request interrupts the screens.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Application.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.0912);
        fix.setLongitude(117.3921);
        fix.setAccuracy(12);
        // The fix carries the current time rather than zero.
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // The client is built before its geocoder field is read by reflection; the null receiver
        // on field.get shows the field is static.
        new LocationClient(app);
        Field field = LocationClient.class.getDeclaredField("geocoder");
        field.setAccessible(true);
        Address address = new Address(Locale.CHINA);
        address.setAddressLine(0, "天津市东丽区跃进路");
        address.setFeatureName("东丽区第一中学");
        // Reverse lookups on that geocoder return this one address.
        shadowOf((Geocoder) field.get(null)).setFromLocation(Collections.singletonList(address));
    }

    @Test
    public void startInspection() throws InterruptedException {
        // An unarchived report of the school blocks a new inspection.
        Map<String, Object> open = row("id", "900", "schoolReportNumber", "XJ20240101001", "unitId", "203",
                "county", "DLQ", "status", "NOT_ARCHIVED", "createDate", "2024-01-01 09:00:00");
        // The same map object is stored, so the status put further down edits the stored row
        // directly.
        server.store().table("patrolReports").add(open);
        InspectionMainActivity main = openInspection();
        pickDistrictAndSchool(main, "东丽区", "东丽区第一中学");
        click(main, R.id.btn_enter);
        clickInDialog(main, R.id.ok);
        // With an unarchived report for unit 203, confirming the start only toasts, and the null
        // peek shows no screen was started.
        waitForToast("该学校有未归档的报告，请先处理");
        assertNull(shadowOf(main).peekNextStartedActivity());

        // Archiving the stored row in place lifts the block for the next attempt.
        open.put("status", "ARCHIVED");
        Thread.sleep(1100); // btn_enter ignores a second tap within a second
        StrongElecInvestActivity invest = enter(main);
        assertEquals("开始强电排查", text(invest, R.id.tv_title));
        // The default version hides the paper-number row and shows the number the server gave the
        // single new sub-report.
        assertEquals(View.GONE, invest.findViewById(R.id.ll_bianhao).getVisibility());
        Map<String, Object> sub = only("patrolSubReports");
        assertEquals("编号:" + sub.get("subReportNumber"), text(invest, R.id.tv_bianhao));
        SwipeMenuRecyclerView items = invest.findViewById(R.id.rcy_info);
        assertEquals("配电室", rowText(items, 0));
        assertEquals("教室照明", rowText(items, 1));

        // 正常 at a position records every item under 配电室 as normal there.
        swipeMenu(items, 0, 1);
        // Menu item 1 of row 0 opened the position dialog; its remark becomes checkPosition of the
        // records.
        type(shownDialog(invest).getView(), R.id.et_remark, "一楼配电间");
        // reloading returns only after the screen has reloaded the report following OK.
        reloading(invest, () -> clickInDialog(invest, R.id.ok));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        List<Map<String, Object>> records = server.store().table("patrolRecords");
        // Two records, one per item under 配电室, the second being 电缆线路.
        assertEquals(2, records.size());
        assertEquals("一楼配电间", records.get(0).get("checkPosition"));
        assertEquals("NORMAL", records.get(1).get("status"));
        assertEquals("电缆线路", records.get(1).get("secondItemName3"));

        // 无此项 with a remark; the row then refuses the swipe menu.
        Thread.sleep(1100); // the swipe menu ignores a second tap within a second
        // Menu item 0 is 无此项; its remark is stored on the patrolNoItems row.
        swipeMenu(items, 1, 0);
        type(shownDialog(invest).getView(), R.id.et_remark, "教室停用");
        reloading(invest, () -> clickInDialog(invest, R.id.ok));
        assertEquals("操作成功,长按该条记录可取消无此项", ShadowToast.getTextOfLatestToast());
        assertEquals("教室停用", only("patrolNoItems").get("remark"));
        Thread.sleep(1100);
        swipeMenu(items, 1, 0);
        // A row marked 无此项 answers its swipe menu with this toast only.
        assertEquals("请先长按取消无此项后再操作", ShadowToast.getTextOfLatestToast());

        // Its child edits the remark; a long press cancels 无此项.
        if (items.getLayoutManager().findViewByPosition(1).findViewById(R.id.rcy_item).getVisibility() != View.VISIBLE) {
            items.getLayoutManager().findViewByPosition(1).findViewById(R.id.ll_item_parent).performClick();
            idle(100);
        }
        Thread.sleep(1100); // so does the remark dialog, which shares the 无此项 dialog's guard
        // Tapping a child of a 无此项 row opens the remark dialog filled with the stored remark.
        clickText(items.getLayoutManager().findViewByPosition(1), "1.灯具");
        assertEquals("教室停用", text(shownDialog(invest).getView(), R.id.et_remark));
        type(shownDialog(invest).getView(), R.id.et_remark, "教室改作仓库");
        reloading(invest, () -> clickInDialog(invest, R.id.ok));
        assertEquals("教室改作仓库", only("patrolNoItems").get("remark"));
        // A long press on the header asks to cancel 无此项; confirming removes the patrolNoItems row.
        items.getLayoutManager().findViewByPosition(1).findViewById(R.id.ll_item_parent).performLongClick();
        idle(100);
        reloading(invest, () -> clickInDialog(invest, R.id.ok));
        assertTrue(server.store().table("patrolNoItems").isEmpty());

        // Submitting moves the sub-report to NOT_REPORTED and its parent report to NOT_CHECK; sub
        // is the stored map, so the new status is read straight from it.
        click(invest, R.id.btn_commit);
        waitForToast("提交成功");
        assertEquals("NOT_REPORTED", sub.get("status"));
        assertEquals("NOT_CHECK", only("patrolReports", "schoolReportNumber", sub.get("schoolReportNumber")).get("status"));
        Thread.sleep(1100); // submit ignores a second tap within a second
        // A second submit of the same sub-report is refused with this toast.
        click(invest, R.id.btn_commit);
        waitForToast("该报告已提交");
    }

    @Test
    public void recordFinding() throws InterruptedException, IOException {
        // Default version, whose form shows the photo row.
        StrongElecInvestActivity invest = startInspection(null);
        InspectionWriteFormActivity form = openItem(invest, 0, "1.配电柜");
        assertEquals("配电柜", text(form, R.id.tv_problem_level3));
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_service_pic).getVisibility());

        type(form, R.id.et_position, "一楼配电间");
        click(form, R.id.rl_type);
        waitFor(() -> shownDialog(form) != null);
        pickInDialog(form, "线路老化");
        // Both types are picked in one multi-choice dialog; the label joins their names with ；.
        pickInDialog(form, "漏电隐患");
        clickInDialog(form, R.id.btn_close);
        assertEquals("线路老化；漏电隐患", text(form, R.id.tv_type));
        type(form, R.id.edit_content, "配电柜内线路绝缘层老化");
        // tv_other_normal records the other item under 配电室 as normal at the same position, checked
        // below.
        click(form, R.id.tv_other_normal);
        pickPhoto(form);
        click(form, R.id.btn_save_and_continue);
        waitForToast("保存成功");

        Map<String, Object> finding = only("patrolRecords", "status", "ABNORMAL");
        assertEquals("QD0101", finding.get("secondItemCode3"));
        assertEquals("QD01", finding.get("secondItemCode2"));
        // Codes are joined with a comma while names use ；, both in the order picked.
        assertEquals("QD_AGING,QD_LEAK", finding.get("statisticsTypeCode"));
        assertEquals("线路老化；漏电隐患", finding.get("statisticsTypeNode"));
        assertEquals("配电柜内线路绝缘层老化", finding.get("description"));
        assertEquals("一楼配电间", finding.get("checkPosition"));
        // The photo was uploaded first, and the saved URL reaches its bytes.
        String picture = (String) finding.get("catchPictureUrl");
        // The URL is the endpoint, a slash and the object key, so dropping endpoint.length() + 1
        // characters leaves the key the upload stored.
        assertTrue(server.store().objects().containsKey(picture.substring(OssSettingUtils.endpoint.length() + 1)));
        // The finding is tied to the single sub-report by its number.
        assertEquals(only("patrolSubReports").get("subReportNumber"), finding.get("patrolSubReportNumber"));
        // The other item under 配电室 was recorded normal at the same position.
        assertEquals("电缆线路", only("patrolRecords", "status", "NORMAL").get("secondItemName3"));
        // The form is ready for the next finding at the same position.
        assertEquals("", text(form, R.id.tv_type));
        // After saving, type and content are cleared while the position stays filled.
        assertEquals("", text(form, R.id.edit_content));
        assertEquals("一楼配电间", text(form, R.id.et_position));
    }

    @Test
    public void paperNumberOfVersion2() throws InterruptedException {
        StrongElecInvestActivity invest = startInspection("2.0");
        // Version 2.0 shows an editable paper-number field.
        assertEquals(View.VISIBLE, invest.findViewById(R.id.ll_bianhao).getVisibility());
        assertTrue(invest.findViewById(R.id.et_bianhao).isEnabled());
        SwipeMenuRecyclerView items = invest.findViewById(R.id.rcy_info);

        // The typed number must end in the type's suffix before anything is recorded.
        swipeMenu(items, 0, 1);
        type(shownDialog(invest).getView(), R.id.et_remark, "一楼配电间");
        type(invest, R.id.et_bianhao, "TJ2024-0001-R");
        // The number is checked when OK is pressed: a 强电 number ending in -R is rejected, -Q is
        // accepted on the next try.
        clickInDialog(invest, R.id.ok);
        assertEquals("2.0报告的强电排查编号要以-Q结尾", ShadowToast.getTextOfLatestToast());
        type(invest, R.id.et_bianhao, "TJ2024-0001-Q");
        reloading(invest, () -> clickInDialog(invest, R.id.ok));
        // The report takes the paper number, and the screen then shows it locked.
        assertEquals("TJ2024-0001-Q", only("patrolSubReports").get("subReportNumber"));
        // Once accepted, the sub-report takes the typed number and the field shows it disabled.
        assertEquals("TJ2024-0001-Q", text(invest, R.id.et_bianhao));
        assertFalse(invest.findViewById(R.id.et_bianhao).isEnabled());

        InspectionWriteFormActivity form = openItem(invest, 1, "1.灯具");
        // In 2.0 the form has no photo row, unlike recordFinding.
        assertEquals(View.GONE, form.findViewById(R.id.ll_service_pic).getVisibility());
        type(form, R.id.et_position, "二楼走廊");
        click(form, R.id.rl_type);
        waitFor(() -> shownDialog(form) != null);
        pickInDialog(form, "漏电隐患");
        clickInDialog(form, R.id.btn_close);
        type(form, R.id.edit_content, "灯具外壳破损");
        click(form, R.id.btn_save_and_continue);
        waitForToast("保存成功");
        // Findings carry the typed paper number as their sub-report number.
        assertEquals("TJ2024-0001-Q", only("patrolRecords", "status", "ABNORMAL").get("patrolSubReportNumber"));

        // tv_right opens the position list of the item's group, titled with the group name and
        // listing numbered positions.
        click(form, R.id.tv_right);
        InspectionPositionListActivity positions = follow(form, InspectionPositionListActivity.class);
        RecyclerView rows = positions.findViewById(R.id.rcy_info);
        waitFor(() -> rows(rows) == 1);
        idle(100);
        assertEquals("教室照明", text(positions, R.id.tv_title));
        assertEquals("1.二楼走廊", rowText(rows, 0));
    }

    @Test
    public void reviewFindings() throws InterruptedException {
        StrongElecInvestActivity invest = startInspection(null);
        SwipeMenuRecyclerView items = invest.findViewById(R.id.rcy_info);
        swipeMenu(items, 0, 1);
        type(shownDialog(invest).getView(), R.id.et_remark, "一楼配电间");
        reloading(invest, () -> clickInDialog(invest, R.id.ok));
        Thread.sleep(1100); // the swipe menu ignores a second tap within a second
        swipeMenu(items, 0, 1);
        type(shownDialog(invest).getView(), R.id.et_remark, "二楼配电间");
        // Two rounds of 正常 at different positions leave four records, two per position.
        reloading(invest, () -> clickInDialog(invest, R.id.ok));
        // openItem leaves row 0 open, so it is not tapped again.
        InspectionWriteFormActivity form = openItem(invest, 0, "2.电缆线路");
        click(form, R.id.tv_right);

        // Positions with their record counts; a swipe deletes one position's records.
        InspectionPositionListActivity positions = follow(form, InspectionPositionListActivity.class);
        SwipeMenuRecyclerView rows = positions.findViewById(R.id.rcy_info);
        waitFor(() -> rows(rows) == 2);
        idle(100);
        assertEquals("1.一楼配电间", rowText(rows, 0));
        assertEquals("2", text(rows.getLayoutManager().findViewByPosition(0), R.id.tv_inspection_num));
        // Menu item 0 of row 1 deletes the second position's two records, leaving two in the
        // table.
        swipeMenu(rows, 1, 0);
        waitFor(() -> rows(rows) == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.store().table("patrolRecords").size());

        // A position's records, and one record's edit.
        clickText(rows, "1.一楼配电间");
        InspectionDetailListActivity details = follow(positions, InspectionDetailListActivity.class);
        RecyclerView records = details.findViewById(R.id.rcy_info);
        waitFor(() -> rows(records) == 2);
        idle(100);
        assertEquals("一楼配电间", text(details, R.id.tv_title));
        assertEquals("配电柜", rowText(records, 0));
        // A normal record shows 正常 where counts show on the position list.
        assertEquals("正常", text(records.getLayoutManager().findViewByPosition(0), R.id.tv_inspection_num));
        clickText(records, "配电柜");
        InspectionEditFormActivity edit = follow(details, InspectionEditFormActivity.class);
        // With edit rights the save button shows and 正常 is preselected.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.btn_save).getVisibility());
        assertTrue(((RadioButton) edit.findViewById(R.id.rb_normal)).isChecked());
        click(edit, R.id.rb_innormal);
        click(edit, R.id.rl_type);
        waitFor(() -> shownDialog(edit) != null);
        pickInDialog(edit, "线路老化");
        clickInDialog(edit, R.id.btn_close);
        type(edit, R.id.edit_content, "柜门锁损坏");
        type(edit, R.id.et_position, "一楼东配电间");
        click(edit, R.id.btn_save);
        waitForToast("保存成功");
        // Saving closes the screen; the stored record turns abnormal with the new type, text and
        // position.
        assertTrue(edit.isFinishing());
        Map<String, Object> record = only("patrolRecords", "secondItemCode3", "QD0101");
        assertEquals("ABNORMAL", record.get("status"));
        assertEquals("QD_AGING", record.get("statisticsTypeCode"));
        assertEquals("柜门锁损坏", record.get("description"));
        assertEquals("一楼东配电间", record.get("checkPosition"));
    }

    @Test
    public void reviewWithoutEditRights() {
        // An inspector who may record findings but not delete or edit them.
        server.store().find("employees", "userName", "zhangsan").put("permissions", Arrays.asList(
                "service:schoolPatrolReportApp:showPatrolLogo", "service:schoolPatrolReportApp:showPatrolQDLogo"));
        // The permissions set above allow only the 巡检 and 强电 tiles; user makes openInspection log
        // in as this user with 123456.
        user = "zhangsan";
        StrongElecInvestActivity invest = startInspection(null);
        swipeMenu(invest.findViewById(R.id.rcy_info), 0, 1);
        type(shownDialog(invest).getView(), R.id.et_remark, "一楼配电间");
        reloading(invest, () -> clickInDialog(invest, R.id.ok));
        InspectionWriteFormActivity form = openItem(invest, 0, "1.配电柜");
        click(form, R.id.tv_right);

        InspectionPositionListActivity positions = follow(form, InspectionPositionListActivity.class);
        SwipeMenuRecyclerView rows = positions.findViewById(R.id.rcy_info);
        waitFor(() -> rows(rows) == 1);
        idle(100);
        // Without delete rights rows are plain views rather than SwipeMenuLayout.
        assertFalse(rows.getLayoutManager().findViewByPosition(0) instanceof SwipeMenuLayout); // no swipe menu
        clickText(rows, "1.一楼配电间");
        InspectionDetailListActivity details = follow(positions, InspectionDetailListActivity.class);
        RecyclerView records = details.findViewById(R.id.rcy_info);
        waitFor(() -> rows(records) == 2);
        idle(100);
        clickText(records, "配电柜");
        InspectionEditFormActivity edit = follow(details, InspectionEditFormActivity.class);
        // Without edit rights save is hidden, position is disabled and the type picker only
        // toasts.
        assertEquals(View.GONE, edit.findViewById(R.id.btn_save).getVisibility());
        assertFalse(edit.findViewById(R.id.et_position).isEnabled());
        click(edit, R.id.rl_type);
        assertEquals("抱歉,您没有编辑权限!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void manageReports() throws InterruptedException {
        // One report this month; its 强电 sub-report 801 gets a special note so the note screen can
        // be checked for it.
        submittedReport("NOT_CHECK", null);
        only("patrolSubReports", "id", "801").put("specialNote", "配电室待复查");
        for (int i = 1; i <= 10; i++) {
            // Ten archived reports of the same school go to the front of the table, dated on days
            // of one fixed month; with report 800 and the one below the table holds 12.
            server.store().table("patrolReports").add(0, row("id", String.valueOf(700 + i), "schoolReportNumber",
                    "XJ2024010" + (i - 1) + "001", "unitId", "203", "unitName", "东丽区第一中学", "county", "DLQ",
                    "status", "ARCHIVED", "createDate", "2024-01-0" + (i % 9 + 1) + " 09:00:00"));
        }
        // Another school's report this month, so the month filter leaves two and the school filter
        // one.
        server.store().table("patrolReports").add(row("id", "720", "schoolReportNumber", "XJ20240502001", "unitId", "204",
                "unitName", "东丽区实验小学", "county", "DLQ", "status", "ARCHIVED", "createDate", thisMonth() + "-02 10:00:00"));
        InspectionManageActivity manage = openManagement();

        // Ten reports a page; pulling up at the end loads the next page.
        RecyclerView reports = manage.findViewById(R.id.rcy_info);
        // The list pages ten at a time; the second page holds the last two.
        waitFor(() -> rows(reports) == 10);
        pullUp(manage.findViewById(R.id.srf_info), reports);
        waitFor(() -> rows(reports) == 12);
        pullUp(manage.findViewById(R.id.srf_info), reports);
        assertEquals("已是全部数据", ShadowToast.getTextOfLatestToast());

        // From this month, of one school.
        click(manage, R.id.tv_start_time);
        // Confirming the picker at its default sets this month as start.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor(() -> rows(reports) == 2);
        assertEquals(thisMonth().replace("-", "/"), text(manage, R.id.tv_start_time));
        click(manage, R.id.rl_school);
        waitFor(() -> shownDialog(manage) != null);
        pickInDialog(manage, "东丽区第一中学");
        waitFor(() -> rows(reports) == 1);
        idle(100);
        View report = reports.getLayoutManager().findViewByPosition(0);
        assertEquals("东丽区第一中学", text(report, R.id.tv_school));
        // NOT_CHECK shows as 待校验.
        assertEquals("待校验", text(report, R.id.tv_guidang));
        assertEquals("XJ20240501001", text(report, R.id.tv_bianhao));

        // The report's sub-reports; only a submitted one has details.
        report.findViewById(R.id.rl_itemroot).performClick();
        InspectionManageDetailListActivity subs = follow(manage, InspectionManageDetailListActivity.class);
        RecyclerView subRows = subs.findViewById(R.id.rcy_info);
        waitFor(() -> rows(subRows) == 2);
        idle(100);
        // Row 0 is the 强电 sub-report; row 1, in IN_CHECK, shows 检查中 and has no details.
        View qd = subRows.getLayoutManager().findViewByPosition(0);
        View rd = subRows.getLayoutManager().findViewByPosition(1);
        assertEquals("强电排查", text(qd, R.id.tv_type));
        assertEquals("未上报", text(qd, R.id.tv_status));
        assertEquals("检查中", text(rd, R.id.tv_status));
        rd.findViewById(R.id.ptv_detail).performClick();
        assertEquals("检查中,暂无详情", ShadowToast.getTextOfLatestToast());
        Thread.sleep(1100); // the detail links share one double-tap guard
        qd.findViewById(R.id.ptv_detail).performClick();
        StrongElecUploadDetailActivity detail = follow(subs, StrongElecUploadDetailActivity.class);
        RecyclerView items = detail.findViewById(R.id.rcy_info);
        waitFor(() -> rows(items) == 2);
        idle(100);
        // The detail shows the sub-report number after NO., and marks items (异) when abnormal and
        // (无) when 无此项.
        assertEquals("NO.XJ20240501001-QD", text(detail, R.id.tv_no));
        assertEquals("配电室(异)", rowText(items, 0));
        assertEquals("教室照明(无)", rowText(items, 1));

        // A 无此项 item's remark.
        items.getLayoutManager().findViewByPosition(1).findViewById(R.id.ll_item_parent).performClick();
        // While the report is not archived, tapping the 无此项 item opens its remark for editing, and
        // OK updates the stored row.
        waitFor(() -> shownDialog(detail) != null);
        assertEquals("教室停用", text(shownDialog(detail).getView(), R.id.et_remark));
        type(shownDialog(detail).getView(), R.id.et_remark, "教室改作仓库");
        clickInDialog(detail, R.id.ok);
        waitFor(() -> "教室改作仓库".equals(only("patrolNoItems").get("remark")));

        // The special note.
        click(detail, R.id.btn_add_tssm);
        AddSpecialExplainActivity note = follow(detail, AddSpecialExplainActivity.class);
        // The note screen loads the stored specialNote before editing.
        waitFor(() -> "配电室待复查".equals(text(note, R.id.et_special_explain)));
        type(note, R.id.et_special_explain, "雨季前复查配电室");
        click(note, R.id.btn_save_special_explain);
        waitForToast("保存成功");
        assertTrue(note.isFinishing());
        assertEquals("雨季前复查配电室", only("patrolSubReports", "id", "801").get("specialNote"));

        // Reported with a level.
        click(detail, R.id.btn_commit);
        waitFor(() -> shownDialog(detail) != null);
        // The report dialog's level field opens a list of levels.
        shownDialog(detail).getView().findViewById(R.id.tv_level).performClick();
        idle(100);
        pickInDialog(detail, "二级");
        clickInDialog(detail, R.id.ok);
        waitForToast("已成功上报");
        assertTrue(detail.isFinishing());
        // Reporting sets REPORTED and the chosen level on the sub-report.
        Map<String, Object> sub = only("patrolSubReports", "id", "801");
        assertEquals("REPORTED", sub.get("status"));
        assertEquals("二级", sub.get("securityLevel"));
    }

    @Test
    public void writeSuggestions() throws Exception {
        // The finding is seeded with a stored photo URL, which the suggestion screen loads.
        submittedReport("NOT_CHECK", photo());
        StrongElecUploadDetailActivity detail = openDetail();
        RecyclerView items = detail.findViewById(R.id.rcy_info);
        assertEquals("配电室(异)", rowText(items, 0));
        // The abnormal item opens the position list with counts, and a position opens the
        // suggestion screen stepping through its records.
        items.getLayoutManager().findViewByPosition(0).findViewById(R.id.ll_item_parent).performClick();
        InspectionPositionListFullAdviseActivity positions = follow(detail, InspectionPositionListFullAdviseActivity.class);
        assertEquals("配电室", text(positions, R.id.tv_title));
        RecyclerView rows = positions.findViewById(R.id.rcy_info);
        waitFor(() -> rows(rows) == 1);
        idle(100);
        assertEquals("1.一楼配电间", rowText(rows, 0));
        assertEquals("2", text(rows.getLayoutManager().findViewByPosition(0), R.id.tv_inspection_num));
        clickText(rows, "1.一楼配电间");
        WriteSuggestionActivity write = follow(positions, WriteSuggestionActivity.class);
        // tv_right shows the current record over the total.
        waitFor(() -> "1/2".equals(text(write, R.id.tv_right)));

        // Stepping through the position's records; the first shows its stored photo.
        assertEquals("配电柜", text(write, R.id.tv_problem_level3));
        ImageView picture = write.findViewById(R.id.iv_picture);
        // The wait ends once the image no longer shows the icon_photograph placeholder.
        waitFor(() -> shadowOf(picture.getDrawable()).getCreatedFromResId() != R.mipmap.icon_photograph);
        assertTrue(((RadioButton) write.findViewById(R.id.rb_innormal)).isChecked());
        assertEquals("配电柜内线路绝缘层老化", text(write, R.id.edit_content));
        pickPhoto(write);
        click(write, R.id.btn_next);
        // next moves to the second record; at the last one it only toasts.
        assertEquals("2/2", text(write, R.id.tv_right));
        assertEquals("电缆线路", text(write, R.id.tv_problem_level3));
        assertTrue(((RadioButton) write.findViewById(R.id.rb_normal)).isChecked());
        click(write, R.id.btn_next);
        assertEquals("已是最后一条", ShadowToast.getTextOfLatestToast());

        // In version 3 an abnormal record needs a photo of its own.
        click(write, R.id.rb_innormal);
        click(write, R.id.rl_type);
        waitFor(() -> shownDialog(write) != null);
        pickInDialog(write, "漏电隐患");
        clickInDialog(write, R.id.btn_close);
        type(write, R.id.edit_content, "线路外皮破损");
        click(write, R.id.btn_save);

        // Marking a record without a photo abnormal fails to save with this toast.
        assertEquals("请选择问题位置照片", ShadowToast.getTextOfLatestToast());

        // Only the abnormal record; its suggestion is saved with its stored photo.
        click(write, R.id.rl_target_type);
        waitFor(() -> shownDialog(write) != null);
        pickInDialog(write, "只看异常");
        // The 只看异常 filter keeps only abnormal records, and the unsaved change to 电缆线路 is not
        // stored, so it stays NORMAL.
        waitFor(() -> "1/1".equals(text(write, R.id.tv_right)));
        assertEquals("只看异常", text(write, R.id.tv_target_type));
        waitFor(() -> shadowOf(picture.getDrawable()).getCreatedFromResId() != R.mipmap.icon_photograph);
        type(write, R.id.edit_suggest, "更换配电柜内老化线路");
        Thread.sleep(1100); // save ignores a second tap within a second
        click(write, R.id.btn_save);
        waitForToast("保存成功");
        Map<String, Object> record = only("patrolRecords", "secondItemCode3", "QD0101");
        assertEquals("更换配电柜内老化线路", record.get("advise"));
        // The saved URL is still the seeded one; photo() stores the same key again and returns the
        // same URL.
        assertEquals(photo(), record.get("catchPictureUrl"));
        assertEquals("ABNORMAL", record.get("status"));
        assertEquals("NORMAL", only("patrolRecords", "secondItemCode3", "QD0102").get("status"));
    }

    @Test
    public void archivedReportIsReadOnly() {
        // An archived report whose 强电 sub-report is already reported at level 二级 with a stored
        // advice.
        submittedReport("ARCHIVED", null);
        Map<String, Object> sub = only("patrolSubReports", "id", "801");
        sub.put("status", "REPORTED");
        sub.put("securityLevel", "二级");
        only("patrolRecords", "secondItemCode3", "QD0101").put("advise", "更换老化线路");
        StrongElecUploadDetailActivity detail = openDetail();
        // The result shows the level, and the commit and note buttons are hidden.
        assertEquals("二级", text(detail, R.id.tv_result));
        assertEquals(View.GONE, detail.findViewById(R.id.btn_commit).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.btn_add_tssm).getVisibility());
        RecyclerView items = detail.findViewById(R.id.rcy_info);
        items.getLayoutManager().findViewByPosition(1).findViewById(R.id.ll_item_parent).performClick();
        // 无此项 items of an archived report only toast.
        assertEquals("已归档的无此项", ShadowToast.getTextOfLatestToast());

        items.getLayoutManager().findViewByPosition(0).findViewById(R.id.ll_item_parent).performClick();
        InspectionPositionListFullAdviseActivity positions = follow(detail, InspectionPositionListFullAdviseActivity.class);
        RecyclerView rows = positions.findViewById(R.id.rcy_info);
        waitFor(() -> rows(rows) == 1);
        idle(100);
        // Counts are hidden in the archived position list.
        assertEquals(View.GONE, rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_inspection_num).getVisibility());
        clickText(rows, "1.一楼配电间");
        ReportedDetailActivity reported = follow(positions, ReportedDetailActivity.class);
        // ReportedDetailActivity steps through the records showing result and advice without
        // editing.
        waitFor(() -> "1/2".equals(text(reported, R.id.tv_right)));
        assertEquals("配电柜", text(reported, R.id.tv_problem_level3));
        assertEquals("异常", text(reported, R.id.tv_result));
        assertEquals("更换老化线路", text(reported, R.id.tv_suggest));
        click(reported, R.id.btn_next);
        assertEquals("2/2", text(reported, R.id.tv_right));
        assertEquals("正常", text(reported, R.id.tv_result));
    }

    // ---- helpers ----

    /** Starts a 强电 inspection of 东丽区第一中学 from the home screen, in version 3 or the given one. */
    private StrongElecInvestActivity startInspection(String version) {
        InspectionMainActivity main = openInspection();
        pickDistrictAndSchool(main, "东丽区", "东丽区第一中学");
        // A null version keeps the screen's default; otherwise the dialog row with that text is
        // picked and the label checked.
        if (version != null) {
            click(main, R.id.rl_version);
            waitFor(() -> shownDialog(main) != null);
            pickInDialog(main, version);
            assertEquals(version, text(main, R.id.tv_report_version));
        }
        return enter(main);
    }

    /** Opens a check item's row (rows stay open as last left) and taps one of its items. */
    private static InspectionWriteFormActivity openItem(StrongElecInvestActivity invest, int row, String item) {
        RecyclerView items = invest.findViewById(R.id.rcy_info);
        // Only a row whose child list is hidden is tapped, so an open row is not tapped again.
        if (items.getLayoutManager().findViewByPosition(row).findViewById(R.id.rcy_item).getVisibility() != View.VISIBLE) {
            items.getLayoutManager().findViewByPosition(row).findViewById(R.id.ll_item_parent).performClick();
            idle(100);
        }
        clickText(items.getLayoutManager().findViewByPosition(row), item);
        // The tapped item starts the write form, returned here once idle.
        InspectionWriteFormActivity form = follow(invest, InspectionWriteFormActivity.class);
        idle(100);
        return form;
    }

    /**
     * What an inspection of 东丽区第一中学 leaves: report XJ20240501001 (this month, in the given
     * status) with a submitted 强电 sub-report 801 (配电柜 abnormal and 电缆线路 normal at 一楼配电间,
     * 教室照明 无此项) and a 弱电 one still in check.
     */
    private static void submittedReport(String status, String photo) {
        // Every seeded row is dated the first of this month, so the management list's month filter
        // includes them.
        String date = thisMonth() + "-01 09:00:00";
        server.store().table("patrolReports").add(row("id", "800", "schoolReportNumber", "XJ20240501001", "unitId", "203",
                "unitName", "东丽区第一中学", "county", "DLQ", "countyNote", "东丽区", "status", status, "createDate", date));
        server.store().table("patrolSubReports").add(row("id", "801", "subReportNumber", "XJ20240501001-QD",
                "schoolReportNumber", "XJ20240501001", "patrolTypeCode", "QD", "status", "NOT_REPORTED", "unitName", "东丽区第一中学",
                "countyNote", "东丽区", "createDate", date));
        server.store().table("patrolSubReports").add(row("id", "802", "subReportNumber", "XJ20240501001-RD",
                "schoolReportNumber", "XJ20240501001", "patrolTypeCode", "RD", "status", "IN_CHECK", "unitName", "东丽区第一中学",
                "countyNote", "东丽区", "createDate", date));
        // The 无此项 entry for 教室照明 gives the detail's (无) row.
        server.store().table("patrolNoItems").add(row("id", "803", "subReportNumber", "XJ20240501001-QD",
                "secondItemCode2", "QD02", "secondItemName2", "教室照明", "remark", "教室停用"));
        // A null photo stores an empty catchPictureUrl.
        server.store().table("patrolRecords").add(row("id", "804", "patrolSubReportNumber", "XJ20240501001-QD",
                "firstItemCode", "QD", "secondItemCode2", "QD01", "secondItemCode3", "QD0101", "secondItemName3", "配电柜",
                "status", "ABNORMAL", "statisticsTypeCode", "QD_AGING", "statisticsTypeNode", "线路老化",
                "description", "配电柜内线路绝缘层老化", "advise", "", "checkPosition", "一楼配电间",
                "catchPictureUrl", photo == null ? "" : photo));
        server.store().table("patrolRecords").add(row("id", "805", "patrolSubReportNumber", "XJ20240501001-QD",
                "firstItemCode", "QD", "secondItemCode2", "QD01", "secondItemCode3", "QD0102", "secondItemName3", "电缆线路",
                "status", "NORMAL", "statisticsTypeCode", "", "statisticsTypeNode", "", "description", "", "advise", "",
                "checkPosition", "一楼配电间", "catchPictureUrl", ""));
    }

    /**
     * These bytes serve both as the gallery file pickPhoto writes and as the object photo()
     * stores.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    /** A photo kept by the replacement's OSS store, by its URL. */
    private static String photo() {
        // The key equals the URL's path after the port, so the local server can serve the bytes at
        // that URL.
        server.store().objects().put("ssmp-tj/jlake_erp/Android/finding.png", PNG);
        return "http://127.0.0.1:" + server.port() + "/ssmp-tj/jlake_erp/Android/finding.png";
    }

    private static String thisMonth() {
        // The same yyyy-MM form as the seeded createDate prefixes and the start-time label expect.
        return new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new Date());
    }

    private static Map<String, Object> row(Object... fields) {
        Map<String, Object> row = new LinkedHashMap<>();
        // Alternating key and value arguments; keys must be Strings and the count even, or the
        // cast or the i + 1 index throws.
        for (int i = 0; i < fields.length; i += 2) {
            row.put((String) fields[i], fields[i + 1]);
        }
        return row;
    }

    /** 巡检管理 of 东丽区, from the home screen. */
    private InspectionManageActivity openManagement() {
        InspectionMainActivity main = openInspection();
        // The management entry sits in the second row of the inspection main screen and needs only
        // a district.
        clickText(main.findViewById(R.id.ll_line2), "巡检管理");
        click(main, R.id.rl_district);
        waitFor(() -> shownDialog(main) != null);
        pickInDialog(main, "东丽区");
        click(main, R.id.btn_enter);
        return follow(main, InspectionManageActivity.class);
    }

    /** The detail of report XJ20240501001's 强电 sub-report, through the management lists. */
    private StrongElecUploadDetailActivity openDetail() {
        InspectionManageActivity manage = openManagement();
        RecyclerView reports = manage.findViewById(R.id.rcy_info);
        // Expects report XJ20240501001, seeded by submittedReport, as the only row.
        waitFor(() -> rows(reports) == 1);
        idle(100);
        reports.getLayoutManager().findViewByPosition(0).findViewById(R.id.rl_itemroot).performClick();
        InspectionManageDetailListActivity subs = follow(manage, InspectionManageDetailListActivity.class);
        RecyclerView subRows = subs.findViewById(R.id.rcy_info);
        waitFor(() -> rows(subRows) == 2);
        idle(100);
        // Row 0 is the 强电 sub-report.
        subRows.getLayoutManager().findViewByPosition(0).findViewById(R.id.ptv_detail).performClick();
        StrongElecUploadDetailActivity detail = follow(subs, StrongElecUploadDetailActivity.class);
        RecyclerView items = detail.findViewById(R.id.rcy_info);
        waitFor(() -> rows(items) == 2);
        idle(100);
        return detail;
    }

    /** Taps the photo, chooses the gallery and picks a picture there. */
    private static void pickPhoto(FragmentActivity activity) throws IOException {
        // Storage and camera are granted so the sheet does not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(activity, R.id.iv_picture);
        // With no picture yet the sheet offers camera and gallery; with one, viewing it too.
        boolean first = shownDialog(activity).getView().findViewById(R.id.choosePhoto) != null;
        // choosePhoto exists only in the first sheet; the other sheet's gallery entry is
        // btn2_dialog.
        clickInDialog(activity, first ? R.id.choosePhoto : R.id.btn2_dialog);
        // Writes the PNG bytes into the activity's files dir so the returned file Uri points at a
        // real file.
        File picked = new File(activity.getFilesDir(), "picked.png");
        Files.write(picked.toPath(), PNG);
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(gallery);
        // Delivers the queued gallery intent's result as RESULT_OK with the file's Uri.
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        idle(100);
    }

    /** Pulls the list up at its end, which asks for the next page. */
    private static void pullUp(View layout, RecyclerView list) {
        // Scrolls to the last item first so the pull counts as being at the end.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle(100);
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        // Starts 20 px above the bottom and moves up 60 px per step; ten steps reach 600 px above
        // the start, where the finger lifts.
        float y = layout.getHeight() - 20;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 60, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y - 600, 0));
        idle(100);
    }

    /** Confirms the start of an inspection and returns the inspection screen once its items show. */
    private static StrongElecInvestActivity enter(InspectionMainActivity main) {
        click(main, R.id.btn_enter);
        clickInDialog(main, R.id.ok);
        // Confirming starts a check before the screen opens, so the wait covers it.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        StrongElecInvestActivity invest = follow(main, StrongElecInvestActivity.class);
        RecyclerView items = invest.findViewById(R.id.rcy_info);
        // Waits for the items to load from the server.
        waitFor(() -> items.getAdapter().getItemCount() > 0);
        idle(100);
        return invest;
    }

    /** Runs an action after which the inspection screen reloads its report, and waits for the reload. */
    private static void reloading(StrongElecInvestActivity invest, Runnable action) {
        // Clears the number label first, so the wait below passes only once the screen writes 编号:
        // again after reloading, not on the old text.
        type(invest, R.id.tv_bianhao, "");
        action.run();
        waitFor(() -> text(invest, R.id.tv_bianhao).startsWith("编号:"));
    }

    /** The one row of the table whose field has the value. */
    private static Map<String, Object> only(String table, String field, Object value) {
        Map<String, Object> found = null;
        for (Map<String, Object> row : server.store().table(table)) {
            // Both sides go through String.valueOf, so the string 801 matches a number 801, and a
            // null value matches rows lacking the field.
            if (String.valueOf(value).equals(String.valueOf(row.get(field)))) {
                // A second match fails with a message naming the table, field and value.
                assertNull(table + " has two rows with " + field + " " + value, found);
                found = row;
            }
        }
        assertNotNull(found);
        return found;
    }

    private static Map<String, Object> only(String table) {
        List<Map<String, Object>> rows = server.store().table(table);
        // Fails with the table name as message unless the table holds exactly one row.
        assertEquals(table, 1, rows.size());
        return rows.get(0);
    }

    private static String rowText(RecyclerView list, int position) {
        // Works only for laid-out positions; the tall screen in @Config keeps every row laid out.
        return text(list.getLayoutManager().findViewByPosition(position), R.id.tv1_name);
    }

    /** Opens the right swipe menu of a row, as a swipe ends, and taps its item. */
    private static void swipeMenu(SwipeMenuRecyclerView list, int position, int menuItem) {
        // Opens the menu programmatically; idle lets its scroll run.
        list.smoothOpenRightMenu(position);
        idle(500);
        // A frame: drawing the list lets each row's scroller move it (View.computeScroll).
        list.draw(new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888)));
        // swipe_right holds the menu items in order; the tests use 0 and 1.
        ViewGroup menu = list.getLayoutManager().findViewByPosition(position).findViewById(R.id.swipe_right);
        menu.getChildAt(menuItem).performClick();
        idle(100);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void type(View root, int id, String value) {
        ((TextView) root.findViewById(id)).setText(value);
    }

    /** Who logs in: admin, or a seeded user whose password is 123456. */
    private String user = "admin";

    private InspectionMainActivity openInspection() {
        // Password follows the seeded rule: admin123 for admin, 123456 for other users.
        MainTabActivity home = login(user, "admin".equals(user) ? "admin123" : "123456", MainTabActivity.class);
        idle(500);
        // Clicks the 巡检管理 tile by its label, found anywhere in the window.
        clickText(home.getWindow().getDecorView(), "巡检管理");
        return follow(home, InspectionMainActivity.class);
    }

    private void pickDistrictAndSchool(InspectionMainActivity main, String district, String school) {
        click(main, R.id.rl_district);
        waitFor(() -> shownDialog(main) != null);
        pickInDialog(main, district);
        click(main, R.id.rl_school);
        waitFor(() -> shownDialog(main) != null);
        pickInDialog(main, school);
        // The school label confirms the pick before a test goes on.
        assertEquals(school, text(main, R.id.tv_school));
    }

    /** Taps the row of the shown list dialog that shows the text. */
    private static void pickInDialog(FragmentActivity activity, String rowText) {
        // Idling before and after lets the dialog appear and the pick's callbacks run.
        idle(100);
        View root = shownDialog(activity).getView();
        clickText(root, rowText);
        idle(100);
    }

    private static void clickInDialog(FragmentActivity activity, int id) {
        // Waits for the dialog before looking up the id inside it.
        waitFor(() -> shownDialog(activity) != null);
        shownDialog(activity).getView().findViewById(id).performClick();
        idle(100);
    }

    /** Clicks the nearest clickable view around the TextView that shows the text. */
    private static void clickText(View root, String value) {
        TextView found = findText(root, value);
        assertNotNull("no view shows " + value, found);
        View view = found;
        // Climbs parents until one has a click listener, since a label's row may take clicks on a
        // container rather than on the TextView; if none has one, the top view's performClick does
        // nothing.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle(100);
    }

    private static TextView findText(View view, String value) {
        // Depth-first; returns the first TextView whose whole text equals the value.
        if (view instanceof TextView && value.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), value);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
