/*
 * Creates the local SQLite database at schema version 2 with two tables: statlvl, one row per
 * recorded lesson result with counts and an index value, and staterr, one row per word error with
 * its result date.
 */
package ru.mellefen.application;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.NonNull;

class DBHelper extends SQLiteOpenHelper {

    /**
     * Database file name, also used by MyBackupAgent to find the file it backs up.
     */
    public static final String mellefenDB = "mellefenDB";

    public DBHelper(Context context) {
        super(context, mellefenDB, null, 2);
    }

    @Override
    public void onCreate(@NonNull SQLiteDatabase db) {
        String dbquery = "create table statlvl (id integer primary key autoincrement,lessonnumber int,daynumber int,type int,start int,end int,resultdate int,imgcount int,errcount int,indexstat real);";
        db.execSQL(dbquery);
        dbquery = "create table staterr (id integer primary key autoincrement,errword varchar,resultdate int);"; //создаем таблицу статистики
        db.execSQL(dbquery);
    }

    @Override
    public void onUpgrade(@NonNull SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
