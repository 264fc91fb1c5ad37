/*
 * Reuses every field and accessor of KVBean unchanged and overrides only toString, so any code
 * written against KVBean can read and fill it.
 */
package com.sylelix.erp.vo;

public class ERPBean3 extends KVBean {

    @Override
    public String toString() {
        // The result begins ERPBean3{ and lists all eighteen KVBean fields as name=value pairs
        // separated by a comma and space; values containing quotes or commas are appended as they
        // are, without escaping.
        return "ERPBean3{" +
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
