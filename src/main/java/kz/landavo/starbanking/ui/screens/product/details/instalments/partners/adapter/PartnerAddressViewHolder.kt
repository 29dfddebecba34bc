/*
 * Shows a partner's addresses in a list row that expands and collapses on tap. The addresses are
 * joined into one subtitle text. The expanded state lives in the title view's selected flag, which
 * also picks the end arrow drawable.
 */
package kz.landavo.starbanking.ui.screens.product.details.instalments.partners.adapter

import android.view.View
import android.view.ViewGroup

import kotlinx.android.synthetic.main.partners_address_item.*

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.screens.product.details.instalments.partners.PartnerAddressDvo
import kz.landavo.starbanking.utils.extension.visible

class PartnerAddressViewHolder(viewGroup: ViewGroup) : StrongAdapter.ViewHolder<PartnerAddressDvo>(
    R.layout.partners_address_item,
    viewGroup
) {

    private val vTitle get() = partner_address_title
    private val vSubtitle get() = partner_address_subtitle
    private val vSubtitleContainer get() = partner_address_subtitle_container

    override fun show(data: PartnerAddressDvo, position: Int, totalSize: Int, isLast: Boolean) {
        val addressesHolder = StringBuilder()
        // Newlines go only between entries: addresses A and B give "A", a newline, then "B", with
        // no trailing newline. An empty list leaves the text empty.
        data.addresses.forEachIndexed { index, address ->
            addressesHolder.append(address)
            addressesHolder.append(if (index < data.addresses.size - 1) "\n" else "")
        }
        vSubtitle.text = addressesHolder.toString()
        itemView.setOnClickListener {
            vTitle.isSelected = !vTitle.isSelected
            vTitle.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                if (vTitle.isSelected) R.drawable.ic_expand_less else R.drawable.ic_expand_more,
                0
            )
            // The selected flag drives the container's visibility, with View.GONE passed as the
            // hidden state.
            vSubtitleContainer.visible(vTitle.isSelected, View.GONE)
        }
    }

}
