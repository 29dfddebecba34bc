/*
 * Extension helpers for LiveData: observe overloads that skip null emissions when T is
 * non-nullable, plus shorthands to set a default, post a value, transform the current value in
 * place and fall back from null. The reified check `null !is T` is true only when T is
 * non-nullable. For example, a LiveData<String> that emits null never reaches the callback, while
 * a LiveData<String?> passes null through.
 */
package kz.landavo.starbanking.utils.extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import kz.landavo.starbanking.ui.base.SingleLiveEvent

/**
 * The overload is picked by the static receiver type. Each overload filters nulls the same way, so
 * a null emission on a non-nullable T is dropped silently.
 */
inline fun <reified T : Any?> SingleLiveEvent<T>.observe(lifecycleOwner: LifecycleOwner, crossinline callback: (T) -> Unit) {
    observe(lifecycleOwner, Observer { value ->
        if (null !is T) {
            if (value == null) return@Observer
            callback(value)
        } else {
            callback(value)
        }
    })
}

inline fun <reified T : Any?> MutableLiveData<T>.observe(lifecycleOwner: LifecycleOwner, crossinline callback: (T) -> Unit) {
    observe(lifecycleOwner, Observer { value ->
        if (null !is T) {
            if (value == null) return@Observer
            callback(value)
        } else {
            callback(value as T)
        }
    })
}

inline fun <reified T : Any?> MediatorLiveData<T>.observe(lifecycleOwner: LifecycleOwner, crossinline callback: (T) -> Unit) {
    observe(lifecycleOwner, Observer { value ->
        if (null !is T) {
            if (value == null) return@Observer
            callback(value)
        } else {
            callback(value as T)
        }
    })
}

inline fun <reified T : Any?> LiveData<T>.observe(lifecycleOwner: LifecycleOwner, crossinline callback: (T) -> Unit) {
    observe(lifecycleOwner, Observer { value ->
        if (null !is T) {
            if (value == null) return@Observer
            callback(value)
        } else {
            callback(value as T)
        }
    })
}

@Deprecated(
    message = "Use constructor androidx.lifecycle.MutableLiveData.MutableLiveData(T)",
    replaceWith = ReplaceWith(expression = "MutableLiveData<T>(defaultState)", imports = ["androidx.lifecycle.MutableLiveData"])
)
/**
 * Sets the value at once through setValue and returns the same instance, so it can be chained at
 * declaration.
 */
infix fun <T> MutableLiveData<T>.def(defaultState: T) = apply { value = defaultState }

/**
 * The getter reads the current value, which may still be null at runtime despite T. The setter
 * uses postValue, so a read right after a write can still see the old value until the main thread
 * applies it.
 */
var <T : Any?> MutableLiveData<T>.post: T
    get() = value as T
    set(state) = postValue(state)

/**
 * A null current value leaves the data unchanged. Otherwise the block's result is assigned through
 * setValue, which must run on the main thread.
 */
fun <T> MutableLiveData<T>.replaceTo(block: T.() -> T) {
    value = (value ?: return).block()
}

/**
 * Returns the receiver when it is non-null, otherwise def.
 */
fun <T : Any> T?.orDef(def: T) = ((this ?: def))
