/*
 * Turns raw touch events into swipe detection by passing them to a GestureDetector. Only an upward
 * fling that is long and fast enough is reported, through the abstract onSwipeTop.
 */
package kz.landavo.starbanking.coreui.ui

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

abstract class OnSwipeTouchListener(ctx: Context) : View.OnTouchListener {

    private val gestureDetector: GestureDetector = GestureDetector(ctx, GestureListener())

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    abstract fun onSwipeTop()

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {

        // Returning true on the down event lets the detector go on to deliver the fling that
        // follows.
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onFling(
            e1: MotionEvent, e2: MotionEvent, velocityX: Float,
            velocityY: Float
        ): Boolean {
            var result = false
            try {
                // For example, e1.y of 400 and e2.y of 300 give a diffY of -100. With a velocityY
                // of -800, both thresholds of 50 are exceeded and onSwipeTop fires.
                val diffY = e2.y - e1.y
                // Only upward flings (negative vertical distance) past both thresholds
                // qualify.
                if (diffY < 0 && Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                    onSwipeTop()
                }
                // Every fling that completes without an exception is reported as handled,
                // including downward or short ones.
                result = true
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            return result
        }

    }

    companion object {
        /**
         * The distance is in pixels and the velocity in pixels per second.
         */
        private const val SWIPE_THRESHOLD = 50
        private const val SWIPE_VELOCITY_THRESHOLD = 50
    }
}
