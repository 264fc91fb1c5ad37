/*
 * Holds one page of the user's submitted tickets: an int total beside RowsBean rows, each giving a
 * ticket's id, unit name, unit type and creation date as strings.
 */
package com.sylelix.erp.model.aftermarketTicketApp;

import com.sylelix.erp.model.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Paged list of the tickets the user submitted (aftermarketTicketApp/submitterList).
 */
public class SubmitterListModel extends BaseModel {

    /**
     * Defaults to 0 when not set, the same value an empty result could give.
     */
    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean implements Serializable {

        private String id;
        private String unitName;
        private String unitType;
        private String createDate;

        public String getId() {
            return id;
        }

        public String getUnitName() {
            return unitName;
        }

        public String getUnitType() {
            return unitType;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
