/*
 * Dagger qualifier for the Retrofit that HelpersModule uses to create CardProcessorService.
 */
package kz.landavo.starbanking.data.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME
import kotlin.annotation.MustBeDocumented

@Qualifier
@Retention(RUNTIME)
@MustBeDocumented
annotation class ApiCard3DSHttp
