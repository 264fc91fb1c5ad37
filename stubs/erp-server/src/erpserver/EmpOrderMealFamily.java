// ERP backend replacement: empOrderMealAppController, meal booking for the token's employee (the
// app sends no employee id). The booking window comes from the seed table "parameters" (pCode
// ORDER_MEAL_TIME, pInnerCode START_TIME / END_TIME, pInnerName "HH:mm:ss" or "HH:mm"): from START
// each day to END the next day one books the next day's meal, so from START on the meal booked is
// tomorrow's, before START today's; between END and START (when END is earlier) booking is closed.
// Bookings are kept in table "empOrderMeal" (orderDate "yyyy-MM-dd 00:00:00" = the meal's day),
// weekly menus in "mealMenu" (startDate, endDate, menuPicUrl).
package erpserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class EmpOrderMealFamily implements Family {
    private static final String C = "empOrderMealAppController/";

    @Override
    public void register(ErpServer server) {
        server.handle(C + "getMealMenu", this::mealMenu);
        server.handle(C + "getOrderMealTimeList", (req, store) -> Reply.ok().with("list",
                Rules.filter(req, store, "parameters", new Query().oldestFirst().where("pCode", "ORDER_MEAL_TIME"))));
        server.handle(C + "getEmpOrderMeal", this::empOrderMeal);
        server.handle(C + "addEmpOrderMeal", this::add);
        server.handle(C + "delEmpOrderMeal", this::del);
        server.handle(C + "addMealMenu", this::addMealMenu);
        server.handle(C + "getEmpOrderMealStatisticsByDateTime", this::statistics);
    }

    /**
     * mealPicUrl: the picture of the newest menu whose dates take in today, else "".
     */
    private Reply mealMenu(Request req, Store store) {
        String today = day(0);
        String url = "";
        for (Map<String, Object> menu : store.table("mealMenu")) {
            if (Store.text(menu.get("startDate")).compareTo(today) <= 0 && Store.text(menu.get("endDate")).compareTo(today) >= 0) {
                url = Store.text(menu.get("menuPicUrl"));
            }
        }
        return Reply.ok().with("mealPicUrl", url);
    }

    /**
     * isOrder "1" with the booking as empOrderMeal when the caller has booked the meal the window
     * now books, else "0".
     */
    private Reply empOrderMeal(Request req, Store store) {
        Map<String, Object> booking = booking(req, store, mealDay(store));
        return booking == null ? Reply.ok().with("isOrder", "0") : Reply.ok().with("isOrder", "1").with("empOrderMeal", booking);
    }

    private Reply add(Request req, Store store) {
        if (!open(store)) {
            return Reply.refuse(500, "当前不在预约时间内");
        }
        String day = mealDay(store);
        if (booking(req, store, day) != null) {
            return Reply.refuse(500, "已预约,请勿重复预约");
        }
        Map<String, Object> row = Rules.insert(req, store, "empOrderMeal", "ACTIVITY");
        row.put("empId", req.employee("empId"));
        row.put("empIdentityId", req.employee("empIdentityId"));
        row.put("empName", req.employee("empName"));
        row.put("orderDate", day + " 00:00:00");
        return Reply.ok("预约成功").with("data", 1);
    }

    private Reply del(Request req, Store store) {
        if (!open(store)) {
            return Reply.refuse(500, "当前不在预约时间内");
        }
        Map<String, Object> booking = booking(req, store, mealDay(store));
        if (booking == null) {
            return Reply.refuse(500, "尚未预约");
        }
        store.table("empOrderMeal").remove(booking);
        return Reply.ok("取消预约成功").with("data", 1);
    }

    /**
     * Params startDate, endDate (yyyy-MM-dd) and menuPicUrl.
     */
    private Reply addMealMenu(Request req, Store store) {
        if (!req.has("startDate") || !req.has("endDate") || !req.has("menuPicUrl")) {
            return Reply.refuse(500, "菜谱日期和图片不能为空");
        }
        Rules.insert(req, store, "mealMenu", "ACTIVITY");
        return Reply.ok("菜谱更新成功").with("data", 1);
    }

    /**
     * Param dateTime (yyyy-MM-dd, today when not sent): the bookings of that meal day, oldest first.
     */
    private Reply statistics(Request req, Store store) {
        String date = req.has("dateTime") ? req.param("dateTime") : day(0);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : store.table("empOrderMeal")) {
            if (Store.text(row.get("orderDate")).startsWith(date)) {
                list.add(Rules.pick(row, "id", "empName", "empIdentityId", "orderDate", "createDate"));
            }
        }
        return Reply.ok().with("date", date).with("orderCount", list.size()).with("empOrderMealList", list);
    }

    private static Map<String, Object> booking(Request req, Store store, String day) {
        for (Map<String, Object> row : store.table("empOrderMeal")) {
            if (req.employee("empIdentityId").equals(Store.text(row.get("empIdentityId")))
                    && Store.text(row.get("orderDate")).startsWith(day)) {
                return row;
            }
        }
        return null;
    }

    /**
     * The day whose meal is booked now: tomorrow from START on, else today.
     */
    private static String mealDay(Store store) {
        return now().compareTo(time(store, "START_TIME")) >= 0 ? day(1) : day(0);
    }

    private static boolean open(Store store) {
        return now().compareTo(time(store, "START_TIME")) >= 0 || now().compareTo(time(store, "END_TIME")) < 0;
    }

    /**
     * The window's time as "HH:mm:ss" ("" when not set).
     */
    private static String time(Store store, String code) {
        for (Map<String, Object> row : store.table("parameters")) {
            if ("ORDER_MEAL_TIME".equals(row.get("pCode")) && code.equals(row.get("pInnerCode"))) {
                String value = Store.text(row.get("pInnerName")).trim();
                return value.length() == 5 ? value + ":00" : value;
            }
        }
        return "";
    }

    private static String now() {
        return new SimpleDateFormat("HH:mm:ss").format(Calendar.getInstance().getTime());
    }

    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }
}
