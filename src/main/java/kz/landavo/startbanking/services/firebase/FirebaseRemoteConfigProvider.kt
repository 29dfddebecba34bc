/*
 * Reads a single Remote Config value as a string after fetching and activating the latest config.
 * Construction applies settings that allow a network fetch at most once per hour. Each
 * fetchReviewStatus call then suspends until fetchAndActivate finishes and returns the value
 * stored under the tag; on failure it returns "{}" and sends the error to the crash logger.
 */
package kz.landavo.startbanking.services.firebase

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.ktx.get
import com.google.firebase.remoteconfig.ktx.remoteConfig
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kz.landavo.startbanking.core.CrashLoggerProvider
import kz.landavo.startbanking.core.RemoteConfigProvider

class FirebaseRemoteConfigProvider(private val crashLoggerProvider: CrashLoggerProvider) :
    RemoteConfigProvider {
    private val configSettings = FirebaseRemoteConfigSettings.Builder()
        .setMinimumFetchIntervalInSeconds(TimeUnit.HOURS.toSeconds(1))
        .build()

    private val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig

    override suspend fun fetchReviewStatus(tag: String): String {
        return suspendCoroutine { continuation ->
            remoteConfig.fetchAndActivate()
                .addOnSuccessListener {
                    val json = remoteConfig[tag].asString()
                    continuation.resume(json)
                }
                .addOnFailureListener {
                    crashLoggerProvider.log(it)
                    continuation.resume("{}")
                }
        }
    }

    init {
        remoteConfig.setConfigSettingsAsync(configSettings)
    }
}
