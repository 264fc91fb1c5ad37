/*
 * Same shape as the invoice record reply, but for payments: total and rows sit at the top level,
 * and each row has an id, paymentAmount as a double and paymentDate as a string. Missing rows
 * parse as null and a missing total as 0.
 */
package com.sylelix.erp.model;

import java.util.List;

/**
 * Paged payment records of a project (saleProjectInfoApp/listSaleProjectPaymentRecord).
 */
public class SaleProjectInfoAppListSaleProjectPaymentRecordModel extends BaseModel {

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
        private double paymentAmount;
        private String paymentDate;

        public String getId() {
            return id;
        }

        public double getPaymentAmount() {
            return paymentAmount;
        }

        public String getPaymentDate() {
            return paymentDate;
        }
    }
}
