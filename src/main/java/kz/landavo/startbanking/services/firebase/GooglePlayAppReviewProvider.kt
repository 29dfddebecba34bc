/*
 * Asks Google Play for review info and then launches the in-app review dialog, suspending the
 * caller until that two-step flow finishes.
 */
package kz.landavo.startbanking.services.firebase

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.review.ReviewManagerFactory
import kz.landavo.startbanking.core.AppReviewProvider
import kz.landavo.startbanking.core.CrashLoggerProvider
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class GooglePlayAppReviewProvider(
    private val crashLoggerProvider: CrashLoggerProvider
) : AppReviewProvider {

    override suspend fun requestReviewFlow(
        context: Context,
        activity: AppCompatActivity
    ) {
        val manager = ReviewManagerFactory.create(context)

        val request = manager.requestReviewFlow()

        // The success listener chains into launchReviewFlow and resumes on that task's outcome,
        // while a failed review info request resumes in its own listener.
        return suspendCoroutine { cont ->
            request.addOnSuccessListener { reviewInfo ->
                manager.launchReviewFlow(activity, reviewInfo)
                    .addOnSuccessListener { cont.resume(Unit) }
                    .addOnFailureListener {
                        crashLoggerProvider.log(it)
                        cont.resume(Unit)
                    }
            }

            // Failures are only logged, so the caller returns normally and cannot tell whether a
            // dialog was shown.
            request.addOnFailureListener {
                crashLoggerProvider.log(it)
                cont.resume(Unit)
            }
        }
    }
}
