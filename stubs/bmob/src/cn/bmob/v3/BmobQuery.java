// Stand-in for the Bmob SDK's BmobQuery (cn.bmob.v3): reads rows of the table named after the
// listener's row class from the ERP replacement's table store at the system property erp.host.
package cn.bmob.v3;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

public class BmobQuery<T> {
    private String order;
    private int limit = 100;

    public BmobQuery<T> order(String order) {
        this.order = order;
        return this;
    }

    public BmobQuery<T> setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public void findObjects(final FindListener<T> listener) {
        @SuppressWarnings("unchecked")
        final Class<T> rowClass = (Class<T>) ((ParameterizedType) listener.getClass().getGenericSuperclass())
                .getActualTypeArguments()[0];
        String query = "limit=" + limit + (order == null ? "" : "&order=" + order);
        BmobHttp.call("GET", rowClass.getSimpleName(), query, null, new BmobHttp.Reply() {
            @Override
            public void done(JsonObject reply, BmobException e) {
                if (e != null) {
                    listener.done(null, e);
                    return;
                }
                List<T> rows = new ArrayList<>();
                for (JsonElement row : reply.getAsJsonArray("results")) {
                    rows.add(BmobHttp.GSON.fromJson(row, rowClass));
                }
                listener.done(rows, null);
            }
        });
    }
}
