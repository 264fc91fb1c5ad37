/*
 * Adds only a toString to KVBean, so it holds the same inherited data and differs from its sibling
 * beans only by type name.
 */
package com.sylelix.erp.vo;

public class ERPBean1 extends KVBean {

    @Override
    public String toString() {
        // Concatenates all eighteen inherited fields, single-quoting each String but not the int
        // level; null prints as text, so an unset url with level 2 gives url='null', level=2.
        return "ERPBean1{" +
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
