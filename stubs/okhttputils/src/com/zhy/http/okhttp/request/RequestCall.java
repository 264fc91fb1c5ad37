// Stand-in for OkHttpUtils' RequestCall (com.zhy.http.okhttp): runs one built request on the
// shared OkHttp client and reports to the Callback, parse on the worker, results on the main thread.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {

    private final Request request;
    /**
     * The id is fixed at 0 in this stub; the library reports whatever id was set on the request
     * builder.
     */
    private final int id = 0;

    public RequestCall(Request request) {
        this.request = request;
    }

    public void execute(Callback callback) {
        @SuppressWarnings("unchecked")
        final Callback<Object> cb = callback;
        if (cb != null) {
            OkHttpUtils.runOnMain(new Runnable() {
                @Override
                public void run() {
                    cb.onBefore(request, id);
                }
            });
        }
        OkHttpUtils.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendError(cb, call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        sendError(cb, call, new IOException("Canceled!"));
                        return;
                    }
                    if (!response.isSuccessful()) {
                        sendError(cb, call, new IOException("request failed , reponse's code is : " + response.code()));
                        return;
                    }
                    if (cb == null) {
                        return;
                    }
                    final Object result = cb.parseNetworkResponse(response, id);
                    OkHttpUtils.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            cb.onResponse(result, id);
                        }
                    });
                } catch (Exception e) {
                    sendError(cb, call, e);
                } finally {
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    private void sendError(final Callback<Object> cb, final Call call, final Exception e) {
        if (cb == null) {
            return;
        }
        OkHttpUtils.runOnMain(new Runnable() {
            @Override
            public void run() {
                cb.onError(call, e, id);
            }
        });
    }
}
