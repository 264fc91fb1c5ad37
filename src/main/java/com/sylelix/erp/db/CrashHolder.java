/*
 * One crash record as CrashHelper stores it: a numeric id, the crash text, and an upload flag kept
 * as a string rather than a boolean.
 */
package com.sylelix.erp.db;

import java.io.Serializable;

public class CrashHolder implements Serializable {
    private long id;
    private String crash;
    private String isuploaded;

    public String getCrash() {
        return crash;
    }

    public void setCrash(String crash) {
        this.crash = crash;
    }

    public String getIsuploaded() {
        return isuploaded;
    }

    public void setIsuploaded(String isuploaded) {
        this.isuploaded = isuploaded;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public CrashHolder(long id, String crash, String isuploaded) {
        this.id = id;
        this.crash = crash;
        this.isuploaded = isuploaded;
    }

    public CrashHolder() {
    }
}
