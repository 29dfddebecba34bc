/*
 * Runs a four-page onboarding for dynamic CVV in a ViewPager2 with an ink indicator. Skip goes
 * back, and Next advances one page or, on the last page, exits through the router. A page callback
 * relabels Next as "ready" on the last page. Every view is looked up again on each access, so the
 * code here runs only while the fragment's view exists.
 */
package kz.landavo.starbanking.ui.screens.product.details.boardings

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.viewpager2.widget.ViewPager2
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import kotlin.math.min
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.images.toImageRequestBuilder
import kz.landavo.starbanking.ui.widgets.InkPageIndicator
import kz.landavo.starbanking.utils.extension.setItems
import kz.landavo.starbanking.utils.localizer.Localizer

class DynamicCvvBoardingFragment: StrongFragment() {

    override val layoutId = R.layout.fragment_dynamic_cvv_boarding

    override fun provideViewModel() = emptyMap<KClass<*>, () -> StrongViewModel>()

    /**
     * These getters call findViewById each time and return null before the view is created or
     * after it is destroyed, which is what every !! below relies on.
     */
    val vSkip get() = view?.findViewById<AppCompatButton>(R.id.fragment_dynamic_cvv_boarding_skip)
    val vNext get() = view?.findViewById<AppCompatButton>(R.id.fragment_dynamic_cvv_boarding_next)
    val vPager get() = view?.findViewById<ViewPager2>(R.id.fragment_dynamic_cvv_boarding_pager)
    val vIndicator get() = view?.findViewById<InkPageIndicator>(R.id.fragment_dynamic_cvv_boarding_indicator)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must be attached before the itemCount reads in the listeners and before
        // setItems fills it.
        vPager!!.adapter = ListDelegationAdapter(page())
        vSkip!!.setOnClickListener { activity?.onBackPressed() }
        vNext!!.setOnClickListener {
            // With four pages the last index is 3, so pressing Next there exits instead of moving.
            if (vPager!!.currentItem == vPager!!.adapter!!.itemCount -1) {
                router.exit()
            }else {
                // min clamps to the last index; from page 1 of 4 this gives min(3, 2) = 2.
                vPager!!.setCurrentItem(min(vPager!!.adapter!!.itemCount - 1, vPager!!.currentItem + 1), true)
            }
        }
        vIndicator!!.setViewPager(vPager!!)
        // Runs on swipes as well as Next presses, so the label always follows the visible page.
        vPager!!.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val adapter = vPager!!.adapter
                vNext!!.text =  if (position == adapter!!.itemCount -1) {
                        Localizer.getString(R.string.onboarding_ready)
                    } else {
                        Localizer.getString(R.string.shared_next)
                    }
            }
        })
        // Pages are set last, after the adapter, listeners and indicator are wired; the fourth
        // page pairs drawable 5 with the texts for page 4.
        vPager!!.setItems(listOf(
            PageDvo(
                image = R.drawable.ic_dynamic_cvv_boarding_1.toImageRequestBuilder(),
                title = Localizer.getString(R.string.dymanic_cvv_boarding_1_title),
                message = Localizer.getString(R.string.dymanic_cvv_boarding_1_desc)
            ),
            PageDvo(
                image = R.drawable.ic_dynamic_cvv_boarding_2.toImageRequestBuilder(),
                title = Localizer.getString(R.string.dymanic_cvv_boarding_2_title),
                message = Localizer.getString(R.string.dymanic_cvv_boarding_2_desc)
            ),
            PageDvo(
                image = R.drawable.ic_dynamic_cvv_boarding_3.toImageRequestBuilder(),
                title = Localizer.getString(R.string.dymanic_cvv_boarding_3_title),
                message = Localizer.getString(R.string.dymanic_cvv_boarding_3_desc)
            ),
            PageDvo(
                image = R.drawable.ic_dynamic_cvv_boarding_5.toImageRequestBuilder(),
                title = Localizer.getString(R.string.dymanic_cvv_boarding_4_title),
                message = Localizer.getString(R.string.dymanic_cvv_boarding_4_desc)
            )
        ))
    }

}
