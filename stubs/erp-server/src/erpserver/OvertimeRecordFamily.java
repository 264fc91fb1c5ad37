// ERP backend replacement: overtimeRecordApp (getLeader, add, list, reviewList, showAll, revoke,
// solved, refuse, oneSolved). Requests live in table "overtimeRecord"; add numbers them, counts
// their hours and types them by weekday. getLeader answers the caller's leader from "employees"
// (field leaderIdentityId). The helpers below are shared with the business-trip and fill-card
// families: review lists filter on createDate by day, showAll ignores leaderIdentityId, and the
// decisions change only PENDING rows.
package erpserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

public class OvertimeRecordFamily implements Family {
    static final String TABLE = "overtimeRecord";

    @Override
    public void register(ErpServer server) {
        server.handle("overtimeRecordApp/getLeader", this::getLeader);
        server.handle("overtimeRecordApp/add", this::add);
        server.handle("overtimeRecordApp/list", (req, store) -> Rules.list(req, store, TABLE, query()));
        server.handle("overtimeRecordApp/reviewList", (req, store) -> Rules.list(req, store, TABLE, query()));
        server.handle("overtimeRecordApp/showAll",
                (req, store) -> Rules.list(req, store, TABLE, query().ignore("leaderIdentityId")));
        server.handle("overtimeRecordApp/revoke", (req, store) -> Reply.rows(decide(req, store, TABLE, "REVOKE")));
        server.handle("overtimeRecordApp/solved", (req, store) -> Reply.rows(decide(req, store, TABLE, "SOLVED")));
        server.handle("overtimeRecordApp/refuse", (req, store) -> Reply.rows(decide(req, store, TABLE, "REFUSE")));
        server.handle("overtimeRecordApp/oneSolved", (req, store) -> Reply.rows(decide(req, store, TABLE, "SOLVED")));
    }

    /**
     * data.realName and data.identify.id of the caller's leader; no data when there is none.
     */
    private Reply getLeader(Request req, Store store) {
        Map<String, Object> leader = store.find("employees", "empIdentityId", req.employee("leaderIdentityId"));
        if (leader == null) {
            return Reply.ok();
        }
        Map<String, Object> identify = new LinkedHashMap<>();
        identify.put("id", Store.text(leader.get("empIdentityId")));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("realName", Store.text(leader.get("empName")));
        data.put("identify", identify);
        return Reply.data(data);
    }

    private Reply add(Request req, Store store) {
        if (!req.has("overtimeStartTime") || !req.has("overtimeEndTime") || !req.has("leaderIdentityId")) {
            return Reply.refuse(500, "加班时间和审批人不能为空");
        }
        Map<String, Object> row = Rules.insert(req, store, TABLE, "PENDING");
        row.put("overtimeNumber", number("JB", row));
        row.put("duringHours", hours(req.param("overtimeStartTime"), req.param("overtimeEndTime")));
        row.put("overtimeType", weekend(req.param("overtimeDate")) ? "WEEKEND" : "WEEKDAY");
        return Reply.rows(1);
    }

    /**
     * List params: status (several), the row fields, and createDate matching the day.
     */
    static Query query() {
        return new Query().range("createDate", "createDate", "createDate");
    }

    /**
     * revoke/solved/refuse/oneSolved: the PENDING rows named by "id" or "ids" get the status, the
     * leaderRemark when sent and the audit time. Returns rows affected.
     */
    static int decide(Request req, Store store, String table, String status) {
        String ids = "," + Store.text(req.param("ids")) + "," + Store.text(req.param("id")) + ",";
        int affected = 0;
        for (Map<String, Object> row : store.table(table)) {
            String id = Store.text(row.get("id"));
            if (!id.isEmpty() && ids.contains("," + id + ",") && "PENDING".equals(row.get("status"))) {
                row.put("status", status);
                if (req.has("leaderRemark")) {
                    row.put("leaderRemark", req.param("leaderRemark"));
                }
                row.put("leaderAuditTime", Rules.now());
                affected++;
            }
        }
        return affected;
    }

    /**
     * E.g. JB20240510 followed by the row id.
     */
    static String number(String prefix, Map<String, Object> row) {
        return prefix + Store.text(row.get("createDate")).replaceAll("\\D", "").substring(0, 8) + row.get("id");
    }

    /**
     * Hours between two "yyyy-MM-dd HH:mm" times, e.g. "2.5", "3"; "" when unreadable.
     */
    static String hours(String start, String end) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            long minutes = (format.parse(end).getTime() - format.parse(start).getTime()) / 60000;
            return BigDecimal.valueOf(minutes).divide(BigDecimal.valueOf(60), 1, RoundingMode.HALF_UP)
                    .stripTrailingZeros().toPlainString();
        } catch (ParseException | RuntimeException e) {
            return "";
        }
    }

    private static boolean weekend(String date) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(date));
            int day = calendar.get(Calendar.DAY_OF_WEEK);
            return day == Calendar.SATURDAY || day == Calendar.SUNDAY;
        } catch (ParseException | RuntimeException e) {
            return false;
        }
    }
}
