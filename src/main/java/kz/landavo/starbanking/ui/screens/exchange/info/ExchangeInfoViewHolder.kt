/*
 * Binds one info row: its title, its HTML answer, an optional detail title and a divider. The
 * expanded state lives only in itemView.isSelected. Each bind resets the row to collapsed, so a
 * recycled holder does not carry over the state of an earlier row. Rebinding an expanded row also
 * collapses it. A tap flips the flag, and onItemSelectChanged then animates the details and syncs
 * the icon.
 */
package kz.landavo.starbanking.ui.screens.exchange.info

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.widgets.DividerView
import kz.landavo.starbanking.ui.widgets.HtmlTextView
import kz.landavo.starbanking.utils.extension.expandAnimation
import kz.landavo.starbanking.utils.extension.visible

class ExchangeInfoViewHolder(
    viewGroup: ViewGroup
) : StrongAdapter.ViewHolder<ExchangeInfoItemDvo>(R.layout.exchange_info_item, viewGroup) {
    private val vTitle get() = containerView?.findViewById<AppCompatTextView>(R.id.exchange_item_title)
    private val vDetailsContainer get() = containerView?.findViewById<RelativeLayout>(R.id.exchange_item_details_container)
    private val vDetailsTitle get() = containerView?.findViewById<AppCompatTextView>(R.id.exchange_item_details_title)
    private val vDetails get() = containerView?.findViewById<HtmlTextView>(R.id.exchange_item_details_description)
    private val vIcon get() = containerView?.findViewById<AppCompatImageView>(R.id.exchange_item_icon)
    private val vDivider get() = containerView?.findViewById<DividerView>(R.id.exchange_item_divider)

    override fun show(data: ExchangeInfoItemDvo, position: Int, totalSize: Int, isLast: Boolean) {
        vTitle?.text = data.title
        vDetails?.setText(data.detailDescription)

        vDetailsTitle?.run {
            text = data.detailTitle
            // An empty detail title hides this view; the mapper always produces an empty one.
            visible(data.detailTitle.isNotEmpty(), View.INVISIBLE)
        }

        // A bound row starts collapsed.
        itemView.isSelected = false
        vIcon?.isSelected = false
        vDetailsContainer?.visibility = View.GONE

        // Each bind sets a new listener, which replaces the previous row's listener.
        itemView.setOnClickListener {
            itemView.isSelected = !itemView.isSelected
            onItemSelectChanged()
        }

        // The last row has no divider.
        vDivider?.visibility = if (isLast) View.GONE else View.VISIBLE
    }

    private fun onItemSelectChanged() {
        // The details container and the icon both follow the same isSelected flag, so they cannot
        // disagree after a tap.
        vDetailsContainer?.expandAnimation(itemView.isSelected)
        vIcon?.isSelected = itemView.isSelected
    }
}
