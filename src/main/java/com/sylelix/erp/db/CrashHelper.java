/*
 * Stores crash records in the table Crash_order, keyed by id, through one shared helper instance.
 * getCreateSql, insert and parseDataCursor supply the table-specific parts to BaseHelper: the
 * schema, how a CrashHolder becomes a row, and how a row becomes a CrashHolder again.
 */
package com.sylelix.erp.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sylelix.erp.db.base.BaseHelper;

public class CrashHelper extends BaseHelper<CrashHolder, Long> implements CrashOperate {
    private static CrashHelper instance = null;

    public CrashHelper(Context context) {
        super(context, "Crash_order", "id");

    }

    /**
     * Later calls return the first instance, and the Context they pass is ignored.
     */
    public static CrashHelper getInstance(Context context) {
        if (instance == null) {
            instance = new CrashHelper(context);
        }
        return instance;
    }

    @Override
    protected String getCreateSql() {
        // IF NOT EXISTS keeps the statement from failing when the table already exists.
        return "Create table IF NOT EXISTS " + TABLE_NAME + "(id BIGINT primary key, crash VARCHAR, isuploaded VARCHAR);";
    }

    @Override
    protected Long insert(CrashHolder holder, SQLiteDatabase db) {
        ContentValues cv = new ContentValues();
        cv.put("id", holder.getId());
        cv.put("crash", holder.getCrash());
        cv.put("isuploaded",holder.getIsuploaded());
        // replace overwrites any row with the same id instead of failing, and returns the row id,
        // or -1 on error.
        return db.replace(TABLE_NAME, null, cv);
    }

    @Override
    protected CrashHolder parseDataCursor(Cursor cursor) {
        // Columns are looked up by name, so the query behind the cursor must include id, crash and
        // isuploaded.
        int colId = cursor.getColumnIndex("id");
        int colCrash = cursor.getColumnIndex("crash");
        int colUpload = cursor.getColumnIndex("isuploaded");
        Long id = cursor.getLong(colId);
        String crash = cursor.getString(colCrash);
        String isuploaded = cursor.getString(colUpload);
        CrashHolder crashHolder = new CrashHolder(id, crash, isuploaded);
        return crashHolder;
    }

    /**
     * Column names, matching those in getCreateSql.
     */
    public static final String CRASH = "crash";
    public static final String ID = "id";
    public static final String ISUPLOADED = "isuploaded";
}
