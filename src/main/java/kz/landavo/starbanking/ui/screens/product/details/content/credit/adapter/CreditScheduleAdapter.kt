/*
 * Builds the credit schedule list from items that report their own view type. getItemViewType
 * reads typeAdapterItem from the inherited items list, and onCreateViewHolder maps TITLE to a
 * header holder and ITEM to a payment row. Only the payment row receives the click callback.
 */
package kz.landavo.starbanking.ui.screens.product.details.content.credit.adapter

import android.view.ViewGroup
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.dvo.creditschedule.CreditScheduleItemDvo

class CreditScheduleAdapter(
    val onItemClickListener: (CreditScheduleItemDvo) -> Unit
) : StrongAdapter<CreditScheduleAdapterItem>() {

    /**
     * The casts are unchecked, so they only hold if each item reporting TITLE is a TitleDvo and
     * each item reporting ITEM is a CreditScheduleItemDvo.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder<CreditScheduleAdapterItem> {
        return when (viewType) {
            CreditScheduleAdapterItem.TITLE -> {
                CreditScheduleHeaderViewHolder(
                    R.layout.credit_schedule_header_item,
                    parent
                ) as ViewHolder<CreditScheduleAdapterItem>
            }
            CreditScheduleAdapterItem.ITEM -> {
                CreditScheduleViewHolder(
                    R.layout.credit_schedule_item,
                    parent,
                    onItemClickListener
                ) as ViewHolder<CreditScheduleAdapterItem>
            }
            else -> throw RuntimeException("$viewType is not supported yet")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].typeAdapterItem
    }
}
