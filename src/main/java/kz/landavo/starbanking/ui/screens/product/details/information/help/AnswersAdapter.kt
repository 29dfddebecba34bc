/*
 * Lists answer items in a RecyclerView, where the type code of each item picks its view holder.
 */
package kz.landavo.starbanking.ui.screens.product.details.information.help

import android.view.ViewGroup

import kz.landavo.starbanking.ui.base.adapter.StrongAdapter

class AnswersAdapter : StrongAdapter<AnswerAdapterItem>() {

    /**
     * Reads the type from the item at position, so every item must report a code that
     * onCreateViewHolder knows.
     */
    override fun getItemViewType(position: Int): Int = getItems()[position].typeAnswerAdapterItem

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder<AnswerAdapterItem> {
        return when (viewType) {
            // Unchecked cast: AnswerDvo is the only item reporting ITEM.
            AnswerAdapterItem.ITEM -> AnswersViewHolder(parent) as ViewHolder<AnswerAdapterItem>
            else -> throwUnsupportedType(viewType)
        }
    }
}
