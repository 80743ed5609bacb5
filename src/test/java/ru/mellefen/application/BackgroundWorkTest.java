/*
 * Each test drives one component through the entry the system would use: a received push message,
 * the backup agent's registered helpers and a worker queued in WorkManager. It then checks what
 * the component leaves behind. The backup test reads private fields of framework backup classes by
 * reflection.
 */
package ru.mellefen.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.backup.BackupHelper;
import android.app.backup.BackupManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.firebase.messaging.RemoteMessage;

import java.io.File;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import ru.mellefen.application.service.MellefenMessagingService;
import ru.mellefen.application.service.MellefenWorker;

/** What runs without a screen: the push message, the backup agent and the worker. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundWorkTest {

    @Test
    public void pushMessageShowsItsBodyAndOpensTheMainMenu() {
        MellefenMessagingService service = Robolectric.setupService(MellefenMessagingService.class);
        Bundle message = new Bundle();
        // The gcm.n. keys make up the notification part that RemoteMessage reads, with gcm.n.body
        // as its text.
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.body", "Time for today's lesson");
        service.onMessageReceived(new RemoteMessage(message));

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up by the id the service is expected to post it under.
        Notification notification = shadowOf(manager).getNotification(4617);
        assertEquals("Time for today's lesson", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void backupAgentCoversTheFilesAndPreferencesTheAppWrites() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shadowOf(new BackupManager(activity)).isDataChanged());
        // Opening the database creates its file, so the existence check below holds for it.
        new DBHelper(activity).getWritableDatabase().close();

        MyBackupAgent agent = Robolectric.setupBackupAgent(MyBackupAgent.class);
        // getDispatcher and mHelpers are framework internals; the map is keyed by the names the
        // agent registered its helpers under.
        Map<String, BackupHelper> helpers = ReflectionHelpers.getField(
                ReflectionHelpers.callInstanceMethod(agent, "getDispatcher"), "mHelpers");
        // Nine helpers: the eight file keys checked below, plus prefs.
        assertEquals(9, helpers.size());
        for (String key : new String[]{DBHelper.mellefenDB, "res-records", "Alphabet", "Ciceron", "Months", "Numbers",
                "WomenNames", "MenNames"}) {
            // The database is expected in the databases directory and every other file in the
            // files directory.
            File expected = key.equals(DBHelper.mellefenDB)
                    ? activity.getDatabasePath(key) : new File(activity.getFilesDir(), key);
            // Each file helper is checked through the first entry of its file list, joined to its
            // directory.
            File file = new File((File) ReflectionHelpers.getField(helpers.get(key), "mFilesDir"),
                    ((String[]) ReflectionHelpers.getField(helpers.get(key), "mFiles"))[0]);
            assertEquals(expected.getCanonicalFile(), file.getCanonicalFile());
            // res-records may be missing because nothing here writes it; the key names the failing
            // file in the message.
            assertTrue(key, file.exists() || key.equals("res-records"));
        }
        String[] prefs = ReflectionHelpers.getField(helpers.get("prefs"), "mPrefGroups");
        assertTrue(Arrays.asList(prefs).contains("MainActivity"));
        // The prefs helper must include the MainActivity preferences, and running the activity
        // must have created that file.
        assertTrue(new File(activity.getDataDir(), "shared_prefs/MainActivity.xml").exists());
    }

    @Test
    public void workerRunThroughWorkManagerSucceeds() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // WorkManager is initialized by hand before getInstance, with single-thread executors for
        // the work and for its internal tasks.
        WorkManager.initialize(context, new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor())
                .setTaskExecutor(Executors.newSingleThreadExecutor()).build());
        OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(MellefenWorker.class).build();
        // getResult().get() waits only until the request is enqueued, not until the work finishes.
        WorkManager.getInstance(context).enqueue(work).getResult().get();
        WorkInfo info = WorkManager.getInstance(context).getWorkInfoById(work.getId()).get();
        // Polls at most 100 times, 20 ms apart, about two seconds in all, and runs main-looper
        // tasks each round so callbacks posted there are delivered.
        for (int i = 0; i < 100 && !info.getState().isFinished(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            info = WorkManager.getInstance(context).getWorkInfoById(work.getId()).get();
        }
        assertEquals(WorkInfo.State.SUCCEEDED, info.getState());
    }
}
