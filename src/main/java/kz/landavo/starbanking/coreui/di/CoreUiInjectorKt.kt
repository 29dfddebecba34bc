package kz.landavo.starbanking.coreui.di

/**
 * The coreui component, for code that reaches it as a function: getCoreUiInjector() on any
 * receiver, or getCoreUiInjector(owner). Throws until CoreUiInjectorImpl.inject() has run.
 */
@JvmName("coreUiInjectorOf")
fun Any.getCoreUiInjector(): CoreUiComponent = coreUiInjector

@JvmName("coreUiInjectorFor")
fun getCoreUiInjector(owner: Any): CoreUiComponent = owner.coreUiInjector
