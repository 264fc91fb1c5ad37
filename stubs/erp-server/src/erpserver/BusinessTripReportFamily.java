// ERP backend replacement: businessTripReportApp (add, list, reviewList, showAll, revoke, solved,
// refuse). Requests live in table "businessTripReport"; add numbers them and counts their hours.
// Lists and decisions follow the overtime family's rules.
package erpserver;

import java.util.Map;

public class BusinessTripReportFamily implements Family {
    static final String TABLE = "businessTripReport";

    @Override
    public void register(ErpServer server) {
        server.handle("businessTripReportApp/add", this::add);
        server.handle("businessTripReportApp/list",
                (req, store) -> Rules.list(req, store, TABLE, OvertimeRecordFamily.query()));
        server.handle("businessTripReportApp/reviewList",
                (req, store) -> Rules.list(req, store, TABLE, OvertimeRecordFamily.query()));
        server.handle("businessTripReportApp/showAll",
                (req, store) -> Rules.list(req, store, TABLE, OvertimeRecordFamily.query().ignore("leaderIdentityId")));
        server.handle("businessTripReportApp/revoke",
                (req, store) -> Reply.rows(OvertimeRecordFamily.decide(req, store, TABLE, "REVOKE")));
        server.handle("businessTripReportApp/solved",
                (req, store) -> Reply.rows(OvertimeRecordFamily.decide(req, store, TABLE, "SOLVED")));
        server.handle("businessTripReportApp/refuse",
                (req, store) -> Reply.rows(OvertimeRecordFamily.decide(req, store, TABLE, "REFUSE")));
    }

    private Reply add(Request req, Store store) {
        if (!req.has("tripStartTime") || !req.has("tripEndTime") || !req.has("leaderIdentityId")) {
            return Reply.refuse(500, "外出时间和审批人不能为空");
        }
        Map<String, Object> row = Rules.insert(req, store, TABLE, "PENDING");
        row.put("tripNumber", OvertimeRecordFamily.number("WC", row));
        row.put("duringHours", OvertimeRecordFamily.hours(req.param("tripStartTime"), req.param("tripEndTime")));
        return Reply.rows(1);
    }
}
