/*
 * Binds a header row in a StrongAdapter list by copying the item's header into the title view; it
 * mirrors AccountHeaderViewHolder line for line.
 */
package kz.landavo.starbanking.ui.screens.products.adapter.view_holder

import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.dvo.accounts.HeaderAdapterItemDvo

class HeaderViewHolder(
    @LayoutRes layoutId: Int,
    viewGroup: ViewGroup
) : StrongAdapter.ViewHolder<HeaderAdapterItemDvo>(layoutId, viewGroup) {

    /**
     * Found afresh on each access; null when the layout has no such id, which makes show a no-op.
     */
    private val vHeader: TextView? get() = itemView.findViewById(R.id.account_header_item_title)

    override fun show(data: HeaderAdapterItemDvo, position: Int, totalSize: Int, isLast: Boolean) {
        vHeader?.setText(data.header)
    }
}
