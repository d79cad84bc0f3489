/*
 * Turns incoming Firebase Cloud Messaging data messages into an app-wide broadcast and a system
 * notification that opens AppActivity. onMessageReceived reads the title, the body and the
 * is_online_consultation flag from the data payload. It stores the flag in the activity intent as
 * two opposite extras and wraps that intent in a pending intent. It then creates the "global"
 * channel where the OS requires one and posts under a fixed id once posting is permitted. Messages
 * without data stop at the first check, before any broadcast or notification.
 */
package co.jalrovex.profiklinik.data.fcm

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.RingtoneManager
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import co.jalrovex.profiklinik.R
import co.jalrovex.profiklinik.presentation.global.AppActivity

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class PclFirebaseMessagingService : FirebaseMessagingService() {

    companion object {
        private const val TAG = "Push"
    }

    override fun onMessageReceived(message: RemoteMessage) {
        Log.d(TAG, "Received")


        // Messages that carry only a notification block and no data end here.
        if (message.data.isNullOrEmpty()) {
            // Nothing is shown without a data payload.
            return
        }

        // The broadcast goes out before the permission check, so listeners are told about the push
        // even when no notification ends up being posted.
        sendBroadcast(Intent("new_push_notification"))

        message.data?.forEach { (key, value) -> Log.d(TAG, "Key:$key; Value:$value") }

        // Data values are strings, so the flag is compared with the text "true".
        val isOnlineConsultation =
            message.data["is_online_consultation"] == "true"

        val activityIntent = Intent(this, AppActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // The two extras are always opposite. A missing flag, or any text but lowercase "true"
            // (for example "TRUE"), opens history.
            putExtra("open_history", !isOnlineConsultation)
            putExtra(
                "open_online_consultation",
                isOnlineConsultation
            )
        }
        // Missing keys fall back to the app name for the title and a generic notification string
        // for the body.
        val title = message.data?.get("title") ?: getString(R.string.app_name)
        val body = message.data?.get("message") ?: getString(R.string.notification)
        // Request code 100 with FLAG_CANCEL_CURRENT replaces any earlier pending intent with that
        // code, so a tap carries the latest message's extras. On M and later it is also made
        // immutable.
        val pendingIntent: PendingIntent =
            PendingIntent.getActivity(
                this,
                100,
                activityIntent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                else
                    PendingIntent.FLAG_CANCEL_CURRENT
            )
        val channelId = "global"
        val channelName = getString(R.string.notification_channel_global)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val builder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_stat)
            .setContentTitle(title)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentText(body)
            .setShowWhen(true)
            .setWhen(System.currentTimeMillis())
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setContentIntent(pendingIntent)

        val manager: NotificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // This runs for every message. Creating a channel whose id already exists leaves its
        // importance unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
            manager.createNotificationChannel(channel)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Posting needs the runtime notification permission on Android 13+.
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                )
                != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
        }
        // The fixed id 1 makes each new push replace the previous notification instead of
        // stacking.
        manager.notify(1, builder.build())
    }
}
