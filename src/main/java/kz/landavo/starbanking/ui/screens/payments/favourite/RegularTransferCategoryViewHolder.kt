/*
 * Shows a RegularCategoryDvo's name and subtitle in the regular_category_item layout and reports
 * any tap on the row through onItemClicked, which receives no item data.
 */
package kz.landavo.starbanking.ui.screens.payments.favourite

import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter

class RegularTransferCategoryViewHolder(
    parent: ViewGroup,
    val onItemClicked: () -> Unit
) : StrongAdapter.ViewHolder<RegularCategoryDvo>(R.layout.regular_category_item, parent) {

    /**
     * Each access repeats the view lookup, and the cast throws if containerView is null or the
     * view is missing.
     */
    private val vTitle: AppCompatTextView get() = containerView?.findViewById<AppCompatTextView>(R.id.regular_item_title) as AppCompatTextView
    private val vSubtitle: AppCompatTextView get() = containerView?.findViewById<AppCompatTextView>(R.id.regular_item_subtitle) as AppCompatTextView

    override fun show(data: RegularCategoryDvo, position: Int, totalSize: Int, isLast: Boolean) {
        itemView.setOnClickListener { onItemClicked() }

        vTitle.text = data.name
        vSubtitle.text = data.subTitle
    }
}
