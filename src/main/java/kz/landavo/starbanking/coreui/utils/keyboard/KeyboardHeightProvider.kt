/*
 * Measures the soft keyboard with a zero-width, full-height popup whose window is resized when the
 * keyboard opens. onResume attaches a layout listener to the popup's resizable view and shows the
 * popup over the activity content, and onPause removes the listener and dismisses the popup. On
 * each layout pass, the screen height plus any top cutout is compared with the bottom of the
 * visible frame. The result is recorded in KeyboardInfo, and listeners are notified only when it
 * differs from the previous value.
 */
package kz.landavo.starbanking.coreui.utils.keyboard

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowInsets
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import kz.landavo.starbanking.coreui.R
import timber.log.Timber

class KeyboardHeightProvider(private val activity: Activity) :
        PopupWindow(activity) {

    private var parentView: View? = null

    /**
     * Starts at -1, so a first measurement of 0 (no keyboard) still counts as a change and is
     * reported.
     */
    private var lastKeyboardHeight = -1

    private val keyboardListeners = arrayListOf<KeyboardListener>()

    private val resizableView: View

    init {
        val contentView = View.inflate(activity, R.layout.keyboard_popup, null)
        setContentView(contentView)
        resizableView = contentView.findViewById(R.id.keyResizeContainer)

        // ADJUST_RESIZE lets the popup window shrink when the keyboard shows, so the bottom of its
        // visible frame follows the keyboard's top edge.
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        inputMethodMode = INPUT_METHOD_NEEDED
        // With zero width the popup covers no area of the activity while still spanning the full
        // height.
        width = 0
        height = WindowManager.LayoutParams.MATCH_PARENT
    }

    fun onResume() {
        Timber.d("onResume")
        parentView = activity.findViewById(android.R.id.content)
        // Posted so the content view is attached first; showAtLocation needs a window token, and
        // the check avoids showing twice or before attachment.
        parentView?.post {
            resizableView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
            if (!isShowing && parentView?.windowToken != null) {
                showAtLocation(parentView, Gravity.NO_GRAVITY, 0, 0)
            }
        }
    }

    fun onPause() {
        Timber.d("onPause")
        resizableView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        dismiss()
    }

    // A single instance, so that the listener added in onResume can be removed in onPause
    private val globalLayoutListener by lazy { ViewTreeObserver.OnGlobalLayoutListener { computeKeyboardState() } }

    private fun computeKeyboardState() {
        val screenSize = Point()
        activity.windowManager.defaultDisplay.getSize(screenSize)

        val rect = Rect()
        resizableView.getWindowVisibleDisplayFrame(rect)

        val orientation = activity.resources.configuration.orientation
        // For example, a screen height of 2000, a cutout of 80 and a visible frame ending at 1300
        // give 2000 + 80 - 1300 = 780.
        var keyboardHeight: Int = screenSize.y + getTopCutoutHeight() - rect.bottom

        if (keyboardHeight > 0) KeyboardInfo.setKeyboardState(1) else KeyboardInfo.setKeyboardState(0)

        // The stored height is updated only when positive, so KeyboardInfo keeps the last
        // open-keyboard height after the keyboard closes.
        if (keyboardHeight > 0) KeyboardInfo.setKeyboardHeight(keyboardHeight)


        if (keyboardHeight != lastKeyboardHeight) {
            notifyKeyboardHeightChanged(keyboardHeight, orientation)
        }

        lastKeyboardHeight = keyboardHeight
    }

    /**
     * Sums the heights of cutout rectangles that touch the top edge (top == 0); returns 0 below
     * API 28, without insets or without a cutout.
     */
    private fun getTopCutoutHeight(): Int {
        var height = 0

        // Get the DecorView (this is the "root" view of the window)
        val decorView: View =
            activity.window.decorView ?: return 0

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val insets: WindowInsets? = decorView.rootWindowInsets
            if (insets != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val displayCutout = insets.displayCutout
                if (displayCutout != null) {
                    val rects: List<Rect> = displayCutout.boundingRects
                    rects.forEach { r ->
                        if (r.top == 0) height += r.bottom - r.top
                    }
                }
            }
        }
        return height
    }

    /**
     * Add keyboard event listener
     *
     * @param listener KeyboardListener
     */
    fun addKeyboardListener(listener: KeyboardListener) {
        keyboardListeners.add(listener)
    }

    /**
     * Remove keyboard event listener
     *
     * @param listener KeyboardListener
     */
    fun removeKeyboardListener(listener: KeyboardListener) {
        keyboardListeners.remove(listener)
    }

    private fun notifyKeyboardHeightChanged(height: Int, orientation: Int) {
        keyboardListeners.forEach { it.onHeightChanged(height) }
    }

    /**
     * Uses the content view's token captured in onResume; before the first onResume it passes
     * null.
     */
    fun hideKeyboard() {
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(parentView?.windowToken, 0)
    }

    interface KeyboardListener {
        fun onHeightChanged(height: Int)
    }

}
