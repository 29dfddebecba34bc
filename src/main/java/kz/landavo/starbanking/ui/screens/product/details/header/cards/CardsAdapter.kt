/*
 * Pages a list of ProductsAdapterItem, creating a CardItemView per page and tracking live pages in
 * a SparseArray keyed by position. setItems rebinds live pages in place and calls
 * notifyDataSetChanged only when the item count changes, so same-size updates refresh content
 * without rebuilding pages. Only HomeItemDvo items are bound; pages for other item types stay
 * unfilled. restoreCardViewState turns every live page back to its front.
 */
package kz.landavo.starbanking.ui.screens.product.details.header.cards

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

/**
 * Adapter for cards [ProductsAdapterItem]
 */
class CardsAdapter(private val context: Context) : PagerAdapter() {

    /**
     * This holds the pages between instantiateItem and destroyItem, so setItems and
     * restoreCardViewState reach only pages currently created.
     */
    private val views = SparseArray<CardItemView>()
    private var cards: List<ProductsAdapterItem> = listOf()

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as CardItemView)
        views.remove(position)
    }

    override fun getCount(): Int {
        return cards.size
    }

    /**
     * The page key returned by instantiateItem is the view itself, so identity comparison
     * suffices.
     */
    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view == any
    }

    fun setItems(list: List<ProductsAdapterItem>) {
        // The count change must be computed before cards is replaced.
        val itemCountChanged = cards.size != list.size
        cards = list

        // This walks the first entries of views by index and takes each page's position from
        // keyAt. A position past the end of a shrunken list makes getCard throw inside the try;
        // the error is logged and only that page is skipped.
        val size = min(views.size(), cards.size)
        if (size > 0) {
            for (index in 0 until size) {
                try {
                    val position = views.keyAt(index)
                    updateView(views[position] as CardItemView, getCard(position))
                } catch (e: Exception) {
                    Timber.e("%s", Log.getStackTraceString(e))
                }
            }
        }

        // With an unchanged count the pager is not notified, so live pages keep their flip state
        // apart from the reset done in bind.
        if (itemCountChanged) notifyDataSetChanged()
    }

    fun getCard(position: Int): ProductsAdapterItem {
        return cards[position]
    }

    fun getPosition(card: ProductsAdapterItem): Int {
        // Returns the index in the full list, -1 if the card is absent, and 0 for
        // any other type.
        return if (card is HomeItemDvo) cards.indexOf(card) else 0
    }

    /**
     * A new view is created, bound, registered under its position and attached for every
     * instantiation.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = CardItemView(context)
        updateView(view, getCard(position))
        views.put(position, view)
        container.addView(view)
        return view
    }

    private fun updateView(cardItemView: CardItemView, cardDvo: ProductsAdapterItem) {
        if (cardDvo is HomeItemDvo) cardItemView.bind(cardDvo)
    }

    fun restoreCardViewState() {
        val size = views.size()
        if (size > 0) {
            for (index in 0 until size) {
                views.keyAt(index)
                views.valueAt(index).restoreCardState()
            }
        }
    }
}
