/*
 * Shared constants, implicitly public static final as interface fields: a timing interval,
 * processing states, and under the status-code comment each code paired with a Chinese display
 * label under the same name plus _Str.
 */
package com.sylelix.erp.vo;

public interface FinalValue {
    /**
     * Milliseconds, so 1000 is one second.
     */
    long intervalMillis = 1000;
    String MESSAGE = "MESSAGE";
    String RESULT = "RESULT";

    String PROCESSING = "PROCESSING";

    String PENDING = "PENDING";
    String SUCCESS = "SUCCESS";
    String FAILURE = "FAILURE";

    String REVOKE = "REVOKE";

    /*状态码及其显示文字*/
    String NORMAL = "NORMAL";
    String NORMAL_Str = "正常";
    String ABNORMAL = "ABNORMAL";
    String ABNORMAL_Str = "异常";
    String NO_ITEM = "NO_ITEM";
    String NO_ITEM_Str = "无此项";

    String NOT_CHECK = "NOT_CHECK";//待校验
    String NOT_CHECK_Str = "待校验";
    String NO_STATUS = "NO_STATUS";//无状态
    String NO_STATUS_Str = "无状态";

    String NOT_ARCHIVED = "NOT_ARCHIVED";//未归档
    String NOT_ARCHIVED_Str = "未归档";
    String ARCHIVED = "ARCHIVED";//已归档
    String ARCHIVED_Str = "已归档";
    String REPORTED = "REPORTED";//已上报
    String REPORTED_Str = "已上报";
    /**
     * The SUB_ constants hold values without the SUB_ prefix, so stored or compared text is
     * NOT_REPORTED or IN_CHECK, not the constant name.
     */
    String SUB_NOT_REPORTED = "NOT_REPORTED";
    String SUB_NOT_REPORTED_Str = "未上报";
    String SUB_IN_CHECK = "IN_CHECK";
    String SUB_IN_CHECK_Str = "检查中";
    String RD = "RD";
    String QD = "QD";
    String XF = "XF";
    String SCHOOL = "SCHOOL";
    String EDUCATION_CENTER = "EDUCATION_CENTER";
    String EDUCATION_BUREAU = "EDUCATION_BUREAU";
    //已解决
    String SOLVED = "SOLVED";
}
