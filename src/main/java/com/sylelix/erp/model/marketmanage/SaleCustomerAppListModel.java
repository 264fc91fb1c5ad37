/*
 * Holds one page of customers: an int total beside RowsBean rows, each a read-only customer record
 * with unit name, three region levels, a contact person and the creator's id.
 */
package com.sylelix.erp.model.marketmanage;

import com.sylelix.erp.model.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Paged customer list (saleCustomerApp list and viewAllCustomer).
 */
public class SaleCustomerAppListModel extends BaseModel {

    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Serializable, so each field must stay a Serializable type; all twelve are String.
     */
    public static class RowsBean implements Serializable {

        private String id;
        private String unitName;
        /**
         * Province, city and county each come with a matching Note field, so a region is held both
         * as a value and as its text, and the two should be read together.
         */
        private String province;
        private String provinceNote;
        private String city;
        private String cityNote;
        private String county;
        private String countyNote;
        private String contacterName;
        private String contacterPhone;
        private String contacterJobPosition;
        /**
         * Only the creator's id is kept, not a name.
         */
        private String creatorId;

        public String getId() {
            return id;
        }

        public String getUnitName() {
            return unitName;
        }

        public String getProvince() {
            return province;
        }

        public String getProvinceNote() {
            return provinceNote;
        }

        public String getCity() {
            return city;
        }

        public String getCityNote() {
            return cityNote;
        }

        public String getCounty() {
            return county;
        }

        public String getCountyNote() {
            return countyNote;
        }

        public String getContacterName() {
            return contacterName;
        }

        public String getContacterPhone() {
            return contacterPhone;
        }

        public String getContacterJobPosition() {
            return contacterJobPosition;
        }

        public String getCreatorId() {
            return creatorId;
        }
    }
}
