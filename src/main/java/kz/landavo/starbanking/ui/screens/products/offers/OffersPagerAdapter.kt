/*
 * Feeds a ViewPager one inflated page per offer, loads the offer's image into it and forwards
 * clicks on it; each page is added to the container when it is instantiated and removed when it is
 * destroyed.
 */
package kz.landavo.starbanking.ui.screens.products.offers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import kz.landavo.starbanking.databinding.OffersItemBinding

/**
 * One page an offer; a click on a page hands its offer to onOfferClick.
 */
class OffersPagerAdapter(
    private val offers: List<OfferItemDvo>,
    private val onOfferClick: (OfferItemDvo) -> Unit
) : PagerAdapter() {

    override fun getCount(): Int = offers.size

    /**
     * The page view itself is the key that instantiateItem returns, so identity equality is enough
     * here.
     */
    override fun isViewFromObject(view: View, any: Any) = view == any

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val offer = offers[position]
        // Inflated with attachToParent false, because the addView call below is what attaches it.
        val view = OffersItemBinding.inflate(LayoutInflater.from(container.context), container, false).root
        view.loadImage(offer.image)
        view.setOnClickListener { onOfferClick(offer) }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as View)
    }
}
