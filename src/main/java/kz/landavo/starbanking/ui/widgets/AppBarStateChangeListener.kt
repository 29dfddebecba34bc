/*
 * Turns AppBarLayout offset callbacks into expanded, collapsed or idle states and calls the
 * subclass's onStateChanged only when the state differs from the last one recorded.
 */
package kz.landavo.starbanking.ui.widgets

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener
import kotlin.math.abs

abstract class AppBarStateChangeListener : OnOffsetChangedListener {

    /**
     * Starts as IDLE, so a first callback in mid-scroll reports nothing.
     */
    private var mCurrentState =
        IDLE

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        if (verticalOffset == 0) {
            if (mCurrentState != EXPANDED) {
                onStateChanged(appBarLayout, EXPANDED)
            }

            mCurrentState = EXPANDED
        } else if (abs(verticalOffset) >= appBarLayout?.totalScrollRange ?: 0) {
            if (mCurrentState != COLLAPSED) {
                onStateChanged(appBarLayout, COLLAPSED)
            }

            mCurrentState = COLLAPSED
        } else {
            if (mCurrentState != IDLE) {
                onStateChanged(appBarLayout, IDLE)
            }

            mCurrentState = IDLE
        }
    }

    abstract fun onStateChanged(
        appBarLayout: AppBarLayout?,
        state: Int
    )

    companion object {
        const val EXPANDED = 0
        const val COLLAPSED = 1
        const val IDLE = 2
    }
}
