/*
 * Hosts a horizontal pager of product cards with a page indicator, and implements HeaderUi so a
 * caller can fill it and receive callbacks. The init block inflates the layout before wiring the
 * pager, because both child getters look their views up in that inflated layout. Card action
 * clicks and page selections leave through two listener properties, which the caller replaces
 * after construction.
 */
package kz.landavo.starbanking.ui.screens.product.details.header.products

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.screens.product.details.header.HeaderUi
import kz.landavo.starbanking.ui.screens.product.details.header.cards.PageChangeListener
import kz.landavo.starbanking.ui.screens.product.details.header.cards.ViewPagerContainer
import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem
import kz.landavo.starbanking.ui.screens.products.adapter.HomeItemDvo
import kz.landavo.starbanking.ui.widgets.InkPageIndicator
import kz.landavo.starbanking.utils.extension.visible

class ProductsHeaderView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs), HeaderUi {

    /**
     * Each access runs findViewById again, so the layout must already be inflated.
     */
    private val vIndicator: InkPageIndicator get() = findViewById(R.id.product_header_indicator)
    private val vPagerContainer: ViewPagerContainer get() = findViewById(R.id.pager_container)
    private lateinit var productsPagerAdapter: ProductsPagerAdapter
    private var onActionClickListener: (String) -> Unit = {}
    /**
     * Must be set through setPagerChangeListener before any page is selected, or reading it
     * throws.
     */
    private lateinit var onPageChangeListener: (ProductsAdapterItem) -> Unit

    init {
        LayoutInflater.from(context).inflate(R.layout.product_header_view, this, true)
        setupViewPager()
        setPageChangeListener()
    }

    private fun setupViewPager() {
        // The lambda reads onActionClickListener only when a click happens, so a listener set
        // later still receives clicks.
        productsPagerAdapter =
            ProductsPagerAdapter(context!!) { id -> onActionClickListener.invoke(id) }
        vPagerContainer.viewPager.adapter = productsPagerAdapter
        // Keeps up to three pages on each side of the current one alive and bound.
        vPagerContainer.viewPager.offscreenPageLimit = 3
        vPagerContainer.viewPager.setPageTransformer(false, ZoomOutSlideTransformer())
        vIndicator.setViewPager(vPagerContainer.viewPager)
    }

    private fun setPageChangeListener() {
        vPagerContainer.setPageChangeListener(object : PageChangeListener {
            override fun onPageSelected(position: Int) {
                onPageChangeListener.invoke(productsPagerAdapter.getProduct(position))
            }
        })
    }

    override fun initHeaderProducts(
        products: List<ProductsAdapterItem>, productDvo: ProductsAdapterItem,
    ) {
        productsPagerAdapter.setItems(products)
        // The condition is true only for two or more products; View.GONE is passed as the hidden
        // state.
        vIndicator.visible(products.size > 1, View.GONE)
        if (productDvo is HomeItemDvo) {
            // The index is taken from the list filtered to HomeItemDvo entries, and it is -1 when
            // no id matches.
            vPagerContainer.viewPager.currentItem =
                products.filterIsInstance<HomeItemDvo>().indexOfFirst { it.id == productDvo.id }
        }
    }

    override fun setPagerChangeListener(onPageChangeListener: (ProductsAdapterItem) -> Unit) {
        this.onPageChangeListener = onPageChangeListener
    }

    override fun setActionClickListener(onActionClickListener: (String) -> Unit) {
        this.onActionClickListener = onActionClickListener
    }
}
