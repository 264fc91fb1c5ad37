package com.sylelix.erp.db.base;

import java.util.List;

/**
 * Data access for rows of type T keyed by K.
 */
public interface BaseDAO<T, K> {

    List<T> getByProperty(String property, String value);

    K insert(T t);
}
