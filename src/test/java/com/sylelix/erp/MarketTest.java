/*
 * Drives the 市场管理 screens end to end against the in-process server that AppTestBase provides, one
 * test per job: customers, projects, a project's stages, its bill, payment and participant
 * records, and billing details. Each test first writes the rows and permissions it needs into the
 * server's store, logs in and opens the module from its home tile, then taps and types its way
 * through the activities with the helpers below. It checks the result both on screen and in the
 * store's row maps, which the tests hold on to across saves and so read after each change. The
 * helpers find views by their exact text, lay out lists so their rows can be reached, and drive
 * dialogs that are open at the moment of the call.
 */
package com.sylelix.erp;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylelix.erp.view.activity.MainTabActivity;
import com.sylelix.erp.view.module.marketmanagement.MarketManagementMainActivity;
import com.sylelix.erp.view.module.marketmanagement.customerinformation.CustomerInformationActivity;
import com.sylelix.erp.view.module.marketmanagement.customerinformation.CustomerInformationDetailActivity;
import com.sylelix.erp.view.module.marketmanagement.customerinformation.MyCustomerListActivity;
import com.sylelix.erp.view.module.marketmanagement.kaipiao.KaiPiaoDetailActivity;
import com.sylelix.erp.view.module.marketmanagement.kaipiao.KaiPiaoListActivity;
import com.sylelix.erp.view.module.marketmanagement.kaipiao.SaveKaiPiaoActivity;
import com.sylelix.erp.view.module.marketmanagement.lixiang.MyXiangMuListActivity;
import com.sylelix.erp.view.module.marketmanagement.lixiang.SaveXiangMuActivity;
import com.sylelix.erp.view.module.marketmanagement.lixiang.XiangMuDetailActivity;
import com.sylelix.erp.view.module.marketmanagement.xiangmuguanli.AddCanyurenActivity;
import com.sylelix.erp.view.module.marketmanagement.xiangmuguanli.CanYuRenYuanListActivity;
import com.sylelix.erp.view.module.marketmanagement.xiangmuguanli.HuiKuanRecordListActivity;
import com.sylelix.erp.view.module.marketmanagement.xiangmuguanli.KaiPiaoRecordListActivity;
import com.sylelix.erp.view.module.marketmanagement.xiangmuguanli.XiangMuEditActivity;
import com.sylelix.erp.view.module.marketmanagement.xiangmuguanli.XiangMuGuanLiListActivity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * 市场管理: customers, projects, project progress with its records and participants, billing details.
 */
public class MarketTest extends AppTestBase {

    // ---- helpers ---------------------------------------------------------------------------------

    private static void permit(String user, String... permissions) {
        // Replaces the employee row's whole permission list with exactly the given ones, so a test
        // grants only what its job needs. The list is a fresh ArrayList so later writes to it do
        // not touch the varargs array.
        server.store().find("employees", "userName", user).put("permissions", new ArrayList<>(Arrays.asList(permissions)));
    }

    /** Logs in and opens 市场管理 from its home tile. */
    private static MarketManagementMainActivity market(String user, String password) {
        MainTabActivity home = login(user, password, MainTabActivity.class);
        // The tile is matched by its full text through find, and the tap goes to the nearest
        // ancestor that has a click listener.
        clickText(home.getWindow().getDecorView(), "市场管理");
        return follow(home, MarketManagementMainActivity.class);
    }

    /**
     * Builds a store row from alternating keys and values, kept in the order given by the
     * LinkedHashMap. An odd count of arguments throws on the last key, a key that is not a String
     * throws ClassCastException, and a repeated key keeps the later value.
     */
    private static Map<String, Object> row(Object... keyValues) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            row.put((String) keyValues[i], keyValues[i + 1]);
        }
        return row;
    }

    /** The laid-out row of a list showing the text, or null. */
    private static View rowWith(RecyclerView list, String text) {
        // A list whose adapter has not been set yet has no rows, so callers polling in waitFor
        // just see null and try again.
        if (list.getAdapter() == null) {
            return null;
        }
        // Forces an exact 1080 by 20000 pixel size and a layout pass, so the RecyclerView binds a
        // holder for every row within that height, not only those a screen would show.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // findViewHolderForAdapterPosition is null for a position that was not laid out, such
            // as a row below the 20000 pixel mark, and such rows are skipped.
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && find(holder.itemView, text) != null) {
                return holder.itemView;
            }
        }
        return null;
    }

    /** Taps the row showing the text in the given list of the dialog that is open, once it is there. */
    private static void pick(FragmentActivity activity, int listId, String text) {
        // A one-slot array, since the lambda can only capture effectively final locals but has to
        // hand the found row back out.
        View[] row = {null};
        waitFor(() -> {
            DialogFragment dialog = shownDialog(activity);
            // The assignment inside the condition stores the row as soon as it is found, so the
            // wait ends on the same lookup that the click then uses.
            return dialog != null && (row[0] = rowWith(dialog.getView().findViewById(listId), text)) != null;
        });
        // Only reached once waitFor has returned, which the slot being set is what ends.
        row[0].performClick();
        idle(100);
    }

    /** Picks 天津 / 天津市 / 东丽区 in the region dialog the row opens. */
    private static void pickRegion(FragmentActivity activity, int rowId) {
        // The three lists fill in turn, so each pick must follow the one above it: the city list
        // only holds 天津市 after 天津 is tapped, and the county list likewise.
        click(activity, rowId);
        pick(activity, R.id.rcy_province, "天津");
        pick(activity, R.id.rcy_city, "天津市");
        pick(activity, R.id.rcy_county, "东丽区");
        // The confirm button sits in the same dialog as the three lists and is tapped only after
        // all three picks.
        shownDialog(activity).getView().findViewById(R.id.btn_confirm).performClick();
        idle(100);
    }

    private static View find(View root, String text) {
        // Depth-first, the root before its children, and the first match wins. The whole text must
        // be equal, so a label with trailing spaces or a row number must be given exactly as it is
        // shown.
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

    /** Taps the nearest clickable view around the text. */
    private static void clickText(View root, String text) {
        View view = find(root, text);
        // Labels are often plain TextViews inside a clickable row, so the walk climbs parents
        // until one has a listener. It stops at the top, where getParent is no longer a View.
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            // fail throws, so performClick below is never reached with a null view.
            fail("nothing to tap around " + text);
        }
        view.performClick();
        idle(100);
    }

    /** Scrolls the list to its end and pulls it up further, as a finger would, to load the next page. */
    private static void pullUp(View refresh, RecyclerView list) {
        // Scrolling to the last row first puts the list at its end, which is where the refresh
        // layout takes an upward drag as a request for the next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle(100);
        long t = android.os.SystemClock.uptimeMillis();
        // Each pair is a MotionEvent action and a y position: 0 is ACTION_DOWN, 2 is ACTION_MOVE
        // and 1 is ACTION_UP. The finger goes down at y 600, moves up to 100 and lifts there, a
        // 500 pixel pull upward, with x fixed at 100 and every event given the same time.
        for (float[] step : new float[][]{{0, 600}, {2, 580}, {2, 400}, {2, 100}, {1, 100}}) {
            refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, (int) step[0], 100, step[1], 0));
        }
        // A longer wait than the other helpers use, leaving room for the load that the pull
        // starts.
        idle(300);
    }

    /** Puts the amount into the record dialog open now and taps 确定. */
    private static void amount(FragmentActivity activity, String amount) {
        // Changes only the amount and leaves any date the dialog shows. This is why the tests use
        // it for edits and for retries after a rejected amount, when the dialog is still open.
        waitFor(() -> shownDialog(activity) != null);
        View dialog = shownDialog(activity).getView();
        ((TextView) dialog.findViewById(R.id.edit_kaipiao_amount)).setText(amount);
        dialog.findViewById(R.id.tv_ok).performClick();
        idle(100);
    }

    private static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /** Today, "yyyy-MM-dd", years on. */
    private static String today(int years) {
        // Calendar.MONTH counts from zero, hence the +1: a month index of 2 becomes "03".
        // Locale.US keeps the digits ASCII whatever the device locale is.
        Calendar now = Calendar.getInstance();
        return String.format(Locale.US, "%d-%02d-%02d", now.get(Calendar.YEAR) + years, now.get(Calendar.MONTH) + 1,
                now.get(Calendar.DAY_OF_MONTH));
    }

    /** Confirms the date dialog open now, on today. */
    private static void confirmDate(String button) {
        // The date picker is a plain Dialog, not a DialogFragment, so it is reached through
        // ShadowDialog's latest dialog. Its confirm button reads differently on different screens,
        // hence the parameter.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button);
    }

    /** Fills the record dialog (date and amount) open now and taps 确定. */
    private static void record(FragmentActivity activity, String amount) {
        waitFor(() -> shownDialog(activity) != null);
        View dialog = shownDialog(activity).getView();
        // The date row opens its own date dialog on top of the record dialog, and that dialog is
        // confirmed before the amount is typed. The record's date is therefore today's.
        dialog.findViewById(R.id.ll_kaipiao_date).performClick();
        confirmDate("设置");
        ((TextView) dialog.findViewById(R.id.edit_kaipiao_amount)).setText(amount);
        dialog.findViewById(R.id.tv_ok).performClick();
        idle(100);
    }

    /** Opens the swipe menu of the row showing the text and taps its 删除 item. */
    private static void swipeDelete(RecyclerView list, String text) {
        // Throws if no row shows the text, or if the row is not a SwipeMenuLayout.
        SwipeMenuLayout row = (SwipeMenuLayout) rowWith(list, text);
        row.smoothOpenRightMenu();
        idle(1000);
        // After the wait, computeScroll applies the scroller's current position to the row, and
        // the menu counts as open only then.
        row.computeScroll();
        assertTrue(row.isMenuOpen());
        // The 删除 label sits inside the opened menu of that row, so the search starts from the row
        // and not from the list.
        clickText(row, "删除");
    }

    // ---- jobs ------------------------------------------------------------------------------------

    @Test
    public void customersAreAddedListedSearchedAndEditedByTheirCreator() throws Exception {
        // The permissions cover the module tile, the customer tile and add, list, get and update
        // for customers.
        permit("zhangsan", "service:saleProjectInfoApp:showSaleLogo", "service:saleCustomerApp:showLogo",
                "service:saleCustomerApp:add", "service:saleCustomerApp:list", "service:saleCustomerApp:get",
                "service:saleCustomerApp:update");
        // Ten customers of the caller's id, each put at the front of the table, enough to fill one
        // page before the new one is added.
        for (int i = 1; i <= 10; i++) {
            server.store().table("saleCustomers").add(0, row("id", "" + (5000 + i), "unitName", "南开中学" + i,
                    "contacterName", "联系人" + i, "contacterPhone", "1390000" + i, "creatorId", "102"));
        }
        MarketManagementMainActivity market = market("zhangsan", "123456");
        clickText(market.getWindow().getDecorView(), "客户信息");
        CustomerInformationActivity add = follow(market, CustomerInformationActivity.class);

        pickRegion(add, R.id.rl_district);
        assertEquals("天津市东丽区", text(add, R.id.tv_district));
        type(add, R.id.et_unit, "东丽一中");
        type(add, R.id.et_contacts, "钱主任");
        type(add, R.id.et_phone, "13911112222");
        click(add, R.id.btn_save_and_continue);
        waitForToast("保存成功");
        // The three fields are cleared after 保存成功 for the next entry, so their concatenation is
        // empty.
        assertEquals("", text(add, R.id.et_unit) + text(add, R.id.tv_district) + text(add, R.id.et_phone));
        Map<String, Object> saved = server.store().find("saleCustomers", "unitName", "东丽一中");
        // The empty field between the phone and the province is the job position. It is stored as
        // an empty string, since a missing key would concatenate as "null". The province, city and
        // county codes come from the region dialog.
        assertEquals("钱主任|13911112222||TJ|TJS|DLQ|东丽区|102", saved.get("contacterName") + "|" + saved.get("contacterPhone")
                + "|" + saved.get("contacterJobPosition") + "|" + saved.get("province") + "|" + saved.get("city")
                + "|" + saved.get("county") + "|" + saved.get("countyNote") + "|" + saved.get("creatorId"));

        // My customers: only the caller's, 10 a page, the next page on a pull; search as you type.
        click(add, R.id.tv_right);
        MyCustomerListActivity list = follow(add, MyCustomerListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rcy_info);
        // Eleven of the caller's customers exist now, so the first page stops at ten, and the new
        // one is numbered 1.
        waitFor(() -> count(rows) == 10);
        assertTrue(rowWith(rows, "1.东丽一中") != null);
        // The pull loads the eleventh row, the last seeded customer.
        pullUp(list.findViewById(R.id.srf_info), rows);
        waitFor(() -> count(rows) == 11);
        assertTrue(rowWith(rows, "11.南开中学10") != null);
        type(list, R.id.et_searchcontent, "东丽");
        waitFor(() -> count(rows) == 1);
        // The search leaves a single row, whose contact is shown after 客户:.
        assertTrue(rowWith(rows, "客户:钱主任") != null);

        // The creator edits it.
        rowWith(rows, "1.东丽一中").performClick();
        CustomerInformationDetailActivity detail = follow(list, CustomerInformationDetailActivity.class);
        assertEquals("天津市东丽区", text(detail, R.id.tv_district));
        // The save button is visible on the detail screen for the customer's creator.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_save_and_continue).getVisibility());
        type(detail, R.id.et_phone, "13933334444");
        type(detail, R.id.et_job, "教务主任");
        Thread.sleep(1100); // the save buttons share one double-tap guard of a second
        click(detail, R.id.btn_save_and_continue);
        waitForToast("修改成功");
        // saved is the map fetched before the edit, so this passes only if the update is written
        // into that same row object.
        assertEquals("13933334444|教务主任", saved.get("contacterPhone") + "|" + saved.get("contacterJobPosition"));
    }

    @Test
    public void projectsAreCreatedListedEditedAndDeletedByTheirCreator() throws Exception {
        // Grants the tile, the 立项 entry and add, list, get, update and delete for projects.
        permit("zhangsan", "service:saleProjectInfoApp:showSaleLogo", "service:saleProjectInfoApp:showAddLogo",
                "service:saleProjectInfoApp:addSaleProjectInfo", "service:saleProjectInfoApp:listMySaleProjectInfo",
                "service:saleProjectInfoApp:getSaleProjectInfo", "service:saleProjectInfoApp:updateSaleProjectInfo",
                "service:saleProjectInfoApp:deleteSaleProjectInfo");
        List<Map<String, Object>> customers = server.store().table("saleCustomers");
        // Two customers of one unit with different contacts, and a third unit. Only the first
        // carries a credit code, which the project later takes from that unit.
        customers.add(row("id", "5001", "unitName", "东丽一中", "contacterName", "钱主任", "contacterPhone", "13911112222",
                "uniformSocialCreditCode", "12120110MB7654321Y", "creatorId", "102"));
        customers.add(row("id", "5002", "unitName", "东丽一中", "contacterName", "孙老师", "contacterPhone", "13955556666",
                "contacterJobPosition", "信息中心主任", "creatorId", "102"));
        customers.add(row("id", "5003", "unitName", "南开中学", "contacterName", "李老师", "contacterPhone", "13977778888",
                "creatorId", "102"));
        MarketManagementMainActivity market = market("zhangsan", "123456");
        // The trailing spaces are part of the tile's text and are needed for find's exact match.
        clickText(market.getWindow().getDecorView(), "立项      ");
        SaveXiangMuActivity save = follow(market, SaveXiangMuActivity.class);

        click(save, R.id.rl_xiangmu_category);
        pick(save, R.id.rcy_floor, "安防工程");
        type(save, R.id.et_xiangmu_name, "东丽一中安防改造");
        pickRegion(save, R.id.rl_xiangmu_citycounty);
        type(save, R.id.et_xiangmu_address, "跃进路5号");
        click(save, R.id.rl_unit_name);
        waitFor(() -> shownDialog(save) != null);
        // Three customers but two units, so the dialog lists units rather than customers.
        assertEquals(2, count(shownDialog(save).getView().findViewById(R.id.rcy_floor))); // a row a unit, the caller's
        pick(save, R.id.rcy_floor, "东丽一中");
        click(save, R.id.rl_jiafangduijieren);
        pick(save, R.id.rcy_floor, "孙老师");
        // Picking a contact fills in that customer's phone and job position.
        assertEquals("13955556666|信息中心主任", text(save, R.id.et_phone) + "|" + text(save, R.id.et_job));
        click(save, R.id.rl_unit_name); // another unit drops the contact
        pick(save, R.id.rcy_floor, "南开中学");
        // Both the contact and its phone are cleared when the unit changes.
        assertEquals("", text(save, R.id.tv_jiafangduijieren) + text(save, R.id.et_phone));
        click(save, R.id.rl_unit_name);
        pick(save, R.id.rcy_floor, "东丽一中");
        click(save, R.id.rl_jiafangduijieren);
        pick(save, R.id.rcy_floor, "孙老师");
        click(save, R.id.rl_xiangmu_director);
        pick(save, R.id.rcy_floor, "张三");
        assertEquals("13800000002", text(save, R.id.et_xiangmu_director_phone));
        click(save, R.id.rl_xiangmu_technology);
        pick(save, R.id.rcy_floor, "王五");
        type(save, R.id.et_xiangmu_number, "XM东丽2024-7");
        // The typed number has two Chinese characters in it, and the field keeps only the rest,
        // which is the number the saved row is then looked up by.
        assertEquals("XM2024-7", text(save, R.id.et_xiangmu_number));
        click(save, R.id.btn_save_and_continue);
        waitForToast("保存成功");
        assertEquals("", text(save, R.id.et_xiangmu_name) + text(save, R.id.tv_unit_name) + text(save, R.id.et_xiangmu_number));
        Map<String, Object> project = server.store().find("saleProjects", "projectNumber", "XM2024-7");
        // The credit code comes from customer 5001, the first row of the unit, while
        // saleCustomerId is 5002, the contact that was picked. The saleEmp and techSupport pairs
        // carry the picked employees' ids, and a new project starts with signStatus NO_SET.
        assertEquals("SECURITY|安防工程|DLQ|东丽一中|12120110MB7654321Y|5002|孙老师|信息中心主任|102|张三|104|王五|NO_SET|102",
                project.get("saleProjectTypeCode") + "|" + project.get("saleProjectTypeNote") + "|" + project.get("county")
                + "|" + project.get("unitName") + "|" + project.get("uniformSocialCreditCode") + "|" + project.get("saleCustomerId")
                + "|" + project.get("contacterName") + "|" + project.get("contacterJobPosition") + "|" + project.get("saleEmpId")
                + "|" + project.get("saleEmpName") + "|" + project.get("techSupportEmpId") + "|" + project.get("techSupportName")
                + "|" + project.get("signStatus") + "|" + project.get("creatorId"));

        // My projects: the caller's only (not the seeded one of 管理员), searched by name.
        click(save, R.id.tv_right);
        MyXiangMuListActivity mine = follow(save, MyXiangMuListActivity.class);
        RecyclerView rows = mine.findViewById(R.id.rcy_info);
        // Only the one new project appears, because the list holds the caller's projects.
        waitFor(() -> count(rows) == 1);
        type(mine, R.id.et_searchcontent, "智慧");
        // A search with no match shows the no-data view in place of the list.
        waitFor(() -> mine.findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE);
        type(mine, R.id.et_searchcontent, "安防");
        // The list comes back visible, with the new project as its only row.
        waitFor(() -> rows.getVisibility() == View.VISIBLE && count(rows) == 1);

        // Its creator edits it.
        clickText(rowWith(rows, "1.东丽一中安防改造"), "1.东丽一中安防改造");
        XiangMuDetailActivity detail = follow(mine, XiangMuDetailActivity.class);
        // The detail screen shows the number, the type, the region joined into one text and the
        // tech support person.
        assertEquals("XM2024-7|安防工程|天津市东丽区|王五", text(detail, R.id.tv_xiangmu_bianhao) + "|"
                + text(detail, R.id.tv_xiangmu_category) + "|" + text(detail, R.id.tv_xiangmu_citycounty) + "|"
                + text(detail, R.id.tv_xiangmu_technology));
        type(detail, R.id.et_xiangmu_name, "东丽一中安防二期");
        click(detail, R.id.btn_save_update);
        waitForToast("修改成功");
        // The rename is saved while the contact is kept and completeStatus stays NO_SET.
        assertEquals("东丽一中安防二期|孙老师|NO_SET", project.get("projectName") + "|" + project.get("contacterName")
                + "|" + project.get("completeStatus"));

        swipeDelete(rows, "1.东丽一中安防改造");
        waitForToast("删除成功");
        // contains compares maps by content, so this checks that no row equal to the project is
        // left in the table.
        assertFalse(server.store().table("saleProjects").contains(project));
        waitFor(() -> mine.findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE);
    }

    @Test
    public void projectProgressGoesThroughItsStagesToCompletion() throws Exception {
        // A completed project of another owner is put at the front, next to the project already in
        // the store that the tests open by id 1301.
        server.store().table("saleProjects").add(0, row("id", "5100", "projectNumber", "XM2023009", "projectName", "南开安防工程",
                "saleProjectTypeCode", "SECURITY", "saleProjectTypeNote", "安防工程", "unitName", "南开中学", "saleEmpId", "102",
                "saleEmpName", "张三", "completeStatus", "COMPLETE", "status", "COMPLETE", "createDate", "2023-06-01 09:00:00"));
        // The one participant of the project that is already in the store, which the edit screen
        // shows below.
        server.store().table("saleProjectPlayers").add(row("id", "5200", "projectNumber", "XM2024001",
                "projectName", "滨海智慧校园", "playerId", "104", "playerName", "王五"));
        MarketManagementMainActivity market = market("admin", "admin123");
        clickText(market.getWindow().getDecorView(), "项目管理");
        XiangMuGuanLiListActivity list = follow(market, XiangMuGuanLiListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rcy_info);
        // Logged in as admin, both projects are listed.
        waitFor(() -> count(rows) == 2);

        // Filters: status, owner.
        click(list, R.id.rl_status);
        waitFor(() -> shownDialog(list) != null);
        // This status choice keeps only the completed project.
        shownDialog(list).getView().findViewById(R.id.tv_version3).performClick();
        waitFor(() -> count(rows) == 1 && rowWith(rows, "南开安防工程") != null);
        assertTrue(rowWith(rows, "已完成") != null);
        Thread.sleep(1100); // the status row ignores a second tap within a second
        click(list, R.id.rl_status);
        waitFor(() -> shownDialog(list) != null);
        // This choice keeps only the project still in progress.
        shownDialog(list).getView().findViewById(R.id.tv_version4).performClick();
        waitFor(() -> count(rows) == 1 && rowWith(rows, "滨海智慧校园") != null);
        Thread.sleep(1100);
        click(list, R.id.rl_status);
        waitFor(() -> shownDialog(list) != null);
        // This choice shows both again.
        shownDialog(list).getView().findViewById(R.id.tv_version2).performClick();
        waitFor(() -> count(rows) == 2);
        click(list, R.id.rl_xiangmu_fuzheren);
        pick(list, R.id.rcy_floor, "张三");
        // Filtering by the completed project's owner leaves that project only, and 全部 below lifts
        // the filter.
        waitFor(() -> count(rows) == 1 && rowWith(rows, "南开安防工程") != null);
        click(list, R.id.rl_xiangmu_fuzheren);
        pick(list, R.id.rcy_floor, "全部");
        waitFor(() -> count(rows) == 2);

        rowWith(rows, "滨海智慧校园").performClick();
        XiangMuEditActivity edit = follow(list, XiangMuEditActivity.class);
        // The store row behind the project opened here, watched as each stage is saved.
        Map<String, Object> project = server.store().find("saleProjects", "id", "1301");
        // The participant name is filled in after the screen loads, so the test waits for it
        // before reading the other fields.
        waitFor(() -> "王五".equals(text(edit, R.id.tv_canyuren)));
        assertEquals("XM2024001|滨海智慧校园", text(edit, R.id.tv_no) + "|" + text(edit, R.id.tv_title));

        // 签约: contract number, amount and date.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.ll_sign).getVisibility());
        // Marking it signed opens the contract fields, which the save then writes along with
        // signStatus COMPLETE.
        click(edit, R.id.rb_signed);
        type(edit, R.id.et_hetongbianhao, "HT-2024-01");
        type(edit, R.id.et_hetongamount, "10000");
        click(edit, R.id.rl_hetongdate);
        confirmDate("确定");
        click(edit, R.id.btn_save);
        waitFor(() -> "COMPLETE".equals(project.get("signStatus")));
        // The contract date is the confirmed picker day with a zero time appended. The job
        // position is the one the project already had.
        assertEquals("HT-2024-01|10000|" + today(0) + " 00:00:00|校长", project.get("contractNumber") + "|"
                + project.get("contractAmount") + "|" + project.get("contractDate") + "|" + project.get("contacterJobPosition"));

        // 布署: accepted on a date; the retention money falls due a year on.
        waitFor(() -> edit.findViewById(R.id.ll_deploy).getVisibility() == View.VISIBLE);
        // The deploy section appears only after signing has been saved.
        click(edit, R.id.rb_yanshoued);
        click(edit, R.id.rl_yanshoudate);
        confirmDate("设置");
        Thread.sleep(1100); // 保存 ignores a second tap within a second
        click(edit, R.id.btn_save);
        waitFor(() -> "COMPLETE".equals(project.get("deployStatus")));
        // The check date is today, and retentionMoneyDate is set one year later than it, so the
        // two assertions use today(0) and today(1).
        assertEquals(today(0) + " 00:00:00|" + today(1) + " 00:00:00", project.get("checkDate") + "|"
                + project.get("retentionMoneyDate"));

        // 开票: needs a bill record.
        waitFor(() -> edit.findViewById(R.id.ll_kaipiao).getVisibility() == View.VISIBLE);
        click(edit, R.id.rb_billed);
        Thread.sleep(1100);
        click(edit, R.id.btn_save);
        // Saving billed with no bill record is refused with this toast.
        waitForToast("至少要有一条开票记录");
        click(edit, R.id.ptv_kaipiao_add);
        // The dialog from the add button takes the date and amount through record.
        record(edit, "4000");
        waitForToast("添加开票记录成功");
        // One row in the record container stands for the new bill record.
        waitFor(() -> ((ViewGroup) edit.findViewById(R.id.ll_kaipiaorecordcontainer)).getChildCount() == 1);
        Thread.sleep(1100);
        click(edit, R.id.btn_save);
        waitFor(() -> "COMPLETE".equals(project.get("billStatus")));

        // 回款: one payment, capped by what is left of the contract.
        waitFor(() -> edit.findViewById(R.id.ll_huikuang).getVisibility() == View.VISIBLE);
        click(edit, R.id.rb_huikuanged);
        click(edit, R.id.rb_huikuang_once);
        click(edit, R.id.rb_zhibaojin_wu);
        click(edit, R.id.ptv_huikuang_add);
        // 12000 is over the remaining amount and is refused with the toast below. The dialog stays
        // open for another try.
        record(edit, "12000");
        // The cap is 10000.00, the contract amount entered at signing, since no payment is
        // recorded yet.
        assertEquals("您输入的金额超过了剩余回款金额(10000.00),请重新输入", ShadowToast.getTextOfLatestToast());
        ((TextView) shownDialog(edit).getView().findViewById(R.id.edit_kaipiao_amount)).setText("10000");
        // The same still-open dialog is used again, this time with the full remaining amount.
        shownDialog(edit).getView().findViewById(R.id.tv_ok).performClick();
        waitForToast("添加回款记录成功");
        // Once the 10000 payment covers the contract, the remaining label reads 完成回款!.
        waitFor(() -> "完成回款!".equals(text(edit, R.id.tv_shengyuhuikuang)));
        Thread.sleep(1100);
        click(edit, R.id.btn_save);
        waitFor(() -> "COMPLETE".equals(project.get("paymentStatus")));
        // A single payment with no retention stores ONCE and 0, and the retention date set at the
        // deploy stage is kept.
        assertEquals("ONCE|0|" + today(1) + " 00:00:00", project.get("paymentType") + "|" + project.get("retentionMoney")
                + "|" + project.get("retentionMoneyDate"));

        // 确认完成 once every stage is complete.
        waitFor(() -> edit.findViewById(R.id.btn_confirm_complete).getVisibility() == View.VISIBLE);
        // The button is shown only once every stage has been saved as complete.
        click(edit, R.id.btn_confirm_complete);
        waitFor(() -> "COMPLETE".equals(project.get("completeStatus")));
        assertEquals("COMPLETE", project.get("status"));
        waitFor(() -> "已完成".equals(text(edit, R.id.tv_xiangmu_status)));
        waitFor(() -> edit.findViewById(R.id.btn_save).getVisibility() == View.GONE);
        // A completed project has neither save button.
        assertEquals(View.GONE, edit.findViewById(R.id.btn_confirm_complete).getVisibility());

        // A completed project's participants are only listed.
        assertEquals("详情", text(edit, R.id.tv_add_canyuren));
        click(edit, R.id.tv_add_canyuren);
        CanYuRenYuanListActivity players = follow(edit, CanYuRenYuanListActivity.class);
        RecyclerView playerRows = players.findViewById(R.id.rcy_info);
        waitFor(() -> rowWith(playerRows, "1.王五") != null);
    }

    @Test
    public void billAndPaymentRecordsAndParticipantsAreKept() throws Exception {
        Map<String, Object> project = server.store().find("saleProjects", "id", "1301");
        // Overwrites the stored project's stage fields so it opens as signed and deployed with a
        // 10000 contract, waiting at the bill and payment stages.
        project.putAll(row("signStatus", "COMPLETE", "contractNumber", "HT-2024-01", "contractAmount", "10000",
                "contractDate", "2024-04-01 00:00:00", "deployStatus", "COMPLETE", "billStatus", "WAIT", "paymentStatus", "WAIT"));
        List<Map<String, Object>> bills = server.store().table("saleProjectBillRecords");
        bills.add(row("id", "5300", "projectNumber", "XM2024001", "billAmount", "2000", "billDate", "2024-04-01 00:00:00"));
        List<Map<String, Object>> payments = server.store().table("saleProjectPaymentRecords");
        // One payment of 3000 leaves 7000 of the 10000 contract to be paid.
        payments.add(row("id", "5400", "projectNumber", "XM2024001", "paymentAmount", "3000", "paymentDate", "2024-05-01 00:00:00"));
        List<Map<String, Object>> players = server.store().table("saleProjectPlayers");
        players.add(row("id", "5500", "projectNumber", "XM2024001", "projectName", "滨海智慧校园", "playerId", "104",
                "playerName", "王五"));
        MarketManagementMainActivity market = market("admin", "admin123");
        clickText(market.getWindow().getDecorView(), "项目管理");
        XiangMuGuanLiListActivity list = follow(market, XiangMuGuanLiListActivity.class);
        RecyclerView projects = list.findViewById(R.id.rcy_info);
        waitFor(() -> rowWith(projects, "滨海智慧校园") != null);
        // Opens the project through the row's detail button instead of the row itself.
        rowWith(projects, "滨海智慧校园").findViewById(R.id.btn_todetail).performClick();
        XiangMuEditActivity edit = follow(list, XiangMuEditActivity.class);

        // Bill records: add, edit, swipe delete.
        waitFor(() -> edit.findViewById(R.id.ll_kaipiao).getVisibility() == View.VISIBLE);
        click(edit, R.id.rb_billed);
        click(edit, R.id.ptv_kaipiao_detail);
        KaiPiaoRecordListActivity billList = follow(edit, KaiPiaoRecordListActivity.class);
        RecyclerView billRows = billList.findViewById(R.id.rcy_info);
        // The stored amount string is shown as a decimal number with 元, so the seeded 2000 is
        // matched as "2000.0(元)".
        waitFor(() -> rowWith(billRows, "2000.0(元)") != null);
        click(billList, R.id.btn_save);
        record(billList, "1500");
        waitForToast("添加开票记录成功");
        // record added a second bill through the list's add button.
        waitFor(() -> count(billRows) == 2);
        clickText(rowWith(billRows, "2000.0(元)"), "2000.0(元)");
        // Tapping the amount opens the edit dialog, and only the amount is changed there.
        amount(billList, "2500");
        waitForToast("编辑开票记录成功");
        // The edit keeps the seeded record's date. Index 0 still holds the seeded record, so the
        // added one was placed after it.
        assertEquals("2500|2024-04-01 00:00:00", bills.get(0).get("billAmount") + "|" + bills.get(0).get("billDate"));
        waitFor(() -> rowWith(billRows, "2500.0(元)") != null);
        swipeDelete(billRows, "2500.0(元)");
        waitForToast("删除成功");
        assertEquals(1, bills.size());
        // Only the record added today is left, with its picker date.
        assertEquals("1500|" + today(0) + " 00:00:00", bills.get(0).get("billAmount") + "|" + bills.get(0).get("billDate"));

        // Payment records: the remaining amount caps each entry.
        click(edit, R.id.tv_payment);
        // Paying in instalments makes the record list reachable from the detail row.
        click(edit, R.id.rb_huikuanged);
        click(edit, R.id.rb_huikuang_fenqi);
        click(edit, R.id.ptv_huikuang_detail);
        HuiKuanRecordListActivity paymentList = follow(edit, HuiKuanRecordListActivity.class);
        RecyclerView paymentRows = paymentList.findViewById(R.id.rcy_info);
        // The remaining amount is 10000 minus the seeded 3000 payment, which is 7000.
        waitFor(() -> "剩余回款:7000.00".equals(text(paymentList, R.id.tv_shengyuhuikuang)));
        Thread.sleep(1100); // 添加 ignores a second tap within a second
        click(paymentList, R.id.btn_save);
        // 8000 is over the 7000 remaining, so it is refused and the dialog stays open.
        record(paymentList, "8000");
        assertEquals("您输入的金额超过了剩余回款金额(7000.00),请重新输入", ShadowToast.getTextOfLatestToast());
        // A lone dot is not a number and gets its own message, different from the cap message.
        amount(paymentList, ".");
        assertEquals("请输入正确的回款金额", ShadowToast.getTextOfLatestToast());
        amount(paymentList, "2000");
        waitForToast("添加回款记录成功");
        // 7000 minus the new 2000 payment leaves 5000.
        waitFor(() -> "剩余回款:5000.00".equals(text(paymentList, R.id.tv_shengyuhuikuang)));
        waitFor(() -> rowWith(paymentRows, "3000.0(元)") != null);
        clickText(rowWith(paymentRows, "3000.0(元)"), "3000.0(元)");
        // When a record is edited its own amount counts as free, so the cap is 5000 plus the 3000
        // being edited, which is 8000, and 9000 is refused.
        amount(paymentList, "9000");
        assertEquals("您输入的金额超过了剩余回款金额(8000.00),请重新输入", ShadowToast.getTextOfLatestToast());
        amount(paymentList, "8000");
        waitForToast("编辑回款记录成功");
        // After the edit, 2000 plus 8000 make up the whole 10000.
        waitFor(() -> "完成回款!".equals(text(paymentList, R.id.tv_shengyuhuikuang)));
        waitFor(() -> rowWith(paymentRows, "2000.0(元)") != null);
        swipeDelete(paymentRows, "2000.0(元)");
        waitForToast("删除成功");
        // Deleting the 2000 payment leaves 8000 paid, so 2000 is remaining again.
        waitFor(() -> "剩余回款:2000.00".equals(text(paymentList, R.id.tv_shengyuhuikuang)));
        assertEquals(1, payments.size());
        // The one payment left is the edited seeded record.
        assertEquals("8000", payments.get(0).get("paymentAmount"));

        // Participants: add, change, remove, picking among those not in the project yet.
        waitFor(() -> "王五".equals(text(edit, R.id.tv_canyuren)));
        // The project is not completed, so participants can be added.
        assertEquals("添加", text(edit, R.id.tv_add_canyuren));
        click(edit, R.id.tv_add_canyuren);
        AddCanyurenActivity playerEdit = follow(edit, AddCanyurenActivity.class);
        RecyclerView playerRows = playerEdit.findViewById(R.id.rcy_info);
        waitFor(() -> rowWith(playerRows, "1.王五") != null);
        Thread.sleep(1100);
        click(playerEdit, R.id.btn_save);
        waitFor(() -> shownDialog(playerEdit) != null);
        // The participant picker leaves out anyone already in the project.
        assertTrue(rowWith(shownDialog(playerEdit).getView().findViewById(R.id.rcy_floor), "王五") == null);
        pick(playerEdit, R.id.rcy_floor, "张三");
        waitForToast("添加参与人成功");
        waitFor(() -> rowWith(playerRows, "2.张三") != null);
        // Tapping an existing participant opens the same picker, and the pick replaces that
        // participant.
        clickText(rowWith(playerRows, "1.王五"), "1.王五");
        pick(playerEdit, R.id.rcy_floor, "李四");
        waitForToast("修改参与人成功");
        // The edit is written into the seeded player row, now with the id and name of the new
        // pick.
        assertEquals("103|李四", players.get(0).get("playerId") + "|" + players.get(0).get("playerName"));
        waitFor(() -> rowWith(playerRows, "1.李四") != null);
        Thread.sleep(1100); // the swipe deletes share one double-tap guard
        swipeDelete(playerRows, "2.张三");
        waitForToast("删除成功");
        // Only the edited seeded participant is left after the swipe delete.
        assertEquals(1, players.size());
        waitFor(() -> rowWith(playerRows, "2.张三") == null);
    }

    @Test
    public void billingDetailsAreAddedListedAndEditedByTheirCreator() throws Exception {
        // Grants the tile plus add, list, get and update for billing details.
        permit("zhangsan", "service:saleProjectInfoApp:showSaleLogo", "service:saleCustomerBillBaseInfoApp:showLogo",
                "service:saleCustomerBillBaseInfoApp:addSaleCustomerBillBaseInfo",
                "service:saleCustomerBillBaseInfoApp:listSaleCustomerBillBaseInfo",
                "service:saleCustomerBillBaseInfoApp:getSaleCustomerBillBaseInfo",
                "service:saleCustomerBillBaseInfoApp:updateSaleCustomerBillBaseInfo");
        server.store().table("saleCustomers").add(row("id", "5001", "unitName", "东丽一中", "contacterName", "钱主任",
                "uniformSocialCreditCode", "12120110MB7654321Y", "creatorId", "102"));
        List<Map<String, Object>> infos = server.store().table("saleCustomerBillBaseInfos");
        // One record of another creator and ten of the caller's, the ten put at the front. The
        // list below must leave out the first.
        infos.add(row("id", "5600", "unitName", "管理员的单位", "billNumber", "9112", "creatorId", "101"));
        for (int i = 1; i <= 10; i++) {
            infos.add(0, row("id", "" + (5600 + i), "unitName", "南开中学" + i, "billNumber", "92" + i, "creatorId", "102"));
        }
        MarketManagementMainActivity market = market("zhangsan", "123456");
        clickText(market.getWindow().getDecorView(), "开票信息");
        SaveKaiPiaoActivity save = follow(market, SaveKaiPiaoActivity.class);

        click(save, R.id.rl_kaipiao_unit);
        pick(save, R.id.rcy_floor, "东丽一中");
        // Picking the unit fills in that customer's credit code.
        assertEquals("12120110MB7654321Y", text(save, R.id.et_kaipiao_shuihao));
        type(save, R.id.et_address, "跃进路5号");
        type(save, R.id.et_bank, "工商银行东丽支行");
        type(save, R.id.et_phone, "022-24390000");
        type(save, R.id.et_account, "0302000109200000001");
        Thread.sleep(1100); // the save buttons share one double-tap guard of a second
        click(save, R.id.btn_save_kaipiao);
        waitForToast("保存成功");
        // The form is cleared after saving, ready for the next record.
        assertEquals("", text(save, R.id.et_kaipiao_unit) + text(save, R.id.et_kaipiao_shuihao) + text(save, R.id.et_bank));
        Map<String, Object> info = server.store().find("saleCustomerBillBaseInfos", "unitName", "东丽一中");
        // The unit's credit code was stored twice, as billNumber and as uniformSocialCreditCode.
        assertEquals("12120110MB7654321Y|12120110MB7654321Y|跃进路5号|工商银行东丽支行|022-24390000|0302000109200000001|102",
                info.get("billNumber") + "|" + info.get("uniformSocialCreditCode") + "|" + info.get("address") + "|"
                + info.get("bankName") + "|" + info.get("phoneNumber") + "|" + info.get("bankAccount") + "|" + info.get("creatorId"));

        // The caller's records, 10 a page, searched by unit.
        click(save, R.id.tv_right);
        KaiPiaoListActivity list = follow(save, KaiPiaoListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rcy_info);
        // With the new record the caller has eleven, so the first page holds ten.
        waitFor(() -> count(rows) == 10);
        assertTrue(rowWith(rows, "税号:12120110MB7654321Y") != null);
        pullUp(list.findViewById(R.id.srf_info), rows);
        waitFor(() -> count(rows) == 11);
        // After the pull all eleven of the caller's records are listed, and the other creator's
        // record is not among them.
        assertTrue(rowWith(rows, "管理员的单位") == null && rowWith(rows, "11.南开中学10") != null);
        type(list, R.id.et_searchcontent, "东丽");
        waitFor(() -> count(rows) == 1 && rowWith(rows, "1.东丽一中") != null);

        rowWith(rows, "1.东丽一中").performClick();
        KaiPiaoDetailActivity detail = follow(list, KaiPiaoDetailActivity.class);
        assertEquals("东丽一中|工商银行东丽支行", text(detail, R.id.et_kaipiao_unit) + "|" + text(detail, R.id.et_bank));
        type(detail, R.id.et_bank, "建设银行东丽支行");
        Thread.sleep(1100);
        click(detail, R.id.btn_saveupdate);
        waitForToast("修改成功");
        // The bank name changes, and the credit code in billNumber is kept.
        assertEquals("建设银行东丽支行|12120110MB7654321Y", info.get("bankName") + "|" + info.get("billNumber"));
    }
}
