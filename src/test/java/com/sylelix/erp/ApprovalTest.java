package com.sylelix.erp;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lvfq.pickerview.lib.WheelView;
import com.sylelix.erp.view.activity.MainTabActivity;
import com.sylelix.erp.view.module.approval.ApprovalMainActivity;
import com.sylelix.erp.view.module.approval.overtime.ApplyOvertimeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

public class ApprovalTest extends AppTestBase {

    @Test
    public void applyOvertimeWithPrefilledLeader() throws InterruptedException {
        MainTabActivity home = login("zhangsan", "123456", MainTabActivity.class);
        idle(100);
        tap(home, "审批");
        ApprovalMainActivity main = follow(home, ApprovalMainActivity.class);
        tap(main, "加班");
        ApplyOvertimeActivity apply = follow(main, ApplyOvertimeActivity.class);
        waitFor(() -> "管理员".equals(text(apply, R.id.tv_shengpiren)));
        assertFalse(apply.findViewById(R.id.rl_shengpiren).isEnabled());

        click(apply, R.id.btn_save_overtime);
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
        pick(apply, R.id.rl_starttime, 2024, 5, 10, 18, 10);
        assertEquals("2024/05/10 18:30", text(apply, R.id.tv_start_time));
        pick(apply, R.id.rl_endtime, 2024, 5, 10, 20, 47);
        assertEquals("2024/05/10 20:30", text(apply, R.id.tv_end_time));
        type(apply, R.id.et_overtime_project, "东丽一中");
        type(apply, R.id.edit_overtime_reason, "系统上线");
        click(apply, R.id.btn_save_overtime);
        waitForToast("添加加班成功");
        Map<String, Object> row = server.store().table("overtimeRecord").get(0);
        assertEquals("2024-05-10 18:30", row.get("overtimeStartTime"));
        assertEquals("2024-05-10 20:30", row.get("overtimeEndTime"));
        assertEquals("101", row.get("leaderIdentityId"));
        assertEquals("102", row.get("creatorId"));
        assertEquals("2", row.get("duringHours"));
        assertEquals("", text(apply, R.id.tv_start_time));
    }

    // ---- helpers ----

    /** Taps the module tile with the given label (guarded against double taps for 1 s). */
    private static void tap(Activity activity, String label) throws InterruptedException {
        Thread.sleep(1100);
        View view = find(activity.getWindow().getDecorView(), label);
        assertNotNull("no tile " + label, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle(10);
    }

    /** Opens a time picker by its row and picks the given time. */
    private static void pick(Activity activity, int row, int year, int month, int day, int hour, int minute)
            throws InterruptedException {
        Thread.sleep(1100);
        click(activity, row);
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<WheelView> wheels = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), WheelView.class, wheels);
        int[] values = {year - 1990, month - 1, day - 1, hour, minute};
        for (int i = 0; i < wheels.size(); i++) {
            wheels.get(i).setCurrentItem(values[i]);
        }
        find(dialog.getWindow().getDecorView(), "确定").performClick();
        idle(10);
    }

    private static View find(View view, String label) {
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
