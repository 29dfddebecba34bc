/*
 * Supplies the app's service providers, backed by Google Play and Firebase implementations. Each
 * provider is built on first read through a lazy delegate, and the same instance is returned
 * afterwards. The crash logger is shared: the SMS verifier, updates check, app review and remote
 * config providers all receive it, so reading any of them builds the crash logger first.
 */
package kz.landavo.startbanking.services

import android.content.Context
import kz.landavo.startbanking.core.AnalyticProvider
import kz.landavo.startbanking.core.AppReviewProvider
import kz.landavo.startbanking.core.CrashLoggerProvider
import kz.landavo.startbanking.core.PushTokenProvider
import kz.landavo.startbanking.core.RemoteConfigProvider
import kz.landavo.startbanking.core.SmsVerifierProvider
import kz.landavo.startbanking.core.UpdatesCheckProvider
import kz.landavo.startbanking.core.app.AppServicesBuilder
import kz.landavo.startbanking.core.location.LocationProvider
import kz.landavo.startbanking.core.pay.PayProvider
import kz.landavo.startbanking.services.firebase.FirebaseAnalyticProvider
import kz.landavo.startbanking.services.firebase.FirebaseCrashLoggerProviders
import kz.landavo.startbanking.services.firebase.FirebasePushTokenProvider
import kz.landavo.startbanking.services.firebase.FirebaseRemoteConfigProvider
import kz.landavo.startbanking.services.firebase.GoogleLocationProvider
import kz.landavo.startbanking.services.firebase.GooglePayProviderImpl
import kz.landavo.startbanking.services.firebase.GooglePlayAppReviewProvider
import kz.landavo.startbanking.services.firebase.GooglePlayUpdatesCheckProvider
import kz.landavo.startbanking.services.firebase.GoogleSmsVerifierProvider

internal class GoogleServices(val context: Context) : AppServicesBuilder {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads still yield one crash
     * logger for all four dependents.
     */
    override val crashLoggerProvider: CrashLoggerProvider by lazy { FirebaseCrashLoggerProviders() }
    /**
     * Wraps the Firebase analytics implementation, built with the constructor's context.
     */
    override val analyticProvider: AnalyticProvider by lazy { AnalyticProvider.init(FirebaseAnalyticProvider.init(context)) }
    override val pushTokenProvider: PushTokenProvider by lazy { FirebasePushTokenProvider() }
    override val smsVerifierProvider: SmsVerifierProvider by lazy { GoogleSmsVerifierProvider(context, crashLoggerProvider) }
    override val locationProvider: LocationProvider by lazy { GoogleLocationProvider() }
    override val updatesCheckProvider: UpdatesCheckProvider by lazy { GooglePlayUpdatesCheckProvider(crashLoggerProvider) }
    override val appReviewProvider: AppReviewProvider by lazy { GooglePlayAppReviewProvider(crashLoggerProvider) }
    override val remoteConfigProvider: RemoteConfigProvider by lazy { FirebaseRemoteConfigProvider(crashLoggerProvider) }
    /**
     * Takes no context; an Activity reaches it only through calls such as initialize.
     */
    override val payProvider: PayProvider by lazy { GooglePayProviderImpl() }

    /**
     * The context argument is not read; analytics uses the constructor's context.
     */
    override fun init(context: Context) {
        // touching the lazy property initializes analytics
        analyticProvider
    }
}
