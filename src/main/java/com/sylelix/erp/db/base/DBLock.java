package com.sylelix.erp.db.base;

public class DBLock {

    /**
     * A single shared zero-length array, usable as a lock object for synchronized blocks.
     */
    public static byte[] Lock = new byte[0];
}
