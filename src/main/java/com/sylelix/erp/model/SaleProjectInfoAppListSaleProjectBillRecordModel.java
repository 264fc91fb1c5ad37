/*
 * Holds a parsed paged reply with total and rows at the top level; each row has an id, the amount
 * as a double and the date as a string. A missing total parses as 0 and missing rows as null.
 */
package com.sylelix.erp.model;

import java.util.List;

/**
 * Paged invoice records of a project (saleProjectInfoApp/listSaleProjectBillRecord).
 */
public class SaleProjectInfoAppListSaleProjectBillRecordModel extends BaseModel {

    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String id;
        private double billAmount;
        private String billDate;

        public String getId() {
            return id;
        }

        public double getBillAmount() {
            return billAmount;
        }

        public String getBillDate() {
            return billDate;
        }
    }
}
