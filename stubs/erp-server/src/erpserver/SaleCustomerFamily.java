// ERP backend replacement: saleCustomerApp, the sales customers of 市场管理. Table "saleCustomers",
// one row per contact (several rows may share a unit): unitName, uniformSocialCreditCode,
// contacterName, contacterPhone, contacterJobPosition, province/city/county with their *Note names,
// creatorId. list keeps the caller's rows (creatorId), viewAllCustomer every row; both match
// unitName by containment. update changes only a row the caller created, updateAllCustomer any row.
// searchList gives one row per unit (for the unit pickers), searchByUnitNameList the contacts of one
// unit. Like the app's backend, text fields a row lacks are answered as "" rather than null.
package erpserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SaleCustomerFamily implements Family {
    static final String TABLE = "saleCustomers";
    static final String[] FIELDS = {"id", "unitName", "uniformSocialCreditCode", "contacterName", "contacterPhone",
            "contacterJobPosition", "province", "provinceNote", "city", "cityNote", "county", "countyNote", "creatorId"};

    @Override
    public void register(ErpServer server) {
        server.handle("saleCustomerApp/add", (req, store) -> {
            Rules.insert(req, store, TABLE, "ACTIVITY");
            return Reply.rows(1);
        });
        server.handle("saleCustomerApp/update", (req, store) -> Reply.rows(own(req, store, TABLE, "creatorId")
                ? Rules.update(req, store, TABLE) : 0));
        server.handle("saleCustomerApp/updateAllCustomer", (req, store) -> Reply.rows(Rules.update(req, store, TABLE)));
        server.handle("saleCustomerApp/list",
                (req, store) -> blanks(Rules.list(req, store, TABLE, new Query().like("unitName")), FIELDS));
        server.handle("saleCustomerApp/viewAllCustomer", (req, store) -> blanks(Rules.list(req, store, TABLE,
                new Query().like("unitName").ignore("creatorId")), FIELDS));
        server.handle("saleCustomerApp/searchList", this::searchList);
        server.handle("saleCustomerApp/searchByUnitNameList", (req, store) -> Reply.data(
                blanks(Rules.filter(req, store, TABLE, new Query().oldestFirst()), FIELDS)));
    }

    /**
     * The units of the customers (the caller's own when creatorId is sent), the first row of each.
     */
    private Reply searchList(Request req, Store store) {
        List<Map<String, Object>> units = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (Map<String, Object> row : Rules.filter(req, store, TABLE, new Query().oldestFirst())) {
            if (seen.add(Store.text(row.get("unitName")))) {
                units.add(row);
            }
        }
        return Reply.data(blanks(units, "id", "unitName", "uniformSocialCreditCode"));
    }

    /**
     * True when the row named by "id" was created by the caller, or (for projects) is theirs by
     * the other named owner fields.
     */
    static boolean own(Request req, Store store, String table, String... ownerFields) {
        Map<String, Object> row = store.find(table, "id", req.param("id"));
        String me = req.employee("empIdentityId");
        for (String field : ownerFields) {
            if (row != null && me.equals(Store.text(row.get(field)))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Copies of the rows with each named field that is missing answered as "".
     */
    static List<Map<String, Object>> blanks(List<Map<String, Object>> rows, String... fields) {
        List<Map<String, Object>> copies = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            Map<String, Object> copy = new LinkedHashMap<>(row);
            for (String field : fields) {
                copy.putIfAbsent(field, "");
            }
            copies.add(copy);
        }
        return copies;
    }

    @SuppressWarnings("unchecked")
    static Reply blanks(Reply list, String... fields) {
        return list.with("rows", blanks((List<Map<String, Object>>) list.get("rows"), fields));
    }
}
