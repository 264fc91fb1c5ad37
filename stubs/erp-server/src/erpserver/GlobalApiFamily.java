// ERP backend replacement: globalApi, the shared look-up lists. Each answers data = rows of a seed
// table: "regions" (unitCode, unitName, unitLevel 1 province / 2 city / 3 county, parentCode),
// "schools" (id, deptName, deptType "1" bureau / "1_1" centre / "2" school, countyCode,
// schoolStage, stageName, projectName), "parameters" (pCode, pInnerCode, pInnerName) and
// "employees" (without their passwords).
package erpserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GlobalApiFamily implements Family {

    @Override
    public void register(ErpServer server) {
        server.handle("globalApi/getCityInfoList", this::cityInfoList);
        server.handle("globalApi/getCityInfoListByParentCodeAndLevel",
                (req, store) -> Reply.data(Rules.filter(req, store, "regions", new Query().oldestFirst())));
        server.handle("globalApi/getSchoolData",
                (req, store) -> Reply.data(Rules.filter(req, store, "schools", new Query().oldestFirst().where("deptType", "2"))));
        server.handle("globalApi/getEduAndSchoolData",
                (req, store) -> Reply.data(Rules.filter(req, store, "schools", new Query().oldestFirst())));
        server.handle("globalApi/getParameterList",
                (req, store) -> Reply.data(Rules.filter(req, store, "parameters", new Query().oldestFirst())));
        server.handle("globalApi/getEmpIdentityList", (req, store) -> Reply.data(employees(req, store,
                "empIdentityId", "empName", "empPhone=mobile")));
        server.handle("globalApi/getEmpInfoList", (req, store) -> Reply.data(employees(req, store,
                "empId", "empIdentityId", "empName", "empNo", "mobile", "deptName")));
    }

    /**
     * Every region below parentCode (all levels; the app keeps the level it wants); all regions
     * when parentCode is empty.
     */
    private Reply cityInfoList(Request req, Store store) {
        List<Map<String, Object>> regions = store.table("regions");
        List<Map<String, Object>> result = new ArrayList<>();
        List<String> parents = new ArrayList<>();
        parents.add(Store.text(req.param("parentCode")));
        for (int i = 0; i < parents.size(); i++) {
            for (Map<String, Object> region : regions) {
                if (parents.get(i).isEmpty() || parents.get(i).equals(Store.text(region.get("parentCode")))) {
                    if (!result.contains(region)) {
                        result.add(region);
                        parents.add(Store.text(region.get("unitCode")));
                    }
                }
            }
            if (parents.get(i).isEmpty()) {
                break;
            }
        }
        return Reply.data(result);
    }

    private static List<Map<String, Object>> employees(Request req, Store store, String... fields) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> employee : Rules.filter(req, store, "employees", new Query().oldestFirst())) {
            result.add(Rules.pick(employee, fields));
        }
        return result;
    }
}
