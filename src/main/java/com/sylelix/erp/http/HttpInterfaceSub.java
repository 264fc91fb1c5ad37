/*
 * Extends the one-method callback with four more hooks that take a String, an Exception, or both.
 */
package com.sylelix.erp.http;

public interface HttpInterfaceSub<T> extends HttpInterface<T> {
    void onFailure(String json);

    void onCatch(String json, Exception e);

    void onError(Exception e);

    void onResponse(String json);
}
