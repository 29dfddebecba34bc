/*
 * Supplies the card pages for a ViewPager in the cashback categories header. The list given to
 * setItems becomes one CategoriesCardItemView per position, each bound from its CardDvo. Page
 * views that are attached are kept in a SparseArray keyed by position. That lets a new list rebind
 * the pages already on screen before the pager rebuilds them.
 */
package kz.landavo.starbanking.ui.screens.product.details.cashback.categories.header

import android.content.Context
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import kz.landavo.starbanking.ui.dvo.products.CardDvo
import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem

import timber.log.Timber

class CategoriesCardAdapter(
        private val context: Context
) : PagerAdapter() {

    /**
     * Holds the attached page views, keyed by pager position; instantiateItem adds each one and
     * destroyItem removes it.
     */
    private val views: SparseArray<CategoriesCardItemView> = SparseArray()
    private var cards = listOf<ProductsAdapterItem>()

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        val view = view as CategoriesCardItemView
        container.removeView(view)
        views.remove(position)
    }

    override fun getCount(): Int {
        return cards.size
    }

    fun setItems(list: List<ProductsAdapterItem>) {
        this.cards = list
        notifyDataSetChanged()
    }

    fun getCard(position: Int) = cards[position]


    /**
     * Returns the index among CardDvo entries only, or -1 if the card is absent; any argument that
     * is not a CardDvo gives 0.
     */
    fun getPosition(card: ProductsAdapterItem) = if (card is CardDvo)
        cards.filterIsInstance<CardDvo>().indexOf(card)
    else {
        0
    }

    override fun instantiateItem(container: ViewGroup, position: Int): CategoriesCardItemView {
        val view = CategoriesCardItemView(context)
        updateView(view, getCard(position))
        views[position] = view
        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    /**
     * POSITION_NONE makes the pager drop and recreate every page after each notifyDataSetChanged.
     */
    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    override fun notifyDataSetChanged() {
        // Walks the stored views by index; a key past the end of the new list makes getCard throw,
        // and the catch logs it so the other views still update.
        val size = Math.min(views.size(), cards.size)

        if (size > 0) {
            var i = 0
            do {
                try {
                    val key = views.keyAt(i)
                    val view = views[key]
                    val model = getCard(key)
                    updateView(view, model)
                } catch (ex: Exception) {
                    Timber.e("%s", Log.getStackTraceString(ex))
                }

                ++i
            } while (i < size)
        }
        super.notifyDataSetChanged()
    }

    private fun updateView(view: CategoriesCardItemView, dvo: ProductsAdapterItem) {
        val model = dvo as? CardDvo ?: return
        val id = model.id
        val tag = view.tag
        // The tag caches the id of the bound card, so binding the same card again is skipped; an
        // item that is not a CardDvo returns above and leaves the view unchanged.
        if (tag !is Long || id != tag) {
            view.tag = model.id
            view.bind(model)
        }
    }
}
