/*
 * Handles Firebase Cloud Messaging events. A message that carries a notification payload is shown
 * as a system notification, and tapping it opens MainActivity. A message without that payload
 * produces nothing, and a refreshed token is only logged. sendNotification builds a one-shot
 * PendingIntent, makes sure the channel exists on Android 8.0 and later, and posts under a fixed
 * ID.
 */
package ru.mellefen.application.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Random;

import ru.mellefen.application.MainActivity;
import ru.mellefen.application.R;

public class MellefenMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMsgService";

    @Override
        public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token: " + token);
    }

    @Override
        public void onMessageReceived(RemoteMessage remoteMessage) {
        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            sendNotification(remoteMessage.getNotification().getBody());
        }
    }

    /**
     * Queues a single MellefenWorker run through WorkManager. That worker returns success without
     * doing any work.
     */
    private void scheduleJob() {
        OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(MellefenWorker.class)
                .build();
        WorkManager.getInstance(this)
                .beginWith(work)
                .enqueue();
    }

    private void handleNow() {
        Log.d(TAG, "Short lived task is done.");
    }

    private void sendRegistrationToServer() {
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    private void sendNotification(String messageBody) {
        // CLEAR_TOP closes any activities above an existing MainActivity in the task, so a tap
        // does not pile another copy on top of them.
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // A random request code, from 0 to 541253, makes it unlikely that two messages map onto
        // the same PendingIntent.
        int requestCode = new Random().nextInt(541254);
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later. FLAG_ONE_SHOT
        // lets the intent fire only once.
        int flags = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE;
        int SDK_INT = Build.VERSION.SDK_INT;
        if (SDK_INT >= Build.VERSION_CODES.S) { // Если Android 12 или выше
            flags = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE;
        }

        PendingIntent pendingIntent = PendingIntent.getActivity(this, requestCode, intent, flags);

        // The builder and the channel created below share this ID, so on Android 8.0 and later the
        // notification is posted into that channel.
        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.ic_launcher)
                        .setContentTitle(getString(R.string.app_name))
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose ID already exists keeps its user-set importance, so this
            // can run for every message.
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Mellefen",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // Because the ID is fixed, a new message replaces a notification that is still showing
        // instead of adding a second one.
        notificationManager.notify(4617 /* ID of notification */, notificationBuilder.build());
    }
}
