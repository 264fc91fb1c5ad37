// ERP backend replacement: appManagerController/listAppManager, the app versions published (seed
// table "appManager": versionCode, versionName, downloadUrl, remark), answered as data = rows, the
// form BaseActivity.checkVersion reads.
package erpserver;

public class AppManagerFamily implements Family {

    @Override
    public void register(ErpServer server) {
        server.handle("appManagerController/listAppManager",
                (req, store) -> Reply.data(Rules.filter(req, store, "appManager", new Query())));
    }
}
