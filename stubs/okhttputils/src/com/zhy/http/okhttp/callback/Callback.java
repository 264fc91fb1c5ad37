// Stand-in for OkHttpUtils' Callback (com.zhy.http.okhttp): the hooks a request reports to.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public abstract class Callback<T> {

    /** On the main thread, before the request is sent. */
    public void onBefore(Request request, int id) {
    }

    /** On the worker thread, for a 2xx reply: turns it into the value onResponse receives. */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    /** On the main thread: connection failure, non-2xx reply or failed parse. */
    public abstract void onError(Call call, Exception e, int id);

    /** On the main thread, with what parseNetworkResponse returned. */
    public abstract void onResponse(T response, int id);
}
