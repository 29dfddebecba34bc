/*
 * Supplies ProductsItemView pages to a ViewPager from a product list and keeps the live pages in a
 * SparseArray keyed by position. setItems swaps the list and calls notifyDataSetChanged, which
 * rebinds the live views before the base notification runs. POSITION_NONE then makes the pager
 * recreate every page.
 */
package kz.landavo.starbanking.ui.screens.product.details.header.products

import android.content.Context
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import kotlin.math.min
import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem
import kz.landavo.starbanking.ui.screens.products.adapter.HomeItemDvo
import timber.log.Timber

class ProductsPagerAdapter(
    private val context: Context,
    private val onActionClickListener: (String) -> Unit,
) : PagerAdapter() {

    private val views: SparseArray<ProductsItemView> = SparseArray()
    private var products: List<ProductsAdapterItem> = listOf()

    override fun getCount(): Int {
        return products.size
    }

    fun setItems(list: List<ProductsAdapterItem>) {
        products = list
        notifyDataSetChanged()
    }

    fun getProduct(position: Int) = products[position]

    override fun instantiateItem(viewGroup: ViewGroup, position: Int): Any {
        val view = ProductsItemView(context)
        updateView(view, getProduct(position))
        views.put(position, view)
        viewGroup.addView(view)
        return view
    }

    /**
     * The page object returned by instantiateItem is the view itself.
     */
    override fun isViewFromObject(view: View, any: Any) = view == any

    override fun destroyItem(viewGroup: ViewGroup, position: Int, any: Any) {
        viewGroup.removeView(any as ProductsItemView)
        views.remove(position)
    }

    override fun getItemPosition(any: Any): Int {
        return POSITION_NONE
    }

    override fun notifyDataSetChanged() {
        // Walks the first size entries by index. For example, with live keys 2, 3 and 4 and three
        // products, size is 3, and keys 3 and 4 throw an out-of-range exception that is caught and
        // logged.
        val size = min(views.size(), products.size)

        if (size > 0) {
            for (i in 0 until size) {
                try {
                    val key = views.keyAt(i)
                    val cardView = views[key]
                    updateView(cardView, getProduct(key))
                } catch (e: Exception) {
                    Timber.e("%s", Log.getStackTraceString(e))
                }
            }
        }
        super.notifyDataSetChanged()
    }

    private fun updateView(cardItemView: ProductsItemView, productDvo: ProductsAdapterItem) {
        if (productDvo is HomeItemDvo) {
            val id = productDvo.id
            val previousId = cardItemView.tag

            // A new view has no tag, so it always binds; after that, binding is skipped while the
            // tag holds the same Long id. Items that are not HomeItemDvo leave the view unbound.
            if (previousId !is Long || id != previousId) {
                cardItemView.tag = productDvo.id
                cardItemView.bind(productDvo) {
                    onActionClickListener.invoke(it)
                }
            }
        }
    }
}
