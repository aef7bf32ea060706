/*
 * Receives Firebase Cloud Messaging pushes and shows them as system notifications.
 * onMessageReceived forwards a message only when its notification payload has both a title and a
 * body, so data-only messages show nothing. sendNotification builds a tap intent to
 * SplashActivity, makes sure the notification channel exists on Android 8.0 and above, and posts
 * with a fixed id, so a new message replaces the previous one.
 */
package com.selrivel.app.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.selrivel.app.R
import com.selrivel.app.ui.splash.SplashActivity

class Ighe3FirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        if(remoteMessage?.notification!=null)
            // The title and body null checks here are what make the !! on the next line hold.
            if(remoteMessage.notification != null && remoteMessage.notification?.title != null && remoteMessage.notification?.body != null)
                sendNotification(remoteMessage?.notification?.title!!,remoteMessage?.notification?.body!!,remoteMessage?.data)


    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

    }


    private fun sendNotification(messageTitle: String, messageBody: String,data:Map<String,String>?) {
        val context=this

        // SINGLE_TOP reuses SplashActivity when it is already at the top of its task instead of
        // starting another copy.
        val intent =  Intent(context, SplashActivity::class.java).apply {
            flags =Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        // Request code 0 with FLAG_UPDATE_CURRENT means every notification shares one
        // PendingIntent whose extras are replaced; Android 12 (S) and above require a mutability
        // flag, so IMMUTABLE is added there.
        val pendingIntent = PendingIntent.getActivity(
            context, 0, intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            })

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationChannelId = "channel_id_selrivel"
        // This channel id must match the channel created below for the notification to show on
        // Android 8.0 and above; setPriority is what takes effect on older versions, which have no
        // channels.
        val notificationBuilder = NotificationCompat.Builder(context, notificationChannelId)
            .setSmallIcon(R.drawable.ic_launcher_foreground)
            .setContentTitle(messageTitle)
            .setContentText(messageBody)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Re-creating an existing channel keeps its current importance and the user's settings, so
        // this runs on every message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                notificationChannelId,
                "\u0622\u06cc\u200c\u0642\u0635\u0647",
                NotificationManager.IMPORTANCE_DEFAULT) // Channel can also be set to IMPORTANCE_HIGH if you want sound and vibration
            notificationManager.createNotificationChannel(channel)
        }

        // Fixed id 0: a new message replaces the notification already shown rather than stacking.
        notificationManager.notify(0, notificationBuilder.build())
    }


}
