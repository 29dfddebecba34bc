/*
 * Feeds a ViewPager with one CardBlockItemView per card. Views that are alive are kept in a
 * SparseArray keyed by position. On setItems they are rebound in place before the pager relayouts.
 * Touches on a page are reported through onEnableScroll, and taps are passed to cardClickListener.
 */
package kz.landavo.starbanking.ui.screens.add_product.card_block

import android.content.Context
import android.util.SparseArray
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import kz.landavo.starbanking.di.component.getInjector
import kz.landavo.starbanking.ui.screens.add_product.new_application.ApplicationCardDvo

class CardsBlockAdapter(
    private val context: Context,
    private val cardClickListener: (entity: ApplicationCardDvo) -> Unit,
) : PagerAdapter() {

    private var cards: List<ApplicationCardDvo> = emptyList()
    /**
     * Pages currently attached to the pager, keyed by position; entries are dropped in
     * destroyItem.
     */
    private val views = SparseArray<CardBlockItemView>()

    /**
     * Receives false while a finger is down on a page and true once it is lifted or the gesture is
     * cancelled.
     */
    var onEnableScroll: (enable: Boolean) -> Unit = {}

    override fun instantiateItem(viewGroup: ViewGroup, position: Int): Any {
        val view = CardBlockItemView(context)
        view.setOnTouchListener { _, e ->
            onEnableScroll(e.action == MotionEvent.ACTION_UP || e.action == MotionEvent.ACTION_CANCEL)
            // Returning false leaves the event unconsumed, so clicks and the pager still receive
            // it.
            false
        }
        getCard(position)?.let { updateView(view, it) }
        views.put(position, view)

        viewGroup.addView(view)
        // The card is looked up at click time, so it follows setItems; nothing happens if the
        // position is gone.
        view.setOnClickListener {
            getCard(position)?.let(cardClickListener)
        }
        return view
    }

    /**
     * The page view itself serves as the key object.
     */
    override fun isViewFromObject(view: View, any: Any) = (view == any)

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as CardBlockItemView)
        views.remove(position)
    }

    override fun getCount() = cards.size

    fun setItems(list: List<ApplicationCardDvo>) {
        cards = list
        notifyDataSetChanged()
    }

    fun getCard(position: Int) = cards.getOrNull(position)

    /**
     * POSITION_NONE makes the pager treat every page as changed after notifyDataSetChanged.
     */
    override fun getItemPosition(any: Any) = POSITION_NONE

    override fun notifyDataSetChanged() {
        // The loop runs over indexes into the SparseArray, not positions. With views at keys 3, 4
        // and 5 and two cards, i runs 0..1 and reads keys 3 and 4. getCard returns null for both,
        // so nothing is rebound. A failure is logged and the loop goes on.
        for (i in 0 until views.size().coerceAtMost(count)) {
            try {
                val key = views.keyAt(i)
                getCard(key)?.let {
                    val view = views.get(key)
                    updateView(view, it)
                }
            } catch (e: Exception) {
                getInjector().provideCrashLoggerProvider().log(e)
            }
        }
        super.notifyDataSetChanged()
    }

    private fun updateView(cardBlockItemView: CardBlockItemView, cardTypeEntity: ApplicationCardDvo) {
        // The same product code means the view is left as is, so its images are not loaded again.
        if (cardTypeEntity.productCode != cardBlockItemView.productCode)
            cardBlockItemView.bind(cardTypeEntity)
    }
}
