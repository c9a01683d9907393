package com.brivono.messaging

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import app.notification.NotificationAction
import app.notification.NotificationStyle
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.brivono.android.R
import com.brivono.splash.presentation.SplashActivity
import java.net.HttpURLConnection
import java.net.URL

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        try {
            if (remoteMessage.data.isNotEmpty()) {

                if (remoteMessage.data["type"] == TYPE_CHANGE_BASE_URL) {

                    getSharedPreferences("PhonePayNextGeneration", MODE_PRIVATE)
                        .edit().putString("base_url", remoteMessage.data["url"]).apply()

                } else {

                    showNotification(remoteMessage)
                }
            }
        } catch (e: Exception) {

        }
    }

    override fun onNewToken(token: String) {


    }

    private fun getDefaultSoundUri(): Uri {
        return RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
    }

    private fun createPendingIntent(remoteMessage: RemoteMessage): PendingIntent {

        val deepLinkIntent = when (remoteMessage.data["openType"]) {

            "deepLink" -> {

                val uri = Uri.parse(remoteMessage.data["deepLink"]!!)
                Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            }

            NotificationAction.BROWSER.rawValue -> {

                val uri = Uri.parse(remoteMessage.data["url"])
                Intent(Intent.ACTION_VIEW, uri)
            }

            NotificationAction.IN_APP.rawValue -> {

                Intent(this, SplashActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }

            else -> Intent(this, SplashActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }

        return PendingIntent.getActivity(
            this,
            0,
            deepLinkIntent,
            PendingIntent.FLAG_ONE_SHOT
        )
    }

    private fun getChannelId(): String {
        return getString(R.string.default_notification_channel_id)
    }

    private fun showNotification(rm: RemoteMessage) {

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel(
                getChannelId(),
                getString(R.string.default_notification_channel_id),
                NotificationManager.IMPORTANCE_DEFAULT
            ).let {
                notificationManager.createNotificationChannel(it)
            }
        }

        val notificationId = rm.data["notificationId"]?.toInt() ?: 0

        val builder: NotificationCompat.Builder = when (rm.data["type"]) {

            NotificationStyle.SIMPLE_TEXT.rawValue -> {

                val pendingIntent = createPendingIntent(rm)
                buildNotification(rm, pendingIntent)
            }

            NotificationStyle.BIG_TEXT.rawValue -> {

                val pendingIntent = createPendingIntent(rm)

                NotificationCompat.Builder(
                    this,
                    getChannelId()
                )
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle(rm.data["title"])
                    .setContentText(rm.data["content"])
                    .setAutoCancel(true)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setSound(getDefaultSoundUri())
                    .setStyle(NotificationCompat.BigTextStyle().bigText(rm.data["content"]))
                    .setLargeIcon(loadBitmap(rm.data["largeIcon"]))
                    .setContentIntent(pendingIntent)

            }

            NotificationStyle.BIG_PICTURE.rawValue -> {

                val pendingIntent = createPendingIntent(rm)

                NotificationCompat.Builder(
                    this,
                    getChannelId()
                )
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle(rm.data["title"])
                    .setContentText(rm.data["content"])
                    .setAutoCancel(true)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setSound(getDefaultSoundUri())
                    .setStyle(
                        NotificationCompat.BigPictureStyle()
                            .bigPicture(loadBitmap(rm.data["image"]))
                    )
                    .setLargeIcon(loadBitmap(rm.data["largeIcon"]))
                    .setContentIntent(pendingIntent)
            }

            else -> {
                val pendingIntent = createPendingIntent(rm)
                buildNotification(rm, pendingIntent)
            }

        }

        notificationManager.notify(
            notificationId,
            builder.build()
        )
    }

    private fun loadBitmap(url: String?): Bitmap? {
        var bm: Bitmap? = null
        try {
            val aURL =
                URL(url)
            val conn = aURL.openConnection() as HttpURLConnection
            conn.setDoInput(true)
            conn.connect()
            val `is` = conn.inputStream
            bm = BitmapFactory.decodeStream(`is`)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bm
    }

    private fun buildNotification(rm: RemoteMessage, pendingIntent: PendingIntent): NotificationCompat.Builder {

        return NotificationCompat.Builder(
            this,
            getChannelId()
        )
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(rm.data["title"])
            .setContentText(rm.data["content"])
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setSound(getDefaultSoundUri())
            .setContentIntent(pendingIntent)
    }

    companion object {
        const val TYPE_CHANGE_BASE_URL = "changeBaseUrl"
    }
}
