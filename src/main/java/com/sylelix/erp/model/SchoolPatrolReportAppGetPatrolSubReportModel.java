/*
 * Holds a parsed sub-report reply in which every level, DataBean included, implements
 * Serializable, so the whole data object can go into an Intent or Bundle. It keeps only the
 * sub-report number and each check item's id, title, remark and ifNotItem flag. It has none of the
 * per-item entry lists or show state found in PatrolSubReportAppAddModel.
 */
package com.sylelix.erp.model;

import java.io.Serializable;
import java.util.List;

/**
 * Sub-report with its check items, passed on to the inspection screens.
 */
public class SchoolPatrolReportAppGetPatrolSubReportModel extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String subReportNumber;
        private List<CheckItemBean> checkItem;

        public String getSubReportNumber() {
            return subReportNumber;
        }

        public List<CheckItemBean> getCheckItem() {
            return checkItem;
        }

        public static class CheckItemBean implements Serializable {

            private String id;
            private String title;
            private String remark;
            /**
             * Parsed as the server sends it; 0 when the reply omits it.
             */
            private int ifNotItem;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getRemark() {
                return remark;
            }

            public int getIfNotItem() {
                return ifNotItem;
            }
        }
    }
}
