/*
 * Extends KVBean with nothing but a toString, so instances carry exactly the inherited fields;
 * only the type name and the string prefix tell it apart from the other numbered beans.
 */
package com.sylelix.erp.vo;

public class ERPBean10 extends KVBean {

    @Override
    public String toString() {
        // Fields appear in a fixed order that differs from their declaration order in KVBean;
        // Strings are wrapped in single quotes and level is not, e.g. errormsg "x" and level 0
        // yield errormsg='x' and level=0.
        return "ERPBean10{" +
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
