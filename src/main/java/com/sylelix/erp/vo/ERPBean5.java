/*
 * Identical in content to KVBean: no added fields, constructors or methods beyond toString, whose
 * output names the class ERPBean5.
 */
package com.sylelix.erp.vo;

public class ERPBean5 extends KVBean {

    @Override
    public String toString() {
        // Concatenation turns a null field into the text null instead of throwing; the string is
        // rebuilt on every call, so it reflects the field values at that moment.
        return "ERPBean5{" +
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
