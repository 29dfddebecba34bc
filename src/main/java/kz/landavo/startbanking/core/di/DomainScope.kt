package kz.landavo.startbanking.core.di

import javax.inject.Scope

/**
 * A custom scope: Dagger shares an instance only within a component annotated with it.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class DomainScope
