/*
 * Shows a partner's free-text info in a list row that expands on tap. It puts the text into the
 * subtitle and keeps the expanded state in the title view's selected flag.
 */
package kz.landavo.starbanking.ui.screens.product.details.instalments.partners.adapter

import android.view.View
import android.view.ViewGroup

import kotlinx.android.synthetic.main.partners_info_item.*

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.screens.product.details.instalments.partners.PartnerInfoDvo
import kz.landavo.starbanking.utils.extension.visible

class PartnerInfoViewHolder(viewGroup: ViewGroup) : StrongAdapter.ViewHolder<PartnerInfoDvo>(
    R.layout.partners_info_item,
    viewGroup
) {

    private val vTitle get() = partner_info_title
    private val vSubtitle get() = partner_info_subtitle
    private val vSubtitleContainer get() = partner_info_subtitle_container

    override fun show(data: PartnerInfoDvo, position: Int, totalSize: Int, isLast: Boolean) {
        vSubtitle.text = data.info
        // Each tap on the row flips the title's selected flag, which switches the arrow between
        // expand-less and expand-more and shows or hides the subtitle container, with View.GONE as
        // the hidden state.
        itemView.setOnClickListener {
            vTitle.isSelected = !vTitle.isSelected
            vTitle.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                if (vTitle.isSelected) R.drawable.ic_expand_less else R.drawable.ic_expand_more,
                0
            )
            vSubtitleContainer.visible(vTitle.isSelected, View.GONE)
        }
    }

}
