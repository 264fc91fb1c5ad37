/*
 * Adds no state to KVBean; instances are filled and read through the inherited accessors, and only
 * the text form carries this class's name.
 */
package com.sylelix.erp.vo;

public class ERPBean7 extends KVBean {

    @Override
    public String toString() {
        // Produces name='value' pairs for the seventeen String fields and name=value for level,
        // e.g. passWord "p" and level 1 give passWord='p', level=1; unset Strings appear as
        // 'null'.
        return "ERPBean7{" +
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
