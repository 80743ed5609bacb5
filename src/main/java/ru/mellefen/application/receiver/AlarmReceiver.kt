/*
 * Turns any received broadcast into a high-priority notification that opens MainActivity when
 * tapped. onReceive passes fixed title and message text and request code 0 to showNotification.
 * showNotification wraps the intent in a PendingIntent, builds the notification with default sound
 * and expandable text, and registers the channel on API 26 and later. It then posts the
 * notification under that code, so each new alarm replaces the previous one instead of stacking.
 */
package ru.mellefen.application.receiver

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat

import ru.mellefen.application.MainActivity
import ru.mellefen.application.R

class AlarmReceiver : BroadcastReceiver() {

    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    override fun onReceive(context: Context, intent: Intent?) {
        showNotification(
            context,
            "\u0423\u0447\u0438\u043c\u0441\u044f \u0432\u043c\u0435\u0441\u0442\u0435",
            "\u0421\u043a\u043e\u0440\u043e \u0437\u0430\u043a\u043e\u043d\u0447\u0438\u0442\u0441\u044f \u043e\u0431\u0435\u0449\u0430\u043d\u0438\u0435, \u043f\u043e\u0440\u0430 \u0441\u043d\u043e\u0432\u0430 \u0434\u0430\u0442\u044c \u043e\u0431\u0435\u0449\u0430\u043d\u0438\u0435!",
            Intent(context, MainActivity::class.java),
            0
        )
    }


    @SuppressLint("UnspecifiedImmutableFlag")
    fun showNotification(
        context: Context,
        title: String?,
        message: String?,
        intent: Intent?,
        reqCode: Int
    ) {
        // FLAG_UPDATE_CURRENT reuses the PendingIntent for the same request code and refreshes its
        // extras, while FLAG_IMMUTABLE keeps other apps from changing it.
        val pendingIntent =
            PendingIntent.getActivity(
                context,
                reqCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        val CHANNEL_ID = context.getString(R.string.chanelId)
        val CHANNEL_NAME = context.getString(R.string.chanelId)
        val notificationBuilder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_launcher)
            .setContentTitle(title)
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle())
            .setAutoCancel(true)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setContentIntent(pendingIntent)
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26, and re-creating an existing channel id leaves its
        // importance unchanged, so calling this every time is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel =
                NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH)
            notificationManager.createNotificationChannel(notificationChannel)
        }
        // The request code doubles as the notification id.
        notificationManager.notify(reqCode, notificationBuilder.build())
        Log.d("showNotification", "showNotification: $reqCode")
    }

}
