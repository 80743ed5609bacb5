/*
 * Names the together table and its columns to match TogetherDbHelper's CREATE TABLE. BaseColumns
 * adds _ID for the primary key, and the private constructor makes INSTANCE the only object.
 */
package ru.mellefen.application.study_together;

import android.provider.BaseColumns;

public final class TogetherEntry implements BaseColumns {
    public static final TogetherEntry INSTANCE = new TogetherEntry();
    public static final String TABLE_NAME = "together";
    public static final String COLUMN_NAME_USER_ID = "user_id";
    public static final String COLUMN_NAME_INSERT_DT = "insert_dt";
    public static final String COLUMN_NAME_USER_DT = "user_dt";

    private TogetherEntry() {
    }
}
