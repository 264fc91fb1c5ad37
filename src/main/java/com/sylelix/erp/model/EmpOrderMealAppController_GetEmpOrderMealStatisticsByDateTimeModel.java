/*
 * The payload sits at the top level, not under a data key: the day, its booking count and the list
 * of bookings, each giving the employee name and creation date. Missing fields parse as null, or
 * as 0 for orderCount.
 */
package com.sylelix.erp.model;

import java.util.List;

/**
 * Meal bookings of one day (empOrderMealAppController/getEmpOrderMealStatisticsByDateTime).
 */
public class EmpOrderMealAppController_GetEmpOrderMealStatisticsByDateTimeModel extends BaseModel {

    private String date;
    private int orderCount;
    private List<EmpOrderMealListBean> empOrderMealList;

    public String getDate() {
        return date;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public List<EmpOrderMealListBean> getEmpOrderMealList() {
        return empOrderMealList;
    }

    public static class EmpOrderMealListBean {

        private String empName;
        private String createDate;

        public String getEmpName() {
            return empName;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
