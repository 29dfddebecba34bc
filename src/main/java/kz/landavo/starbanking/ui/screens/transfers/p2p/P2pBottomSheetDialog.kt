/*
 * Shows a bottom sheet that holds a WebView, loads the secure link produced by P2pViewModel, and
 * passes a result code and order id back to the caller. The start function stores the P2pLauncher
 * as a fragment argument, and the view-model factory reads it from there. The view model's url
 * LiveData triggers the page load, and its error LiveData reports an empty result. After each page
 * finishes loading, the sheet runs TRANSFER_SCRIPT. The page then calls onResultHandled on the
 * registered WebViewJsListener, which delivers the result and dismisses the sheet.
 */
package kz.landavo.starbanking.ui.screens.transfers.p2p

import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ui.FullProgressView
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.base.StrongBottomSheetDialogFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.widgets.LollipopFixedWebView
import kz.landavo.starbanking.util.C.TRANSFER_SCRIPT
import kz.landavo.starbanking.utils.fullScreenSize
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.localizer.Localizer

class P2pBottomSheetDialog : StrongBottomSheetDialogFragment() {

    /**
     * Only start assigns this, and it is not saved in the arguments bundle, so it may be
     * uninitialized.
     */
    private lateinit var onResultListener: (code: String, orderId: String) -> Unit

    /**
     * When no listener was set, the result is dropped instead of throwing
     * UninitializedPropertyAccessException.
     */
    private fun deliverResult(code: String, orderId: String) {
        if (::onResultListener.isInitialized) onResultListener(code, orderId)
    }

    override val layoutId: Int = R.layout.p2p_fragment

    /**
     * The factory reads the launcher that start stored under P2pLauncher.LAUNCHER.
     */
    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> = mapOf(
        vmCreator(
            P2pViewModel::class,
            P2pViewModel.Factory(requiredArg { it.getParcelable<P2pLauncher>(P2pLauncher.LAUNCHER) })
        )
    )

    /**
     * Each of these getters looks up the current view on every access, so it is null before the
     * view exists and after it is destroyed; the !! uses below depend on being called while the
     * view is alive.
     */
    private val vWebView get() = view?.findViewById<LollipopFixedWebView>(R.id.web_view)
    private val vRoot get() = view?.findViewById<CoordinatorLayout>(R.id.root)
    private val vProgress get() = view?.findViewById<FullProgressView>(R.id.p2p_progress)
    private val vToolbar get() = view?.findViewById<Toolbar>(R.id.toolbar)

    companion object {

        // This name exposes the listener to page JavaScript and is also substituted into
        // TRANSFER_SCRIPT, so the two must match.
        private const val JS_INTERFACE = "JS_INTERFACE"

        fun start(
            activity: StrongActivity,
            launcher: P2pLauncher,
            onResultListener: (code: String, orderId: String) -> Unit
        ) {
            // The arguments and listener are set before show, so they are ready when the fragment
            // is created and builds its view model.
            with(P2pBottomSheetDialog()) {
                arguments = Bundle().apply {
                    putParcelable(P2pLauncher.LAUNCHER, launcher)
                }
                this.onResultListener = onResultListener
                show(activity.supportFragmentManager, "P2pBottomSheetDialog")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheet)
    }

    /**
     * The interface is registered before configViewModel starts observing url, so the first page
     * already sees the interface when it loads.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setUpWebView()
        addJsScript()
        configViewModel()
    }

    private fun setupToolbar() {
        setupToolbar(vToolbar!!,
            Localizer.getString(R.string.transfers_to_card),
            R.drawable.ic_back_black
        ) {
            dismiss()
        }
    }

    private fun configViewModel() {
        vm().run {
            url.observe(viewLifecycleOwner) { webUrl ->
                vWebView!!.loadUrl(webUrl)
            }

            // Any error value, whatever its content, reports an empty code and order id; the sheet
            // is not dismissed here.
            error.observe(viewLifecycleOwner) {
                deliverResult("", "")
            }
        }
    }

    private fun addJsScript() {
        vWebView!!.addJavascriptInterface(
            WebViewJsListener { resultCode: String, orderId: String ->
                deliverResult(resultCode, orderId)
                // The state-loss variant is used because the page callback can arrive after the
                // fragment's state has been saved.
                dismissAllowingStateLoss()
            },
            JS_INTERFACE
        )
    }

    private fun setUpWebView() {
        with(vWebView!!.settings) {
            defaultTextEncodingName = "utf-8"
            javaScriptEnabled = true
            setSupportZoom(true)
            useWideViewPort = false
            loadWithOverviewMode = true
        }

        // Every navigation is loaded inside this same WebView; returning true marks the request as
        // handled here.
        vWebView!!.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                view.loadUrl(request.url.toString())
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                // The page can finish loading after the sheet is gone, and then vProgress would be
                // null.
                if (!isDetached && isAdded) {
                    vProgress!!.visible(false, View.GONE)
                    // The script runs again after every finished page, including redirects.
                    runJsScript(view)
                }
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)

                // Only main-frame failures produce an empty result; errors from images, scripts
                // and other subresources are ignored.
                if (request?.isForMainFrame == true && !isDetached && isAdded) {
                    deliverResult("", "")
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        this.fullScreenSize(vRoot!!, 0)
    }

    override fun onResume() {
        super.onResume()
        vWebView!!.onResume()
    }

    override fun onPause() {
        // The WebView is paused before super.onPause, the mirror of onResume, which resumes it
        // after super.
        vWebView!!.onPause()
        super.onPause()
    }

    private fun runJsScript(view: WebView?) {
        // JS_INTERFACE is formatted into TRANSFER_SCRIPT, and the result is loaded into the
        // current page.
        view?.loadUrl(String.format(TRANSFER_SCRIPT, JS_INTERFACE))
    }

    private fun vm() = vm(P2pViewModel::class)

    /** Обратно вызов */
    class WebViewJsListener(val onResultListener: (String, String) -> Unit) {

        // Without this annotation, page JavaScript cannot call the method; it receives the code
        // and order id as strings.
        @JavascriptInterface
        fun onResultHandled(resultCode: String, orderId: String) {
            onResultListener(resultCode, orderId)
        }
    }
}
