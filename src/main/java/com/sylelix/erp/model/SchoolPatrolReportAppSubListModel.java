/*
 * Wraps the sub-reports of one school report in a list with one DataBean per sub-report, each
 * holding the string fields for that sub-report with a getter only.
 */
package com.sylelix.erp.model;

import java.io.Serializable;
import java.util.List;

/**
 * Sub-reports of one school report (schoolPatrolReportApp/subList).
 */
public class SchoolPatrolReportAppSubListModel extends BaseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable, so every field must stay a Serializable type; all are String now, and with no
     * setters the values can only come from whatever fills the object from outside.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String status;
        private String subReportNumber;
        private String unitName;
        private String countyNote;
        private String createDate;
        private String patrolTypeCode;
        private String securityLevel;

        public String getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }

        public String getSubReportNumber() {
            return subReportNumber;
        }

        public String getUnitName() {
            return unitName;
        }

        public String getCountyNote() {
            return countyNote;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getPatrolTypeCode() {
            return patrolTypeCode;
        }

        public String getSecurityLevel() {
            return securityLevel;
        }
    }
}
