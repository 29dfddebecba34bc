/*
 * Dagger qualifier for the plain Gson that GsonModule passes into RespDeserializer.
 */
package kz.landavo.starbanking.data.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME
import kotlin.annotation.MustBeDocumented

@Qualifier
@Retention(RUNTIME)
@MustBeDocumented
annotation class DefaultGson
