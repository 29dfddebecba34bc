package kz.landavo.startbanking.core.di

import javax.inject.Scope

/**
 * A custom scope: Dagger reuses an instance only inside a component carrying this annotation.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FeatureScope
