/*
 * Shows a single news item. newInstance puts a NewsDetailLauncher in the fragment arguments,
 * provideViewModel reads it back to build NewsDetailViewModel, and the fragment renders whatever
 * that view model publishes. The progress LiveData toggles a full-screen progress view. The news
 * LiveData fills the header, a formatted date and an HTML body in a web view, and shows a header
 * image only when the item has an image URL. Views are looked up through requireView on each
 * access, so they can only be touched while the fragment's view exists.
 */
package kz.landavo.starbanking.ui.screens.more.news.details

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ui.FullProgressView
import kz.landavo.starbanking.data.model.entity.NewsEntity
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.more.news.details.NewsDetailLauncher.Companion.EXTRA_NEWS_DETAIL
import kz.landavo.starbanking.ui.widgets.IconView
import kz.landavo.starbanking.ui.widgets.LollipopFixedWebView
import kz.landavo.starbanking.utils.DateUtils
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.regionalFormat
import java.util.Date
import kotlin.reflect.KClass

class NewsDetailFragment : StrongFragment() {

    /**
     * Uses the offers detail layout, so every id looked up below belongs to that layout.
     */
    override val layoutId: Int = R.layout.fragment_offers_detail

    /**
     * Each getter runs findViewById on every access instead of caching, so no view reference is
     * held beyond the view's lifetime.
     */
    private val vProgress: FullProgressView
        get() = requireView().findViewById(R.id.progress_dialog)
    private val vCloseBtn: IconView
        get() = requireView().findViewById(R.id.offers_detail_close_btn)
    private val vNewsImage: AppCompatImageView
        get() = requireView().findViewById(R.id.offers_image)
    private val vNewsHeader: AppCompatTextView
        get() = requireView().findViewById(R.id.offers_detail_header)
    private val vNewsDate: AppCompatTextView
        get() = requireView().findViewById(R.id.offers_detail_date)
    private val vNewsInfo: LollipopFixedWebView
        get() = requireView().findViewById(R.id.offers_detail_info)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached here, after the view exists, because they use viewLifecycleOwner
        // and the view getters.
        configViewModel()

        // The close button behaves like the system back action of the hosting activity.
        vCloseBtn.setOnClickListener { activity?.onBackPressed() }
    }

    private fun configViewModel() {
        viewModel().apply {
            progress.observe(viewLifecycleOwner, Observer {
                // A null value counts as false, and the hidden progress view is GONE, so it takes
                // no space.
                vProgress.visible(it == true, View.GONE)
            })

            news.observe(viewLifecycleOwner, Observer {
                initNewsDetail(it!!)
            })
        }
    }

    private fun initNewsDetail(data: NewsEntity) {
        vNewsHeader.text = data.subject
        setDate(data.date)

        // The body is passed as inline HTML with a null base URL, declared as UTF-8 both in the
        // MIME type and in the encoding argument.
        vNewsInfo.loadDataWithBaseURL(null, data.msgBody, "text/html; charset=utf-8", "UTF-8", null)
        // An empty img hides the image view as GONE, but the load on the next line still runs with
        // that empty string.
        vNewsImage.visible(data.img.isNotEmpty(), View.GONE)
        injector.provideImageLoader().load(data.img).nonCenterCrop().into(vNewsImage)
    }

    private fun setDate(data: Date) {
        // Returns early if the fragment is detached, because regionalFormat needs a Context.
        val context = context ?: return
        try {
            vNewsDate.text = DateUtils.createFrom(data).regionalFormat(context)
        } catch (ex: Exception) {
            // the date stays empty if it can't be formatted
        }
    }

    fun viewModel(): NewsDetailViewModel {
        return vm(NewsDetailViewModel::class)
    }

    /**
     * The factory receives the launcher that requiredArg reads from the arguments under
     * EXTRA_NEWS_DETAIL, the same key newInstance writes.
     */
    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> {
        return mapOf(
                vmCreator(NewsDetailViewModel::class,
                        NewsDetailViewModel.Factory(requiredArg { getParcelable(EXTRA_NEWS_DETAIL) })
                )
        )
    }

    companion object {
        /**
         * Creating the fragment this way keeps the launcher in the arguments bundle, so
         * provideViewModel can read it again when the fragment is recreated.
         */
        fun newInstance(launcher: NewsDetailLauncher): NewsDetailFragment {
            val fragment = NewsDetailFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(EXTRA_NEWS_DETAIL, launcher)
            }
            return fragment
        }
    }

}
