// ERP backend replacement: schoolPatrolReportApp, the school safety inspection (巡检). Tables:
// "patrolReports" (one per school visit: schoolReportNumber, unitId, county, status NOT_ARCHIVED while
// an inspection is open, NOT_CHECK once no sub-report is in check, ARCHIVED when the back office
// files it), "patrolSubReports" (one per check type QD/RD/XF: subReportNumber, patrolTypeCode, status
// IN_CHECK -> NOT_REPORTED on submitReport -> REPORTED on reportSubReport, securityLevel,
// specialNote), "patrolNoItems" (a sub-report's second-level items marked 无此项, with a remark) and
// "patrolRecords" (findings: one third-level item at one checkPosition, NORMAL or ABNORMAL). Check
// items come from the seed table "checkItems" (itemCode, itemName, parentItemId: type -> second
// level -> third level), statistic types from "statisticsTypes". A version-2 sub-report takes the
// paper number the inspector types (subReportNumber2, ending -Q/-R/-X) as its number; the number it
// was given first still finds it.
package erpserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps each schoolPatrolReportApp path to a handler that reads and changes the shared Store tables
 * directly, so every handler sees the rows earlier calls left. A sub-report is found through
 * subReport, which tries its current subReportNumber and then firstNumber. Findings and 无此项 marks,
 * though, are tied to a sub-report only by its current number, so adoptPaperNumber rewrites those
 * rows before updateSubReport or save adds new ones under the paper number. A record row copies
 * RECORD_FIELDS from the request as text, and addNormal adds NORMAL rows for the third-level items
 * that have no row at that position; save first drops the NORMAL row its finding replaces. records
 * writes patrolReportNumber into the stored rows it answers, so replies hold those same map
 * objects. submitReport accepts only an IN_CHECK sub-report and reportSubReport refuses one, so a
 * sub-report has to be submitted before it can be reported.
 */
public class SchoolPatrolReportFamily implements Family {
    private static final String C = "schoolPatrolReportApp/";
    private static final String REPORTS = "patrolReports";
    private static final String SUBS = "patrolSubReports";
    private static final String NO_ITEMS = "patrolNoItems";
    private static final String RECORDS = "patrolRecords";
    private static final String[] RECORD_FIELDS = {"firstItemCode", "firstItemName", "secondItemCode2", "secondItemName2",
            "secondItemCode3", "secondItemName3", "statisticsTypeCode", "statisticsTypeNode", "status", "checkPosition",
            "description", "advise", "catchPictureUrl", "reportVersion", "unitId", "unitName", "county", "countyNote",
            "submitterId", "submitterName", "submitterMobile", "submitCoordinate", "submitTime", "submitterAddress"};

    @Override
    public void register(ErpServer server) {
        server.handle(C + "list", (req, store) -> Rules.list(req, store, REPORTS,
                new Query().range("startTime", "endTime", "createDate")));
        server.handle(C + "subList", (req, store) -> Reply.data(Rules.filter(req, store, SUBS, new Query().oldestFirst())));
        server.handle(C + "get", this::get);
        server.handle(C + "updateSubReport", this::updateSubReport);
        server.handle(C + "cancelNotItem", (req, store) -> noItems(req, store, true) == 0
                ? Reply.refuse(500, "该项不是无此项") : Reply.rows(1));
        server.handle(C + "updateNotItemRemark", this::updateNotItemRemark);
        server.handle(C + "updateXJNotItemRemark", this::updateNotItemRemark);
        server.handle(C + "submitReport", this::submitReport);
        server.handle(C + "statisticsTypeList",
                (req, store) -> Reply.data(Rules.filter(req, store, "statisticsTypes", new Query().oldestFirst())));
        server.handle(C + "save", this::save);
        server.handle(C + "countList", this::countList);
        server.handle(C + "deleteByCheckPosition", this::deleteByCheckPosition);
        server.handle(C + "deleteByCheckPosition_XJ", this::deleteByCheckPosition);
        server.handle(C + "statusList", (req, store) -> Reply.data(records(store, req.param("patrolReportNumber"),
                req.param("secondItemCode2"), req.param("checkPosition"), null)));
        server.handle(C + "getSubReportDetail", (req, store) -> Reply.data(records(store, req.param("subReportNumber"),
                req.param("secondItemCode2"), req.param("checkPosition"), req.param("status"))));
        server.handle(C + "updateRecord", (req, store) -> updateRecord(req, store));
        server.handle(C + "updateSubReportDetail", (req, store) -> updateRecord(req, store, "searchStatus", "subReportNumber"));
        server.handle(C + "getPatrolSubReport", this::getPatrolSubReport);
        server.handle(C + "reportSubReport", this::reportSubReport);
        server.handle(C + "addSpecialNote", this::addSpecialNote);
        server.handle(C + "getSpecialNote", (req, store) -> {
            Map<String, Object> sub = store.find(SUBS, "id", req.param("id"));
            return sub == null ? Reply.refuse(500, "报告不存在") : Reply.data(Store.text(sub.get("specialNote")));
        });
    }

    /**
     * Opens (or continues) the inspection of one check type at one school: the school's report that
     * is not archived, else a new one, takes the sent status; its sub-report of this type in the sent
     * subStatus, else a new one. Answers the numbers and the type's check items.
     */
    private Reply get(Request req, Store store) {
        if (!req.has("unitId") || !req.has("patrolTypeCode")) {
            return Reply.refuse(500, "请选择学校和排查类型");
        }
        Map<String, Object> report = null;
        for (Map<String, Object> row : store.table(REPORTS)) {
            if (req.param("unitId").equals(Store.text(row.get("unitId"))) && !"ARCHIVED".equals(row.get("status"))) {
                report = row;
            }
        }
        if (report == null) {
            report = Rules.insert(req, store, REPORTS, null);
            for (String field : new String[]{"subStatus", "patrolTypeCode", "patrolTypeNote"}) {
                report.remove(field);
            }
            report.put("schoolReportNumber", reportNumber(store));
        }
        report.put("status", req.param("status"));
        String reportNumber = Store.text(report.get("schoolReportNumber"));
        Map<String, Object> sub = null;
        int sameType = 0;
        for (Map<String, Object> row : store.table(SUBS)) {
            if (reportNumber.equals(row.get("schoolReportNumber")) && req.param("patrolTypeCode").equals(row.get("patrolTypeCode"))) {
                sameType++;
                if (Store.text(req.param("subStatus")).equals(row.get("status"))) {
                    sub = row;
                }
            }
        }
        if (sub == null) {
            sub = Rules.insert(req, store, SUBS, null);
            sub.remove("subStatus");
            sub.put("status", req.param("subStatus"));
            sub.put("schoolReportNumber", reportNumber);
            sub.put("subReportNumber", reportNumber + "-" + req.param("patrolTypeCode") + (sameType == 0 ? "" : sameType + 1));
        }
        String number = Store.text(sub.get("subReportNumber"));
        List<Map<String, Object>> checkItem = new ArrayList<>();
        for (Map<String, Object> item : children(store, req.param("patrolTypeCode"))) {
            Map<String, Object> noItem = noItem(store, number, Store.text(item.get("itemCode")));
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("id", item.get("itemCode"));
            bean.put("title", item.get("itemName"));
            bean.put("ifNotItem", noItem == null ? 0 : 1);
            bean.put("remark", noItem == null ? "" : noItem.get("remark"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> child : children(store, Store.text(item.get("itemCode")))) {
                list.add(Rules.pick(child, "itemCode", "itemName", "parentItemId"));
            }
            bean.put("list", list);
            checkItem.add(bean);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("subId", sub.get("id"));
        data.put("subReportNumber", number);
        data.put("schoolReportNumber", reportNumber);
        data.put("checkItem", checkItem);
        return Reply.data(data);
    }

    /**
     * Marks a second-level item 无此项 (status NO_ITEM, with remark), or records it NORMAL at
     * checkPosition: every third-level item under it without a record there gets a NORMAL one.
     */
    private Reply updateSubReport(Request req, Store store) {
        Map<String, Object> sub = subReport(store, req.param("subReportNumber"));
        if (sub == null) {
            return Reply.refuse(500, "报告不存在");
        }
        String refused = adoptPaperNumber(req, store, sub);
        if (refused != null) {
            return Reply.refuse(500, refused);
        }
        String number = Store.text(sub.get("subReportNumber"));
        String item = Store.text(req.param("secondItemCode2"));
        if ("NO_ITEM".equals(req.param("status"))) {
            Map<String, Object> noItem = noItem(store, number, item);
            if (noItem == null) {
                noItem = new LinkedHashMap<>();
                noItem.put("id", store.nextId());
                noItem.put("subReportNumber", number);
                noItem.put("secondItemCode2", item);
                noItem.put("secondItemName2", Store.text(req.param("secondItemName2")));
                store.table(NO_ITEMS).add(noItem);
            }
            noItem.put("remark", req.has("remark") ? req.param("remark") : "无此项");
            return Reply.rows(1);
        }
        if (!req.has("checkPosition")) {
            return Reply.refuse(500, "位置不能为空");
        }
        return Reply.rows(addNormal(req, store, sub, null));
    }

    private Reply updateNotItemRemark(Request req, Store store) {
        if (!req.has("remark")) {
            return Reply.refuse(500, "备注不能为空");
        }
        int affected = noItems(req, store, false);
        return affected == 0 ? Reply.refuse(500, "该项不是无此项") : Reply.rows(affected);
    }

    /**
     * The sub-report (by id) leaves IN_CHECK for NOT_REPORTED; its school report becomes NOT_CHECK
     * once none of its sub-reports is in check.
     */
    private Reply submitReport(Request req, Store store) {
        Map<String, Object> sub = store.find(SUBS, "id", req.param("id"));
        if (sub == null) {
            return Reply.refuse(500, "报告不存在");
        }
        if (!"IN_CHECK".equals(sub.get("status"))) {
            return Reply.refuse(500, "该报告已提交");
        }
        copy(req, sub, "submitterId", "submitterName", "submitterMobile", "submitCoordinate", "submitTime", "submitterAddress");
        sub.put("status", "NOT_REPORTED");
        boolean inCheck = false;
        for (Map<String, Object> row : store.table(SUBS)) {
            inCheck |= sub.get("schoolReportNumber").equals(row.get("schoolReportNumber")) && "IN_CHECK".equals(row.get("status"));
        }
        Map<String, Object> report = store.find(REPORTS, "schoolReportNumber", Store.text(sub.get("schoolReportNumber")));
        if (!inCheck && report != null) {
            report.put("status", "NOT_CHECK");
        }
        return Reply.ok("提交成功").with("data", 1);
    }

    /**
     * A finding (status ABNORMAL) at checkPosition, replacing a NORMAL record of the same item
     * there; addRemaining "true" also records the item's other third-level items NORMAL there.
     */
    private Reply save(Request req, Store store) {
        Map<String, Object> sub = subReport(store, req.param("patrolSubReportNumber"));
        if (sub == null) {
            return Reply.refuse(500, "报告不存在");
        }
        String refused = adoptPaperNumber(req, store, sub);
        if (refused != null) {
            return Reply.refuse(500, refused);
        }
        if (!req.has("checkPosition") || !req.has("secondItemCode3")) {
            return Reply.refuse(500, "位置不能为空");
        }
        String number = Store.text(sub.get("subReportNumber"));
        store.table(RECORDS).removeIf(row -> "NORMAL".equals(row.get("status"))
                && matches(row, number, req.param("secondItemCode2"), req.param("checkPosition"))
                && req.param("secondItemCode3").equals(row.get("secondItemCode3")));
        store.table(RECORDS).add(record(req, store, number, null));
        int added = 1;
        if ("true".equals(req.param("addRemaining"))) {
            added += addNormal(req, store, sub, req.param("secondItemCode3"));
        }
        return Reply.rows(added);
    }

    /**
     * The positions recorded for one second-level item of a sub-report, in the order first
     * recorded, with how many records each holds.
     */
    private Reply countList(Request req, Store store) {
        Map<String, Map<String, Object>> positions = new LinkedHashMap<>();
        for (Map<String, Object> row : records(store, req.param("patrolSubReportNumber"), req.param("secondItemCode2"), null, null)) {
            Map<String, Object> position = positions.computeIfAbsent(Store.text(row.get("checkPosition")), p -> {
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("position", p);
                bean.put("number", 0);
                bean.put("patrolReportNumber", row.get("patrolReportNumber"));
                bean.put("secondItemCode2", row.get("secondItemCode2"));
                return bean;
            });
            position.put("number", (Integer) position.get("number") + 1);
        }
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map<String, Object> position : positions.values()) {
            position.put("number", String.valueOf(position.get("number")));
            data.add(position);
        }
        return Reply.data(data);
    }

    private Reply deleteByCheckPosition(Request req, Store store) {
        List<Map<String, Object>> rows = records(store, req.param("patrolSubReportNumber"), req.param("secondItemCode2"),
                req.param("checkPosition"), null);
        List<Object> ids = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            ids.add(row.get("id"));
        }
        store.table(RECORDS).removeIf(row -> ids.contains(row.get("id")));
        return Reply.rows(ids.size());
    }

    /**
     * Merges the sent fields into the record with the sent id, leaving out the named params.
     */
    private static Reply updateRecord(Request req, Store store, String... ignored) {
        Map<String, Object> row = store.find(RECORDS, "id", req.param("id"));
        if (row == null) {
            return Reply.refuse(500, "记录不存在");
        }
        if (!req.has("checkPosition")) {
            return Reply.refuse(500, "位置不能为空");
        }
        Rules.update(req, store, RECORDS);
        for (String param : ignored) {
            row.remove(param);
        }
        return Reply.ok("保存成功").with("data", 1);
    }

    /**
     * A sub-report (by id) with its second-level items. A title ends in a three-character mark the
     * position list strips: (异) a finding, (正) only normal records, (无) 无此项, (未) nothing yet.
     */
    private Reply getPatrolSubReport(Request req, Store store) {
        Map<String, Object> sub = store.find(SUBS, "id", req.param("id"));
        if (sub == null) {
            return Reply.refuse(500, "报告不存在");
        }
        String number = Store.text(sub.get("subReportNumber"));
        List<Map<String, Object>> checkItem = new ArrayList<>();
        for (Map<String, Object> item : children(store, Store.text(sub.get("patrolTypeCode")))) {
            String code = Store.text(item.get("itemCode"));
            Map<String, Object> noItem = noItem(store, number, code);
            String mark = noItem != null ? "无" : "未";
            for (Map<String, Object> row : records(store, number, code, null, null)) {
                mark = "ABNORMAL".equals(row.get("status")) || "异".equals(mark) ? "异" : "正";
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("id", code);
            bean.put("title", item.get("itemName") + "(" + mark + ")");
            bean.put("ifNotItem", noItem == null ? 0 : 1);
            bean.put("remark", noItem == null ? "" : noItem.get("remark"));
            checkItem.add(bean);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", sub.get("id"));
        data.put("subReportNumber", number);
        data.put("checkItem", checkItem);
        return Reply.data(data);
    }

    private Reply reportSubReport(Request req, Store store) {
        Map<String, Object> sub = store.find(SUBS, "id", req.param("id"));
        if (sub == null) {
            return Reply.refuse(500, "报告不存在");
        }
        if ("IN_CHECK".equals(sub.get("status"))) {
            return Reply.refuse(500, "该报告尚未提交");
        }
        copy(req, sub, "securityLevel", "submitCoordinate", "submitTime", "submitterAddress");
        sub.put("status", "REPORTED");
        sub.put("reporterId", req.param("submitterId"));
        sub.put("reporterName", req.param("submitterName"));
        sub.put("reportTime", Rules.now());
        return Reply.ok("上报成功").with("data", 1);
    }

    private Reply addSpecialNote(Request req, Store store) {
        Map<String, Object> sub = store.find(SUBS, "id", req.param("id"));
        if (sub == null) {
            return Reply.refuse(500, "报告不存在");
        }
        sub.put("specialNote", Store.text(req.param("specialNote")));
        return Reply.ok("保存成功").with("data", 1);
    }

    /**
     * Version 2: the typed paper number becomes the sub-report's number (its records and 无此项
     * marks follow); refused when another sub-report has it. Answers the refusal, or null.
     */
    private static String adoptPaperNumber(Request req, Store store, Map<String, Object> sub) {
        String paper = req.param("subReportNumber2");
        String number = Store.text(sub.get("subReportNumber"));
        if (!"2".equals(req.param("reportVersion")) || !req.has("subReportNumber2") || paper.equals(number)) {
            return null;
        }
        Map<String, Object> other = subReport(store, paper);
        if (other != null && other != sub) {
            return "编号" + paper + "已被使用";
        }
        sub.putIfAbsent("firstNumber", number);
        sub.put("subReportNumber", paper);
        for (Map<String, Object> row : store.table(RECORDS)) {
            if (number.equals(row.get("patrolSubReportNumber"))) {
                row.put("patrolSubReportNumber", paper);
            }
        }
        for (Map<String, Object> row : store.table(NO_ITEMS)) {
            if (number.equals(row.get("subReportNumber"))) {
                row.put("subReportNumber", paper);
            }
        }
        return null;
    }

    /**
     * NORMAL records at the sent checkPosition for the third-level items of secondItemCode2 that
     * have none there (skipping one code). Returns how many were added.
     */
    private static int addNormal(Request req, Store store, Map<String, Object> sub, String skipped) {
        String number = Store.text(sub.get("subReportNumber"));
        String item = Store.text(req.param("secondItemCode2"));
        int added = 0;
        for (Map<String, Object> child : children(store, item)) {
            String code = Store.text(child.get("itemCode"));
            boolean recorded = code.equals(skipped);
            for (Map<String, Object> row : records(store, number, item, req.param("checkPosition"), null)) {
                recorded |= code.equals(row.get("secondItemCode3"));
            }
            if (!recorded) {
                Map<String, Object> row = record(req, store, number, "NORMAL");
                row.put("secondItemCode3", code);
                row.put("secondItemName3", child.get("itemName"));
                for (String field : new String[]{"statisticsTypeCode", "statisticsTypeNode", "description", "advise", "catchPictureUrl"}) {
                    row.put(field, "");
                }
                store.table(RECORDS).add(row);
                added++;
            }
        }
        return added;
    }

    private static Map<String, Object> record(Request req, Store store, String number, String status) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", store.nextId());
        for (String field : RECORD_FIELDS) {
            row.put(field, Store.text(req.param(field)));
        }
        if (status != null) {
            row.put("status", status);
        }
        row.put("patrolSubReportNumber", number);
        row.put("createDate", Rules.now());
        return row;
    }

    /**
     * The records of a sub-report (by either of its numbers) under one second-level item, at one
     * position and in one status when those are sent, oldest first; each carries the sub-report
     * number also as patrolReportNumber.
     */
    private static List<Map<String, Object>> records(Store store, String subNumber, String item, String position, String status) {
        Map<String, Object> sub = subReport(store, subNumber);
        String number = sub == null ? Store.text(subNumber) : Store.text(sub.get("subReportNumber"));
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> row : store.table(RECORDS)) {
            if (matches(row, number, item, position) && (status == null || status.isEmpty() || status.equals(row.get("status")))) {
                row.put("patrolReportNumber", number);
                result.add(row);
            }
        }
        return result;
    }

    private static boolean matches(Map<String, Object> row, String number, String item, String position) {
        return number.equals(row.get("patrolSubReportNumber")) && Store.text(item).equals(row.get("secondItemCode2"))
                && (position == null || position.equals(row.get("checkPosition")));
    }

    /**
     * Removes (cancel) or re-remarks the 无此项 mark of secondItemCode2 in subReportNumber.
     */
    private static int noItems(Request req, Store store, boolean remove) {
        Map<String, Object> sub = subReport(store, req.param("subReportNumber"));
        String number = sub == null ? "" : Store.text(sub.get("subReportNumber"));
        Map<String, Object> noItem = noItem(store, number, Store.text(req.param("secondItemCode2")));
        if (noItem == null) {
            return 0;
        }
        if (remove) {
            store.table(NO_ITEMS).remove(noItem);
        } else {
            noItem.put("remark", req.param("remark"));
        }
        return 1;
    }

    private static Map<String, Object> noItem(Store store, String number, String item) {
        for (Map<String, Object> row : store.table(NO_ITEMS)) {
            if (number.equals(row.get("subReportNumber")) && item.equals(row.get("secondItemCode2"))) {
                return row;
            }
        }
        return null;
    }

    private static Map<String, Object> subReport(Store store, String number) {
        Map<String, Object> sub = store.find(SUBS, "subReportNumber", number);
        return sub != null ? sub : store.find(SUBS, "firstNumber", number);
    }

    private static List<Map<String, Object>> children(Store store, String parent) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> item : store.table("checkItems")) {
            if (Store.text(parent).equals(item.get("parentItemId"))) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * "XJ" + date + a three-digit count of the day's reports, e.g. XJ20240501001.
     */
    private static String reportNumber(Store store) {
        String prefix = "XJ" + new SimpleDateFormat("yyyyMMdd").format(new Date());
        int count = 0;
        for (Map<String, Object> row : store.table(REPORTS)) {
            if (Store.text(row.get("schoolReportNumber")).startsWith(prefix)) {
                count++;
            }
        }
        return prefix + String.format("%03d", count + 1);
    }

    private static void copy(Request req, Map<String, Object> row, String... params) {
        for (String param : params) {
            if (req.param(param) != null) {
                row.put(param, req.param(param));
            }
        }
    }
}
