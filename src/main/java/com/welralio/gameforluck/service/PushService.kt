/*
 * Receives Firebase Cloud Messaging pushes and turns a notification payload into a local
 * notification that opens MainActivity. onMessageReceived logs the sender, the data and the body,
 * then calls sendNotification only when the message carries a notification part. Data-only
 * messages are just logged. sendNotification builds the tap intent, makes sure the channel exists
 * and posts the notification.
 */
package com.welralio.gameforluck.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.welralio.gameforluck.MainActivity
import com.welralio.gameforluck.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class PushService : FirebaseMessagingService() {
    /**
     * The new token is not stored or sent anywhere here; only the base class sees it.
     */
    override fun onNewToken(refreshedToken: String) {
        super.onNewToken(refreshedToken)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Log.d(
            TAG,
            "com.footballsport.betting.service: " + remoteMessage.from
        )


        if (remoteMessage.data.isNotEmpty()) {
            Log.d(
                TAG,
                "com.footballsport.betting.service Message data payload: " + remoteMessage.data
            )
        }

        if (remoteMessage.notification != null) {
            Log.d(
                TAG,
                "com.footballsport.betting.service Message Notification Body: " + remoteMessage.notification!!.body
            )
        }

        // The body may be null, which leaves the notification without text.
        remoteMessage.notification?.let { sendNotification(it.body) }
    }

    private fun sendNotification(messageBody: String?) {
        val intent = Intent(this, MainActivity::class.java)
        // CLEAR_TOP reuses an existing MainActivity in the task and closes any activities above
        // it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Request code 0 with ONE_SHOT means the pending intent can fire only once. FLAG_IMMUTABLE
        // is required for apps targeting Android 12 and later.
        val pendingIntent = PendingIntent.getActivity(
            this, 0 /* Request code */, intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )


        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(getString(R.string.fcm_message))
            .setContentText(messageBody)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose ID already exists does not add a second one, so repeating
            // this for each message still leaves one channel.
            val channel = NotificationChannel(
                channelId,
                "com.footballsport.betting.com.getx.gameforluck.MyApp",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }
        // The fixed ID 0 makes each new notification replace the previous one instead of stacking.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build())
    }

    companion object {
        private const val TAG = "MyFirebaseMsgService"
    }
}
