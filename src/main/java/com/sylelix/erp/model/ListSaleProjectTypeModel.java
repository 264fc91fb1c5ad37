/*
 * Holds the parsed project types under data; each entry pairs a pInnerCode with a pInnerName, and
 * data is null when the reply omits it.
 */
package com.sylelix.erp.model;

import java.util.List;

/**
 * Sale project types (saleProjectInfoApp/listSaleProjectType).
 */
public class ListSaleProjectTypeModel extends BaseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String pInnerCode;
        private String pInnerName;

        public String getPInnerCode() {
            return pInnerCode;
        }

        public String getPInnerName() {
            return pInnerName;
        }
    }
}
