/*
 * Records the time of the last accepted click and reports when a new click comes too soon after
 * it.
 */
package kz.landavo.starbanking.utils

class DoubleClickPreventer(private val timeDelta: Long) {

    private var mLastClickTime: Long = 0

    fun preventDoubleClick(): Boolean {
        val currentClickTime = System.currentTimeMillis()
        val elapsedTime = currentClickTime - mLastClickTime
        // With timeDelta 500 and the last accepted click at 1000, a click at 1300 returns true and
        // keeps the old time. A click at 1600 returns false and becomes the new reference.
        return if (elapsedTime in 1 until timeDelta) {
            true
        } else {
            mLastClickTime = System.currentTimeMillis()
            false
        }
    }
}
