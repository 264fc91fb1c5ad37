/*
 * Holds the parsed sub-report reply: data carries the sub-report id and number, the school report
 * number and a list of check items, each with its own list of entries. Check items and their
 * entries implement Serializable, which lets them go into an Intent or Bundle. The outer DataBean
 * does not, so the item list must be passed on its own. Two values can change after parsing: show
 * on a check item and itemShowName on an entry.
 */
package com.sylelix.erp.model;

import java.io.Serializable;
import java.util.List;

/**
 * Sub-report with its check items, as schoolPatrolReportApp/get returns it.
 */
public class PatrolSubReportAppAddModel extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String subId;
        private String subReportNumber;
        private String schoolReportNumber;
        private List<CheckItemBean> checkItem;

        public String getSubId() {
            return subId;
        }

        public String getSubReportNumber() {
            return subReportNumber;
        }

        public String getSchoolReportNumber() {
            return schoolReportNumber;
        }

        public List<CheckItemBean> getCheckItem() {
            return checkItem;
        }

        /**
         * SchoolPatrolReportAppGetPatrolSubReportModel has check items with the same id, title,
         * remark and ifNotItem fields, but the two are separate types and neither converts to the
         * other.
         */
        public static class CheckItemBean implements Serializable {

            private String id;
            private String title;
            private String remark;
            /**
             * An int flag parsed as the server sends it; 0 when the reply omits it.
             */
            private int ifNotItem;
            /**
             * False when the reply omits show; setShow is the only other way it changes.
             */
            private boolean show;
            private List<ListBean> list;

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

            public boolean isShow() {
                return show;
            }

            public void setShow(boolean show) {
                this.show = show;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean implements Serializable {

                private String itemCode;
                private String itemName;
                /**
                 * Kept separate from itemName, so setItemShowName can change the displayed text
                 * without losing the original name.
                 */
                private String itemShowName;
                private String parentItemId;

                public String getItemCode() {
                    return itemCode;
                }

                public String getItemName() {
                    return itemName;
                }

                public String getItemShowName() {
                    return itemShowName;
                }

                public void setItemShowName(String itemShowName) {
                    this.itemShowName = itemShowName;
                }

                public String getParentItemId() {
                    return parentItemId;
                }
            }
        }
    }
}
