// ERP backend replacement: aftermarketTicketApp, the after-sale tickets (all but getRedDotNumber).
// Tickets live in table "aftermarketTicket": status PENDING (reported, not yet taken) -> PROCESSING
// (appoin or orderTaking named the servicerId/servicerName) -> SOLVED (processed), or REVOKE. Each
// action appends to the ticket's recordList (operateTypeCode APPOIN/ORDER_TAKING/PROCESSED/REVOKE,
// operateTypetNote, remark, empName and creatorName of the actor, successorName, createDate); the
// report itself is not a record (the app shows it from the ticket). Projects come from the seed
// table "aftermarketProjects" (id, projectName, unitTypeCode, countyCode, countyName, unitName).
package erpserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AftermarketTicketAppFamily implements Family {
    static final String TABLE = "aftermarketTicket";

    @Override
    public void register(ErpServer server) {
        server.handle("aftermarketTicketApp/getProjectsList",
                (req, store) -> Reply.data(Rules.filter(req, store, "aftermarketProjects", new Query().oldestFirst())));
        server.handle("aftermarketTicketApp/add", this::add);
        server.handle("aftermarketTicketApp/update", this::update);
        server.handle("aftermarketTicketApp/get", this::get);
        server.handle("aftermarketTicketApp/revoke", this::revoke);
        server.handle("aftermarketTicketApp/appoin", this::appoin);
        server.handle("aftermarketTicketApp/orderTaking", this::orderTaking);
        server.handle("aftermarketTicketApp/processed", this::processed);
        // Every ticket, filtered by county, unitId, submitterId, projectId, status and dates.
        server.handle("aftermarketTicketApp/allList",
                (req, store) -> list(req, store, new Query()));
        // isAll NO keeps the caller's own tickets as servicer; YES every ticket.
        server.handle("aftermarketTicketApp/servicerList", (req, store) -> {
            Query q = new Query().ignore("isAll");
            if ("NO".equals(req.param("isAll"))) {
                q.where("servicerId", req.employee("empIdentityId"));
            }
            return list(req, store, q);
        });
        // The caller's own reports (the app sends no submitter id).
        server.handle("aftermarketTicketApp/submitterList",
                (req, store) -> list(req, store, new Query().where("submitterId", req.employee("empIdentityId"))));
    }

    /**
     * A new PENDING ticket with its number. An assignee named at the report is kept on the ticket,
     * with an APPOIN record carrying the assign remark (recordRemark).
     */
    private Reply add(Request req, Store store) {
        Map<String, Object> row = Rules.insert(req, store, TABLE, "PENDING");
        row.put("ticketNumber", "SH" + new SimpleDateFormat("yyyyMMdd").format(new Date())
                + String.format("%04d", Long.parseLong(Store.text(row.get("id"))) % 10000));
        row.put("recordList", new ArrayList<Map<String, Object>>());
        if (req.has("servicerId")) {
            record(req, row, "APPOIN", "指派给", req.param("recordRemark"), req.param("servicerName"));
        }
        return Reply.ok("上报成功").with("data", 1);
    }

    /**
     * Merges the edit into an open ticket; a new assignee gets an APPOIN record.
     */
    private Reply update(Request req, Store store) {
        Map<String, Object> row = store.find(TABLE, "id", req.param("id"));
        Reply closed = closed(row);
        if (closed != null) {
            return closed;
        }
        String servicerId = Store.text(row.get("servicerId"));
        Rules.update(req, store, TABLE);
        if (req.has("servicerId") && !req.param("servicerId").equals(servicerId)) {
            record(req, row, "APPOIN", "指派给", req.param("recordRemark"), req.param("servicerName"));
        }
        return Reply.ok("修改成功").with("data", 1);
    }

    private Reply get(Request req, Store store) {
        Map<String, Object> row = Rules.get(req, store, TABLE);
        return row == null ? Reply.refuse(500, "售后单不存在") : Reply.data(new LinkedHashMap<>(row));
    }

    private Reply revoke(Request req, Store store) {
        Map<String, Object> row = store.find(TABLE, "id", req.param("id"));
        Reply closed = closed(row);
        if (closed != null) {
            return closed;
        }
        row.put("status", "REVOKE");
        record(req, row, "REVOKE", "撤销人:", "", req.employee("empName"));
        return Reply.ok("撤销成功").with("data", 1);
    }

    /**
     * Assigns (or, while PROCESSING, hands on) the ticket to servicerId; it is then PROCESSING.
     */
    private Reply appoin(Request req, Store store) {
        Map<String, Object> row = store.find(TABLE, "id", req.param("aftermarketId"));
        Reply closed = closed(row);
        if (closed != null) {
            return closed;
        }
        Map<String, Object> servicer = store.find("employees", "empIdentityId", req.param("servicerId"));
        if (servicer == null) {
            return Reply.refuse(500, "请指派负责人");
        }
        take(row, servicer);
        record(req, row, "APPOIN", "指派给", req.param("recordRemark"), Store.text(servicer.get("empName")));
        return Reply.ok("指派成功").with("data", 1);
    }

    /**
     * A servicer takes a PENDING ticket for himself.
     */
    private Reply orderTaking(Request req, Store store) {
        Map<String, Object> row = store.find(TABLE, "id", req.param("aftermarketId"));
        if (row == null || !"PENDING".equals(row.get("status"))) {
            return Reply.refuse(500, "该售后单已被接单或已关闭");
        }
        Map<String, Object> servicer = store.find("employees", "empIdentityId", req.param("servicerId"));
        take(row, servicer == null ? req.employee : servicer);
        record(req, row, "ORDER_TAKING", "接单人:", "", Store.text(row.get("servicerName")));
        return Reply.ok("接单成功").with("data", 1);
    }

    private Reply processed(Request req, Store store) {
        Map<String, Object> row = store.find(TABLE, "id", req.param("aftermarketId"));
        if (row == null || !"PROCESSING".equals(row.get("status"))) {
            return Reply.refuse(500, "只有处理中的售后单可以改为已处理");
        }
        row.put("status", "SOLVED");
        record(req, row, "PROCESSED", "已处理", req.param("recordRemark"), "");
        return Reply.ok("处理成功").with("data", 1);
    }

    /**
     * A page of tickets, newest first, without their records.
     */
    private static Reply list(Request req, Store store, Query q) {
        Reply reply = Rules.list(req, store, TABLE, q.range("startTime", "endTime", "createDate"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Object row : (List<?>) reply.get("rows")) {
            @SuppressWarnings("unchecked")
            Map<String, Object> copy = new LinkedHashMap<>((Map<String, Object>) row);
            copy.remove("recordList");
            rows.add(copy);
        }
        return reply.with("rows", rows);
    }

    /**
     * The refusal for a missing, solved or revoked ticket; null for an open one.
     */
    private static Reply closed(Map<String, Object> row) {
        if (row == null) {
            return Reply.refuse(500, "售后单不存在");
        }
        if ("SOLVED".equals(row.get("status"))) {
            return Reply.refuse(500, "该售后单已处理,不可操作");
        }
        if ("REVOKE".equals(row.get("status"))) {
            return Reply.refuse(500, "该售后单已撤销,不可操作");
        }
        return null;
    }

    private static void take(Map<String, Object> row, Map<String, Object> servicer) {
        row.put("status", "PROCESSING");
        row.put("servicerId", Store.text(servicer.get("empIdentityId")));
        row.put("servicerName", Store.text(servicer.get("empName")));
        row.put("updateDate", Rules.now());
    }

    @SuppressWarnings("unchecked")
    private static void record(Request req, Map<String, Object> row, String code, String note, String remark,
                               String successorName) {
        List<Map<String, Object>> records = (List<Map<String, Object>>) row.get("recordList");
        if (records == null) {
            records = new ArrayList<>();
            row.put("recordList", records);
        }
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("operateTypeCode", code);
        record.put("operateTypetNote", note);
        record.put("remark", Store.text(remark));
        record.put("empName", req.employee("empName"));
        record.put("creatorName", req.employee("empName"));
        record.put("successorName", Store.text(successorName));
        record.put("createDate", Rules.now());
        records.add(record);
    }
}
