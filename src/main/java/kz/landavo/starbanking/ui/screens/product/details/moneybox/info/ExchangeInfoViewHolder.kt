/*
 * Shows one info row with a title and a collapsible details block, made of an optional heading and
 * a description. Tapping the row flips the item view's selected state. That state alone decides
 * the chevron icon and whether the details block is shown. Each view is looked up again through
 * containerView every time it is read.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.info

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.widgets.DividerView
import kz.landavo.starbanking.ui.widgets.HtmlTextView
import kz.landavo.starbanking.utils.extension.visible

class ExchangeInfoViewHolder(viewGroup: ViewGroup)
  : StrongAdapter.ViewHolder<InfoItemDvo>(R.layout.exchange_info_item, viewGroup) {

  override fun show(data: InfoItemDvo, position: Int, totalSize: Int, isLast: Boolean) {
    vTitle!!.text = data.title
    vDetails!!.setText(data.detailDescription)
    vDetailsTitle!!.text = data.detailTitle
    // An empty detail title passes View.INVISIBLE as the hidden state instead of GONE, unlike the
    // divider and details container.
    vDetailsTitle!!.visible(data.detailTitle.isNotEmpty(), View.INVISIBLE)
    // Tapping the item toggles its expanded details
    itemView.setOnClickListener {
      // The flip must come first, because onItemSelectChanged reads the new isSelected value to
      // pick the icon and visibility.
      itemView.isSelected = !itemView.isSelected
      onItemSelectChanged()
    }
    // Only the last row goes without a divider, hidden with GONE.
    vDivider!!.visible(!isLast, View.GONE)
  }

  /**
   * Selected gives the collapse icon with the details shown; unselected gives the expand icon with
   * the details gone.
   */
  private fun onItemSelectChanged() {
    vIcon!!.setImageResource(
        if (itemView.isSelected) R.drawable.ic_expand_less else R.drawable.ic_expand_more
    )

    vDetailsContainer!!.visible(itemView.isSelected, View.GONE)
  }

  private val vTitle: AppCompatTextView?
    get() = containerView?.findViewById(R.id.exchange_item_title)

  private val vDetailsContainer: RelativeLayout?
    get() = containerView?.findViewById(R.id.exchange_item_details_container)

  private val vDetailsTitle: AppCompatTextView?
    get() = containerView?.findViewById(R.id.exchange_item_details_title)

  private val vDetails: HtmlTextView?
    get() = containerView?.findViewById(R.id.exchange_item_details_description)

  private val vIcon: AppCompatImageView?
    get() = containerView?.findViewById(R.id.exchange_item_icon)

  private val vDivider: DividerView?
    get() = containerView?.findViewById(R.id.exchange_item_divider)
}
