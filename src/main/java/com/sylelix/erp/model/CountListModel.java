/*
 * Holds the parsed list of inspected positions under data; each entry carries number,
 * patrolReportNumber, position and secondItemCode2 as strings. Entries implement Serializable,
 * which lets them go into an Intent or Bundle.
 */
package com.sylelix.erp.model;

import java.io.Serializable;
import java.util.List;

/**
 * Inspected positions with their record count (schoolPatrolReportApp/countList).
 */
public class CountListModel extends BaseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String number;
        private String patrolReportNumber;
        private String position;
        private String secondItemCode2;

        public String getNumber() {
            return number;
        }

        public String getPatrolReportNumber() {
            return patrolReportNumber;
        }

        public String getPosition() {
            return position;
        }

        /**
         * position is the only field with a setter; Gson sets the others directly.
         */
        public void setPosition(String position) {
            this.position = position;
        }

        public String getSecondItemCode2() {
            return secondItemCode2;
        }
    }
}
