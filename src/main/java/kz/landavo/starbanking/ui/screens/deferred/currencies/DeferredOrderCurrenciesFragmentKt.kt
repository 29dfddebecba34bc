/*
 * Builds the adapter delegate that draws one currency-pair row: a title plus a destination icon
 * and a source icon. A tap on a row passes that row's item to the given block.
 */
package kz.landavo.starbanking.ui.screens.deferred.currencies

import androidx.appcompat.widget.AppCompatTextView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.IAdapterItem
import kz.landavo.starbanking.ui.widgets.IconView

internal fun adapterForCurrnecies(
	block: (DeferredOrderCurrencyDvo) -> Unit
): AdapterDelegate<List<IAdapterItem>> =
	adapterDelegateLayoutContainer<DeferredOrderCurrencyDvo, IAdapterItem>(R.layout.item_deferred_order_currency) {
		bind {
			containerView.findViewById<AppCompatTextView>(R.id.item_deferred_order_currency_title).text = item.title
			// The dst image goes into the dst icon view and the src image into the src icon view,
			// so swapping these would flip the pair.
			item.dst.into(containerView.findViewById<IconView>(R.id.item_deferred_order_currency_dst_icon).vIcon)
			item.src.into(containerView.findViewById<IconView>(R.id.item_deferred_order_currency_src_icon).vIcon)
			// The listener is set again on every bind, so a recycled row reports the item it shows
			// now.
			containerView.setOnClickListener { block(item) }
		}
	}
