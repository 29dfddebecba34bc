/*
 * Shows the details of one offer, picked by the id in an OffersDetailLauncher. The view model
 * loads the offer and exposes progress and offer LiveData. onViewCreated wires observers to these,
 * and each offer emission fills the header, date, HTML body, image and a "more" button. The button
 * either opens the offer url outside the app through a chooser or hands it to the view model's
 * navigateInner for in-app navigation. Links tapped inside the HTML body go to the browser instead
 * of loading in the WebView.
 */
package kz.landavo.starbanking.ui.screens.more.offers.details

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import kotlin.DeprecationLevel
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ui.FullProgressView
import kz.landavo.starbanking.data.model.entity.OfferEntity
import kz.landavo.starbanking.data.model.entity.UrlType
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.launcher
import kz.landavo.starbanking.ui.widgets.IconView
import kz.landavo.starbanking.ui.widgets.LollipopFixedWebView
import kz.landavo.starbanking.utils.extension.openInBrowser

class OffersDetailFragment : StrongFragment {

    /**
     * A no-argument constructor exists for the framework to recreate the fragment, while
     * ERROR-level deprecation stops app code from calling it, so callers must pass a launcher.
     */
    @Deprecated("", level = DeprecationLevel.ERROR)
    constructor()

    constructor(launcher: OffersDetailLauncher) : super() {
        // Hands the launcher to the base class; the launcher property below reads it back through
        // launcher().
        launcher(launcher)
    }

    override val layoutId: Int = R.layout.fragment_offers_detail

    /**
     * Each getter looks its view up by id on every access and gives null when no view exists,
     * hence the safe calls throughout.
     */
    private val vProgress get() = view?.findViewById<FullProgressView>(R.id.progress_dialog)
    private val vCloseBtn get() = view?.findViewById<IconView>(R.id.offers_detail_close_btn)
    private val vOffersImage get() = view?.findViewById<AppCompatImageView>(R.id.offers_image)
    private val vOffersHeader get() = view?.findViewById<AppCompatTextView>(R.id.offers_detail_header)
    private val vOffersDate get() = view?.findViewById<AppCompatTextView>(R.id.offers_detail_date)
    private val vOffersInfo get() = view?.findViewById<LollipopFixedWebView>(R.id.offers_detail_info)
    private val vOffersLl get() = view?.findViewById<LinearLayout>(R.id.offers_body_ll)
    private val vOfferMore get() = view?.findViewById<AppCompatButton>(R.id.offers_detail_info_more)

    private val launcher: OffersDetailLauncher
        get() = launcher() as OffersDetailLauncher

    private fun viewModel(): OffersDetailViewModel = vm(OffersDetailViewModel::class)

    /**
     * Registers a creator so vm(OffersDetailViewModel::class) builds the view model through the
     * Factory carrying this launcher's offer id.
     */
    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> {
        return mapOf(vmCreator(OffersDetailViewModel::class, OffersDetailViewModel.Factory(launcher)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configViewModel()

        vCloseBtn?.setOnClickListener {
            activity?.onBackPressed()
        }
        vOffersInfo?.settings?.defaultTextEncodingName = "utf-8"
    }

    private fun configViewModel() {
        viewModel().apply {
            // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
            // even if the fragment survives.
            progress.observe(viewLifecycleOwner) {
                // A null progress value counts as not loading and hides the overlay.
                vProgress?.visibility = if (it == true) View.VISIBLE else View.GONE
            }
            offer.observe(viewLifecycleOwner) {
                initOffersDetail(it!!)
            }
        }
    }

    private fun initOffersDetail(data: OfferEntity) {
        vOffersHeader?.text = data.subject
        vOffersDate?.text = data.date.toString()
        // The button appears only for a non-empty url; on click, urlType chooses the handling, and
        // any type other than EXTERNAL or INNER does nothing.
        vOfferMore?.visibility = if (data.url.isNotEmpty()) View.VISIBLE else View.GONE
        vOfferMore?.setOnClickListener {
            if (data.urlType == UrlType.EXTERNAL) {
                val openURL = Intent(Intent.ACTION_VIEW)
                openURL.data = Uri.parse(data.url)
                try {
                    startActivity(Intent.createChooser(openURL, null))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (data.urlType == UrlType.INNER) {
                viewModel().navigateInner(data.url)
            }
        }

        // The HTML is loaded with a null base URL and no history URL, declared as UTF-8 text/html.
        vOffersInfo?.loadDataWithBaseURL(
            null,
            data.htmlContent,
            "text/html",
            Charsets.UTF_8.name(),
            null
        )
        // Links inside the offer content are opened in an external browser
        vOffersInfo?.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                url?.openInBrowser(requireContext())
                // Returning true keeps the WebView itself from loading the link, even when url is
                // null.
                return true
            }
        }
        // Only visibility depends on img; the image loader is called even when img is empty.
        vOffersImage?.visibility = if(data.img.isNotEmpty()) View.VISIBLE else View.GONE
        injector.provideImageLoader().load(data.img).into(vOffersImage!!)
    }
}
