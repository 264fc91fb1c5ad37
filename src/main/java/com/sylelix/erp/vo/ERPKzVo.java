/*
 * Four settings, an encryption flag and three ints, kept on a BmobObject through plain getters and
 * setters that accept any value unchecked; until a setter runs the flag is false and each int is
 * 0.
 */
package com.sylelix.erp.vo;

import cn.bmob.v3.BmobObject;

public class ERPKzVo extends BmobObject {
    private boolean erpIsEncrypt;
    private int erpCurrentIndex;
    private int erpLogLevel;
    private int erpCacheDays;

    /**
     * The boolean getter puts the is prefix before the field name, which gives isErpIsEncrypt.
     */
    public boolean isErpIsEncrypt() {
        return erpIsEncrypt;
    }

    public void setErpIsEncrypt(boolean erpIsEncrypt) {
        this.erpIsEncrypt = erpIsEncrypt;
    }

    public int getErpCurrentIndex() {
        return erpCurrentIndex;
    }

    public void setErpCurrentIndex(int erpCurrentIndex) {
        this.erpCurrentIndex = erpCurrentIndex;
    }

    public int getErpLogLevel() {
        return erpLogLevel;
    }

    public void setErpLogLevel(int erpLogLevel) {
        this.erpLogLevel = erpLogLevel;
    }

    public int getErpCacheDays() {
        return erpCacheDays;
    }

    public void setErpCacheDays(int erpCacheDays) {
        this.erpCacheDays = erpCacheDays;
    }
}
