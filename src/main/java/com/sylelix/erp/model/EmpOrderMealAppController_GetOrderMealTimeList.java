/*
 * Holds the parsed reply whose slots arrive under a list key, each with pCode, pInnerCode and
 * pInnerName strings. Gson fills the lower-case fields directly by reflection, not through these
 * capital-P getters.
 */
package com.sylelix.erp.model;

import java.util.List;

/**
 * Meal booking time slots (empOrderMealAppController/getOrderMealTimeList).
 */
public class EmpOrderMealAppController_GetOrderMealTimeList extends BaseModel {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String pCode;
        private String pInnerCode;
        private String pInnerName;

        public String getPCode() {
            return pCode;
        }

        public String getPInnerCode() {
            return pInnerCode;
        }

        public String getPInnerName() {
            return pInnerName;
        }
    }
}
