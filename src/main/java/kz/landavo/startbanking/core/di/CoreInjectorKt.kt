/*
 * An extension on any object that returns the shared CoreComponent and ignores its receiver.
 */
@file:JvmName("CoreInjectorKt")

package kz.landavo.startbanking.core.di

fun Any.getCoreInjector(): CoreComponent =
    CoreInjectorImpl.coreComponent
