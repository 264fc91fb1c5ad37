/*
 * Lists employees as DataBean rows, each with an identity id, name and phone number held as
 * strings.
 */
package com.sylelix.erp.model.globalApi;

import com.sylelix.erp.model.BaseModel;

import java.util.List;

/**
 * Employees of globalApi/getEmpIdentityList.
 */
public class GetEmpIdentityListModel extends BaseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Not Serializable and has no setters, so rows are read-only once filled.
     */
    public static class DataBean {

        private String empIdentityId;
        private String empName;
        private String empPhone;

        public String getEmpIdentityId() {
            return empIdentityId;
        }

        public String getEmpName() {
            return empName;
        }

        public String getEmpPhone() {
            return empPhone;
        }
    }
}
