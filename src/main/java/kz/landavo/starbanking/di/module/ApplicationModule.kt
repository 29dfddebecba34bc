/*
 * Exposes objects created outside the Dagger graph as singleton bindings by returning the
 * instances passed to the constructor. Nothing is built here, so whoever creates the component
 * must hand this module ready instances.
 */
package kz.landavo.starbanking.di.module

import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kz.landavo.starbanking.StarbankingApp
import kz.landavo.startbanking.core.CrashLoggerProvider
import kz.landavo.startbanking.core.SmsVerifierProvider
import kz.landavo.startbanking.core.location.LocationProvider

@Module
class ApplicationModule(
    val context: Context,
    val callback: StarbankingApp.Callback,
    val crashLoggerProvider: CrashLoggerProvider,
    private val smsVerifierProvider: SmsVerifierProvider,
    private val locationProvider: LocationProvider
) {

    @Provides
    @Singleton
    fun provideContext(): Context = context

    /**
     * The return type is inferred from the property, so this binds CrashLoggerProvider; likewise
     * provideAppCallback binds StarbankingApp.Callback.
     */
    @Provides
    @Singleton
    fun provideCrashLoggerProvider() = crashLoggerProvider

    @Provides
    @Singleton
    fun provideAppCallback() = callback

    @Provides
    @Singleton
    fun provideSmsVerifier(): SmsVerifierProvider = smsVerifierProvider

    @Provides
    @Singleton
    fun provideLocation(): LocationProvider = locationProvider
}
