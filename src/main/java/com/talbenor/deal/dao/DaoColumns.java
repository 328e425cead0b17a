/*
 * Shares text-column helpers among the DAOs: bind writes strings to consecutive statement
 * parameters, and read pulls consecutive cursor columns into an array.
 */
package com.talbenor.deal.dao;

import android.database.Cursor;

import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * 文本列的绑定与读取, 供各 Dao 共用
 */
final class DaoColumns {

    static void bind(DatabaseStatement stmt, int index, String... values) {
        for (int i = 0; i < values.length; i++) {
            // Null values are skipped and not bound, so callers clear bindings first to leave
            // those slots NULL; with index 2 and eight values, the slots used are 2 to 9.
            if (values[i] != null) {
                stmt.bindString(index + i, values[i]);
            }
        }
    }

    static String[] read(Cursor cursor, int offset, int count) {
        String[] values = new String[count];
        for (int i = 0; i < count; i++) {
            values[i] = cursor.isNull(offset + i) ? null : cursor.getString(offset + i);
        }
        return values;
    }
}
