/*
 * Dagger qualifier for the OkHttpClient exposed by DataComponent.pictureOkHttp().
 */
package kz.landavo.starbanking.data.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME
import kotlin.annotation.MustBeDocumented

@Qualifier
@Retention(RUNTIME)
@MustBeDocumented
annotation class PictureHttp
