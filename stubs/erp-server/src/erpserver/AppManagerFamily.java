// ERP backend replacement: appManagerController/listAppManager, the app versions published (seed
// table "appManager"), listed with the shared list rules.
package erpserver;

public class AppManagerFamily implements Family {

    @Override
    public void register(ErpServer server) {
        server.handle("appManagerController/listAppManager",
                (req, store) -> Rules.list(req, store, "appManager", new Query()));
    }
}
