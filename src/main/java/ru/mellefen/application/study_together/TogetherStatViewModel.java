package ru.mellefen.application.study_together;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class TogetherStatViewModel extends ViewModel {
    private final MutableLiveData selected = new MutableLiveData();

    public final MutableLiveData getSelected() {
        return this.selected;
    }

    /**
     * Counts rows per day label and publishes the list only when non-empty. Always returns the
     * list, even when it is empty.
     */
    public final ArrayList<Score> getWeekTogether(Context fragmentContext) {
        Intrinsics.checkNotNullParameter(fragmentContext, "fragmentContext");

        // A fresh helper is opened on each call and closed before returning.
        SQLiteOpenHelper dbHelper = new TogetherDbHelper(fragmentContext);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        // The day label is built in SQL. For March, 1 + 3*3 = 10, and a length of -3 takes the
        // three characters before position 10, "Mar"; adding the day gives "Mar-05". The label has
        // no year. Rows are grouped and ordered by the stored date, since a bare insert_dt there
        // would mean the raw timestamp when grouping and the label when ordering.
        Cursor cursor = db.query(TogetherEntry.TABLE_NAME, new String[]{"count(_id) as countId", "substr('JanFebMarAprMayJunJulAugSepOctNovDec', 1 + 3*strftime('%m', insert_dt), -3) || strftime('-%d',insert_dt) as insert_dt"}, null, null, "date(insert_dt)", null, "date(insert_dt)");
        ArrayList items = new ArrayList();

        while(cursor.moveToNext()) {
            int countId = cursor.getInt(cursor.getColumnIndexOrThrow("countId"));
            String insert_dt = cursor.getString(cursor.getColumnIndexOrThrow("insert_dt"));
            Intrinsics.checkNotNull(insert_dt);
            items.add(new Score(insert_dt, countId));
        }

        // The cursor is closed before its helper, once all rows are read.
        cursor.close();
        dbHelper.close();
        if (!items.isEmpty()) {
            this.selected.postValue(items);
        }

        return items;

    }
}
