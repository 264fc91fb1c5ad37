package com.sylelix.erp.model;

/**
 * The reply envelope every server call is parsed into. OkhttpGsonUtils reads code (401/403
 * mean a new login, 200 means success), RESULT ("SUCCESS" or "OVERDUE") and msg or MESSAGE for the
 * toast. The payload keys (data, rows, total, records, page) are declared by the subclasses, because
 * Gson refuses a field name declared twice in one class hierarchy.
 */
public class BaseModel {

    private int code;
    private String msg;
    private String RESULT;
    private String MESSAGE;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getRESULT() {
        return RESULT;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }
}
