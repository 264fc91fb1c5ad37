/*
 * Gathers shared constants in one interface: upper-case string codes, lower-case string keys,
 * integer codes, two double values and a multi-line text that starts with the Api.IP value. Every
 * member is implicitly public, static and final, so other classes read them as Constant.NAME or by
 * implementing the interface, and none of them can change after class initialization.
 */
package com.sylelix.erp.utils;

import com.sylelix.erp.http.Api;

public interface Constant {
    /**
     * Each upper-case code from here on holds a string spelled exactly like its own name. String
     * comparison is case-sensitive, so "complete" would not equal COMPLETE.
     */
    String COMPLETE = "COMPLETE";
    String FOCUS = "FOCUS";
    String FROM = "from";
    String HOLIDAY = "HOLIDAY";
    /**
     * ID, FROM, POSITION and TITLE break that pattern by holding lower-case values ("id", "from",
     * "position", "title"), so the value differs from the constant's name.
     */
    String ID = "id";
    String IMAGES = "images";
    String NOT_SCHOOL = "NOT_SCHOOL";
    String NO_CHECK = "NO_CHECK";
    String NO_SET = "NO_SET";
    String OFFICE = "OFFICE";
    String ONCE = "ONCE";
    String OUT_FREE = "OUT_FREE";
    String OUT_TIMER = "OUT_TIMER";
    /**
     * The integer codes in this interface cover 0 through 19 exactly once each, from homeIndex (0)
     * and mineIndex (1) up to PstrangerUnDealed (19). Because no two share a value, any of them
     * can be told apart from another in a single switch or map, and a new code must pick an unused
     * number to keep that true.
     */
    int PAlarmRemind = 16;
    int PBlackListPerson = 17;
    String PENDING = "PENDING";
    String PERIOD = "PERIOD";
    String POSITION = "position";
    int PstrangerDealed = 18;
    int PstrangerUnDealed = 19;
    int PworkerCommited = 14;
    int PworkerEntered = 12;
    int PworkerExpired = 15;
    int PworkerNotEnter = 13;
    String REFUSE = "REFUSE";
    String REVOKE = "REVOKE";
    String SCHOOL = "SCHOOL";
    String SOLVED = "SOLVED";
    String TITLE = "title";
    String WAIT = "WAIT";
    String WEEKDAY = "WEEKDAY";
    String WEEKEND = "WEEKEND";
    String dormIn = "dormIn";
    String enter = "enter";
    /**
     * filter is six '=' characters, not a word or key like the strings around it.
     */
    String filter = "======";
    int homeIndex = 0;
    String isProcessed = "isProcessed";
    int labourAuditExpiredFragment = 11;
    int labourAuditPassedFragment = 9;
    int labourAuditUnPassedFragment = 10;
    int labourAuditingFragment = 8;
    int mineIndex = 1;
    String out = "out";
    String photoUrl = "photoUrl";
    /**
     * Both doubles are fixed compile-time constants, so code that reads them has the values copied
     * in when it is compiled.
     */
    double positionX = 117.305747;
    double positionY = 39.022431;
    String strangerBean = "strangerBean";
    int strangerDealed = 2;
    int strangerUnDealed = 3;
    String workerBean = "workerBean";
    int workerEntered = 4;
    int workerLeaderFragment1 = 6;
    int workerLeaderFragment2 = 7;
    int workerNotEnter = 5;

    /**
     * The text is built by concatenation, starting with a newline, then "IP: " and Api.IP, then
     * the changelog lines. If Api.IP is itself a compile-time constant, the whole string is too
     * and is copied into each class that reads it, so those classes must be recompiled when the IP
     * changes.
     */
    String logStr = "\nIP: " + Api.IP +
            "\n更新日志:\n" +
            "2021-02-22 19:01 加了StringUtils中的filternull方法;\n" +
            "2021-02-23 18:51 服务记录ServiceRecordActivity页面加上了高权限筛选提交人;\n" +
            "2021-02-24 10:42 修改服务单UpdateServiceActivity页面加上了服务人显示,根据修改上报按钮是否显示决定地区和单位是否可点击选择;\n" +
            "2021-02-25 17:02 修改服务单UpdateServiceActivity页面加上了服务地址显示,解决张三手机上NetworkUtils.getActiveNetworkInfo参数为空崩溃;\n" +
            "2021-03-09 11:52 解决李四Redmi M2010J19SC手机上在InspectionWriteFormActivity页面上出现的一次TextView对象为空的崩溃,411行;\n" +
            "2021-03-09 11:52 加了待校验的状态，原来的未归档也变得不能修改，新加的待校验相当于之前的未归档可以修改;\n" +
            "2021-03-10 16:16 首页加了签到按钮，请求通了签到接口signRecordApp/add，签到按钮隐藏掉了;\n" +
            "2021-03-12 17:20 各个列表页面重新加载数据都去掉了先清数据的代码,versionname改为1.2,上线;\n" +
            "2021-03-15 09:09 versionname改为1.3,开发;\n" +
            "2021-03-23 13:29 version1.3上线,(签到模块上线，市场管理上线);\n" +
            "2021-03-23 13:29 save接口(保存并继续添加接口)修复多上传一个数字的bug(secondItemName3字段);\n" +
            "2021-03-26 13:29 项目类型从后台获取，改为MainTabAcy套两个Fragment,定位改为点击按钮定位一次，修改参与人内容和客户职务改成空不成功问题，项目管理item加上了负责人，开票信息除单位和税号选填，参与人可以为空，版本改为1.4\n" +
            "2021-03-30 15:47 版本改为1.5,服务详情页面加上了保存图片按钮，去掉了GlideUtils中的BitmapFactory.decodeFile方法使用，使用它会导致图片方向改变;开始铺审批的页面\n" +
            "2021-04-09 15:02 审批模块今天上线\n" +
            "2021-04-14 15:34 加上了地图回显\n" +
            "2021-04-19 10:48 Application中加上了WebView多进程适配方案，主题中修改了主题颜色用于解决webview填充失败问题\n" +
            "2021-04-23 18:36 加上了设备绑定功能,开发版本没上线\n" +
            "2021-04-29 16:12 设备绑定没上线，修复王五打卡报500的bug,修复李四进巡检页面空白的bug\n" +
            "2021-05-06 10:25 打卡记录改为按年月搜索\n" +
            "2021-05-07 09:14 版本改为1.6\n" +
            "2021-05-08 14:26 加上了辅助选择加班时间功能（点标题触发），修复赵六点击服务模块报401问题,修复回款金额小数点后一大串问题\n" +
            "2021-05-11 09:38 打卡记录列表和地图里区别了打卡还是补卡\n" +
            "2021-06-01 17:29 根据工信部整改通知整改之后的版本\n" +
            "2021-06-17 14:16 修复没有注册就使用日志上传bug，修复加班按照19:00才算的bug，应用宝版本20210908\n" +
            "2021-08-12 17:51 erp越级审核修复,版本改为1.7，应用宝版本20210908\n" +
            "2021-09-22 13:37 erpOOM修复（本地数据库已同步则删除记录），加上trycatch用以解决ClassCastException异常,崩溃日志上传改为不在MyExceptionHandler类中传\n" +
            "2021-10-19 12:00 钱七手机dialog显示导致崩溃修复，加上了大内存去掉硬件加速，glide去掉内存缓存，去掉了滑动返回。\n" +
            "2021-11-04 11:07 服务模块单位类型加了教育局和教育中心getEduAndSchoolData，服务提交接口和更新接口的unitType有修改,版本改为1.8，应用宝版本20211104\n" +
            "2021-11-05 11:56 两个输入框变为非必填，吴九说不上传商店，直接给巡检人员使用，下次上传商店还得再确定是否是非必填\n" +
            "2021-11-12 09:09 已确定改为非必填，两个输入框分别为备注和建议，今天上传应用宝，版本号改为1.9\n" +
            "2021-11-25 18:23 改掉上传之前日志的方法，CacheUtils.getExceptionString(context); 导致HashMap所需要内存太多，产生OOM\n" +
            "2022-01-02 11:45 预约用餐模块上线，今天上传应用宝，版本号改为2.0\n" +
            "2022-03-30 14:08 预约用餐模块加上请求返回对应日期的订餐名单列表接口，今天上传应用宝，版本号不变还是2.0\n" +
            "2022-04-15 11:45 可配中心点的定时定点打卡上线(包括打卡和补卡),解决补卡审批两个按钮显示问题,去掉了离线和缓存定位&每次定位前先置空,今天上传应用宝,版本号改为2.1\n" +
            "2022-05-07 17:00 市场管理立项创建项目加上(技术支持、联系电话、项目编号）字段，涉及添加、修改、项目管理详情页点其他信息,修改报修按钮的错别字，今天上传应用宝,版本号改为2.2\n" +
            "";
}
