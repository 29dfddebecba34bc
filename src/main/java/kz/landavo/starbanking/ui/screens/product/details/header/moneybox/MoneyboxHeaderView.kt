/*
 * Shows money-box products as swipeable pages in a ViewPager2 with a dot indicator, and reports
 * page and button events through the HeaderUi listeners. Inflation, the pager adapter and the page
 * callback are all set up in init. Data later arrives through initHeaderProducts, which fills the
 * pager and may jump to the chosen product. Click events reach onActionClickListener, and page
 * selections reach onPageChangeListener.
 */
package kz.landavo.starbanking.ui.screens.product.details.header.moneybox

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ext.setItems
import kz.landavo.starbanking.ui.base.adapter.IAdapterItem
import kz.landavo.starbanking.ui.screens.product.details.header.HeaderUi
import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem
import kz.landavo.starbanking.ui.screens.products.adapter.HomeItemDvo
import kz.landavo.starbanking.ui.widgets.InkPageIndicator
import kz.landavo.starbanking.utils.extension.visible

class MoneyboxHeaderView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), HeaderUi {
    /**
     * Both view getters call findViewById on every access, so nothing is cached between calls.
     */
    private val vIndicator: InkPageIndicator
        get() = findViewById(R.id.product_header_indicator)

    private val vPagerContainer: ViewPager2
        get() = findViewById(R.id.pager_container)

    /**
     * The default is a no-op, so clicks made before setActionClickListener is called are dropped.
     */
    private var onActionClickListener: (String) -> Unit = {}
    /**
     * This must be set through setPagerChangeListener before any page is selected; reading it
     * uninitialized throws.
     */
    private lateinit var onPageChangeListener: (ProductsAdapterItem) -> Unit

    init {
        // The layout is inflated with attachToRoot false and then added with addView, so its root
        // becomes this view's single child.
        LayoutInflater.from(context).inflate(R.layout.monybox_product_header_view, this, false)
            .also { addView(it) }
        setupViewPager()
        setPageChangeListener()
    }

    private fun setupViewPager() {
        vPagerContainer.adapter = ListDelegationAdapter<List<IAdapterItem>>(
            moneyBoxHeaderAdapter(onActionClickListener = { onActionClickListener(it) }),
        )
        // This keeps up to three pages on each side of the visible page bound.
        vPagerContainer.offscreenPageLimit = 3
        vIndicator.setViewPager(vPagerContainer)
    }

    private fun setPageChangeListener() {
        vPagerContainer.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                ((vPagerContainer.adapter as? ListDelegationAdapter<*>)?.items?.get(position) as? ProductsAdapterItem)?.let {
                    onPageChangeListener.invoke(it)
                }
            }
        })
    }

    override fun initHeaderProducts(products: List<ProductsAdapterItem>, productDvo: ProductsAdapterItem) {
        vPagerContainer.setItems(products)
        // The indicator is shown only for two or more products; for zero or one product it is
        // hidden as GONE.
        vIndicator.visible(products.size > 1, View.GONE)
        // For products [A, B] where B is a HomeItemDvo with id 7, and productDvo has id 7, the
        // index is 1; with no match it is -1 and the pager stays put.
        val index = products.indexOfFirst { it is HomeItemDvo && it.id == productDvo.id }
        // Only a HomeItemDvo target found in the list moves the pager; the index is its position in products.
        if (productDvo is HomeItemDvo && index >= 0 && vPagerContainer.currentItem != index) {
            // The jump is posted to run after the current pass rather than during setItems, and it
            // is made without animation.
            vPagerContainer.post {
                vPagerContainer.setCurrentItem(index, false)
            }
        }
    }

    override fun setPagerChangeListener(onPageChangeListener: (ProductsAdapterItem) -> Unit) {
        this.onPageChangeListener = onPageChangeListener
    }

    override fun setActionClickListener(onActionClickListener: (String) -> Unit) {
        this.onActionClickListener = onActionClickListener
    }
}
