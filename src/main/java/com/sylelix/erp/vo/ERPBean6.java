/*
 * Holds KVBean data under its own type and overrides only toString, whose output starts with
 * ERPBean6{.
 */
package com.sylelix.erp.vo;

public class ERPBean6 extends KVBean {

    @Override
    public String toString() {
        // Fields are read directly rather than through getters, which compiles because KVBean
        // declares them protected; a field added to KVBean will not appear here unless it is
        // appended to this chain.
        return "ERPBean6{" +
                "httpresponse='" + httpresponse + '\'' +
                ", versionname='" + versionname + '\'' +
                ", versioncode='" + versioncode + '\'' +
                ", packagename='" + packagename + '\'' +
                ", errormsg='" + errormsg + '\'' +
                ", param='" + param + '\'' +
                ", devicetype='" + devicetype + '\'' +
                ", datetime='" + datetime + '\'' +
                ", url='" + url + '\'' +
                ", urlSuffix='" + urlSuffix + '\'' +
                ", urlLast='" + urlLast + '\'' +
                ", affect='" + affect + '\'' +
                ", errorlocation='" + errorlocation + '\'' +
                ", userName='" + userName + '\'' +
                ", passWord='" + passWord + '\'' +
                ", level=" + level +
                ", index='" + index + '\'' +
                ", imgbase64='" + imgbase64 + '\'' +
                '}';
    }
}
