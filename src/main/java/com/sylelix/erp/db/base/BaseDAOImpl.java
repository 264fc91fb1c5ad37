package com.sylelix.erp.db.base;

import java.util.List;

/**
 * Hands every call to the table operations of the subclass.
 */
public abstract class BaseDAOImpl<T, K> implements BaseDAO<T, K> {

    public abstract BaseOperate<T, K> getOperate();

    @Override
    public List<T> getByProperty(String property, String value) {
        return getOperate().getByProperty(property, value);
    }

    @Override
    public K insert(T t) {
        return getOperate().insert(t);
    }
}
