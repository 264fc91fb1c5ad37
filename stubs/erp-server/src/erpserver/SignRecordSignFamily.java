// ERP backend replacement: signRecordApp's attendance sign records (打卡): add, list (the caller's
// own) and showAllList (everyone's, or one empIdentityId's). Rows live in table "signRecord"; add
// stamps signDate and signTime ("yyyy-MM-dd HH:mm:ss"). The lists take signYear and signMonth
// (month with or without a leading zero) and signType SIGN (no fillNumber) or FILL_CARD (with one).
// The fill-card endpoints of the same controller belong to another family.
package erpserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SignRecordSignFamily implements Family {
    static final String TABLE = "signRecord";

    @Override
    public void register(ErpServer server) {
        server.handle("signRecordApp/add", this::add);
        server.handle("signRecordApp/list",
                (req, store) -> list(req, store, new Query().where("empIdentityId", req.employee("empIdentityId"))));
        server.handle("signRecordApp/showAllList", (req, store) -> list(req, store, new Query()));
    }

    private Reply add(Request req, Store store) {
        Map<String, Object> row = Rules.insert(req, store, TABLE, "ACTIVITY");
        if (!req.has("empIdentityId")) {
            row.put("empIdentityId", req.employee("empIdentityId"));
            row.put("empName", req.employee("empName"));
        }
        row.put("signDate", row.get("createDate"));
        row.put("signTime", row.get("createDate"));
        return Reply.rows(1);
    }

    private Reply list(Request req, Store store, Query q) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : Rules.filter(req, store, TABLE, q.ignore("signYear", "signMonth", "signType"))) {
            String date = Store.text(row.get("signDate"));
            boolean fill = !Store.text(row.get("fillNumber")).trim().isEmpty();
            if ((!req.has("signYear") || date.startsWith(req.param("signYear").trim() + "-"))
                    && (!req.has("signMonth") || month(date) == number(req.param("signMonth")))
                    && !("SIGN".equals(req.param("signType")) && fill)
                    && !("FILL_CARD".equals(req.param("signType")) && !fill)) {
                rows.add(row);
            }
        }
        int records = rows.size();
        int size = req.has("rows") ? number(req.param("rows")) : records;
        int page = Math.max(1, req.has("page") ? number(req.param("page")) : 1);
        int from = size <= 0 ? 0 : Math.min(records, (page - 1) * size);
        int to = size <= 0 ? records : Math.min(records, from + size);
        return Reply.ok()
                .with("rows", new ArrayList<>(rows.subList(from, to)))
                .with("records", records)
                .with("total", size <= 0 ? 1 : Math.max(1, (records + size - 1) / size))
                .with("page", page);
    }

    private static int month(String date) {
        return date.length() >= 7 ? number(date.substring(5, 7)) : -1;
    }

    private static int number(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
