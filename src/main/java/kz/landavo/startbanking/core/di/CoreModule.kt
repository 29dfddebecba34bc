/*
 * A Dagger module that passes provider instances built outside the graph into CoreComponent. Each
 * @Provides method returns its constructor argument unchanged and carries @Singleton, so every
 * injection point gets the same instance that was handed in. Because none of these methods has
 * parameters, the bindings depend on nothing else in the graph.
 */
package kz.landavo.startbanking.core.di

import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kz.landavo.startbanking.core.CrashLoggerProvider
import kz.landavo.startbanking.core.SmsVerifierProvider
import kz.landavo.startbanking.core.localization.LocalizationProvider
import kz.landavo.startbanking.core.location.LocationProvider
import kz.landavo.startbanking.core.pay.PayProvider

@Module
class CoreModule(
    private val context: Context,
    private val crashLoggerProvider: CrashLoggerProvider,
    private val localizationProvider: LocalizationProvider,
    private val smsVerifierProvider: SmsVerifierProvider,
    private val locationProvider: LocationProvider,
    private val payProvider: PayProvider,
) {

    @Provides
    @Singleton
    fun provideContext(): Context = context

    @Provides
    @Singleton
    fun provideCrashLogger(): CrashLoggerProvider = crashLoggerProvider

    @Provides
    @Singleton
    fun provideLocalizationProvider(): LocalizationProvider = localizationProvider

    /**
     * The return type is inferred from the property, so this binds SmsVerifierProvider, and
     * changing the property's declared type changes which key is bound.
     */
    @Provides
    @Singleton
    fun provideSmsVerifier() = smsVerifierProvider

    @Provides
    @Singleton
    fun provideLocation() = locationProvider

    /**
     * This binds PayProvider into the graph, although CoreComponent declares no accessor for it.
     */
    @Provides
    @Singleton
    fun providePayService() = payProvider
}
