// ERP backend replacement: the fill-card (补卡) endpoints of signRecordApp (addFillCard,
// listFillCard, listAuditFillCard, showAllFillCard, solvedFillCard, refuseFillCard,
// revokeFillCard). Requests live in table "fillCard", PENDING until decided, with signDate as
// "yyyy-MM-dd 00:00:00" and signTime as "yyyy-MM-dd HH:mm:ss" (the app reads the date from the
// first and the time from the second). The review lists filter by signDate (the day) and
// empIdentityId (the applicant). An agreed fill-card becomes a sign record in table "signRecord"
// (the sign-record family's table), marked by its fillNumber.
package erpserver;

import java.util.LinkedHashMap;
import java.util.Map;

public class FillCardFamily implements Family {
    static final String TABLE = "fillCard";
    private static final String[] SIGN_FIELDS = {"empId", "empIdentityId", "empNo", "empName", "signPosition",
            "positionX", "positionY", "attendType", "signDate", "signTime", "signYear", "signMonth", "fillNumber",
            "remark=reason"};

    @Override
    public void register(ErpServer server) {
        server.handle("signRecordApp/addFillCard", this::add);
        server.handle("signRecordApp/listFillCard", (req, store) -> Rules.list(req, store, TABLE, query()));
        server.handle("signRecordApp/listAuditFillCard", (req, store) -> Rules.list(req, store, TABLE, query()));
        server.handle("signRecordApp/showAllFillCard",
                (req, store) -> Rules.list(req, store, TABLE, query().ignore("leaderIdentityId")));
        server.handle("signRecordApp/revokeFillCard",
                (req, store) -> Reply.rows(OvertimeRecordFamily.decide(req, store, TABLE, "REVOKE")));
        server.handle("signRecordApp/refuseFillCard",
                (req, store) -> Reply.rows(OvertimeRecordFamily.decide(req, store, TABLE, "REFUSE")));
        server.handle("signRecordApp/solvedFillCard", this::solved);
    }

    private static Query query() {
        return new Query().range("signDate", "signDate", "signDate");
    }

    private Reply add(Request req, Store store) {
        String time = Store.text(req.param("signTime"));
        if (!time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}(:\\d{2})?") || !req.has("leaderIdentityId")) {
            return Reply.refuse(500, "补卡时间和审批人不能为空");
        }
        Map<String, Object> row = Rules.insert(req, store, TABLE, null);
        // The app sends the sign row's status ACTIVITY; the request itself waits for review.
        row.put("status", "PENDING");
        row.put("signTime", time.length() == 16 ? time + ":00" : time);
        row.put("signDate", time.substring(0, 10) + " 00:00:00");
        row.put("fillNumber", OvertimeRecordFamily.number("BK", row));
        return Reply.rows(1);
    }

    private Reply solved(Request req, Store store) {
        int affected = OvertimeRecordFamily.decide(req, store, TABLE, "SOLVED");
        if (affected > 0) {
            Map<String, Object> fill = store.find(TABLE, "id", req.param("id"));
            Map<String, Object> sign = new LinkedHashMap<>(Rules.pick(fill, SIGN_FIELDS));
            sign.put("id", store.nextId());
            sign.put("status", "ACTIVITY");
            sign.put("createDate", Rules.now());
            store.table("signRecord").add(sign);
        }
        return Reply.rows(affected);
    }
}
