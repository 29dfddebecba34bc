/*
 * Sends each analytics event to two backends, Firebase Analytics and a Google Analytics tracker,
 * behind the AnalyticProvider interface, while the user id and user properties go to Firebase
 * only. The companion init builds the instance: it initializes FirebaseApp, then creates both
 * clients from the context and the global_tracker XML resource.
 */
package kz.landavo.startbanking.services.firebase

import android.content.Context
import android.os.Bundle
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import kz.landavo.starbanking.R
import kz.landavo.startbanking.core.AnalyticProvider
import kz.landavo.startbanking.core.analytics.AnalyticEvents

class FirebaseAnalyticProvider(
    val firebaseAnalytics: FirebaseAnalytics,
    val googleAnalyticsTracker: Tracker
) : AnalyticProvider {

    override fun log(event: AnalyticEvents, params: Map<String, Any>) {
        val key = event.key

        firebaseAnalytics.logEvent(
            key,
            Bundle().apply {
                // Every value is flattened with toString, so numbers and booleans reach Firebase
                // as strings; for example, mapOf("count" to 3) is stored as "3".
                params.forEach {
                    putString(it.key, it.value.toString())
                }
            }
        )

        // The Google Analytics hit carries only the event key as its action; the params map is not
        // sent to this backend.
        googleAnalyticsTracker.send(
            HitBuilders.EventBuilder().setAction(key).build()
        )
    }

    override fun setUserId(currentUserId: String) {
        firebaseAnalytics.setUserId(currentUserId)
    }

    override fun setCustomUserProperty(vararg params: Pair<String, Any>) {
        params.forEach {
            firebaseAnalytics.setUserProperty(it.first, it.second.toString())
        }
    }

    companion object {
        fun init(context: Context): AnalyticProvider {
            FirebaseApp.initializeApp(context)

            val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
            val googleAnalyticsTracker =
                GoogleAnalytics.getInstance(context).newTracker(R.xml.global_tracker)

            return FirebaseAnalyticProvider(firebaseAnalytics, googleAnalyticsTracker)
        }
    }
}
