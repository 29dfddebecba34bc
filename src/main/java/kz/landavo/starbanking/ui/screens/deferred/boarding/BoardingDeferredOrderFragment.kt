/*
 * Shows a four-page onboarding pager for deferred orders. Each page is built from one shared page
 * layout, with a localized title and message and either a drawable or custom content in its image
 * container. On view creation the fragment notifies its view model, makes Skip trigger the
 * activity's back action, and makes Next advance the pager or fall through to Skip on the last
 * page. The page indicator is bound after the adapter is set. A page-change listener starts the
 * animation of whatever custom view the newly selected page hosts.
 */
package kz.landavo.starbanking.ui.screens.deferred.boarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import kotlin.math.min
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.adapter.ViewPagerAdapter
import kz.landavo.starbanking.ui.screens.deferred.boarding.animations.DeferredFirstPageBoadingView
import kz.landavo.starbanking.ui.screens.deferred.boarding.animations.DeferredPageBoadingAnimation
import kz.landavo.starbanking.ui.widgets.InkPageIndicator
import kz.landavo.starbanking.utils.extension.setOnGlobalLayoutListener
import kz.landavo.starbanking.utils.localizer.Localizer

class BoardingDeferredOrderFragment : StrongFragment() {

    override val layoutId = R.layout.fragment_deferred_order_boarding


    /**
     * Each of these getters runs a fresh findViewById on the fragment's current view, so it
     * returns null whenever no view exists.
     */
    val vSkip get() = view?.findViewById<AppCompatButton>(R.id.fragment_deferred_order_boarding_skip)

    val vNext get() = view?.findViewById<AppCompatButton>(R.id.fragment_deferred_order_boarding_next)

    val vInd get() = view?.findViewById<InkPageIndicator>(R.id.fragment_deferred_order_boarding_indicator)

    val vPager get() = view?.findViewById<ViewPager>(R.id.fragment_deferred_order_boarding_pager)

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel?> = mapOf(vmCreator(BoardingDeferredOrderViewModel::class))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vm(BoardingDeferredOrderViewModel::class).onBoardOpened()

        vSkip?.setOnClickListener {
            activity?.onBackPressed()
        }

        vNext?.setOnClickListener {
            // With four pages and currentItem 3, nextIndex is 4 and newIndex is min(4, 3) = 3.
            // That equals the current item, so Skip runs instead of paging. With no adapter, count
            // defaults to 1 and newIndex clamps to 0.
            val nextIndex = (vPager?.currentItem ?: 0) + 1
            val pagerAdapter: PagerAdapter? = vPager?.adapter
            val newIndex = min(nextIndex, (pagerAdapter?.count ?: 1) - 1)
            if (newIndex == vPager?.currentItem) {
                vSkip?.callOnClick()
                return@setOnClickListener
            }
            vPager?.setCurrentItem(newIndex)
        }

        vPager?.adapter = ViewPagerAdapter(
            listOf(
                createPage(
                    -1,
                    R.string.deferred_order_boarding_1_title,
                    R.string.deferred_order_boarding_1_message
                ) {
                    (LayoutInflater.from(context)
                        .inflate(
                            R.layout.item_deferred_boarding_1,
                            vPager,
                            false
                        ) as? DeferredFirstPageBoadingView)!!.apply {
                        // The page-change listener below only reacts to selection changes, so the
                        // first page starts its animation once it has been laid out.
                        setOnGlobalLayoutListener {
                            startAnimation()
                        }
                    }
                },
                createPage(
                    -1,
                    R.string.deferred_order_boarding_2_title,
                    R.string.deferred_order_boarding_2_message
                ) {
                    LayoutInflater.from(context)
                        .inflate(R.layout.item_deferred_boarding_2, vPager, false)
                },
                createPage(
                    -1,
                    R.string.deferred_order_boarding_3_title,
                    R.string.deferred_order_boarding_3_message
                ) {
                    (LayoutInflater.from(context)
                        .inflate(R.layout.item_deferred_boarding_3, vPager, false))
                },
                createPage(
                    R.drawable.ic_do_boarding_4,
                    R.string.deferred_order_boarding_4_title,
                    R.string.deferred_order_boarding_4_message
                ) {
                    LayoutInflater.from(context)
                        .inflate(R.layout.item_deferred_boarding_4, vPager, false)
                }
            )
        )
        // The non-null assertion throws if the pager view is absent. The indicator is attached
        // only after the adapter above is in place.
        vInd?.setViewPager(vPager!!)

        vPager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // The adapter's views list is indexed by page position, and getOrNull yields null
                // for an out-of-range position instead of throwing.
                val view = (vPager?.adapter as? ViewPagerAdapter)?.views?.getOrNull(position)
                // Only the first child of the image container is checked. Pages whose child does
                // not implement DeferredPageBoadingAnimation are left alone.
                view?.findViewById<RelativeLayout>(R.id.fragment_deferred_order_boarding_page_image_c)
                    ?.getChildAt(0)
                    ?.let {
                        (it as? DeferredPageBoadingAnimation)?.startAnimation()
                    }
            }
        })
    }


    /**
     * imageRes is applied only when customViewContent is null. Otherwise the lambda's view
     * replaces the container's contents.
     */
    private fun createPage(
        imageRes: Int, title: Int, message: Int, customViewContent:
        (() -> View)? = null
    ): View {

        // Inflating against vPager with attachToRoot false gives the page layout params from the
        // pager without attaching it. The adapter is left to add it.
        val view =
            LayoutInflater.from(context)
                .inflate(R.layout.fragment_deferred_order_boarding_page_1, vPager, false)

        if (customViewContent != null) {
            view.apply {
                // The container's default children are cleared first so that the custom view
                // becomes its only child, which is what onPageSelected reads at index 0.
                findViewById<RelativeLayout>(R.id.fragment_deferred_order_boarding_page_image_c)
                    .removeAllViews()
                findViewById<RelativeLayout>(R.id.fragment_deferred_order_boarding_page_image_c)
                    .also {
                        it.addView(
                            customViewContent.invoke()
                        )
                    }
            }
        } else {
            view.findViewById<AppCompatImageView>(R.id.fragment_deferred_order_boarding_page_image)
                .setImageResource(imageRes)
        }

        // Title and message are resource ids resolved through Localizer rather than the context's
        // resources.
        view.findViewById<AppCompatTextView>(R.id.fragment_deferred_order_boarding_page_title)
            .text = Localizer.getString(title)
        view.findViewById<AppCompatTextView>(R.id.fragment_deferred_order_boarding_page_text)
            .text = Localizer.getString(message)
        return view
    }

}
