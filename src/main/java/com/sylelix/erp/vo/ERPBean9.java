/*
 * Same data as KVBean, with a toString that renders every inherited field under the ERPBean9
 * label.
 */
package com.sylelix.erp.vo;

public class ERPBean9 extends KVBean {

    @Override
    public String toString() {
        // Built with + on a String, which converts each operand to text; for example an empty
        // affect and a null url appear as affect='' and url='null', and the closing brace is a
        // char literal.
        return "ERPBean9{" +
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
