/*
 * End-to-end tests of the approval module's three request kinds (overtime, business trip and fill
 * card), each run as a user logged in against the in-process server. A test seeds request rows
 * straight into the server's tables with record or sign. It then walks the app by tapping labelled
 * tiles, picking times on wheel dialogs and choosing entries in list dialogs. Finally it checks
 * toasts, list sizes, tab titles, badges and the stored rows. The maps that record returns are the
 * server's own rows, so status changes made through the app are asserted on them directly, and
 * open and back keep activity controllers so a lower screen can be resumed after a detail screen
 * closes.
 */
package com.sylelix.erp;

import android.app.Activity;
import android.app.Dialog;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.support.v4.app.FragmentActivity;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lvfq.pickerview.lib.WheelView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sylelix.erp.utils.OssSettingUtils;
import com.sylelix.erp.view.activity.ImageDetailWithFileActivity;
import com.sylelix.erp.view.activity.MainTabActivity;
import com.sylelix.erp.factory.FragmentFactory;
import com.sylelix.erp.view.module.approval.ApprovalMainActivity;
import com.sylelix.erp.view.module.approval.approvalmanagement.BuKaTabFragmentActivity;
import com.sylelix.erp.view.module.approval.approvalmanagement.BusinessTripTabFragmentActivity;
import com.sylelix.erp.view.module.approval.approvalmanagement.OverTimeTabFragmentActivity;
import com.sylelix.erp.view.module.approval.approvalmanagement.SelectOverTimeOrTripActivity;
import com.sylelix.erp.view.module.approval.approvalmanagement.fragment.detail.BuKaDealDetailActivity;
import com.sylelix.erp.view.module.approval.approvalmanagement.fragment.detail.BusinessTripDealDetailActivity;
import com.sylelix.erp.view.module.approval.approvalmanagement.fragment.detail.OverTimeDealDetailActivity;
import com.sylelix.erp.view.module.approval.buka.BuKaDetailActivity;
import com.sylelix.erp.view.module.approval.buka.BuKaRecordActivity;
import com.sylelix.erp.view.module.approval.buka.SaveBuKaActivity;
import com.sylelix.erp.view.module.approval.business_trip.ApplyBusinessTripActivity;
import com.sylelix.erp.view.module.approval.business_trip.BusinessTripDetailActivity;
import com.sylelix.erp.view.module.approval.business_trip.BusinessTripRecordActivity;
import com.sylelix.erp.view.module.approval.overtime.ApplyOvertimeActivity;
import com.sylelix.erp.view.module.approval.overtime.OverTimeDetailActivity;
import com.sylelix.erp.view.module.approval.overtime.OverTimeRecordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ApprovalTest extends AppTestBase {

    @Test
    public void applyOvertimeWithPrefilledLeader() throws InterruptedException {
        // This user is stored as creator 102 and gets leader 101, shown as 管理员, as fixed approver;
        // the asserts on the saved row below depend on both ids.
        MainTabActivity home = login("zhangsan", "123456", MainTabActivity.class);
        tap(home, "审批");
        ApprovalMainActivity main = follow(home, ApprovalMainActivity.class);
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.ll_line1)).getChildCount()); // only 加班 is permitted
        tap(main, "加班");
        ApplyOvertimeActivity apply = follow(main, ApplyOvertimeActivity.class);
        // The approver arrives in a reply from the server, so the test waits for it; for this user
        // the row then stays disabled, so the approver cannot be changed.
        waitFor(() -> "管理员".equals(text(apply, R.id.tv_shengpiren)));
        assertFalse(apply.findViewById(R.id.rl_shengpiren).isEnabled());

        // With nothing picked, the start time is the first rule to fail; the checks run in a fixed
        // order, so each later save below meets one new error.
        click(apply, R.id.btn_save_overtime);
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
        // Minutes land on the half hour in the shown time: 18:10 shows 18:30 here, and 17:40 shows
        // 17:30 below.
        pick(apply, R.id.rl_starttime, 2024, 5, 10, 18, 10);
        assertEquals("2024/05/10 18:30", text(apply, R.id.tv_start_time));
        pick(apply, R.id.rl_endtime, 2024, 5, 10, 17, 40);
        assertEquals("2024/05/10 17:30", text(apply, R.id.tv_end_time));
        click(apply, R.id.btn_save_overtime);
        // The missing project is reported before the reversed times, so the text checks come ahead
        // of the time-order check.
        assertEquals("请填写加班项目", ShadowToast.getTextOfLatestToast());
        type(apply, R.id.et_overtime_project, "东丽一中");
        type(apply, R.id.edit_overtime_reason, "系统上线");
        click(apply, R.id.btn_save_overtime);
        assertEquals("开始时间不能大于结束时间", ShadowToast.getTextOfLatestToast());
        // An end on the next day, 2024/05/11, is rejected even though it is after the start.
        pick(apply, R.id.rl_endtime, 2024, 5, 11, 20, 47);
        click(apply, R.id.btn_save_overtime);
        assertEquals("加班日期不能跨天", ShadowToast.getTextOfLatestToast());
        // 18:40 also shows 18:30, equal to the start, which the form rejects.
        pick(apply, R.id.rl_endtime, 2024, 5, 10, 18, 40);
        click(apply, R.id.btn_save_overtime);
        assertEquals("开始结束时间不能相同", ShadowToast.getTextOfLatestToast());
        pick(apply, R.id.rl_endtime, 2024, 5, 10, 20, 47);
        assertEquals("2024/05/10 20:30", text(apply, R.id.tv_end_time));
        // The ampersand must reach the stored reason unchanged.
        type(apply, R.id.edit_overtime_reason, "系统上线&数据迁移");
        click(apply, R.id.btn_save_overtime);
        waitForToast("添加加班成功");
        // Stored times use dashes and no seconds; duringHours is the string 2 for 18:30 to 20:30.
        Map<String, Object> row = server.store().table("overtimeRecord").get(0);
        assertEquals("2024-05-10 18:30", row.get("overtimeStartTime"));
        assertEquals("2024-05-10 20:30", row.get("overtimeEndTime"));
        assertEquals("101", row.get("leaderIdentityId"));
        assertEquals("102", row.get("creatorId"));
        assertEquals("2", row.get("duringHours"));
        assertEquals("系统上线&数据迁移", row.get("reason"));
        // A successful save clears the form.
        assertEquals("", text(apply, R.id.tv_start_time));
    }

    @Test
    public void myOvertimePagesRefreshesAndRevokesPending() throws InterruptedException {
        // Ten approved requests of the admin (creator 101), dated 2024-04-11 to 04-20; with the
        // pending one below the admin has eleven listable requests, and the first load shows ten.
        for (int i = 1; i <= 10; i++) {
            record("overtimeRecord", "101", "106", "SOLVED", "overtimeDate", "2024-04-" + (10 + i),
                    "overtimeStartTime", "2024-04-" + (10 + i) + " 18:00", "overtimeEndTime", "2024-04-" + (10 + i) + " 20:00");
        }
        // A revoked request of the admin and a pending one of creator 102 must not appear in the
        // admin's list.
        record("overtimeRecord", "101", "106", "REVOKE", "overtimeDate", "2024-04-30");
        record("overtimeRecord", "102", "101", "PENDING", "overtimeDate", "2024-04-30");
        // The admin's only pending request, dated 2024-05-06, is the newest, so it heads the list
        // as 审核中.
        Map<String, Object> pending = record("overtimeRecord", "101", "106", "PENDING", "overtimeDate", "2024-05-06", "leaderName", "孙七",
                "overtimeStartTime", "2024-05-06 18:00", "overtimeEndTime", "2024-05-06 21:30", "duringHours", "3.5",
                "projectName", "东丽一中", "reason", "系统上线");
        MainTabActivity home = login("admin", "admin123", MainTabActivity.class);
        tap(home, "审批");
        ApprovalMainActivity main = follow(home, ApprovalMainActivity.class);
        tap(main, "加班");
        ApplyOvertimeActivity apply = follow(main, ApplyOvertimeActivity.class);
        click(apply, R.id.iv_right);
        ActivityController<OverTimeRecordActivity> list = open(apply, OverTimeRecordActivity.class);
        RecyclerView rows = list.get().findViewById(R.id.rcy_info);
        // The first load stops at ten rows; loading more adds the eleventh, and a further pull
        // finds nothing and toasts.
        waitFor(() -> count(rows) == 10);
        assertEquals("审核中", text(row(rows, 0), R.id.tv_status));
        assertEquals("2024/05/06 21:30", text(row(rows, 0), R.id.tv_overtimeEndTime));
        pull(list.get().findViewById(R.id.srf_info), true);
        waitFor(() -> count(rows) == 11);
        pull(list.get().findViewById(R.id.srf_info), true);
        assertEquals("已是全部数据", ShadowToast.getTextOfLatestToast());
        // A newer approved row dated 2024-05-07 only shows after a pull down, which reloads from
        // the first page: ten rows headed by it.
        record("overtimeRecord", "101", "106", "SOLVED", "overtimeDate", "2024-05-07");
        pull(list.get().findViewById(R.id.srf_info), false);
        waitFor(() -> count(rows) == 10 && "已通过".equals(text(row(rows, 0), R.id.tv_status)));

        // The pending request is now second; its detail shows 3.5 hours for 18:00 to 21:30 and
        // offers the revoke.
        row(rows, 1).findViewById(R.id.btn_todetail).performClick();
        ActivityController<OverTimeDetailActivity> detail = open(list.get(), OverTimeDetailActivity.class);
        OverTimeDetailActivity shown = detail.get();
        assertEquals("3.5小时", text(shown, R.id.tv_overtime_duration));
        assertEquals("审核中", text(shown, R.id.tv_status));
        click(shown, R.id.btn_revoke_overtime);
        waitForToast("已撤销");
        assertTrue(shown.isFinishing());
        // The revoke changes the server's row in place, which the map from record reflects.
        assertEquals("REVOKE", pending.get("status"));
        // On return the list reloads: the revoked row drops out, an older approved one fills the
        // page and the count stays ten.
        back(detail, list);
        waitFor(() -> count(rows) == 10 && "已通过".equals(text(row(rows, 1), R.id.tv_status)));
    }

    @Test
    public void businessTripApplyPicksApproverAndRevokes() throws InterruptedException {
        MainTabActivity home = login("admin", "admin123", MainTabActivity.class);
        tap(home, "审批");
        ApprovalMainActivity main = follow(home, ApprovalMainActivity.class);
        // Unlike the user of the first test, the admin also gets the 审批管理 tile in the second row.
        assertNotNull(find(main.findViewById(R.id.ll_line2), "审批管理"));
        tap(main, "外出");
        ApplyBusinessTripActivity apply = follow(main, ApplyBusinessTripActivity.class);
        idle(500);
        // For the admin the approver row is enabled and opens a list dialog of five leaders.
        assertTrue(apply.findViewById(R.id.rl_shengpiren).isEnabled());
        click(apply, R.id.rl_shengpiren);
        waitFor(() -> shownDialog(apply) != null);
        assertEquals("[张三, 李四, 王五, 赵六, 孙七]", choices(apply).toString());
        // Choosing a leader by name shows the name on the row, and the save later stores that
        // leader's id, 106.
        choose(apply, "孙七");
        assertEquals("孙七", text(apply, R.id.tv_shengpiren));

        pick(apply, R.id.rl_starttime, 2024, 5, 20, 17, 20);
        // An end in June with a May start fails the month rule, which is checked before the 17:00
        // start limit.
        pick(apply, R.id.rl_endtime, 2024, 6, 3, 12, 0);
        type(apply, R.id.et_trip_destination, "东丽区第一中学");
        type(apply, R.id.edit_trip_reason, "巡检");
        click(apply, R.id.btn_save_trip);
        assertEquals("外出日期不能跨月", ShadowToast.getTextOfLatestToast());
        // With the month fixed, the 17:20 start breaks the limit that a trip cannot start after
        // 17:00; the 12:10 end is stored as 12:00.
        pick(apply, R.id.rl_endtime, 2024, 5, 22, 12, 10);
        click(apply, R.id.btn_save_trip);
        assertEquals("开始时间不能超过17:00", ShadowToast.getTextOfLatestToast());
        pick(apply, R.id.rl_starttime, 2024, 5, 20, 9, 0);
        click(apply, R.id.btn_save_trip);
        waitForToast("添加外出成功");
        Map<String, Object> trip = server.store().table("businessTripReport").get(0);
        assertEquals("2024-05-20 09:00", trip.get("tripStartTime"));
        assertEquals("2024-05-22 12:00", trip.get("tripEndTime"));
        assertEquals("106", trip.get("leaderIdentityId"));
        assertEquals("孙七", trip.get("leaderName"));

        click(apply, R.id.iv_right);
        ActivityController<BusinessTripRecordActivity> list = open(apply, BusinessTripRecordActivity.class);
        RecyclerView rows = list.get().findViewById(R.id.rcy_info);
        waitFor(() -> count(rows) == 1);
        assertEquals("2024/05/22 12:00", text(row(rows, 0), R.id.tv_overtimeEndTime));
        row(rows, 0).performClick();
        ActivityController<BusinessTripDetailActivity> detail = open(list.get(), BusinessTripDetailActivity.class);
        // 51 hours from 05-20 09:00 to 05-22 12:00: two full days of 48 hours, plus 3 hours up to
        // 12:00.
        assertEquals("51小时", text(detail.get(), R.id.tv_trip_duration));
        assertEquals("东丽区第一中学", text(detail.get(), R.id.tv_trip_address));
        click(detail.get(), R.id.btn_revoke_trip);
        waitForToast("已撤销");
        assertEquals("REVOKE", trip.get("status"));
        back(detail, list);
        // The revoked trip leaves the admin's list empty.
        waitFor(() -> count(rows) == 0);
    }

    @Test
    public void fillCardWithPhotoIsListedShownAndRevoked() throws Exception {
        // The position 117.3058, 39.0225 and its address come back later in the stored fill-card
        // row.
        locate(117.3058, 39.0225);
        MainTabActivity home = login("admin", "admin123", MainTabActivity.class);
        tap(home, "审批");
        ApprovalMainActivity main = follow(home, ApprovalMainActivity.class);
        tap(main, "补卡");
        SaveBuKaActivity apply = follow(main, SaveBuKaActivity.class);
        idle(500);
        click(apply, R.id.rl_shengpiren);
        waitFor(() -> shownDialog(apply) != null);
        choose(apply, "孙七");
        // This picker keeps the minute as picked: 08:30 shows 08:30.
        pick(apply, R.id.rl_bukatime, 2024, 5, 8, 8, 30);
        assertEquals("2024/05/08 08:30", text(apply, R.id.tv_buka_time));
        type(apply, R.id.edit_buka_reason, "忘记打卡");
        // The photo is written to the cache directory so that its file Uri can be returned as a
        // gallery pick.
        byte[] photo = jpeg();
        File file = new File(apply.getCacheDir(), "buka.jpg");
        Files.write(file.toPath(), photo);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(apply, R.id.ll_buka_pic);
        // Choosing the gallery starts an activity for a result; that result is then fed back with
        // the file's Uri as data, as a gallery would return it.
        shownDialog(apply).getView().findViewById(R.id.choosePhoto).performClick();
        idle(100);
        ShadowActivity.IntentForResult gallery = shadowOf(apply).getNextStartedActivityForResult();
        shadowOf(apply).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // With location denied, the save stops on a toast; granting the permission lets the same
        // save go through.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        click(apply, R.id.btn_save_buka);
        assertEquals("应用没有被授予定位权限,请到设置页面手动开启定位权限", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        click(apply, R.id.btn_save_buka);
        waitForToast("新增补卡成功");
        Map<String, Object> fill = server.store().table("fillCard").get(0);
        assertEquals("PENDING", fill.get("status"));
        // signTime gets seconds appended, and signPosition joins the address line and the feature
        // name as address, 在, name, 附近.
        assertEquals("2024-05-08 08:30:00", fill.get("signTime"));
        assertEquals("117.3058", fill.get("positionX"));
        assertEquals("天津市东丽区示例路1号在示例大厦附近", fill.get("signPosition"));
        assertEquals("106", fill.get("leaderIdentityId"));
        // The first uploaded object's bytes must equal the picked photo.
        String key = server.store().objects().keySet().iterator().next();
        assertArrayEquals(photo, server.store().objects().get(key));
        // fillPath is the configured domain followed by the object key with its leading ssmp-tj
        // removed.
        assertEquals(OssSettingUtils.domainurl + key.substring("ssmp-tj".length()), fill.get("fillPath"));

        click(apply, R.id.iv_right);
        ActivityController<BuKaRecordActivity> list = open(apply, BuKaRecordActivity.class);
        RecyclerView rows = list.get().findViewById(R.id.rcy_info);
        waitFor(() -> count(rows) == 1);
        assertEquals("2024/05/08 08:30", text(row(rows, 0), R.id.tv_overtimeStartTime));
        assertEquals("审核中", text(row(rows, 0), R.id.tv_status));
        row(rows, 0).findViewById(R.id.btn_todetail).performClick();
        ActivityController<BuKaDetailActivity> detail = open(list.get(), BuKaDetailActivity.class);
        assertEquals("2024/05/08 08:30", text(detail.get(), R.id.tv_bukaStartTime));
        assertEquals("忘记打卡", text(detail.get(), R.id.tv_buka_reason));
        ImageView picture = detail.get().findViewById(R.id.iv_picture);
        // The picture loads asynchronously, so each check advances the looper by 20 ms to run
        // delayed posts until a bitmap is set.
        waitFor(() -> {
            idle(20);
            return picture.getDrawable() instanceof BitmapDrawable;
        });
        // Tapping the picture asks for the full-size viewer; the test only checks which activity
        // was requested and does not build it.
        click(detail.get(), R.id.iv_picture);
        assertEquals(ImageDetailWithFileActivity.class.getName(),
                shadowOf(detail.get()).getNextStartedActivity().getComponent().getClassName());
        click(detail.get(), R.id.btn_revoke_buka);
        waitForToast("已撤销");
        assertEquals("REVOKE", fill.get("status"));
        back(detail, list);
        // The revoked request leaves the list empty.
        waitFor(() -> count(rows) == 0);
    }

    @Test
    public void leaderReviewsOvertime() throws InterruptedException {
        // Nine pending requests of creator 103 for leader 106, all created 2024-05-01, sort after
        // the three newer ones below.
        for (int i = 0; i < 9; i++) {
            record("overtimeRecord", "103", "106", "PENDING", "overtimeDate", "2024-05-01", "createDate", "2024-05-01 09:00:00");
        }
        Map<String, Object> first = record("overtimeRecord", "102", "106", "PENDING", "overtimeDate", "2024-05-06",
                "createDate", "2024-05-06 09:00:00");
        Map<String, Object> second = record("overtimeRecord", "102", "106", "PENDING", "overtimeDate", "2024-05-07",
                "createDate", "2024-05-07 09:00:00");
        // Creator 104's request, created last at 2024-05-07 10:00, heads the pending list.
        Map<String, Object> third = record("overtimeRecord", "104", "106", "PENDING", "overtimeDate", "2024-05-07",
                "createDate", "2024-05-07 10:00:00", "overtimeStartTime", "2024-05-07 18:00");
        // This request is pending for leader 101, so it must stay out of every count and of the
        // batch approval.
        Map<String, Object> others = record("overtimeRecord", "102", "101", "PENDING", "overtimeDate", "2024-05-07");
        // An approved request: the handled tab's one row before any review.
        record("overtimeRecord", "104", "106", "SOLVED", "overtimeDate", "2024-05-02", "createDate", "2024-05-02 09:00:00");
        MainTabActivity home = login("sunqi", "123456", MainTabActivity.class);
        tap(home, "审批");
        ApprovalMainActivity main = follow(home, ApprovalMainActivity.class);
        tap(main, "审批管理");
        SelectOverTimeOrTripActivity select = follow(main, SelectOverTimeOrTripActivity.class);
        // The badge counts the twelve requests pending for leader 106: nine plus three.
        waitFor(() -> "12".equals(badge(select, "加班审核")));
        tap(select, "加班审核");
        ActivityController<OverTimeTabFragmentActivity> tabs = open(select, OverTimeTabFragmentActivity.class);
        TabLayout tabLayout = tabs.get().findViewById(R.id.tab_post_sale_center);
        // The tab screen has stored its pager adapter in the application.
        assertNotNull(MyApplication.overtimeRiskCorrectionFragmentPagerAdapter);
        waitFor(() -> "待处理(12)".equals(tabLayout.getTabAt(0).getText()) && "已处理(1)".equals(tabLayout.getTabAt(1).getText()));
        // FragmentFactory keeps the tab fragments by index; index 8 is this screen's pending list
        // and 9 its handled list.
        View unDeal = FragmentFactory.getFragment(8).getView();
        RecyclerView pending = unDeal.findViewById(R.id.rcy_tp);
        // Ten rows load first, and loading more brings all twelve, newest first.
        waitFor(() -> count(pending) == 10);
        pull(unDeal.findViewById(R.id.srf_tp), true);
        waitFor(() -> count(pending) == 12);
        assertEquals("王五", text(row(pending, 0), R.id.tv_creatorname));

        row(pending, 0).findViewById(R.id.btn_todetail).performClick();
        ActivityController<OverTimeDealDetailActivity> detail = open(tabs.get(), OverTimeDealDetailActivity.class);
        type(detail.get(), R.id.edit_shengpi_opinion, "同意加班");
        // Agreeing writes status SOLVED and the typed opinion, as leaderRemark, into the server's
        // row.
        click(detail.get(), R.id.btn_agree_overtime);
        waitForToast("已同意");
        assertEquals("SOLVED", third.get("status"));
        assertEquals("同意加班", third.get("leaderRemark"));
        back(detail, tabs);
        // Back on the tabs, both counts move by one and the pending list reloads the first ten of
        // eleven.
        waitFor(() -> "待处理(11)".equals(tabLayout.getTabAt(0).getText()) && "已处理(2)".equals(tabLayout.getTabAt(1).getText()));
        waitFor(() -> count(pending) == 10);

        // Batch approval covers those ten, stores 批量同意 as remark and leaves one older request
        // pending.
        unDeal.findViewById(R.id.btn_allagree_overtime).performClick(); // the loaded rows
        waitForToast("已同意");
        waitFor(() -> "待处理(1)".equals(tabLayout.getTabAt(0).getText()) && "已处理(12)".equals(tabLayout.getTabAt(1).getText()));
        assertEquals("批量同意", first.get("leaderRemark"));
        assertEquals("SOLVED", second.get("status"));
        // The row of the other leader is untouched.
        assertEquals("PENDING", others.get("status"));

        View dealed = FragmentFactory.getFragment(9).getView();
        // Waits out the one-second guard against repeated taps, as tap and pick do.
        Thread.sleep(1100);
        // Tapping a creator name in the handled list opens the creator filter.
        dealed.findViewById(R.id.tv_creatorname).performClick();
        waitFor(() -> shownDialog(tabs.get()) != null);
        // Filtering by creator 102 leaves its two handled requests, and the date 2024-05-07 then
        // leaves one.
        choose(tabs.get(), "张三");
        waitFor(() -> "已处理(2)".equals(tabLayout.getTabAt(1).getText()));
        pick(dealed.findViewById(R.id.tv_createdate), 2024, 5, 7, 0, 0);
        waitFor(() -> "已处理(1)".equals(tabLayout.getTabAt(1).getText()));
        assertEquals("张三", text(row(dealed.findViewById(R.id.rcy_tp), 0), R.id.tv_creatorname));
        tabs.pause().stop().destroy();
    }

    @Test
    public void leaderRefusesBusinessTripAndApplicantSeesIt() throws InterruptedException {
        // Trip requests of the admin (101) and of creator 104, both pending for leader 106.
        Map<String, Object> trip = record("businessTripReport", "101", "106", "PENDING", "address", "南开区育才中学",
                "tripStartTime", "2024-05-09 09:00", "tripEndTime", "2024-05-09 12:00", "duringHours", "3");
        record("businessTripReport", "104", "106", "PENDING", "address", "和平区");
        MainTabActivity home = login("sunqi", "123456", MainTabActivity.class);
        tap(home, "审批");
        ApprovalMainActivity main = follow(home, ApprovalMainActivity.class);
        tap(main, "审批管理");
        SelectOverTimeOrTripActivity select = follow(main, SelectOverTimeOrTripActivity.class);
        waitFor(() -> "2".equals(badge(select, "外出审核")));
        tap(select, "外出审核");
        ActivityController<BusinessTripTabFragmentActivity> tabs = open(select, BusinessTripTabFragmentActivity.class);
        TabLayout tabLayout = tabs.get().findViewById(R.id.tab_post_sale_center);
        waitFor(() -> "待处理(2)".equals(tabLayout.getTabAt(0).getText()) && "已处理(0)".equals(tabLayout.getTabAt(1).getText()));
        // Index 10 holds this screen's pending list, and index 11 its handled list.
        View unDeal = FragmentFactory.getFragment(10).getView();
        // Filtering by the admin's name leaves one pending trip.
        unDeal.findViewById(R.id.tv_creatorname).performClick();
        waitFor(() -> shownDialog(tabs.get()) != null);
        choose(tabs.get(), "管理员");
        waitFor(() -> "待处理(1)".equals(tabLayout.getTabAt(0).getText()));
        RecyclerView pending = unDeal.findViewById(R.id.rcy_tp);
        row(pending, 0).findViewById(R.id.btn_todetail).performClick();
        ActivityController<BusinessTripDealDetailActivity> detail = open(tabs.get(), BusinessTripDealDetailActivity.class);
        assertEquals("南开区育才中学", text(detail.get(), R.id.tv_trip_address));
        type(detail.get(), R.id.edit_shengpi_opinion, "时间冲突");
        // Refusing stores status REFUSE together with the typed opinion.
        click(detail.get(), R.id.btn_refuse_trip);
        waitForToast("已拒绝");
        back(detail, tabs);
        waitFor(() -> "待处理(0)".equals(tabLayout.getTabAt(0).getText()) && "已处理(1)".equals(tabLayout.getTabAt(1).getText()));
        assertEquals("REFUSE", trip.get("status"));
        tabs.pause().stop().destroy();

        // The test then logs in as the admin, whose record list, built directly, shows the
        // refusal, and whose detail shows the leader's opinion.
        login("admin", "admin123", MainTabActivity.class);
        BusinessTripRecordActivity mine = Robolectric.buildActivity(BusinessTripRecordActivity.class).setup().get();
        RecyclerView rows = mine.findViewById(R.id.rcy_info);
        waitFor(() -> count(rows) == 1);
        assertEquals("已拒绝", text(row(rows, 0), R.id.tv_status));
        row(rows, 0).performClick();
        BusinessTripDetailActivity shown = follow(mine, BusinessTripDetailActivity.class);
        assertEquals("时间冲突", text(shown, R.id.edit_shengpi_opinion));
    }

    @Test
    public void leaderAgreesFillCardWhichBecomesASignRecord() throws InterruptedException {
        // Three pending fill cards for leader 106: one of creator 102 and two of creator 104 on
        // different days.
        record("fillCard", "102", "106", "PENDING", "signDate", "2024-05-08 00:00:00", "signTime", "2024-05-08 08:30:00");
        // Only this row carries the fields that the resulting sign record copies, such as
        // fillNumber.
        Map<String, Object> fill = record("fillCard", "104", "106", "PENDING", "signDate", "2024-05-09 00:00:00",
                "signTime", "2024-05-09 18:40:00", "signYear", "2024", "signMonth", "05", "fillNumber", "BK2024050901",
                "empName", "王五", "signPosition", "总部", "positionX", "117.3058", "positionY", "39.0225", "reason", "忘记打卡");
        record("fillCard", "104", "106", "PENDING", "signDate", "2024-05-08 00:00:00", "signTime", "2024-05-08 09:00:00");
        MainTabActivity home = login("sunqi", "123456", MainTabActivity.class);
        tap(home, "审批");
        ApprovalMainActivity main = follow(home, ApprovalMainActivity.class);
        tap(main, "审批管理");
        SelectOverTimeOrTripActivity select = follow(main, SelectOverTimeOrTripActivity.class);
        waitFor(() -> "3".equals(badge(select, "补卡审核")));
        tap(select, "补卡审核");
        ActivityController<BuKaTabFragmentActivity> tabs = open(select, BuKaTabFragmentActivity.class);
        TabLayout tabLayout = tabs.get().findViewById(R.id.tab_post_sale_center);
        waitFor(() -> "待处理(3)".equals(tabLayout.getTabAt(0).getText()));
        // Index 12 holds the fill-card screen's pending list.
        View unDeal = FragmentFactory.getFragment(12).getView();
        unDeal.findViewById(R.id.tv_creatorname).performClick();
        waitFor(() -> shownDialog(tabs.get()) != null);
        // Filtering by creator 104 leaves two rows, and the date 2024-05-09 then leaves one.
        choose(tabs.get(), "王五");
        waitFor(() -> "待处理(2)".equals(tabLayout.getTabAt(0).getText()));
        pick(unDeal.findViewById(R.id.tv_createdate), 2024, 5, 9, 0, 0);
        waitFor(() -> "待处理(1)".equals(tabLayout.getTabAt(0).getText()));
        RecyclerView pending = unDeal.findViewById(R.id.rcy_tp);
        assertEquals("2024/05/09 18:40", text(row(pending, 0), R.id.tv_overtimeStartTime));
        row(pending, 0).findViewById(R.id.btn_todetail).performClick();
        ActivityController<BuKaDealDetailActivity> detail = open(tabs.get(), BuKaDealDetailActivity.class);
        assertEquals("忘记打卡", text(detail.get(), R.id.tv_buka_reason));
        // Agreeing marks the row SOLVED and also adds a signRecord row on the server.
        click(detail.get(), R.id.btn_agree_buka);
        waitForToast("已同意");
        back(detail, tabs);
        waitFor(() -> "待处理(0)".equals(tabLayout.getTabAt(0).getText()) && "已处理(1)".equals(tabLayout.getTabAt(1).getText()));
        tabs.pause().stop().destroy();
        assertEquals("SOLVED", fill.get("status"));
        // The sign record, found by fillNumber, takes signTime from the fill card, the employee
        // from its creator and the remark from its reason.
        Map<String, Object> sign = server.store().find("signRecord", "fillNumber", "BK2024050901");
        assertEquals("2024-05-09 18:40:00", sign.get("signTime"));
        assertEquals("104", sign.get("empIdentityId"));
        assertEquals("忘记打卡", sign.get("remark"));
    }

    @Test
    public void approvalBadgesCountPendingReviewsOfThisLeader() throws InterruptedException {
        // Pending requests for leader 106: 50 overtime, 40 trips and 9 fill cards, 99 in total.
        for (int i = 0; i < 50; i++) {
            record("overtimeRecord", "102", "106", "PENDING");
        }
        for (int i = 0; i < 40; i++) {
            record("businessTripReport", "104", "106", "PENDING");
        }
        for (int i = 0; i < 9; i++) {
            record("fillCard", "102", "106", "PENDING");
        }
        // Neither the fill card for leader 101 nor the solved overtime is counted.
        record("fillCard", "102", "101", "PENDING");
        record("overtimeRecord", "102", "106", "SOLVED");
        MainTabActivity home = login("sunqi", "123456", MainTabActivity.class);
        // At 99 the home badge shows the number itself.
        waitFor(() -> "99".equals(badge(home, "审批")));
        // One more pending fill card makes 100, and the badge then reads 99+.
        record("fillCard", "104", "106", "PENDING");
        TabLayout tabs = home.findViewById(R.id.tab_main_tab);
        // Switching away from the first tab and back makes the home screen fetch the counts again.
        tabs.getTabAt(1).select();
        tabs.getTabAt(0).select();
        waitFor(() -> "99+".equals(badge(home, "审批")));

        tap(home, "审批");
        ApprovalMainActivity main = follow(home, ApprovalMainActivity.class);
        waitFor(() -> "99+".equals(badge(main, "审批管理")));
        tap(main, "审批管理");
        SelectOverTimeOrTripActivity select = follow(main, SelectOverTimeOrTripActivity.class);
        // Each review tile counts its own table: 50, 40, and 9 + 1 = 10.
        waitFor(() -> "50".equals(badge(select, "加班审核")) && "40".equals(badge(select, "外出审核"))
                && "10".equals(badge(select, "补卡审核")));

        // Marking every row solved directly in the store leaves nothing pending, so after another
        // tab switch the home badge is hidden.
        for (String table : new String[]{"overtimeRecord", "businessTripReport", "fillCard"}) {
            for (Map<String, Object> row : server.store().table(table)) {
                row.put("status", "SOLVED");
            }
        }
        tabs.getTabAt(1).select();
        tabs.getTabAt(0).select();
        waitFor(() -> badge(home, "审批") == null);
    }

    @Test
    public void titleHelperFillsOvertimeFromASignOut() throws InterruptedException {
        // Sign records are dated in the current month, which is the month chosen below.
        Calendar now = Calendar.getInstance();
        String month = String.format(Locale.ROOT, "%d-%02d", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
        // For creator 102, the 19:05 and 20:40 sign-outs are offered and the 17:50 one is not;
        // creator 104's sign-out is not offered either.
        sign("102", month + "-01 19:05:00", month + "-01 19:05:00");
        sign("102", month + "-02 17:50:00", month + "-02 17:50:00");
        // This signTime holds only a time, yet its choice still reads as that day at 20:40.
        sign("102", month + "-03 20:40:00", "20:40:00");
        sign("104", month + "-04 21:00:00", month + "-04 21:00:00");
        login("zhangsan", "123456", MainTabActivity.class);
        ApplyOvertimeActivity apply = Robolectric.buildActivity(ApplyOvertimeActivity.class).setup().get();
        // Tapping the title opens a month list; choosing the month opens the qualifying sign-outs,
        // newest first.
        click(apply, R.id.tv_title);
        choose(apply, String.valueOf(now.get(Calendar.MONTH) + 1));
        waitFor(() -> shownDialog(apply) != null && choices(apply).size() == 2);
        assertEquals("[" + month + "-03 20:40, " + month + "-01 19:05]", choices(apply).toString());
        // The 19:05 sign-out fills a start of 18:00 and an end of 19:00, the sign-out taken down
        // to the half hour.
        choose(apply, month + "-01 19:05");
        assertEquals(month.replace('-', '/') + "/01 18:00", text(apply, R.id.tv_start_time));
        assertEquals(month.replace('-', '/') + "/01 19:00", text(apply, R.id.tv_end_time));
        click(apply, R.id.tv_title);
        choose(apply, String.valueOf(now.get(Calendar.MONTH) + 1));
        waitFor(() -> shownDialog(apply) != null && choices(apply).size() == 2);
        // 20:40 gives an end of 20:30.
        choose(apply, month + "-03 20:40");
        assertEquals(month.replace('-', '/') + "/03 20:30", text(apply, R.id.tv_end_time));
    }

    @Test
    public void reviewTabsOpenWhileAReloadIsPending() throws InterruptedException {
        record("businessTripReport", "104", "106", "PENDING");
        login("sunqi", "123456", MainTabActivity.class);
        // The screen is built directly rather than reached through the tiles.
        SelectOverTimeOrTripActivity select = Robolectric.buildActivity(SelectOverTimeOrTripActivity.class).setup().get();
        // every detail screen asks the screen below it to reload when it pauses
        MyApplication.getInstance().setPreActivityReLoadData(true);
        tap(select, "外出审核");
        ActivityController<BusinessTripTabFragmentActivity> tabs = open(select, BusinessTripTabFragmentActivity.class);
        TabLayout tabLayout = tabs.get().findViewById(R.id.tab_post_sale_center);
        waitFor(() -> "待处理(1)".equals(tabLayout.getTabAt(0).getText()) && "已处理(0)".equals(tabLayout.getTabAt(1).getText()));
        // Index 11 is the trip screen's handled list, which is empty here.
        pull(FragmentFactory.getFragment(11).getView().findViewById(R.id.srf_tp), true); // nothing more to load
        assertEquals("已是全部数据", ShadowToast.getTextOfLatestToast());
        tabs.pause().stop().destroy();
    }

    // ---- helpers ----

    /** Puts a request row into the replacement's table, as its add would store it. */
    private static Map<String, Object> record(String table, String creator, String leader, String status, String... fields) {
        // The creator id is expected to match a seeded employee, whose name and department are
        // copied into the row.
        Map<String, Object> row = new LinkedHashMap<>();
        Map<String, Object> employee = server.store().find("employees", "empIdentityId", creator);
        row.put("id", server.store().nextId());
        // A default creation date; a createDate among the extra fields replaces it, keeping its
        // place in the map.
        row.put("createDate", "2024-05-06 09:00:00");
        row.put("creatorId", creator);
        row.put("creatorName", employee.get("empName"));
        row.put("createDeptName", employee.get("deptName"));
        // The request belongs to its creator, so empIdentityId repeats the creator id.
        row.put("empIdentityId", creator);
        row.put("leaderIdentityId", leader);
        row.put("status", status);
        // Extra fields come as key, value pairs; an odd count leaves the last key without a value
        // and throws.
        for (int i = 0; i < fields.length; i += 2) {
            row.put(fields[i], fields[i + 1]);
        }
        // The row itself is added and returned, so later changes made by the server are visible to
        // the caller.
        server.store().table(table).add(row);
        return row;
    }

    /** Starts the activity the given one asked for, keeping its controller; the asker pauses. */
    private static <T extends Activity> ActivityController<T> open(Activity from, Class<T> type) {
        // Taking the next started intent consumes it, so each request to start an activity is
        // opened once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup takes the new activity through create, start and resume, so its first load begins
        // at once.
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Closes the top activity and returns to the one below. */
    private static void back(ActivityController<?> top, ActivityController<?> below) {
        // The top screen is taken through its full teardown, as when the user goes back.
        top.pause().stop().destroy();
        // The lower screen was never paused when the top one opened, so it is paused here and
        // resumed to run its resume-time work, as on a real return.
        below.pause().resume();
        idle(10);
    }

    /** The rows a list holds (its adapter counts the empty view as one item). */
    private static int count(RecyclerView list) {
        // The adapter must be a BaseQuickAdapter; its data list leaves out the empty view.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** The row view at a list position, laid out. */
    private static View row(RecyclerView list, int position) {
        // Scrolling first puts the position inside the window that the fixed 1080 by 1920 layout
        // below creates views for; without that layout the holder lookup would find nothing.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Pulls the refresh layout up (load more, from the end of its list) or down (refresh). */
    private static void pull(SmartRefreshLayout layout, boolean up) {
        RecyclerView list = null;
        List<RecyclerView> lists = new ArrayList<>();
        collect(layout, RecyclerView.class, lists);
        // The first RecyclerView inside the layout, searched depth-first, is the one that gets
        // scrolled.
        list = lists.get(0);
        // Load more starts from the end of the list, so an upward pull scrolls to the last item;
        // an empty list, or a downward pull, starts from the top.
        if (up && list.getAdapter().getItemCount() > 0) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        } else {
            list.scrollToPosition(0);
        }
        idle(50);
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        float step = up ? -1 : 1;
        long time = SystemClock.uptimeMillis();
        // Finger offsets from the layout's centre: 0, 40, 400 and 800 pixels, negative when
        // pulling up.
        float[] path = {0, 40 * step, 400 * step, 800 * step};
        for (int i = 0; i < path.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            // Moves are 20 ms apart, all in one gesture that starts at the same down time.
            MotionEvent event = MotionEvent.obtain(time, time + i * 20, action, x, y + path[i], 0);
            layout.dispatchTouchEvent(event);
            event.recycle();
        }
        MotionEvent upEvent = MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, x, y + path[3], 0);
        layout.dispatchTouchEvent(upEvent);
        upEvent.recycle();
        // Gives the refresh layout's animation and the request it starts time to run.
        idle(400);
    }

    /** Taps the module tile with the given label (guarded against double taps for 1 s). */
    private static void tap(Activity activity, String label) throws InterruptedException {
        // Waits out the one-second guard against repeated taps.
        Thread.sleep(1100);
        View view = find(activity.getWindow().getDecorView(), label);
        assertNotNull("no tile " + label, view);
        // The label itself may not be clickable, so the search climbs to the nearest ancestor with
        // a click listener.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle(10);
    }

    /** Opens a time picker by its row and picks the given time. */
    private static void pick(Activity activity, int row, int year, int month, int day, int hour, int minute)
            throws InterruptedException {
        pick(activity.findViewById(row), year, month, day, hour, minute);
    }

    /** Taps the view that opens a time picker and picks the time (fields past the picker's are ignored). */
    private static void pick(View opener, int year, int month, int day, int hour, int minute)
            throws InterruptedException {
        // Waits out the one-second guard against repeated taps before opening the picker.
        Thread.sleep(1100);
        opener.performClick();
        idle(10);
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<WheelView> wheels = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), WheelView.class, wheels);
        // Wheel positions in the order year, month, day, hour, minute: the year counts from 1990,
        // and the month and day from zero; for example 2024/5/10 18:10 gives 34, 4, 9, 18, 10.
        int[] values = {year - 1990, month - 1, day - 1, hour, minute};
        for (int i = 0; i < wheels.size(); i++) {
            wheels.get(i).setCurrentItem(values[i]);
        }
        // The dialog is confirmed through its button labelled 确定.
        find(dialog.getWindow().getDecorView(), "确定").performClick();
        idle(10);
    }

    /** A sign record as the sign-in stores it. */
    private static void sign(String employee, String signDate, String signTime) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", server.store().nextId());
        row.put("empIdentityId", employee);
        row.put("signDate", signDate);
        row.put("signTime", signTime);
        // Sign records are stored with status ACTIVITY.
        row.put("status", "ACTIVITY");
        server.store().table("signRecord").add(row);
    }

    /** A small JPEG picture. */
    private static byte[] jpeg() {
        // A 24 by 16 green bitmap, compressed as JPEG at quality 90.
        Bitmap bitmap = Bitmap.createBitmap(24, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** Gives the device a GPS fix at the point, with an address, and the location permission. */
    private static void locate(double longitude, double latitude) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // GPS is enabled and given a current position, with 10 m accuracy.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(longitude);
        fix.setLatitude(latitude);
        fix.setAccuracy(10);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(fix);
        // A client is constructed before its static geocoder field is read through reflection; the
        // geocoder's shadow then answers every lookup with the one address below.
        new LocationClient(context);
        java.lang.reflect.Field field = LocationClient.class.getDeclaredField("geocoder");
        field.setAccessible(true);
        Address address = new Address(Locale.CHINA);
        address.setAddressLine(0, "天津市东丽区示例路1号");
        address.setFeatureName("示例大厦");
        shadowOf((Geocoder) field.get(null)).setFromLocation(Collections.singletonList(address));
    }

    /** The names offered by the shown list dialog. */
    private static List<String> choices(FragmentActivity activity) {
        // The list dialog's entries sit in rcy_floor; each row is laid out to read its name.
        RecyclerView list = shownDialog(activity).getView().findViewById(R.id.rcy_floor);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(text(row(list, i), R.id.tv_floorName));
        }
        return names;
    }

    /** Chooses an entry of the shown list dialog by its name. */
    private static void choose(FragmentActivity activity, String name) {
        RecyclerView list = shownDialog(activity).getView().findViewById(R.id.rcy_floor);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // The first entry whose name matches exactly is clicked; if none matches, the test
            // fails.
            if (name.equals(text(row(list, i), R.id.tv_floorName))) {
                row(list, i).performClick();
                idle(10);
                return;
            }
        }
        throw new AssertionError("no choice " + name);
    }

    /** The badge of a tile, or null while it is hidden. */
    private static String badge(Activity activity, String label) {
        View view = find(activity.getWindow().getDecorView(), label);
        // Climbs from the label to the nearest ancestor that holds a badge view.
        while (view.findViewById(R.id.tv_postsale_num) == null) {
            view = (View) view.getParent();
        }
        TextView badge = view.findViewById(R.id.tv_postsale_num);
        // A badge that is invisible or gone counts as hidden.
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : null;
    }

    private static View find(View view, String label) {
        // Depth-first search for the first shown TextView whose trimmed text equals the label;
        // isShown skips views under hidden ancestors.
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString().trim())
                && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static <T> void collect(View view, Class<T> type, List<T> into) {
        // Pre-order walk that includes the starting view itself.
        if (type.isInstance(view)) {
            into.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, into);
            }
        }
    }
}
