/*
 * Receives Firebase Cloud Messaging callbacks and hands each one to the PushNotificationsProvider
 * singleton: a refreshed registration token from onNewToken, or from onMessageReceived a map of
 * any notification title and body together with the raw data payload.
 */
package kz.landavo.startbanking.services.firebase

import android.content.Context
import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kz.landavo.startbanking.core.PushNotificationsProvider

class FCMService : FirebaseMessagingService() {

    private fun getNotificationsProvider() = PushNotificationsProvider.instance

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        Log.e("FCMService", "Token received")

        getNotificationsProvider().onNewTokenReceived(this, token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        Log.e("FCMService", "onMessageReceived $message")

        // Title and body are absent for data-only messages; the map then lacks those keys.
        val notification = listOfNotNull(
            message.notification?.title?.let { "title" to it },
            message.notification?.body?.let { "body" to it }
        ).toMap()

        // The service itself is passed as the Context, and the data payload travels separately
        // from the title and body map.
        getNotificationsProvider().onMessageReceived(this, notification, message.data)
    }

}
