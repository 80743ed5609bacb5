/*
 * Opens the SQLite file Together.db at schema version 1. The first time a database is requested,
 * it creates the together table. TogetherEntry supplies the column names for queries, and
 * TogetherStatViewModel counts rows per day of insert_dt.
 */
package ru.mellefen.application.study_together;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TogetherDbHelper extends SQLiteOpenHelper {
    public static final TogetherDbHelper.Companion Companion = new TogetherDbHelper.Companion((DefaultConstructorMarker)null);
    /**
     * _id INTEGER PRIMARY KEY aliases the rowid, so SQLite assigns it when an insert omits it.
     * insert_dt defaults to the device's local time, and user_dt has no default.
     */
    private static final String SQL_CREATE_ENTRIES = "CREATE TABLE together (_id INTEGER PRIMARY KEY,user_id TEXT,insert_dt DATETIME DEFAULT (DATETIME(CURRENT_TIMESTAMP, 'LOCALTIME')),user_dt DATETIME );";
    private static final String SQL_DELETE_ENTRIES = "DROP TABLE IF EXISTS together";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade, and lowering it calls onDowngrade. Both
     * overrides leave the schema unchanged, and overriding onDowngrade also replaces the default
     * that throws.
     */
    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "Together.db";

    public final void saveMessage(String message) {

        Intrinsics.checkNotNullParameter(message, "message");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
        // Must stay in line with the column names in TogetherEntry.
        db.execSQL(SQL_CREATE_ENTRIES);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Intrinsics.checkNotNullParameter(db, "db");
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Intrinsics.checkNotNullParameter(db, "db");
    }


    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public TogetherDbHelper(Context context) {
        // Nothing is opened here. The file is created or opened on the first getReadableDatabase
        // or getWritableDatabase call.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
