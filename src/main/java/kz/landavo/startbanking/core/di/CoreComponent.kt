/*
 * A Dagger component built from CoreModule that exposes the context, crash logger, localization,
 * SMS verifier and location providers to any caller holding the component.
 */
package kz.landavo.startbanking.core.di

import android.content.Context
import dagger.Component
import javax.inject.Singleton
import kz.landavo.startbanking.core.CrashLoggerProvider
import kz.landavo.startbanking.core.SmsVerifierProvider
import kz.landavo.startbanking.core.localization.LocalizationProvider
import kz.landavo.startbanking.core.location.LocationProvider

@Singleton
@Component(modules = [CoreModule::class])
interface CoreComponent {
    val context: Context
    val crashLoggerProvider: CrashLoggerProvider
    val localizationProvider: LocalizationProvider
    val smsVerifierProvider: SmsVerifierProvider
    val locationProvider: LocationProvider
}
