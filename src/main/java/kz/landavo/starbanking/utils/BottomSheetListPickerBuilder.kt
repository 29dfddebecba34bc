package kz.landavo.starbanking.utils

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomSheetListPickerBuilder(val context: Context) {
    /**
     * The built fragment reads these fields when its view is created, so builder changes after
     * build() still take effect.
     */
    private var fullScreen = false
    private var marginTopDp = 0
    private var cancelBtnResId = 0

    private var onCancelListener: (BottomSheetDialogFragment) -> Unit = { }

    /**
     * marginTopDp applies only when fullScreen is true.
     */
    fun fullScreen(fullScreen: Boolean, marginTopDp: Int = 56) =
        this.apply { this.fullScreen = fullScreen; this.marginTopDp = marginTopDp }

    fun cancelBtnResId(cancelBtnResId: Int, onCancelListener: (BottomSheetDialogFragment) -> Unit = {}) =
        this.apply { this.cancelBtnResId = cancelBtnResId; this.onCancelListener = onCancelListener }

    fun build(customView: (BottomSheetDialogFragment) -> View): BottomSheetDialogFragment {
        val bottomSheetDialog = object : BottomSheetDialogFragment() {
            override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
                val fragment = this
                return LinearLayout(fragment.context).apply {
                    orientation = LinearLayout.VERTICAL
                    // The custom view gets the fragment so it can dismiss it or read its state.
                    addView(customView(fragment))
                }
            }

            override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
                super.onViewCreated(view, savedInstanceState)
                // The view exists only once the dialog has been created
                if (fullScreen)
                    fullScreenSize(view, marginTopDp)
            }
        }
        bottomSheetDialog.isCancelable = true

        // Zero means no cancel button, so no listener is attached.
        if (cancelBtnResId != 0)
            bottomSheetDialog.cancelBtnListener(cancelBtnResId, onCancelListener)

        return bottomSheetDialog
    }
}
