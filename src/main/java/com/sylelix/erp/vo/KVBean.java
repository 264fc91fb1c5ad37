/*
 * Shared base for the ERP beans: a BmobObject carrying error details, API request data and app
 * information, all in protected fields so subclasses such as the numbered ERPBean classes read
 * them directly. Every accessor is a plain get or set with no validation or copying, so null and
 * empty values are kept as given. level is the only non-String field and starts at 0.
 */
package com.sylelix.erp.vo;

import cn.bmob.v3.BmobObject;

/**
 * Can be instantiated on its own; the numbered subclasses add no fields, so a KVBean and an
 * ERPBean hold the same data.
 */
public class KVBean extends BmobObject {
    /*
     * 基本信息*/
    protected String errorlocation;//错误位置
    protected String errormsg;//错误信息
    protected String param;//参数
    protected String devicetype;//设备型号
    protected String datetime;//时间
    protected String affect;//影响
    /**
     * index is a String, not a number, so sorting or comparing it works on text, e.g. "10" comes
     * before "9".
     */
    protected String index;//索引
    /**
     * Kept as a String; nothing here encodes or checks it, so callers supply the text form.
     */
    protected String imgbase64;//照片
    /*
     * API信息*/
    protected String url;
    protected String httpresponse;//http响应
    protected String urlSuffix;//URL后缀
    protected String urlLast;
    /*
     * 应用信息*/
    protected int level;//等级
    protected String versionname;//版本名字
    /**
     * versioncode is text, so no numeric conversion happens here; a code of 12 must be passed as
     * "12".
     */
    protected String versioncode;//版本号
    protected String packagename;//包名

    protected String userName;//用户
    protected String passWord;

    public String getImgbase64() {
        return imgbase64;
    }

    public void setImgbase64(String imgbase64) {
        this.imgbase64 = imgbase64;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public String getHttpresponse() {
        return httpresponse;
    }

    public void setHttpresponse(String httpresponse) {
        this.httpresponse = httpresponse;
    }

    public String getVersionname() {
        return versionname;
    }

    public void setVersionname(String versionname) {
        this.versionname = versionname;
    }

    public String getVersioncode() {
        return versioncode;
    }

    public void setVersioncode(String versioncode) {
        this.versioncode = versioncode;
    }

    public String getPackagename() {
        return packagename;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public String getErrormsg() {
        return errormsg;
    }

    public void setErrormsg(String errormsg) {
        this.errormsg = errormsg;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getDevicetype() {
        return devicetype;
    }

    public void setDevicetype(String devicetype) {
        this.devicetype = devicetype;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getAffect() {
        return affect;
    }

    public void setAffect(String affect) {
        this.affect = affect;
    }

    public String getUrlLast() {
        return urlLast;
    }

    public void setUrlLast(String urlLast) {
        this.urlLast = urlLast;
    }

    public String getUrlSuffix() {
        return urlSuffix;
    }

    public void setUrlSuffix(String urlSuffix) {
        this.urlSuffix = urlSuffix;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getErrorlocation() {
        return errorlocation;
    }

    public void setErrorlocation(String errorlocation) {
        this.errorlocation = errorlocation;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Accepts any int, including zero and negatives; no range is enforced here.
     */
    public void setLevel(int level) {
        this.level = level;
    }
}
