/*
 * Each table lives in its own database file named after the table plus ".db", at version 1. The
 * subclass's create statement runs the first time that file is opened. Both reads and writes hold
 * DBLock.Lock, so calls holding that same lock object run one at a time. getByProperty filters on
 * the given column with the value bound as an argument and converts each cursor row into T; the
 * public insert opens the writable database and passes it to the subclass's insert.
 */
package com.sylelix.erp.db.base;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * One SQLite table in its own database file: the subclass gives the create statement, how a row
 * is written and how a cursor row is read.
 */
public abstract class BaseHelper<T, K> extends SQLiteOpenHelper implements BaseOperate<T, K> {
    private static final int DB_VERSION = 1;
    protected String TABLE_NAME;
    protected String KEY_COLUMN;

    public BaseHelper(Context context, String tableName, String keyColumn) {
        super(context, tableName + ".db", null, DB_VERSION);
        TABLE_NAME = tableName;
        KEY_COLUMN = keyColumn;
    }

    protected abstract String getCreateSql();

    protected abstract K insert(T t, SQLiteDatabase db);

    protected abstract T parseDataCursor(Cursor cursor);

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(getCreateSql());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public List<T> getByProperty(String property, String value) {
        List<T> list = new ArrayList<>();
        synchronized (DBLock.Lock) {
            SQLiteDatabase db = getReadableDatabase();
            // Selects every column; an empty list comes back when no row matches.
            Cursor cursor = db.query(TABLE_NAME, null, property + " = ?", new String[]{value}, null, null, null);
            try {
                while (cursor.moveToNext()) {
                    list.add(parseDataCursor(cursor));
                }
            } finally {
                // Closed in finally, so the cursor is released even when parseDataCursor throws.
                cursor.close();
            }
        }
        return list;
    }

    @Override
    public K insert(T t) {
        synchronized (DBLock.Lock) {
            return insert(t, getWritableDatabase());
        }
    }
}
