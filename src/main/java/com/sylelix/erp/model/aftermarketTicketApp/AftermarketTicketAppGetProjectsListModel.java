/*
 * Lists the projects a ticket can point at, one DataBean each, pairing a project's id and name
 * with its unit and county details.
 */
package com.sylelix.erp.model.aftermarketTicketApp;

import com.sylelix.erp.model.BaseModel;

import java.util.List;

/**
 * Projects an after-sale ticket can be raised for (aftermarketTicketApp/getProjectsList).
 */
public class AftermarketTicketAppGetProjectsListModel extends BaseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Not Serializable, and every field is a String with only a getter; the county comes both as a
     * code and as a name.
     */
    public static class DataBean {

        private String id;
        private String projectName;
        private String unitName;
        private String unitTypeCode;
        private String countyCode;
        private String countyName;

        public String getId() {
            return id;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getUnitName() {
            return unitName;
        }

        public String getUnitTypeCode() {
            return unitTypeCode;
        }

        public String getCountyCode() {
            return countyCode;
        }

        public String getCountyName() {
            return countyName;
        }
    }
}
