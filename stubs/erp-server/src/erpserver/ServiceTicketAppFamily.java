// ERP backend replacement: serviceTicketApp, the service tickets. add/list/update keep the tickets
// in table "serviceTickets" (list filters on county, unitId and submitterId, and on submitTime
// between startTime and endTime). The service v2 calls read the seed: getServiceTicketProjects
// answers the sent ticket with the service projects of table "serviceProjects" (id, projectName,
// serviceProjectTypeCode); getSchoolServiceStatus answers the check items of one project's type
// (table "serviceCheckItems": id, serviceProjectTypeCode, itemName) with each item's status at the
// school (table "schoolServiceStatus": unitId, itemId, status "1" done; no row means "0").
package erpserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ServiceTicketAppFamily implements Family {

    @Override
    public void register(ErpServer server) {
        server.handle("serviceTicketApp/add", (req, store) -> {
            Rules.insert(req, store, "serviceTickets", null);
            return Reply.rows(1);
        });
        server.handle("serviceTicketApp/list", (req, store) -> Rules.list(req, store, "serviceTickets",
                new Query().range("startTime", "endTime", "submitTime")));
        server.handle("serviceTicketApp/update", (req, store) -> {
            int affected = Rules.update(req, store, "serviceTickets");
            return affected == 0 ? Reply.refuse(500, "服务单不存在") : Reply.rows(affected);
        });
        server.handle("serviceTicketApp/getServiceTicketProjects", this::serviceTicketProjects);
        server.handle("serviceTicketApp/getSchoolServiceStatus", this::schoolServiceStatus);
    }

    private Reply serviceTicketProjects(Request req, Store store) {
        if (!req.has("unitId")) {
            return Reply.refuse(500, "请选择服务单位");
        }
        Map<String, Object> ticket = new LinkedHashMap<>(req.params);
        List<Map<String, Object>> projects = new ArrayList<>();
        for (Map<String, Object> project : store.table("serviceProjects")) {
            projects.add(new LinkedHashMap<>(project));
        }
        ticket.put("serviceTicketProjectList", projects);
        return Reply.data(ticket);
    }

    /**
     * Params unitId (the school) and id (a service project).
     */
    private Reply schoolServiceStatus(Request req, Store store) {
        Map<String, Object> project = store.find("serviceProjects", "id", req.param("id"));
        if (!req.has("unitId") || project == null) {
            return Reply.refuse(500, "请选择学校和服务项目");
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> item : store.table("serviceCheckItems")) {
            if (Store.text(item.get("serviceProjectTypeCode")).equals(Store.text(project.get("serviceProjectTypeCode")))) {
                String status = "0";
                for (Map<String, Object> done : store.table("schoolServiceStatus")) {
                    if (req.param("unitId").equals(Store.text(done.get("unitId")))
                            && Store.text(item.get("id")).equals(Store.text(done.get("itemId")))) {
                        status = Store.text(done.get("status"));
                    }
                }
                Map<String, Object> row = Rules.pick(item, "id", "itemName");
                row.put("status", status);
                items.add(row);
            }
        }
        return Reply.data(items);
    }
}
