/*
 * Builds an adapter delegate that renders each JuniorCabinetCardDvo with item_junior_card, showing
 * its name, pan and formatted amount, and passes a tapped card to onItemClicked.
 */
package kz.landavo.starbanking.ui.screens.products.junior

import android.widget.TextView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.IAdapterItem

fun juniorCardAdapter(onItemClicked: (JuniorCabinetCardDvo) -> Unit): AdapterDelegate<List<IAdapterItem>> =
    adapterDelegateLayoutContainer<JuniorCabinetCardDvo, IAdapterItem>(R.layout.item_junior_card) {
        // This listener is registered once when the holder is created, but it reads item at click
        // time, so it reports whichever card is currently bound.
        itemView.setOnClickListener {
            onItemClicked(item)
        }
        bind {
            containerView!!.findViewById<TextView>(R.id.item_junior_card_name).text = item.name
            containerView!!.findViewById<TextView>(R.id.item_junior_card_pan).text = item.pan
            containerView!!.findViewById<TextView>(R.id.item_junior_card_amount).text = item.amount.formattedAmount()
        }
    }
