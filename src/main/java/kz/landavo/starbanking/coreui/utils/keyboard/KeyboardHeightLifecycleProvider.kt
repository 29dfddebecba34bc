/*
 * Ties keyboard-height tracking to a Lifecycle. The object subscribes itself at construction,
 * creates a KeyboardHeightProvider and listens to it on ON_CREATE, relays resume and pause to it,
 * and detaches and drops it on ON_DESTROY. Every height the provider reports goes straight to the
 * callback.
 */
package kz.landavo.starbanking.coreui.utils.keyboard

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class KeyboardHeightLifecycleProvider(
        private val activity: Activity,
        lifecycle: Lifecycle,
        private val onHeightChangedCallback: (Int) -> Unit
) : LifecycleObserver, KeyboardHeightProvider.KeyboardListener {

    init {
        // A Lifecycle also replays missed events to a new observer up to its current state, so
        // ON_CREATE still arrives if the owner is already created.
        lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // The provider exists only between ON_CREATE and ON_DESTROY, so the ?. skips the call
        // outside that span.
        keyboardHeightProvider?.onResume()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        keyboardHeightProvider?.onPause()
    }

    private var keyboardHeightProvider: KeyboardHeightProvider? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        keyboardHeightProvider = KeyboardHeightProvider(activity)
        keyboardHeightProvider!!.addKeyboardListener(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        keyboardHeightProvider?.removeKeyboardListener(this)
        keyboardHeightProvider = null
    }

    override fun onHeightChanged(height: Int) {
        onHeightChangedCallback(height)
    }
}
