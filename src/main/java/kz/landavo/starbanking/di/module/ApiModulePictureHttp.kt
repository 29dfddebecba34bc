/*
 * Runtime-retained qualifier that separates bindings marked with it from same-typed unmarked ones.
 */
package kz.landavo.starbanking.di.module

import javax.inject.Qualifier
import kotlin.annotation.MustBeDocumented

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ApiModulePictureHttp
