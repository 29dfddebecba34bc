/*
 * Shows a web page described by a Parcelable Launcher that newInstance attaches and onViewCreated
 * reads back. The Launcher carries a toolbar title, optional inline HTML, an optional URL and a
 * zoom flag that drives all three zoom settings. JavaScript is enabled. When both html and url are
 * set, the HTML is loaded first and loadUrl is issued after it. When neither is set, nothing is
 * loaded.
 */
package kz.landavo.starbanking.ui.screens.products.referral.info

import android.os.Bundle
import android.os.Parcelable
import android.util.Base64
import android.view.View
import kotlin.reflect.KClass
import kotlinx.android.parcel.Parcelize
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.launcher
import kz.landavo.starbanking.coreui.ui.BaseToolbar
import kz.landavo.starbanking.ui.widgets.LollipopFixedWebView

class WebViewFragment : StrongFragment() {

    companion object {
        /**
         * Creating the fragment through this factory attaches the Launcher that
         * launcher<Launcher>() reads in onViewCreated.
         */
        fun newInstance(launcher: Launcher) = WebViewFragment().launcher(launcher)
    }

    /**
     * Both content fields default to null, and zoom defaults to true unless a caller such as the
     * referral how-to row passes false.
     */
    @Parcelize
    class Launcher(
        val title: String,
        val url: String? = null,
        val html: String? = null,
        val zoom: Boolean = true
    ) : Parcelable

    override val layoutId: Int = R.layout.fragment_referral_oferta

    val vWebView get() = view?.findViewById<LollipopFixedWebView>(R.id.webview)

    val vToolbar get() = view?.findViewById<BaseToolbar>(R.id.baseToolbar)

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> = mapOf()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val launcher = launcher<Launcher>()

        vToolbar!!.setupToolbar(launcher.title)

        vWebView!!.settings.apply {
            defaultTextEncodingName = "utf-8"
            javaScriptEnabled = true
            setSupportZoom(launcher.zoom)
            displayZoomControls = launcher.zoom
            builtInZoomControls = launcher.zoom

            // HTML is passed base64-encoded so that non-ASCII text is kept intact
            launcher.html?.let {
                // encodeToByteArray produces UTF-8 bytes, which matches defaultTextEncodingName
                // above, and NO_PADDING leaves out the trailing '=' characters.
                vWebView!!.loadData(Base64.encodeToString(it.encodeToByteArray(), Base64.NO_PADDING), "text/html", "base64")
            }

            launcher.url?.let { vWebView!!.loadUrl(it) }

        }
    }

}
