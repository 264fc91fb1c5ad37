package com.sylelix.erp.model;

/**
 * Reply of the add, update, approve and red-dot calls: data is the number of rows affected
 * (or the badge count).
 */
public class RowsModel extends BaseModel {

    private Integer data;

    public Integer getData() {
        return data;
    }
}
