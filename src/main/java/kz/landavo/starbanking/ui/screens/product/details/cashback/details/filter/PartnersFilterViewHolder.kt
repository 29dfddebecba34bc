/*
 * Binds one partner filter entry to a row with a name and a checkbox, and reports the user's
 * checkbox changes through onCategoryClicked.
 */
package kz.landavo.starbanking.ui.screens.product.details.cashback.details.filter

import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import kotlinx.android.synthetic.main.partners_filter_item.*
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter

class PartnersFilterViewHolder(viewGroup: ViewGroup, val onCategoryClicked: (Boolean, Int, PartnersFilterDvo) -> Unit): StrongAdapter.ViewHolder<PartnersFilterDvo>(R.layout.partners_filter_item, viewGroup) {
    val vTitle: TextView get() = partners_filter_item_name
    private val vCheckBox: CheckBox get() = partners_filter_item_checkbox

    override fun show(data: PartnersFilterDvo, position: Int, totalSize: Int, isLast: Boolean) {
        vTitle.text = data.name
        // Detach the listener so restoring the checked state does not report a click
        vCheckBox.setOnCheckedChangeListener(null)
        vCheckBox.isChecked = data.isChecked
        // The listener holds the position and item from this bind call, so a change reports the
        // row as it was last shown.
        vCheckBox.setOnCheckedChangeListener { _, isChecked ->
            onCategoryClicked(isChecked, position, data)
        }
    }
}
