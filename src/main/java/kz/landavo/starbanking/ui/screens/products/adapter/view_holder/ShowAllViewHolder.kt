/*
 * Binds one ShowAllAdapterItemDvo to a row by setting its title text and icon resource, and passes
 * the item's blockId to onClickListener when the button is tapped.
 */
package kz.landavo.starbanking.ui.screens.products.adapter.view_holder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.dvo.accounts.ShowAllAdapterItemDvo

class ShowAllViewHolder(
    layoutId: Int,
    viewGroup: ViewGroup,
    val onClickListener: (Int) -> Unit
) : StrongAdapter.ViewHolder<ShowAllAdapterItemDvo>(layoutId, viewGroup){

    /**
     * Each view is looked up on first use and then cached for the life of this holder.
     */
    private val vTitle by lazy { itemView.findViewById<TextView>(R.id.account_show_all_item_title) }
    private val vIcon by lazy { itemView.findViewById<ImageView>(R.id.account_show_all_item_icon) }
    private val vBtn by lazy { itemView.findViewById<View>(R.id.account_show_all_item_btn) }

    override fun show(data: ShowAllAdapterItemDvo, position: Int, totalSize: Int, isLast: Boolean) {
        vTitle.text = data.text

        vIcon.setImageResource(data.icon)
        // This is set again on every bind and replaces the previous listener, so a recycled row
        // reports the blockId of its current item.
        vBtn.setOnClickListener {
            onClickListener(data.blockId)
        }
    }

}
