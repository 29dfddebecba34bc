/*
 * Builds the delegate that draws each CountryDvo as a country_item row. The row shows the name,
 * and a trailing check icon when the item is selected. Taps are passed to the given listener.
 */
package kz.landavo.starbanking.ui.screens.transfers.express.country

import androidx.appcompat.widget.AppCompatTextView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.IAdapterItem

fun countryAdapter(
    itemClickedListener: (item: CountryDvo) -> Unit
): AdapterDelegate<List<IAdapterItem>> {
    return adapterDelegateLayoutContainer<CountryDvo, IAdapterItem>(R.layout.country_item) {
        itemView.setOnClickListener {
            // this.item is read at tap time, so after the row is recycled the listener gets the
            // item it is bound to now.
            itemClickedListener.invoke(this.item)
        }

        bind {
            itemView.findViewById<AppCompatTextView>(R.id.country_item_title).text =
                this.item.name

            // Selected country gets a check mark at the end
            val checkIcon = if (this.item.isSelected) {
                R.drawable.ic_check_accent
            } else {
                // Zero clears the end drawable, so a recycled row that showed a check loses it.
                0
            }

            itemView.findViewById<AppCompatTextView>(R.id.country_item_title)
                .setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, checkIcon, 0)
        }
    }
}
