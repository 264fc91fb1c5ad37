/*
 * Lists problem types as code and name pairs, one DataBean each.
 */
package com.sylelix.erp.model;

import java.util.List;

/**
 * Problem types of statisticsTypeApp/list.
 */
public class StatisticsTypeApplistModel extends BaseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Not Serializable, unlike the row types of the other list models.
     */
    public static class DataBean {

        private String itemCode;
        private String itemName;

        public String getItemCode() {
            return itemCode;
        }

        public String getItemName() {
            return itemName;
        }
    }
}
