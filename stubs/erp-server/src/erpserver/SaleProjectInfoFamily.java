// ERP backend replacement: saleProjectInfoApp, the sales projects of 市场管理 with their bill and
// payment records and participants. Tables: "saleProjects" (the project fields the app sends,
// signStatus / deployStatus / billStatus / paymentStatus / completeStatus, each NO_SET until set,
// and status, which follows completeStatus: NO_SET, then COMPLETE), "saleProjectBillRecords"
// (projectNumber, billAmount, billDate), "saleProjectPaymentRecords" (projectNumber, paymentAmount,
// paymentDate) and "saleProjectPlayers" (projectNumber, playerId, playerName). Project types are the
// seed "parameters" rows with pCode SALE_PROJECT_TYPE. Dates sent as "yyyy-MM-dd" are kept as
// "yyyy-MM-dd 00:00:00"; text fields a project lacks are answered as "", and delFlag is a boolean.
// listMySaleProjectInfo keeps the caller's projects (creatorId), listSaleProjectInfo those the
// caller created or is responsible for (creatorId or saleEmpId), viewAllSaleProjectInfo every one;
// they filter on projectName and unitName by containment, on type, saleEmpId and status, and on
// startTime..endTime against createDate. updateSaleProjectInfo changes only a project the caller
// created or is responsible for; updateAllSaleProjectInfo any project.
package erpserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SaleProjectInfoFamily implements Family {
    static final String PROJECTS = "saleProjects";
    static final String BILLS = "saleProjectBillRecords";
    static final String PAYMENTS = "saleProjectPaymentRecords";
    static final String PLAYERS = "saleProjectPlayers";
    static final String[] STATUSES = {"signStatus", "deployStatus", "billStatus", "paymentStatus", "completeStatus",
            "status"};
    static final String[] DATES = {"contractDate", "checkDate", "retentionMoneyDate", "billDate", "paymentDate"};
    static final String[] FIELDS = {"creatorName", "createDeptName", "projectNumber", "projectName",
            "saleProjectTypeCode", "saleProjectTypeNote", "saleCustomerId", "unitName", "contacterName",
            "contacterPhone", "contacterJobPosition", "province", "provinceNote", "city", "cityNote", "county",
            "countyNote", "address", "saleEmpId", "saleEmpName", "saleEmpPhone", "techSupportEmpId",
            "techSupportName", "techSupportPhone", "contractNumber", "contractDate", "contractAmount",
            "retentionMoney", "retentionMoneyDate", "checkDate", "paymentType", "remark"};

    @Override
    public void register(ErpServer server) {
        String c = "saleProjectInfoApp/";
        server.handle(c + "listSaleProjectType", (req, store) -> {
            List<Map<String, Object>> types = new ArrayList<>();
            for (Map<String, Object> row : store.table("parameters")) {
                if ("SALE_PROJECT_TYPE".equals(row.get("pCode"))) {
                    types.add(Rules.pick(row, "pInnerCode", "pInnerName"));
                }
            }
            return Reply.data(types);
        });
        server.handle(c + "addSaleProjectInfo", this::add);
        server.handle(c + "updateSaleProjectInfo", (req, store) -> SaleCustomerFamily.own(req, store, PROJECTS,
                "creatorId", "saleEmpId") ? update(req, store) : Reply.rows(0));
        server.handle(c + "updateAllSaleProjectInfo", this::update);
        server.handle(c + "getSaleProjectInfo", (req, store) -> {
            Map<String, Object> row = Rules.get(req, store, PROJECTS);
            return row == null ? Reply.refuse(500, "项目不存在") : Reply.data(project(row));
        });
        server.handle(c + "deleteSaleProjectInfo", (req, store) -> Reply.rows(Rules.delete(req, store, PROJECTS)));
        server.handle(c + "listMySaleProjectInfo", (req, store) -> projects(req, store, new Query()));
        server.handle(c + "viewAllSaleProjectInfo", (req, store) -> projects(req, store, new Query().ignore("creatorId")));
        server.handle(c + "listSaleProjectInfo", this::listMineOrOwned);

        records(server, c, "SaleProjectBillRecord", BILLS);
        records(server, c, "SaleProjectPaymentRecord", PAYMENTS);
        records(server, c, "SaleProjectPlayer", PLAYERS);
        server.handle(c + "listSearchSaleProjectPlayer", this::candidates);
    }

    /**
     * A new project, every stage NO_SET. Its number must be new: the records hang on it.
     */
    private Reply add(Request req, Store store) {
        if (store.find(PROJECTS, "projectNumber", req.param("projectNumber")) != null) {
            return Reply.refuse(500, "项目编号已存在");
        }
        Map<String, Object> row = Rules.insert(req, store, PROJECTS, null);
        for (String status : STATUSES) {
            row.putIfAbsent(status, "NO_SET");
        }
        row.put("delFlag", false);
        dates(row);
        return Reply.rows(1);
    }

    private Reply update(Request req, Store store) {
        int affected = Rules.update(req, store, PROJECTS);
        Map<String, Object> row = Rules.get(req, store, PROJECTS);
        if (row != null) {
            dates(row);
            row.put("status", "COMPLETE".equals(row.get("completeStatus")) ? "COMPLETE" : "NO_SET");
        }
        return Reply.rows(affected);
    }

    private static Reply projects(Request req, Store store, Query q) {
        return page(req, Rules.filter(req, store, PROJECTS, filters(q)));
    }

    /**
     * The projects the caller (sent as creatorId and saleEmpId) created or is responsible for.
     */
    private Reply listMineOrOwned(Request req, Store store) {
        String me = req.has("saleEmpId") ? req.param("saleEmpId") : Store.text(req.param("creatorId"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : Rules.filter(req, store, PROJECTS, filters(new Query()).ignore("creatorId", "saleEmpId"))) {
            if (me.equals(Store.text(row.get("creatorId"))) || me.equals(Store.text(row.get("saleEmpId")))) {
                rows.add(row);
            }
        }
        return page(req, rows);
    }

    private static Query filters(Query q) {
        return q.like("projectName", "unitName").range("startTime", "endTime", "createDate");
    }

    /**
     * list / add / update / delete of one kind of record (controller action "list" + kind etc.).
     */
    private static void records(ErpServer server, String c, String kind, String table) {
        server.handle(c + "list" + kind, (req, store) -> Rules.list(req, store, table, new Query().oldestFirst()));
        server.handle(c + "add" + kind, (req, store) -> {
            dates(Rules.insert(req, store, table, "ACTIVITY"));
            return Reply.rows(1);
        });
        server.handle(c + "update" + kind, (req, store) -> {
            int affected = Rules.update(req, store, table);
            if (affected > 0) {
                dates(Rules.get(req, store, table));
            }
            return Reply.rows(affected);
        });
        server.handle(c + "delete" + kind, (req, store) -> Reply.rows(Rules.delete(req, store, table)));
    }

    /**
     * The employees who may join the project: everyone not in it yet (projectNumber).
     */
    private Reply candidates(Request req, Store store) {
        Set<String> players = new HashSet<>();
        for (Map<String, Object> row : store.table(PLAYERS)) {
            if (Store.text(row.get("projectNumber")).equals(req.param("projectNumber"))) {
                players.add(Store.text(row.get("playerId")));
            }
        }
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> employee : store.table("employees")) {
            if (!players.contains(Store.text(employee.get("empIdentityId")))) {
                result.add(Rules.pick(employee, "playerId=empIdentityId", "playerName=empName"));
            }
        }
        return Reply.data(result);
    }

    private static Map<String, Object> project(Map<String, Object> row) {
        Map<String, Object> copy = SaleCustomerFamily.blanks(java.util.Collections.singletonList(row), FIELDS).get(0);
        for (String status : STATUSES) {
            copy.putIfAbsent(status, "NO_SET");
        }
        copy.putIfAbsent("delFlag", false);
        return copy;
    }

    private static Reply page(Request req, List<Map<String, Object>> rows) {
        int records = rows.size();
        int size = req.has("rows") ? Integer.parseInt(req.param("rows").trim()) : Math.max(records, 1);
        int page = req.has("page") ? Math.max(1, Integer.parseInt(req.param("page").trim())) : 1;
        int from = Math.min(records, (page - 1) * size);
        int to = Math.min(records, from + size);
        List<Map<String, Object>> shown = new ArrayList<>();
        for (Map<String, Object> row : rows.subList(from, to)) {
            shown.add(project(row));
        }
        return Reply.ok()
                .with("rows", shown)
                .with("records", records)
                .with("total", (records + size - 1) / size)
                .with("page", page);
    }

    /**
     * Day dates sent by the app are kept with a time, as the record screens split them on " ".
     */
    private static void dates(Map<String, Object> row) {
        for (String field : DATES) {
            String value = Store.text(row.get(field));
            if (value.matches("\\d{4}-\\d{2}-\\d{2}")) {
                row.put(field, value + " 00:00:00");
            }
        }
    }
}
