package kz.landavo.starbanking.coreui.ext

import android.os.Build
import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * Proxy for [MutableLiveData.postValue]/[MutableLiveData.setValue] depending on the thread from which it is called
 */
infix fun <T> MutableLiveData<T>.setSafeValue(newValue: T) {
    // Looper.isCurrentThread exists only from API 23, so older versions compare the current thread
    // with the main looper's thread.
    val isOnMainThread = when {
        Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1 -> (Looper.getMainLooper().isCurrentThread)
        else -> (Thread.currentThread() == Looper.getMainLooper().thread)
    }

    if (isOnMainThread) this.value = newValue
    else this.postValue(newValue)
}

@Suppress("UNCHECKED_CAST")
var <T> MutableLiveData<T>.safeValue: T?
    get() = this.value
    set(newValue) = setSafeValue(newValue as T)
