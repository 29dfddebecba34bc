/*
 * Lists limits with a single row layout: every view type gets a LimitViewHolder inflated from
 * limit_item, which passes edit taps to the given callback.
 */
package kz.landavo.starbanking.ui.screens.product.details.limits

import android.view.ViewGroup
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter

class LimitsAdapter(private val onEditClickListener: (LimitAdapterItem) -> Unit) :
    StrongAdapter<LimitAdapterItem>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder<LimitAdapterItem> {
        @Suppress("UNCHECKED_CAST")
        return LimitViewHolder(R.layout.limit_item, parent, onEditClickListener) as ViewHolder<LimitAdapterItem>
    }
}
