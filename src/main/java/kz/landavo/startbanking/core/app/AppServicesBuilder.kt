/*
 * Declares one object that exposes nine service providers as read-only properties (location, crash
 * logger, analytics, update check, push token, SMS verifier, pay, app review and remote config),
 * together with an init step that takes an Android Context.
 */
package kz.landavo.startbanking.core.app

import android.content.Context
import kz.landavo.startbanking.core.AnalyticProvider
import kz.landavo.startbanking.core.AppReviewProvider
import kz.landavo.startbanking.core.CrashLoggerProvider
import kz.landavo.startbanking.core.PushTokenProvider
import kz.landavo.startbanking.core.RemoteConfigProvider
import kz.landavo.startbanking.core.SmsVerifierProvider
import kz.landavo.startbanking.core.UpdatesCheckProvider
import kz.landavo.startbanking.core.location.LocationProvider
import kz.landavo.startbanking.core.pay.PayProvider

interface AppServicesBuilder {
    /**
     * This is the only member that receives a Context, because none of the provider properties
     * takes any arguments.
     */
    fun init(context: Context)
    val locationProvider: LocationProvider
    val crashLoggerProvider: CrashLoggerProvider
    val analyticProvider: AnalyticProvider
    val updatesCheckProvider: UpdatesCheckProvider
    val pushTokenProvider: PushTokenProvider
    val smsVerifierProvider: SmsVerifierProvider
    val payProvider: PayProvider
    val appReviewProvider: AppReviewProvider
    val remoteConfigProvider: RemoteConfigProvider
}
