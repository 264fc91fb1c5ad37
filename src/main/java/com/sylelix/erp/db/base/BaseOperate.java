package com.sylelix.erp.db.base;

import java.util.List;

/**
 * Table operations on rows of type T keyed by K.
 */
public interface BaseOperate<T, K> {

    /**
     * Rows whose column property holds value.
     */
    List<T> getByProperty(String property, String value);

    /**
     * Writes the row, replacing one with the same key.
     */
    K insert(T t);
}
