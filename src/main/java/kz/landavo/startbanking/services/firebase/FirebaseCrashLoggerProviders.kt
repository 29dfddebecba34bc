/*
 * Reports non-fatal exceptions to Firebase Crashlytics, gated by the CRASHLYTICS_ENABLED build
 * flag. register applies that flag to Crashlytics collection, and log drops ignored throwables or
 * returns early when the flag is off before recording the rest.
 */
package kz.landavo.startbanking.services.firebase

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kz.landavo.startbanking.core.BuildConfig
import kz.landavo.startbanking.core.CrashLoggerProvider
import retrofit2.HttpException

class FirebaseCrashLoggerProviders : CrashLoggerProvider {

    private val instance = FirebaseCrashlytics.getInstance()
    private val CAN_LOGGING = BuildConfig.CRASHLYTICS_ENABLED

    override fun isIgnore(throwable: Throwable): Boolean {
        // HTTP error responses, unresolved hosts and socket timeouts are treated as expected
        // network failures, so log never records them.
        return throwable == null || throwable is HttpException || throwable is UnknownHostException || throwable is SocketTimeoutException
    }

    override fun log(throwable: Throwable) {
        if (throwable == null || isIgnore(throwable) || CAN_LOGGING.not()) {
            return
        }

        // Any exception thrown by recordException is swallowed, so a logging failure never
        // propagates to the caller.
        try {
            instance.recordException(throwable)
        } catch (_: Exception) {
        }
    }

    override fun register(context: Context) {
        instance.setCrashlyticsCollectionEnabled(CAN_LOGGING)
    }

    override fun setUserId(user: String) {
        instance.setUserId(user)
    }

    override fun testCrash(context: Context) {
        throw RuntimeException("Test Crash")
    }
}
