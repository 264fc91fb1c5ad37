/*
 * One-method callback that receives a value of type T; an extending interface adds further hooks.
 */
package com.sylelix.erp.http;

public interface HttpInterface<T> {
    void onSuccess(T json);
}
