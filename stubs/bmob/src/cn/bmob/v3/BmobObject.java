// Stand-in for the Bmob SDK's BmobObject (cn.bmob.v3): a row of the table named after the subclass.
// save() posts the subclass' fields as JSON to the ERP replacement's table store at the system
// property erp.host (host:port) instead of the Bmob cloud.
package cn.bmob.v3;

import com.google.gson.JsonObject;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

public class BmobObject {
    private String objectId;
    private String createdAt;

    public void save(final SaveListener<String> listener) {
        final String body = BmobHttp.GSON.toJson(this);
        BmobHttp.call("POST", getClass().getSimpleName(), null, body, new BmobHttp.Reply() {
            @Override
            public void done(JsonObject reply, BmobException e) {
                if (e == null) {
                    objectId = reply.get("objectId").getAsString();
                    createdAt = reply.get("createdAt").getAsString();
                }
                if (listener != null) {
                    listener.done(objectId, e);
                }
            }
        });
    }
}
