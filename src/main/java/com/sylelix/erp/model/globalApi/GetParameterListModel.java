/*
 * Lists the values of a parameter code as inner code and name pairs, one DataBean each.
 */
package com.sylelix.erp.model.globalApi;

import com.sylelix.erp.model.BaseModel;

import java.util.List;

/**
 * Parameter values of one parameter code (globalApi/getParameterList).
 */
public class GetParameterListModel extends BaseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Not Serializable, and with no setters the pair can only be read.
     */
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
