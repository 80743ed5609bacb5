/*
 * Registers the lesson database, the results file, the six word-list files and five preference
 * files with Android's key-value backup. It also gives other code a call to signal that data
 * changed. Each helper key must stay the same between backup and restore.
 */
package ru.mellefen.application;

import android.app.backup.BackupAgentHelper;
import android.app.backup.BackupHelper;
import android.app.backup.BackupManager;
import android.app.backup.FileBackupHelper;
import android.app.backup.SharedPreferencesBackupHelper;
import android.content.Context;

// Defines the backup agent
public class MyBackupAgent extends BackupAgentHelper {

    @Override
    public void onCreate() {
        //Cоздадим экземпляр агента резервного копирования и добавим вспомогательные методы для процедуры резервного копирования
        BackupHelper dbs = new FileBackupHelper(this, "../databases/" + DBHelper.mellefenDB);
        // FileBackupHelper paths are relative to the app's files directory, so "../databases/"
        // reaches the database folder and "../files/" points back into the files folder.
        addHelper(DBHelper.mellefenDB, dbs);
        BackupHelper ResRecords = new FileBackupHelper(this, "../files/res-records");
        addHelper("res-records", ResRecords);
        BackupHelper Alphabet = new FileBackupHelper(this, "../files/Alphabet");
        addHelper("Alphabet", Alphabet);
        BackupHelper Ciceron = new FileBackupHelper(this, "../files/Ciceron");
        addHelper("Ciceron", Ciceron);
        BackupHelper Months = new FileBackupHelper(this, "../files/Months");
        addHelper("Months", Months);
        BackupHelper Numbers = new FileBackupHelper(this, "../files/Numbers");
        addHelper("Numbers", Numbers);
        BackupHelper WomenNames = new FileBackupHelper(this, "../files/WomenNames");
        addHelper("WomenNames", WomenNames);
        BackupHelper MenNames = new FileBackupHelper(this, "../files/MenNames");
        addHelper("MenNames", MenNames);

        // These are preference file names; "MainActivity" is the file that MainActivity's
        // getPreferences writes.
        BackupHelper prefs = new SharedPreferencesBackupHelper(this, "MainActivity", "option", "competition", "EMAIL", "training");
        addHelper("prefs", prefs);
    }
    public static void requestBackup(Context context) {
        BackupManager backupManager = new BackupManager(context);
        // Only schedules a backup; the system runs it later through the helpers registered in
        // onCreate.
        backupManager.dataChanged();
    }
}
