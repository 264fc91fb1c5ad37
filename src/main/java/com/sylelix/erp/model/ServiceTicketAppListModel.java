/*
 * Carries one page of service tickets as two int counters beside a list of RowsBean rows, each a
 * read-only string record of one ticket's submitter, unit, county, content, picture, position and
 * time.
 */
package com.sylelix.erp.model;

import java.io.Serializable;
import java.util.List;

/**
 * Paged service ticket list (serviceTicketApp/list); total is the page count.
 */
public class ServiceTicketAppListModel extends BaseModel {

    private int total;
    /**
     * Defaults to 0, like total, when nothing sets it; an int cannot tell a missing value from a
     * real 0.
     */
    private int records;
    /**
     * Stays null, not empty, until set, so any loop over getRows() must check for null first.
     */
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public int getRecords() {
        return records;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Every field is a String, including submitTime and submitCoordinate, so any date or
     * coordinate parsing is left to callers.
     */
    public static class RowsBean implements Serializable {

        private String id;
        private String county;
        private String countyNote;
        private String creatorName;
        private String serviceContent;
        private String servicePicture;
        private String submitCoordinate;
        private String submitTime;
        private String submitterAddress;
        private String submitterId;
        private String submitterName;
        private String unitId;
        private String unitName;
        private String unitType;

        public String getId() {
            return id;
        }

        public String getCounty() {
            return county;
        }

        public String getCountyNote() {
            return countyNote;
        }

        public String getCreatorName() {
            return creatorName;
        }

        public String getServiceContent() {
            return serviceContent;
        }

        public String getServicePicture() {
            return servicePicture;
        }

        public String getSubmitCoordinate() {
            return submitCoordinate;
        }

        public String getSubmitTime() {
            return submitTime;
        }

        public String getSubmitterAddress() {
            return submitterAddress;
        }

        public String getSubmitterId() {
            return submitterId;
        }

        public String getSubmitterName() {
            return submitterName;
        }

        public String getUnitId() {
            return unitId;
        }

        public String getUnitName() {
            return unitName;
        }

        public String getUnitType() {
            return unitType;
        }
    }
}
