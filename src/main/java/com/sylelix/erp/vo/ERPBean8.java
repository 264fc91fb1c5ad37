/*
 * A KVBean with its own type name and a toString override; no fields, accessors or constructors
 * are declared here.
 */
package com.sylelix.erp.vo;

public class ERPBean8 extends KVBean {

    @Override
    public String toString() {
        // Output lists fields in this fixed order, httpresponse first and imgbase64 last, whether
        // or not they are set; imgbase64 is included in full, so the string grows with the stored
        // image text.
        return "ERPBean8{" +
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
