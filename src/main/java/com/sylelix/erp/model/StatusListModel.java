/*
 * Carries the inspection records of a sub-report as a list of read-only DataBean rows; each row
 * pairs a picture url, position, description and advice with the codes of its item and statistics
 * type.
 */
package com.sylelix.erp.model;

import java.io.Serializable;
import java.util.List;

/**
 * Inspection records of schoolPatrolReportApp statusList and getSubReportDetail.
 */
public class StatusListModel extends BaseModel {

    /**
     * Stays null when nothing sets it, so check before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable, so all fields must stay Serializable types; every one is a String with only a
     * getter, so a row cannot be changed through this class once filled.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String status;
        private String advise;
        private String catchPictureUrl;
        private String checkPosition;
        private String description;
        private String firstItemCode;
        private String secondItemName3;
        private String statisticsTypeCode;
        private String statisticsTypeNode;
        private String patrolReportNumber;

        public String getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }

        public String getAdvise() {
            return advise;
        }

        public String getCatchPictureUrl() {
            return catchPictureUrl;
        }

        public String getCheckPosition() {
            return checkPosition;
        }

        public String getDescription() {
            return description;
        }

        public String getFirstItemCode() {
            return firstItemCode;
        }

        public String getSecondItemName3() {
            return secondItemName3;
        }

        public String getStatisticsTypeCode() {
            return statisticsTypeCode;
        }

        public String getStatisticsTypeNode() {
            return statisticsTypeNode;
        }

        public String getPatrolReportNumber() {
            return patrolReportNumber;
        }
    }
}
