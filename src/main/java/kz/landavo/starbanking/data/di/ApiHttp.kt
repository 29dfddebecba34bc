/*
 * Dagger qualifier for the Retrofit from which HelpersModule builds most API services.
 */
package kz.landavo.starbanking.data.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME
import kotlin.annotation.MustBeDocumented

@Qualifier
@Retention(RUNTIME)
@MustBeDocumented
annotation class ApiHttp
