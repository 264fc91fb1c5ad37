package com.sylelix.erp;

import android.Manifest;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.sylelix.erp.factory.FragmentFactory;
import com.sylelix.erp.utils.XClickUtil;
import com.sylelix.erp.view.activity.MainTabActivity;
import com.sylelix.erp.view.module.inspectionmanage.InspectionDetailListActivity;
import com.sylelix.erp.view.module.inspectionmanage.InspectionEditFormActivity;
import com.sylelix.erp.view.module.inspectionmanage.InspectionMainActivity;
import com.sylelix.erp.view.module.inspectionmanage.InspectionPositionListActivity;
import com.sylelix.erp.view.module.inspectionmanage.InspectionWriteFormActivity;
import com.sylelix.erp.view.module.inspectionmanage.StrongElecInvestActivity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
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

    @Before
    public void device() throws Exception {
        // A fresh process: no double-tap guard remembers a tap of an earlier test, and the home
        // tabs are new fragments, not those of an earlier test's home screen.
        for (Field cache : new Field[]{XClickUtil.class.getDeclaredField("lastClickTimes"),
                FragmentFactory.class.getDeclaredField("mBaseFragments")}) {
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        }
        // The phone stands in a school in Dongli district, with GPS on and location allowed.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Application.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.0912);
        fix.setLongitude(117.3921);
        fix.setAccuracy(12);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        new LocationClient(app);
        Field field = LocationClient.class.getDeclaredField("geocoder");
        field.setAccessible(true);
        Address address = new Address(Locale.CHINA);
        address.setAddressLine(0, "天津市东丽区跃进路");
        address.setFeatureName("东丽区第一中学");
        shadowOf((Geocoder) field.get(null)).setFromLocation(Collections.singletonList(address));
    }

    @Test
    public void startInspection() throws InterruptedException {
        // An unarchived report of the school blocks a new inspection.
        Map<String, Object> open = new HashMap<>();
        open.put("id", "900");
        open.put("schoolReportNumber", "XJ20240101001");
        open.put("unitId", "203");
        open.put("county", "DLQ");
        open.put("status", "NOT_ARCHIVED");
        open.put("createDate", "2024-01-01 09:00:00");
        server.store().table("patrolReports").add(open);
        InspectionMainActivity main = openInspection();
        pickDistrictAndSchool(main, "东丽区", "东丽区第一中学");
        click(main, R.id.btn_enter);
        clickInDialog(main, R.id.ok);
        waitForToast("该学校有未归档的报告，请先处理");
        assertNull(shadowOf(main).peekNextStartedActivity());

        open.put("status", "ARCHIVED");
        Thread.sleep(1100); // btn_enter ignores a second tap within a second
        StrongElecInvestActivity invest = enter(main);
        assertEquals("开始强电排查", text(invest, R.id.tv_title));
        assertEquals(View.GONE, invest.findViewById(R.id.ll_bianhao).getVisibility());
        Map<String, Object> sub = only("patrolSubReports");
        assertEquals("编号:" + sub.get("subReportNumber"), text(invest, R.id.tv_bianhao));
        SwipeMenuRecyclerView items = invest.findViewById(R.id.rcy_info);
        assertEquals("配电室", rowText(items, 0));
        assertEquals("教室照明", rowText(items, 1));

        // 正常 at a position records every item under 配电室 as normal there.
        swipeMenu(items, 0, 1);
        type(shownDialog(invest).getView(), R.id.et_remark, "一楼配电间");
        reloading(invest, () -> clickInDialog(invest, R.id.ok));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        List<Map<String, Object>> records = server.store().table("patrolRecords");
        assertEquals(2, records.size());
        assertEquals("一楼配电间", records.get(0).get("checkPosition"));
        assertEquals("NORMAL", records.get(1).get("status"));
        assertEquals("电缆线路", records.get(1).get("secondItemName3"));

        // 无此项 with a remark; the row then refuses the swipe menu.
        Thread.sleep(1100); // the swipe menu ignores a second tap within a second
        swipeMenu(items, 1, 0);
        type(shownDialog(invest).getView(), R.id.et_remark, "教室停用");
        reloading(invest, () -> clickInDialog(invest, R.id.ok));
        assertEquals("操作成功,长按该条记录可取消无此项", ShadowToast.getTextOfLatestToast());
        assertEquals("教室停用", only("patrolNoItems").get("remark"));
        Thread.sleep(1100);
        swipeMenu(items, 1, 0);
        assertEquals("请先长按取消无此项后再操作", ShadowToast.getTextOfLatestToast());

        // Its child edits the remark; a long press cancels 无此项.
        if (items.getLayoutManager().findViewByPosition(1).findViewById(R.id.rcy_item).getVisibility() != View.VISIBLE) {
            items.getLayoutManager().findViewByPosition(1).findViewById(R.id.ll_item_parent).performClick();
            idle(100);
        }
        Thread.sleep(1100); // so does the remark dialog, which shares the 无此项 dialog's guard
        clickText(items.getLayoutManager().findViewByPosition(1), "1.灯具");
        assertEquals("教室停用", text(shownDialog(invest).getView(), R.id.et_remark));
        type(shownDialog(invest).getView(), R.id.et_remark, "教室改作仓库");
        reloading(invest, () -> clickInDialog(invest, R.id.ok));
        assertEquals("教室改作仓库", only("patrolNoItems").get("remark"));
        items.getLayoutManager().findViewByPosition(1).findViewById(R.id.ll_item_parent).performLongClick();
        idle(100);
        reloading(invest, () -> clickInDialog(invest, R.id.ok));
        assertTrue(server.store().table("patrolNoItems").isEmpty());

        click(invest, R.id.btn_commit);
        waitForToast("提交成功");
        assertEquals("NOT_REPORTED", sub.get("status"));
        assertEquals("NOT_CHECK", only("patrolReports", "schoolReportNumber", sub.get("schoolReportNumber")).get("status"));
    }

    @Test
    public void recordFinding() throws InterruptedException {
        StrongElecInvestActivity invest = startInspection(null);
        InspectionWriteFormActivity form = openItem(invest, 0, "1.配电柜");
        assertEquals("配电柜", text(form, R.id.tv_problem_level3));
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_service_pic).getVisibility());

        type(form, R.id.et_position, "一楼配电间");
        click(form, R.id.rl_type);
        waitFor(() -> shownDialog(form) != null);
        pickInDialog(form, "线路老化");
        pickInDialog(form, "漏电隐患");
        clickInDialog(form, R.id.btn_close);
        assertEquals("线路老化；漏电隐患", text(form, R.id.tv_type));
        type(form, R.id.edit_content, "配电柜内线路绝缘层老化");
        click(form, R.id.tv_other_normal);
        click(form, R.id.btn_save_and_continue);
        waitForToast("保存成功");

        Map<String, Object> finding = only("patrolRecords", "status", "ABNORMAL");
        assertEquals("QD0101", finding.get("secondItemCode3"));
        assertEquals("QD01", finding.get("secondItemCode2"));
        assertEquals("QD_AGING,QD_LEAK", finding.get("statisticsTypeCode"));
        assertEquals("线路老化；漏电隐患", finding.get("statisticsTypeNode"));
        assertEquals("配电柜内线路绝缘层老化", finding.get("description"));
        assertEquals("一楼配电间", finding.get("checkPosition"));
        assertEquals(only("patrolSubReports").get("subReportNumber"), finding.get("patrolSubReportNumber"));
        // The other item under 配电室 was recorded normal at the same position.
        assertEquals("电缆线路", only("patrolRecords", "status", "NORMAL").get("secondItemName3"));
        // The form is ready for the next finding at the same position.
        assertEquals("", text(form, R.id.tv_type));
        assertEquals("", text(form, R.id.edit_content));
        assertEquals("一楼配电间", text(form, R.id.et_position));
    }

    @Test
    public void paperNumberOfVersion2() throws InterruptedException {
        StrongElecInvestActivity invest = startInspection("2.0");
        assertEquals(View.VISIBLE, invest.findViewById(R.id.ll_bianhao).getVisibility());
        assertTrue(invest.findViewById(R.id.et_bianhao).isEnabled());
        SwipeMenuRecyclerView items = invest.findViewById(R.id.rcy_info);

        // The typed number must end in the type's suffix before anything is recorded.
        swipeMenu(items, 0, 1);
        type(shownDialog(invest).getView(), R.id.et_remark, "一楼配电间");
        type(invest, R.id.et_bianhao, "TJ2024-0001-R");
        clickInDialog(invest, R.id.ok);
        assertEquals("2.0报告的强电排查编号要以-Q结尾", ShadowToast.getTextOfLatestToast());
        type(invest, R.id.et_bianhao, "TJ2024-0001-Q");
        reloading(invest, () -> clickInDialog(invest, R.id.ok));
        // The report takes the paper number, and the screen then shows it locked.
        assertEquals("TJ2024-0001-Q", only("patrolSubReports").get("subReportNumber"));
        assertEquals("TJ2024-0001-Q", text(invest, R.id.et_bianhao));
        assertFalse(invest.findViewById(R.id.et_bianhao).isEnabled());

        InspectionWriteFormActivity form = openItem(invest, 1, "1.灯具");
        assertEquals(View.GONE, form.findViewById(R.id.ll_service_pic).getVisibility());
        type(form, R.id.et_position, "二楼走廊");
        click(form, R.id.rl_type);
        waitFor(() -> shownDialog(form) != null);
        pickInDialog(form, "漏电隐患");
        clickInDialog(form, R.id.btn_close);
        type(form, R.id.edit_content, "灯具外壳破损");
        click(form, R.id.btn_save_and_continue);
        waitForToast("保存成功");
        assertEquals("TJ2024-0001-Q", only("patrolRecords", "status", "ABNORMAL").get("patrolSubReportNumber"));

        click(form, R.id.tv_right);
        InspectionPositionListActivity positions = follow(form, InspectionPositionListActivity.class);
        RecyclerView rows = positions.findViewById(R.id.rcy_info);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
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
        reloading(invest, () -> clickInDialog(invest, R.id.ok));
        InspectionWriteFormActivity form = openItem(invest, 0, "2.电缆线路");
        click(form, R.id.tv_right);

        // Positions with their record counts; a swipe deletes one position's records.
        InspectionPositionListActivity positions = follow(form, InspectionPositionListActivity.class);
        SwipeMenuRecyclerView rows = positions.findViewById(R.id.rcy_info);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        idle(100);
        assertEquals("1.一楼配电间", rowText(rows, 0));
        assertEquals("2", text(rows.getLayoutManager().findViewByPosition(0), R.id.tv_inspection_num));
        swipeMenu(rows, 1, 0);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.store().table("patrolRecords").size());

        // A position's records, and one record's edit.
        clickText(rows, "1.一楼配电间");
        InspectionDetailListActivity details = follow(positions, InspectionDetailListActivity.class);
        RecyclerView records = details.findViewById(R.id.rcy_info);
        waitFor(() -> records.getAdapter().getItemCount() == 2);
        idle(100);
        assertEquals("一楼配电间", text(details, R.id.tv_title));
        assertEquals("配电柜", rowText(records, 0));
        assertEquals("正常", text(records.getLayoutManager().findViewByPosition(0), R.id.tv_inspection_num));
        clickText(records, "配电柜");
        InspectionEditFormActivity edit = follow(details, InspectionEditFormActivity.class);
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
        assertTrue(edit.isFinishing());
        Map<String, Object> record = only("patrolRecords", "secondItemCode3", "QD0101");
        assertEquals("ABNORMAL", record.get("status"));
        assertEquals("QD_AGING", record.get("statisticsTypeCode"));
        assertEquals("柜门锁损坏", record.get("description"));
        assertEquals("一楼东配电间", record.get("checkPosition"));
    }

    // ---- helpers ----

    /** Starts a 强电 inspection of 东丽区第一中学 from the home screen, in version 3 or the given one. */
    private StrongElecInvestActivity startInspection(String version) {
        InspectionMainActivity main = openInspection();
        pickDistrictAndSchool(main, "东丽区", "东丽区第一中学");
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
        if (items.getLayoutManager().findViewByPosition(row).findViewById(R.id.rcy_item).getVisibility() != View.VISIBLE) {
            items.getLayoutManager().findViewByPosition(row).findViewById(R.id.ll_item_parent).performClick();
            idle(100);
        }
        clickText(items.getLayoutManager().findViewByPosition(row), item);
        InspectionWriteFormActivity form = follow(invest, InspectionWriteFormActivity.class);
        idle(100);
        return form;
    }

    /** Confirms the start of an inspection and returns the inspection screen once its items show. */
    private static StrongElecInvestActivity enter(InspectionMainActivity main) {
        click(main, R.id.btn_enter);
        clickInDialog(main, R.id.ok);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        StrongElecInvestActivity invest = follow(main, StrongElecInvestActivity.class);
        RecyclerView items = invest.findViewById(R.id.rcy_info);
        waitFor(() -> items.getAdapter().getItemCount() > 0);
        idle(100);
        return invest;
    }

    /** Runs an action after which the inspection screen reloads its report, and waits for the reload. */
    private static void reloading(StrongElecInvestActivity invest, Runnable action) {
        type(invest, R.id.tv_bianhao, "");
        action.run();
        waitFor(() -> text(invest, R.id.tv_bianhao).startsWith("编号:"));
    }

    /** The one row of the table whose field has the value. */
    private static Map<String, Object> only(String table, String field, Object value) {
        Map<String, Object> found = null;
        for (Map<String, Object> row : server.store().table(table)) {
            if (String.valueOf(value).equals(String.valueOf(row.get(field)))) {
                assertNull(table + " has two rows with " + field + " " + value, found);
                found = row;
            }
        }
        assertNotNull(found);
        return found;
    }

    private static Map<String, Object> only(String table) {
        List<Map<String, Object>> rows = server.store().table(table);
        assertEquals(table, 1, rows.size());
        return rows.get(0);
    }

    private static String rowText(RecyclerView list, int position) {
        return text(list.getLayoutManager().findViewByPosition(position), R.id.tv1_name);
    }

    /** Opens the right swipe menu of a row, as a swipe ends, and taps its item. */
    private static void swipeMenu(SwipeMenuRecyclerView list, int position, int menuItem) {
        list.smoothOpenRightMenu(position);
        idle(500);
        // A frame: drawing the list lets each row's scroller move it (View.computeScroll).
        list.draw(new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888)));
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

    private InspectionMainActivity openInspection() {
        MainTabActivity home = login("admin", "admin123", MainTabActivity.class);
        idle(500);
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
        assertEquals(school, text(main, R.id.tv_school));
    }

    /** Taps the row of the shown list dialog that shows the text. */
    private static void pickInDialog(FragmentActivity activity, String rowText) {
        idle(100);
        View root = shownDialog(activity).getView();
        clickText(root, rowText);
        idle(100);
    }

    private static void clickInDialog(FragmentActivity activity, int id) {
        waitFor(() -> shownDialog(activity) != null);
        shownDialog(activity).getView().findViewById(id).performClick();
        idle(100);
    }

    private static DialogFragment shownDialog(FragmentActivity activity) {
        DialogFragment shown = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.isAdded() && f.getView() != null) {
                shown = (DialogFragment) f;
            }
        }
        return shown;
    }

    /** Clicks the nearest clickable view around the TextView that shows the text. */
    private static void clickText(View root, String value) {
        TextView found = findText(root, value);
        assertNotNull("no view shows " + value, found);
        View view = found;
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle(100);
    }

    private static TextView findText(View view, String value) {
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
