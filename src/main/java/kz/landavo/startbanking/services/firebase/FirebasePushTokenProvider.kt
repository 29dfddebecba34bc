/*
 * Fetches the current FCM registration token, returning an empty string when the task fails or
 * yields null.
 */
package kz.landavo.startbanking.services.firebase

import com.google.firebase.messaging.FirebaseMessaging
import kz.landavo.startbanking.core.PushTokenProvider

class FirebasePushTokenProvider : PushTokenProvider {
    override suspend fun token(): String {
        return FirebaseMessaging.getInstance().token.await() ?: ""
    }
}
