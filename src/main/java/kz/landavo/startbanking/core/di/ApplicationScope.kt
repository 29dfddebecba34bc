/*
 * A custom javax.inject scope annotation, kept at runtime, for scoping Dagger bindings.
 */
package kz.landavo.startbanking.core.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationScope
