/*
 * Dagger qualifier for a separate Retrofit binding, exposed by
 * DataComponent.ApiHttpWithoutEncode().
 */
package kz.landavo.starbanking.data.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME
import kotlin.annotation.MustBeDocumented

@Qualifier
@Retention(RUNTIME)
@MustBeDocumented
annotation class ApiHttpWithoutEncode
