/*
 * Bridges a Google Play services Task into a coroutine so a caller, such as the push token
 * provider, can suspend until the task completes.
 */
@file:JvmName("FirebasePushTokenProviderKt")

package kz.landavo.startbanking.services.firebase

import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

// Resumes with null when the task fails.
suspend fun <T> Task<T>.await(): T? {
    return suspendCoroutine { cont ->
        addOnCompleteListener {
            if (it.isSuccessful)
                cont.resume(it.result)
            else
                cont.resume(null)
        }
    }
}
