/*
 * Carries one page of school reports: an int count beside a list of RowsBean rows, each holding a
 * report's number, status and unit name as read-only strings.
 */
package com.sylelix.erp.model;

import java.io.Serializable;
import java.util.List;

/**
 * Paged school report list (schoolPatrolReportApp/list); total is the page count.
 */
public class SchoolPatrolReportAppListModel extends BaseModel {

    private int total;
    /**
     * Null until something sets it, since the class has no setters, so callers need a null check
     * before iterating.
     */
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean implements Serializable {

        private String schoolReportNumber;
        private String status;
        private String unitName;

        public String getSchoolReportNumber() {
            return schoolReportNumber;
        }

        public String getStatus() {
            return status;
        }

        public String getUnitName() {
            return unitName;
        }
    }
}
