/*
 * Describes one after-sale ticket in full: the outer model holds a single DataBean with the
 * ticket's header fields as strings, plus recordList, a list of RecordListBean entries for its
 * handling steps. The ticket fields have only getters, while each record has a public no-argument
 * constructor and setters for five of its seven fields. Records can therefore be built or edited
 * in code, but their creatorName and successorName can only be read.
 */
package com.sylelix.erp.model.aftermarketTicketApp;

import com.sylelix.erp.model.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * One after-sale ticket with its handling records (aftermarketTicketApp/get).
 */
public class AftermarketTicketAppGetModel extends BaseModel {

    /**
     * A single object, not a list; null until set, so callers must check it before reading any
     * ticket field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Serializable together with its nested records: serializing a DataBean also serializes
     * recordList and each RecordListBean in it, which needs the List instance held there to be of
     * a serializable class.
     */
    public static class DataBean implements Serializable {

        private String ticketNumber;
        private String createDate;
        private String projectId;
        private String projectName;
        private String county;
        private String countyNote;
        private String unitId;
        private String unitName;
        /**
         * Several values come as code and text pairs (typeCode and typeNote, sourceCode and
         * sourceNote, county and countyNote), and a change to one side should be matched on the
         * other.
         */
        private String typeCode;
        private String typeNote;
        private String sourceCode;
        private String sourceNote;
        private String contacterName;
        private String contacterPhone;
        private String problem;
        private String remark;
        private String submitterName;
        private String servicerId;
        private String servicerName;
        private String status;
        /**
         * Null until set; the getter passes an empty list and a missing one straight through as
         * distinct states.
         */
        private List<RecordListBean> recordList;

        public String getTicketNumber() {
            return ticketNumber;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getProjectId() {
            return projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getCounty() {
            return county;
        }

        public String getCountyNote() {
            return countyNote;
        }

        public String getUnitId() {
            return unitId;
        }

        public String getUnitName() {
            return unitName;
        }

        public String getTypeCode() {
            return typeCode;
        }

        public String getTypeNote() {
            return typeNote;
        }

        public String getSourceCode() {
            return sourceCode;
        }

        public String getSourceNote() {
            return sourceNote;
        }

        public String getContacterName() {
            return contacterName;
        }

        public String getContacterPhone() {
            return contacterPhone;
        }

        public String getProblem() {
            return problem;
        }

        public String getRemark() {
            return remark;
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

        public List<RecordListBean> getRecordList() {
            return recordList;
        }

        /**
         * Static nested class, so a record can be created without any DataBean instance.
         */
        public static class RecordListBean implements Serializable {

            private String createDate;
            private String empName;
            private String operateTypeCode;
            private String operateTypetNote;
            private String remark;
            private String creatorName;
            private String successorName;

            /**
             * Leaves every field null, so a record built in code starts blank and is filled
             * through the setters.
             */
            public RecordListBean() {
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getEmpName() {
                return empName;
            }

            public void setEmpName(String empName) {
                this.empName = empName;
            }

            public String getOperateTypeCode() {
                return operateTypeCode;
            }

            public void setOperateTypeCode(String operateTypeCode) {
                this.operateTypeCode = operateTypeCode;
            }

            public String getOperateTypetNote() {
                return operateTypetNote;
            }

            public void setOperateTypetNote(String operateTypetNote) {
                this.operateTypetNote = operateTypetNote;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getCreatorName() {
                return creatorName;
            }

            /**
             * creatorName and successorName have no setters, so on a record built in code they
             * stay null.
             */
            public String getSuccessorName() {
                return successorName;
            }
        }
    }
}
