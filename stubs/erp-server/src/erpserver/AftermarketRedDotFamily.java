// ERP backend replacement: aftermarketTicketApp/getRedDotNumber, the home tile's after-sale badge:
// data = the number of tickets still waiting (status PENDING) in table "aftermarketTicket", only
// those whose servicerId is the sent one when servicerId is sent. The rest of aftermarketTicketApp
// belongs to another family.
package erpserver;

import java.util.Map;

public class AftermarketRedDotFamily implements Family {

    @Override
    public void register(ErpServer server) {
        server.handle("aftermarketTicketApp/getRedDotNumber", (req, store) -> {
            int count = 0;
            for (Map<String, Object> row : store.table("aftermarketTicket")) {
                if ("PENDING".equals(Store.text(row.get("status")))
                        && (!req.has("servicerId") || req.param("servicerId").equals(Store.text(row.get("servicerId"))))) {
                    count++;
                }
            }
            return Reply.data(count);
        });
    }
}
