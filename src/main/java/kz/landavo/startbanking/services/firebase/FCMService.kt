package kz.landavo.startbanking.services.firebase

import android.content.Context
import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kz.landavo.startbanking.core.PushNotificationsProvider

class FCMService : FirebaseMessagingService() {

    private fun getNotificationsProvider() = PushNotificationsProvider.getInstance()

    /**
     * Every new token is passed straight to the provider, with the service itself serving as the
     * Context.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)

        Log.e("FCMService", "Token received")

        getNotificationsProvider().onNewTokenReceived(this, token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        Log.e("FCMService", "onMessageReceived $message")

        // Title and body are null for data-only messages, but the map always keeps both keys.
        val notification = mapOf(
            "title" to message.notification?.title,
            "body" to message.notification?.body
        )

        getNotificationsProvider().onMessageReceived(this, notification, message.data)
    }

}
