/*
 * Raises the activity window to full brightness while the given lifecycle is resumed, and on pause
 * restores the brightness the window had when this observer was built. The constructor registers
 * the observer itself, so creating it is the only setup needed.
 */
package kz.landavo.starbanking.ui.custom_view

import android.app.Activity
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class ScreenBrightnessLifecycleObserver(lifecycle: Lifecycle, private val activity: Activity) : LifecycleObserver {

    /**
     * Read once at construction, so a later brightness change made elsewhere is overwritten on the
     * next pause.
     */
    private val defaultScreenBrightness: Float = activity.window.attributes.screenBrightness

    init {
        lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun lightUp() {
        adjustScreenBrightness(1f)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun lightDown() {
        adjustScreenBrightness(defaultScreenBrightness)
    }

    private fun adjustScreenBrightness(brightness: Float) {
        val lp: WindowManager.LayoutParams = activity.window.attributes
        lp.screenBrightness = brightness
        activity.window.attributes = lp
    }
}
