/*
 * Small MutableLiveData helpers: an initial value on creation, a postValue-backed property, and a
 * null fallback.
 */
package kz.landavo.starbanking.coreui.ext

import androidx.lifecycle.MutableLiveData

/**
 * Добавляем дефолтное значение для LiveData при создании
 */
fun <T> MutableLiveData<T>.def(defaultState: T) = this.apply { value = defaultState }

/**
 * Setting posts asynchronously, so reading right after a set can still return the previous value.
 */
var <T> MutableLiveData<T>.post: T
    set(value) = this.postValue(value)
    @Suppress("UNCHECKED_CAST")
    get() = this.value as T

fun <T : Any> T?.orDef(def: T): T = this ?: def
