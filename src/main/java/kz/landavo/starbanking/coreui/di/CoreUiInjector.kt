/*
 * Lets any object reach the shared UI component; it throws if inject has not run yet.
 */
package kz.landavo.starbanking.coreui.di

val Any.coreUiInjector get() = CoreUiInjectorImpl.coreUiComponent
