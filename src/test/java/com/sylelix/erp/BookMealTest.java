/*
 * Tests the meal-booking screens end to end: booking and cancelling, the closed booking window,
 * uploading a weekly menu, and the statistics list. Each test seeds or edits tables in the local
 * test server's store, logs in, drives the activities through taps and clicks, and then checks
 * both the views and the stored rows. The helpers below find views by label, pick dates on the
 * wheel picker dialog, read the rendered list rows and simulate a pull-to-refresh gesture.
 */
package com.sylelix.erp;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lvfq.pickerview.lib.WheelView;
import com.sylelix.erp.http.Api;
import com.sylelix.erp.http.HttpAbstractSub;
import com.sylelix.erp.http.OkhttpGsonUtils;
import com.sylelix.erp.model.EmpOrderMealAppController_GetMealMenu;
import com.sylelix.erp.view.activity.ImageDetailActivity;
import com.sylelix.erp.view.activity.MainTabActivity;
import com.sylelix.erp.view.module.bookmeal.BookMealActivity;
import com.sylelix.erp.view.module.bookmeal.BookMealMainActivity;
import com.sylelix.erp.view.module.bookmeal.BookMenuActivity;
import com.sylelix.erp.view.module.bookmeal.BookTongJiActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Meal booking from the home tile 预约用餐: book and cancel, the weekly menu, the statistics.
 */
public class BookMealTest extends AppTestBase {

    @Test
    public void bookAndCancelShowTheStateAndTheMenuOpensTheViewer() {
        // From midnight on the window books tomorrow's meal, whatever the time of day.
        setWindow("00:00:00", "10:30:00");
        // The menu picture is served by the local test server, so the viewer's image list can be
        // compared with this exact URL.
        String url = "http://127.0.0.1:" + server.port() + "/ssmp-tj/menu.jpg";
        server.store().table("mealMenu").add(row("startDate", "2000-01-01", "endDate", "2999-12-31", "menuPicUrl", url));

        MainTabActivity main = login("zhangsan", "123456", MainTabActivity.class);
        tap(main, "预约用餐");
        BookMealMainActivity hub = follow(main, BookMealMainActivity.class);
        // The tiles are spread across two rows, so the two child counts are added before comparing
        // with the expected number of tiles.
        assertEquals(1, ((LinearLayout) hub.findViewById(R.id.ll_line1)).getChildCount() // no menu or statistics permission
                + ((LinearLayout) hub.findViewById(R.id.ll_line2)).getChildCount());
        tap(hub, "我要预约");
        BookMealActivity book = follow(hub, BookMealActivity.class);
        // The booking state loads asynchronously, so the message is awaited before any text is
        // compared.
        waitFor(() -> !text(book, R.id.tv_book_msg).isEmpty());
        assertEquals("次日用餐还未预约!", text(book, R.id.tv_book_msg));
        assertEquals("预约用餐", text(book, R.id.btn_book_meal));
        assertEquals("注： 每日00:00到次日10:30为预约次日用餐时间", text(book, R.id.tv_meal_time));

        String tomorrow = day(1);
        click(book, R.id.btn_book_meal);
        waitForToast("预约成功");
        waitFor(() -> "取消预约".equals(text(book, R.id.btn_book_meal)));
        assertEquals("用餐日期:" + tomorrow, text(book, R.id.tv_book_msg));
        List<Map<String, Object>> bookings = server.store().table("empOrderMeal");
        assertEquals(1, bookings.size());
        assertEquals("张三", bookings.get(0).get("empName"));
        // The stored order date keeps a zero time part, so "2024-05-20" is stored as "2024-05-20
        // 00:00:00".
        assertEquals(tomorrow + " 00:00:00", bookings.get(0).get("orderDate"));

        click(book, R.id.btn_book_meal);
        waitForToast("取消预约成功");
        waitFor(() -> "预约用餐".equals(text(book, R.id.btn_book_meal)));
        assertEquals("次日用餐还未预约!", text(book, R.id.tv_book_msg));
        // The list obtained before the cancel is checked again here, so it must reflect the
        // store's deletion.
        assertTrue(bookings.isEmpty());

        // The click is repeated inside the wait, because it starts an activity only after the
        // picture has loaded.
        waitFor(() -> {
            click(book, R.id.iv_picture); // opens once the menu picture has arrived
            return shadowOf(book).peekNextStartedActivity() != null;
        });
        ImageDetailActivity viewer = follow(book, ImageDetailActivity.class);
        assertEquals(Arrays.asList(url), viewer.getIntent().getStringArrayListExtra("images"));
        assertEquals("菜谱详情", text(viewer, R.id.id_img_detail_title));
    }

    @Test
    public void outsideTheWindowTodaysMealIsOfferedAndBookingRefused() {
        // Opens at the day's end and closed since midnight: closed at any time of day.
        setWindow("24:00:00", "00:00:00");
        login("zhangsan", "123456", MainTabActivity.class);
        // The activity is built directly after login instead of being reached through the hub.
        BookMealActivity book = Robolectric.buildActivity(BookMealActivity.class).setup().get();
        waitFor(() -> !text(book, R.id.tv_book_msg).isEmpty());
        assertEquals("今日用餐还未预约!", text(book, R.id.tv_book_msg));
        click(book, R.id.btn_book_meal);
        waitForToast("当前不在预约时间内");
        assertEquals("预约用餐", text(book, R.id.btn_book_meal));
        // A refused booking must leave the booking table untouched.
        assertTrue(server.store().table("empOrderMeal").isEmpty());
    }

    @Test
    public void weeklyMenuChecksItsDatesUploadsAndIsThenTheCurrentMenu() throws Exception {
        MainTabActivity main = login("admin", "admin123", MainTabActivity.class);
        tap(main, "预约用餐");
        BookMealMainActivity hub = follow(main, BookMealMainActivity.class);
        tap(hub, "每周菜谱");
        BookMenuActivity menu = follow(hub, BookMenuActivity.class);
        String start = day(-1); // still the current menu if the test runs past midnight
        String nextWeek = day(6);

        // The save is refused in order: missing start date, missing end date, missing photo, and
        // then a start that is not before the end.
        click(menu, R.id.btn_update_mealmenu);
        assertEquals("请选择起始日期", latestToast());
        click(menu, R.id.tv_start_date);
        pickDate(start);
        click(menu, R.id.btn_update_mealmenu);
        assertEquals("请选择截止日期", latestToast());
        click(menu, R.id.tv_end_date);
        pickDate(start);
        click(menu, R.id.btn_update_mealmenu);
        assertEquals("请添加菜谱照片", latestToast());

        File picture = File.createTempFile("menu", ".jpg");
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        Files.write(picture.toPath(), bytes);
        picture.deleteOnExit();
        // The permissions are granted before the picture chooser opens, so the photo dialog is
        // shown.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(menu, R.id.tv_updatepicture);
        idle(100);
        shownDialog(menu).getView().findViewById(R.id.choosePhoto).performClick();
        idle(100);
        ShadowActivity.IntentForResult gallery = shadowOf(menu).getNextStartedActivityForResult();
        // The gallery result is fed back through the shadow activity with the temporary file's URI
        // as its data.
        shadowOf(menu).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertEquals(View.GONE, menu.findViewById(R.id.tv_updatepicture).getVisibility());

        click(menu, R.id.btn_update_mealmenu); // the end is not after the start
        assertEquals("起始日期需要在截止日期之前前", latestToast());
        // A failed date check must not upload anything, so the object store is still empty.
        assertTrue(server.store().objects().isEmpty());

        click(menu, R.id.tv_end_date);
        pickDate(nextWeek);
        click(menu, R.id.btn_update_mealmenu);
        waitForToast("菜谱更新成功");
        assertTrue(menu.isFinishing());
        List<Map<String, Object>> menus = server.store().table("mealMenu");
        assertEquals(1, menus.size());
        assertEquals(start, menus.get(0).get("startDate"));
        assertEquals(nextWeek, menus.get(0).get("endDate"));
        String saved = (String) menus.get(0).get("menuPicUrl");
        assertEquals(1, server.store().objects().size());
        String key = server.store().objects().keySet().iterator().next();
        // The object key is "ssmp-tj/" followed by the saved URL's tail from "jlake_erp/Android/"
        // onward, so the stored URL points at the uploaded object.
        assertEquals("ssmp-tj/" + saved.substring(saved.indexOf("jlake_erp/Android/")), key);
        assertArrayEquals(bytes, server.store().objects().get(key));

        String[] current = new String[1];
        // The menu request is made directly through the HTTP helper, and a one-element array
        // carries the callback's result out of the anonymous class.
        OkhttpGsonUtils.getInstance().postJsonDataWithLog(hub, Api.empOrderMealAppController_getMealMenu, new HashMap<String, String>(),
                EmpOrderMealAppController_GetMealMenu.class, new HttpAbstractSub<EmpOrderMealAppController_GetMealMenu>() {
                    @Override
                    public void onSuccess(EmpOrderMealAppController_GetMealMenu model) {
                        current[0] = model.getMealPicUrl();
                    }
                }, "test");
        waitFor(() -> current[0] != null);
        assertEquals(saved, current[0]);
    }

    @Test
    public void statisticsShowTodayThenThePickedDateAndRefresh() {
        String today = day(0);
        List<Map<String, Object>> bookings = server.store().table("empOrderMeal");
        // One booking is for today and one for a fixed date. The createDate values are what the
        // list rows show beside the names.
        bookings.add(row("empName", "张三", "orderDate", today + " 00:00:00", "createDate", "2024-05-19 09:00:00"));
        bookings.add(row("empName", "王五", "orderDate", "2024-05-20 00:00:00", "createDate", "2024-05-19 09:30:00"));

        MainTabActivity main = login("admin", "admin123", MainTabActivity.class);
        tap(main, "预约用餐");
        BookMealMainActivity hub = follow(main, BookMealMainActivity.class);
        tap(hub, "用餐统计");
        BookTongJiActivity stats = follow(hub, BookTongJiActivity.class);
        // The screen first shows today's date before any date is picked.
        waitFor(() -> text(stats, R.id.tv_order_date).equals("用餐日期: " + today));
        assertEquals("用餐人数: 1", text(stats, R.id.tv_order_num));
        assertEquals(Arrays.asList("张三 2024-05-19 09:00:00"), rows(stats));

        click(stats, R.id.tv_start_time);
        pickDate("2024-05-20");
        waitFor(() -> text(stats, R.id.tv_order_date).equals("用餐日期: 2024-05-20"));
        assertEquals("2024-05-20", text(stats, R.id.tv_start_time));
        assertEquals("用餐人数: 1", text(stats, R.id.tv_order_num));
        assertEquals(Arrays.asList("王五 2024-05-19 09:30:00"), rows(stats));

        // A row is added after the list has loaded, so only a reload can raise the count to two.
        bookings.add(row("empName", "管理员", "orderDate", "2024-05-20 00:00:00", "createDate", "2024-05-19 10:00:00"));
        pullDown(stats.findViewById(R.id.srf_info));
        waitFor(() -> text(stats, R.id.tv_order_num).equals("用餐人数: 2"));
        assertEquals("用餐日期: 2024-05-20", text(stats, R.id.tv_order_date));
        // The rows keep the order in which they were added to the store.
        assertEquals(Arrays.asList("王五 2024-05-19 09:30:00", "管理员 2024-05-19 10:00:00"), rows(stats));
    }

    /**
     * In every parameters row whose pCode is ORDER_MEAL_TIME, pInnerName is set to start when
     * pInnerCode is START_TIME, and to end otherwise.
     */
    private static void setWindow(String start, String end) {
        for (Map<String, Object> row : server.store().table("parameters")) {
            if ("ORDER_MEAL_TIME".equals(row.get("pCode"))) {
                row.put("pInnerName", "START_TIME".equals(row.get("pInnerCode")) ? start : end);
            }
        }
    }

    /**
     * Arguments alternate key, value, and a LinkedHashMap keeps their order. An odd count throws
     * ArrayIndexOutOfBoundsException at pairs[i + 1].
     */
    private static Map<String, Object> row(String... pairs) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            row.put(pairs[i], pairs[i + 1]);
        }
        return row;
    }

    /**
     * Calendar.add rolls over month and year ends, so day(1) on 2024-12-31 gives "2025-01-01". The
     * result uses the default time zone.
     */
    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    private static String latestToast() {
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** Taps the tile labelled text (a tile is the clickable view holding the label). */
    private static void tap(Activity activity, String text) {
        // The label must be present, because find returns null when nothing matches. The climb
        // then needs an ancestor that has a click listener.
        View view = find(activity.getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle(100);
    }

    /**
     * The search is depth-first in child order, returns the first TextView whose text equals the
     * label exactly, and returns null when none does.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Sets the shown date picker's year, month and day wheels and presses 确定. */
    private static void pickDate(String ymd) {
        // The idle lets the picker dialog appear before ShadowDialog.getLatestDialog reads it.
        idle(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<WheelView> wheels = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), wheels);
        String[] parts = ymd.split("-");
        // Wheels are used in collection order: year, month, day. For example, "2024-05-20" selects
        // items 34, 4 and 19.
        wheels.get(0).setCurrentItem(Integer.parseInt(parts[0]) - 1990);
        wheels.get(1).setCurrentItem(Integer.parseInt(parts[1]) - 1);
        wheels.get(2).setCurrentItem(Integer.parseInt(parts[2]) - 1);
        find(dialog.getWindow().getDecorView(), "确定").performClick();
        idle(100);
    }

    /**
     * Recursion stops at each WheelView, so wheels nested inside another wheel are not collected.
     */
    private static void collect(View view, List<WheelView> wheels) {
        if (view instanceof WheelView) {
            wheels.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }

    /** The list rows as "name date". */
    private static List<String> rows(Activity activity) {
        // The list is measured and laid out at 1080 by 1920 so the RecyclerView creates its child
        // views. Only laid-out children are read.
        RecyclerView list = activity.findViewById(R.id.rcy_info);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = row.findViewById(R.id.tv_name);
            // Children without a tv_name view are skipped.
            if (name != null) {
                rows.add(name.getText() + " " + ((TextView) row.findViewById(R.id.tv_order_date)).getText());
            }
        }
        return rows;
    }

    /** A finger pulling the list down far enough to refresh. */
    private static void pullDown(View layout) {
        long t = SystemClock.uptimeMillis();
        // The finger goes down at y 100, moves 40 pixels and then to y 1140, a pull of 1040 pixels
        // in all, before it is lifted.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 140, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 1140, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 1140, 0));
        idle(100);
    }
}
