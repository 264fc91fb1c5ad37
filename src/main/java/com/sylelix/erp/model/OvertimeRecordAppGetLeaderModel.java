/*
 * Holds the parsed approver reply: data holds the leader's real name and an identify object whose
 * id sits one level deeper. Reading it means calling getData().getIdentify().getId(), with a null
 * check at each step.
 */
package com.sylelix.erp.model;

/**
 * The approver of the current employee (overtimeRecordApp/getLeader).
 */
public class OvertimeRecordAppGetLeaderModel extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String realName;
        private IdentifyBean identify;

        public String getRealName() {
            return realName;
        }

        public IdentifyBean getIdentify() {
            return identify;
        }

        public static class IdentifyBean {

            private String id;

            public String getId() {
                return id;
            }
        }
    }
}
