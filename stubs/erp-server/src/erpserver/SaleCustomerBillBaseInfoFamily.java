// ERP backend replacement: saleCustomerBillBaseInfoApp, the billing details (开票信息) of customers.
// Table "saleCustomerBillBaseInfos": unitName, uniformSocialCreditCode, billNumber (税号), address,
// bankName, phoneNumber, bankAccount, status, creatorId. listSaleCustomerBillBaseInfo keeps the
// caller's rows (creatorId), viewAllSaleCustomerBillBaseInfo every row; both match unitName by
// containment. updateSaleCustomerBillBaseInfo changes only a row the caller created,
// updateAllSaleCustomerBillBaseInfo any row.
package erpserver;

public class SaleCustomerBillBaseInfoFamily implements Family {
    static final String TABLE = "saleCustomerBillBaseInfos";
    static final String[] FIELDS = {"unitName", "uniformSocialCreditCode", "billNumber", "address", "bankName",
            "phoneNumber", "bankAccount", "creatorName"};

    @Override
    public void register(ErpServer server) {
        String c = "saleCustomerBillBaseInfoApp/";
        server.handle(c + "addSaleCustomerBillBaseInfo", (req, store) -> {
            Rules.insert(req, store, TABLE, "ACTIVITY");
            return Reply.rows(1);
        });
        server.handle(c + "listSaleCustomerBillBaseInfo", (req, store) -> SaleCustomerFamily.blanks(
                Rules.list(req, store, TABLE, new Query().like("unitName")), FIELDS));
        server.handle(c + "viewAllSaleCustomerBillBaseInfo", (req, store) -> SaleCustomerFamily.blanks(
                Rules.list(req, store, TABLE, new Query().like("unitName").ignore("creatorId")), FIELDS));
        server.handle(c + "updateSaleCustomerBillBaseInfo", (req, store) -> Reply.rows(
                SaleCustomerFamily.own(req, store, TABLE, "creatorId") ? Rules.update(req, store, TABLE) : 0));
        server.handle(c + "updateAllSaleCustomerBillBaseInfo", (req, store) -> Reply.rows(Rules.update(req, store, TABLE)));
    }
}
