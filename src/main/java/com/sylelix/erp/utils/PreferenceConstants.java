/*
 * Holds the key strings that the app uses to store and read preference values and to name
 * preference files, so the code that writes a value and the code that reads it use the same key.
 */
package com.sylelix.erp.utils;

public class PreferenceConstants {

    public final static String APP_BINNER = "app_binner";  //引导页的开关

    /**
     * These keys are public static but not final, so any code can reassign them at run time, and
     * every later read or write then uses the new key.
     */
    public static String SEX = "sex";
    public static String realName = "realName";
    public static String marriageStatus = "marriageStatus";
    public static String education = "education";
    public static String city = "city";
    public static String province = "province";
    public static String address = "address";
    public static String online = "online";
    public static String idcard = "idcard";
    public static String isShowActivityJoinButton = "isShowActivityJoinButton"; //控制活动报名按钮的开关  true 显示  false 隐藏


    //sp文件命名
    public static final String depositoryMsg = "depositoryMsg"; //临时仓库信息
    /**
     * loginName and LOGIN_NAME hold different strings ("loginName" and "login_name"), so they
     * address separate entries.
     */
    public static final String erpCurrentIndex = "erpCurrentIndex";
    public static final String loginName = "loginName";

    public static final String ISSHOWVIPFRAGMENT = "isshowvipfragment";//是否显示过会员特权

    public static final String VIPDATELIST = "vipdatelist";//获取纪念日数据

    public static final String VIPPAGEISSHOWGUIDE = "vippageisshowguide";//引导图

    //登录用户信息
    public static final String SAVE_LOGIN_INFO = "save_login_info";
    public static final String LOGIN_NAME = "login_name";
    public static final String LOGIN_PASSWORD = "login_password";
    public static final String MOBILE = "mobile";

    // 判断之前是否有app在用户手机上运行过
    public static final String isExits = "isExits";
    /**
     * The stored key is "certification", not the field name; changing the string would orphan
     * values already saved under it.
     */
    public static final String isCertification = "certification";

    //用户登录密码
    public static final String password = "password";

    /**
     * Also not final, like the keys above.
     */
    public static String JSESSIONID = "JSESSIONID";

    //添加任务的引导图
    public static final String SHOWTASKGUIDEIMAGE = "showtaskguideimage";

    //在线登录名
    public static final String ONLINELOGIN_NAME = "onlinelogin_name";
}
