/*
 * Builds and posts a local notification in one call, preparing the channel and the tap intent
 * first.
 */
package kz.landavo.starbanking.coreui.utils

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

object NotificationsUtils {

    /**
     * Posts a notification that opens intent when tapped, on channelId (created on Android 8+ if
     * missing, named after the channel id).
     */
    fun showNotification(
        activity: Activity,
        title: String,
        message: String,
        intent: Intent,
        channelId: String,
        @DrawableRes smallIcon: Int,
        @ColorRes color: Int,
        autoCancel: Boolean
    ) {
        // Channels exist from Android 8; earlier versions ignore the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (manager.getNotificationChannel(channelId) == null) {
                manager.createNotificationChannel(
                    NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT)
                )
            }
        }
        // FLAG_IMMUTABLE is defined only from Android 6, so older versions get just
        // FLAG_UPDATE_CURRENT, which makes a matching pending intent take the new intent's extras.
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0)
        // Request code 0 on every call, so notifications whose intents match share one pending
        // intent carrying the latest extras.
        val pendingIntent = PendingIntent.getActivity(activity, 0, intent, flags)
        val notification = NotificationCompat.Builder(activity, channelId)
            .setSmallIcon(smallIcon)
            .setColor(ContextCompat.getColor(activity, color))
            .setContentTitle(title)
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setContentIntent(pendingIntent)
            .setAutoCancel(autoCancel)
            .build()
        // The id is derived from the channel id, so a new notification on the same channel
        // replaces the one shown.
        NotificationManagerCompat.from(activity).notify(channelId.hashCode(), notification)
    }
}
