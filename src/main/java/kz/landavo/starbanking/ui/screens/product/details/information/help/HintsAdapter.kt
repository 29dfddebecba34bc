/*
 * Creates rows for help hints; only the ITEM view type is handled.
 */
package kz.landavo.starbanking.ui.screens.product.details.information.help

import android.view.ViewGroup

import kz.landavo.starbanking.ui.base.adapter.StrongAdapter

class HintsAdapter(
    private val onItemClicked: (InstalmentHelpHintDvo) -> Unit
) : StrongAdapter<InstalmentsHintAdapterItem>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder<InstalmentsHintAdapterItem> {
        // The cast assumes every ITEM-typed entry is an InstalmentHelpHintDvo; any other view type
        // throws.
        when (viewType) {
            InstalmentsHintAdapterItem.ITEM -> {
                return HintsViewHolder(parent) as ViewHolder<InstalmentsHintAdapterItem>
            }
            else -> {
                throw RuntimeException("$viewType is not supported yet")
            }
        }
    }
}
