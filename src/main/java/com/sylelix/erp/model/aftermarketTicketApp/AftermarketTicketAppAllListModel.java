/*
 * Holds one page of after-sale tickets: two int counters beside a list of RowsBean rows, each a
 * read-only set of strings about one ticket's project, unit, people, status and remark.
 */
package com.sylelix.erp.model.aftermarketTicketApp;

import com.sylelix.erp.model.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Paged after-sale ticket list (aftermarketTicketApp allList and servicerList);
 * total is the page count, records the row count.
 */
public class AftermarketTicketAppAllListModel extends BaseModel {

    /**
     * Both counters default to 0 when not set, so a reply with no rows and one missing the
     * counters look alike here.
     */
    private int total;
    private int records;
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
     * Serializable, so one row can be passed on through Java serialization; all thirteen fields
     * are String, which keeps that working.
     */
    public static class RowsBean implements Serializable {

        private String id;
        private String ticketNumber;
        private String projectName;
        private String countyNote;
        private String unitName;
        private String typeNote;
        private String submitterName;
        /**
         * A row carries both the servicer's id and name, and only getters exist for either.
         */
        private String servicerId;
        private String servicerName;
        private String status;
        private String createDate;
        private String creatorName;
        private String remark;

        public String getId() {
            return id;
        }

        public String getTicketNumber() {
            return ticketNumber;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getCountyNote() {
            return countyNote;
        }

        public String getUnitName() {
            return unitName;
        }

        public String getTypeNote() {
            return typeNote;
        }

        public String getSubmitterName() {
            return submitterName;
        }

        public String getServicerId() {
            return servicerId;
        }

        public String getServicerName() {
            return servicerName;
        }

        public String getStatus() {
            return status;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getCreatorName() {
            return creatorName;
        }

        public String getRemark() {
            return remark;
        }
    }
}
