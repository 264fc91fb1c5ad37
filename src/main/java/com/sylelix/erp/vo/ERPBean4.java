/*
 * Carries the KVBean data under its own type; the single override formats that data as text, with
 * no change to the fields or accessors.
 */
package com.sylelix.erp.vo;

public class ERPBean4 extends KVBean {

    @Override
    public String toString() {
        // With userName "a", versioncode "12" and nothing else set, the text contains
        // versioncode='12', userName='a', level=0 and 'null' for each of the other fifteen String
        // fields.
        return "ERPBean4{" +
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
