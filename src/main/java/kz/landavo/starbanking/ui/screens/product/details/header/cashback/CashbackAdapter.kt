/*
 * Supplies the cashback pager with one CashbackItemView per list item and keeps the live views in
 * a SparseArray keyed by position. setItems swaps the list and calls the overridden
 * notifyDataSetChanged. That method first rebinds each stored view to the item now at its
 * position, then lets the pager refresh. updateView skips binding when the view's tag already
 * holds the item's id.
 */
package kz.landavo.starbanking.ui.screens.product.details.header.cashback

import android.content.Context
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import kz.landavo.starbanking.ui.screens.product.details.header.CashbackItemDvo
import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem

import timber.log.Timber

import kotlin.math.min

class CashbackAdapter(private val context: Context) : PagerAdapter() {

    private var cashbackList: List<ProductsAdapterItem> = emptyList()
    /**
     * Holds only the pages that exist between instantiateItem and destroyItem, each keyed by the
     * position it was created for.
     */
    private val views = SparseArray<CashbackItemView>()

    override fun instantiateItem(viewGroup: ViewGroup, position: Int): Any {
        val view = CashbackItemView(context, null)
        updateView(view, getProduct(position))

        views.put(position, view)
        viewGroup.addView(view)
        return view
    }

    override fun destroyItem(viewGroup: ViewGroup, position: Int, obj: Any) {
        viewGroup.removeView(obj as CashbackItemView)
        views.remove(position)
    }

    override fun isViewFromObject(view: View, obj: Any) = view == obj

    /**
     * Returning POSITION_NONE for every page makes the pager drop and recreate all pages on each
     * refresh.
     */
    override fun getItemPosition(obj: Any) = POSITION_NONE

    fun setItems(list: List<ProductsAdapterItem>) {
        this.cashbackList = list
        notifyDataSetChanged()
    }

    // Rebinds the already created page views before the pager refreshes
    override fun notifyDataSetChanged() {
        // Walks the first size entries by index. For example, stored keys 0, 1 and 2 with a new
        // list of 2 items give size 2, so only the views at keys 0 and 1 are rebound.
        val size = min(views.size(), cashbackList.size)
        if (size > 0) {
            for (i in IntRange(0, size - 1)) {
                try {
                    val key = views.keyAt(i)
                    views[key].apply {
                        updateView(this, getProduct(key))
                    }

                } catch (e: Exception) {
                    // A failure on one page is logged, and the remaining pages are still
                    // processed.
                    Timber.e("%s", Log.getStackTraceString(e))
                }
            }
        }

        super.notifyDataSetChanged()
    }

    private fun updateView(view: CashbackItemView, dvo: ProductsAdapterItem) {
        if (dvo is CashbackItemDvo) {
            val id = dvo.id
            // The tag holds the id of the item the view is bound to
            if (view.tag !is Long || id != view.tag) {
                view.tag = dvo.id
                view.bind(dvo)
            }
        }
    }

    override fun getCount() = cashbackList.size

    fun getProduct(position: Int) = cashbackList[position]
}
