@file:JvmName("AppComponentExtKt")

package kz.landavo.starbanking.di.component

import kz.landavo.starbanking.StarbankingApp

/**
 * Throws if read before Injector.init; after that the first component is kept.
 */
private val injectorDelegate: Lazy<AppComponent> = lazy { Injector.appComponent!! }

val Any.injector: AppComponent
    get() = injectorDelegate.value

fun <T> lazyInject(block: AppComponent.() -> T): Lazy<T> = lazy { StarbankingApp.instance.appComponent.block() }

/**
 * The same component as [injector], for callers that ask for it as getInjector() or getInjector(receiver).
 */
@JvmName("injectorOf")
fun Any.getInjector(): AppComponent = injector

@JvmName("injectorFor")
fun getInjector(receiver: Any): AppComponent = receiver.injector
