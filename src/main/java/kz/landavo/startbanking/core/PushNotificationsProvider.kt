/*
 * Declares callbacks for incoming push messages and for new push tokens, and a companion that
 * holds one process-wide implementation set through init.
 */
package kz.landavo.startbanking.core

import android.content.Context

interface PushNotificationsProvider {

    fun onMessageReceived(context: Context, notification: Map<String, String>, data: Map<String, String>)

    fun onNewTokenReceived(context: Context, token: String)

    companion object {

        // Reading instance before init throws UninitializedPropertyAccessException, unlike the
        // null-tolerant AnalyticProvider companion; a later init replaces the earlier
        // implementation.
        private lateinit var _instance: PushNotificationsProvider
        val instance: PushNotificationsProvider get() = _instance

        fun init(instance: PushNotificationsProvider): PushNotificationsProvider {
            _instance = instance
            return instance
        }
    }
}
