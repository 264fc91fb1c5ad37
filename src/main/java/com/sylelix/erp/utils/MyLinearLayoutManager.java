/*
 * A LinearLayoutManager that only passes the context through and adds no behavior.
 */
package com.sylelix.erp.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class MyLinearLayoutManager extends LinearLayoutManager {

    public MyLinearLayoutManager(Context context) {
        super(context);
    }
}
