/*
 * Subclass of KVBean that declares no state of its own; its one override only changes how an
 * instance is rendered as text, headed by its own type name.
 */
package com.sylelix.erp.vo;

public class ERPBean2 extends KVBean {

    @Override
    public String toString() {
        // Each String field is appended between single quotes, so an empty string shows as ''
        // while null shows as 'null'; level, an int, is appended bare and reads 0 when never set.
        return "ERPBean2{" +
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
