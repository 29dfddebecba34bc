/*
 * Shows a web page inside a bottom-sheet dialog stretched to the full screen height. newInstance
 * stores the URL in a parcelable Launcher in the fragment arguments, and launcher reads it lazily.
 * In onStart the sheet height and peek height are set to the display height, and a slide callback
 * fades the more icon. The web view is then configured and given the URL. Because loading happens
 * in onStart, the page is requested again each time the fragment restarts.
 */
package kz.landavo.starbanking.ui.screens.product.details.requisites

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

import com.google.android.material.bottomsheet.BottomSheetBehavior

import kotlin.reflect.KClass

import kotlinx.android.parcel.Parcelize

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongBottomSheetDialogFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.widgets.LollipopFixedWebView

class WebViewBottomSheet : StrongBottomSheetDialogFragment() {
    companion object {
        const val LAUNCHER = "LAUNCHER"
        fun newInstance(
            launcher: Launcher
        ) = WebViewBottomSheet().apply {
            arguments = Bundle().apply {
                putParcelable(LAUNCHER, launcher)
            }
        }
    }

    /**
     * Both getters return null while the fragment has no view. The !! uses in onStart rely on the
     * view already existing there.
     */
    val vWebView get() = view?.findViewById<LollipopFixedWebView>(R.id.webview)
    val vMore get() = view?.findViewById<AppCompatImageView>(R.id.webview_popup_more)
    /**
     * Throws if the fragment was created without the arguments that newInstance sets.
     */
    val launcher by lazy { arguments!!.getParcelable<Launcher>(LAUNCHER)!! }

    override val layoutId = R.layout.webview_popup
    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> = emptyMap()

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
            // The sheet container is forced to the full display height in pixels.
            bottomSheet.layoutParams.height = resources.displayMetrics.heightPixels
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // The icon's alpha follows the slide offset: opaque when the sheet is expanded
                    // (offset 1) and transparent at the collapsed position (offset 0).
                    vMore!!.alpha = slideOffset
                }
            })
            // A peek height equal to the screen height makes the sheet open at full height instead
            // of partway.
            behavior.peekHeight = resources.displayMetrics.heightPixels
            view?.requestLayout()
        }
        // JavaScript is enabled and zoom disabled. The wide viewport together with overview mode
        // lets the page fit the screen width.
        vWebView!!.settings.apply {
            defaultTextEncodingName = "utf-8"
            javaScriptEnabled = true
            setSupportZoom(false)
            useWideViewPort = true
            loadWithOverviewMode = true
        }
        vWebView!!.loadUrl(launcher.url)
    }

    @SuppressLint("ParcelCreator")
    @Parcelize
    class Launcher(val url: String, val height: Int? = null) : Parcelable
}
