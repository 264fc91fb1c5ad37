/*
 * Gives empty bodies to the four extra callbacks, so subclasses need only implement onSuccess and
 * override whichever others they need.
 */
package com.sylelix.erp.http;

public abstract class HttpAbstractSub<T>  implements HttpInterfaceSub<T> {
    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void onCatch(String msg, Exception e) {

    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public void onResponse(String json) {

    }
}
