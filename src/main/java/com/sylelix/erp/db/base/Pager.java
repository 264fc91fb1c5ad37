package com.sylelix.erp.db.base;

public class Pager {
    // -- 分页的默认页码数 --//
    public static int Default_Page = 15;
    // -- 分页参数 --//
    public int curpage;
    public int pagesize;
    public int maxId;
    public int minId;

    /**
     * Only the page number and size are set here; maxId and minId start at zero.
     */
    public Pager(int cupage, int pagesize) {
        this.curpage = cupage;
        this.pagesize = pagesize;
    }
}
