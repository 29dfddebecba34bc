/*
 * Builds bottom sheet dialogs that show a view supplied by the caller. The builder collects
 * options, and build creates a ListPickerFragment holding the builder and the view factory. The
 * fragment reads those options back in onViewCreated, where it applies full-screen sizing and the
 * cancel listener once its view exists. The extensions below return the fragment so calls can be
 * chained, except bottomSheetCallback, which returns a callback for the caller to attach.
 */
package kz.landavo.starbanking.utils

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.app.Dialog
import android.graphics.Rect
import android.view.ViewTreeObserver
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetDialog
import kz.landavo.starbanking.utils.extension.px
import kz.landavo.starbanking.utils.extension.screenDimension
import kz.landavo.starbanking.utils.extension.setOnGlobalLayoutListener

/**
 * The fragment keeps a reference to this builder, so options changed after build still apply if
 * the view is not yet created.
 */
class BottomSheetListPickerBuilder(val context: Context) {
    private var fullScreen = false
    private var marginTopDp = 0
    private var cancelBtnResId = 0

    private var onCancelListener: (BottomSheetDialogFragment) -> Unit = { }

    fun fullScreen(fullScreen: Boolean, marginTopDp: Int = 56) =
        this.apply { this.fullScreen = fullScreen; this.marginTopDp = marginTopDp }

    /**
     * A click only calls the listener; the sheet is dismissed only if the listener does so.
     */
    fun cancelBtnResId(cancelBtnResId: Int, onCancelListener: (BottomSheetDialogFragment) -> Unit = {}) =
        this.apply { this.cancelBtnResId = cancelBtnResId; this.onCancelListener = onCancelListener }

    fun build(customView: (BottomSheetDialogFragment) -> View): BottomSheetDialogFragment {
        val bottomSheetDialog = ListPickerFragment().also { it.builder = this; it.customView = customView }
        bottomSheetDialog.isCancelable = true

        // The fragment has no view yet, so this finds no button; onViewCreated repeats the call
        // once the view exists.
        if (cancelBtnResId != 0)
            bottomSheetDialog.cancelBtnListener(cancelBtnResId, onCancelListener)

        return bottomSheetDialog
    }

    /**
     * A named class, so the system can re-create it; the builder and the custom view live only in
     * these fields, so one it re-creates closes at once.
     */
    class ListPickerFragment : BottomSheetDialogFragment() {
        internal lateinit var builder: BottomSheetListPickerBuilder
        internal lateinit var customView: (BottomSheetDialogFragment) -> View

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            // A sheet re-created by the system has lost the builder and the custom view, so it closes instead.
            if (savedInstanceState != null) {
                dismissAllowingStateLoss()
                return null
            }
            val fragment = this
            // This LinearLayout is the view later passed to fullScreenSize, and its parent is the
            // sheet container.
            return LinearLayout(fragment.context).apply {
                orientation = LinearLayout.VERTICAL
                addView(customView(fragment))
            }
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // The view exists only once the dialog has been created
            if (builder.fullScreen)
                fullScreenSize(view, builder.marginTopDp)
            if (builder.cancelBtnResId != 0)
                cancelBtnListener(builder.cancelBtnResId, builder.onCancelListener)
        }
    }
}

/**
 * Sets the peek height, and on the first layout the container height, to the screen height minus
 * the top margin. For example, a screen y of 2000 and a margin converting to 168 gives 1832. The
 * view's parent must carry a BottomSheetBehavior, or BottomSheetBehavior.from throws.
 */
fun BottomSheetDialogFragment.fullScreenSize(
    customView: View,
    marginTopDp: Int = 56
): BottomSheetDialogFragment {
    val bottomSheetBehavior = BottomSheetBehavior.from(customView.parent as View)

    val heightPx = customView.context.screenDimension().y - marginTopDp.px(customView.context)
    bottomSheetBehavior.peekHeight = heightPx
    customView.viewTreeObserver.addOnGlobalLayoutListener(object :
        ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removed first, so the resize runs on one layout only even though requestLayout below
            // triggers another.
            customView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            (customView.parent as View).layoutParams.height = heightPx
            customView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT

            (customView.parent as View).requestLayout()
        }
    })
    return this
}
/**
 * Pads customView's bottom by the keyboard height, which is the display height minus the bottom of
 * the visible frame. For example, 2000 minus 1300 gives 700. Padding is only set when it differs,
 * because each change causes another layout that calls this listener again. The other three sides
 * are set to zero.
 */
fun BottomSheetDialogFragment.adjustResize(customView: View?, dialog: Dialog): BottomSheetDialogFragment {
    dialog.window?.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)
    activity?.window?.decorView?.run {
        setOnGlobalLayoutListener(this) {
            val r = Rect()
            this.getWindowVisibleDisplayFrame(r)
            val heightKeyboard = (this.context?.resources?.displayMetrics?.heightPixels ?: 0) - r.bottom
            if (heightKeyboard != 0) {
                //On keyboard
                if(customView!=null&&customView.paddingBottom!=heightKeyboard)
                    customView.setPadding(0,0,0,heightKeyboard)
            } else {
                //Keyboard was closed
                if(customView!=null&&customView.paddingBottom!=0)
                    customView.setPadding(0,0,0,0)
            }
        }
    }

    // When shown, the sheet container is found by its Material id and expanded at once.
    dialog.setOnShowListener { v ->
        (v as BottomSheetDialog)
            .findViewById<View>(R.id.design_bottom_sheet)
            ?.let { BottomSheetBehavior.from(it).state = STATE_EXPANDED }
    }
    return this
}
/**
 * Does nothing when the fragment has no view or no view has this id.
 */
fun BottomSheetDialogFragment.cancelBtnListener(
    resId: Int,
    onCancelListener: (BottomSheetDialogFragment) -> Unit
): BottomSheetDialogFragment {
    view?.findViewById<View>(resId)?.setOnClickListener {
        onCancelListener(this)
    }
    return this
}

/**
 * The callback is only returned, not registered. A hidden state dismisses the fragment, and each
 * slide is passed to onSlide.
 */
fun BottomSheetDialogFragment.bottomSheetCallback(
    onSlide: (view: View, slideOffset: Float) -> Unit
): BottomSheetBehavior.BottomSheetCallback {
    return object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(view: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss()
            }
        }

        override fun onSlide(view: View, slideOffset: Float) {
            onSlide.invoke(view, slideOffset)
        }
    }
}
