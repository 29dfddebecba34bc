/*
 * Compares adapter list entries for DiffUtil: two entries are the same item when their string IDs
 * match, and unchanged when their hashes also match.
 */
package kz.landavo.starbanking.ui.base.adapter

import androidx.recyclerview.widget.DiffUtil

val I_ADAPTER_DIFF_CALLBACK = object : DiffUtil.ItemCallback<IAdapterDiffItem>() {
    override fun areItemsTheSame(oldItem: IAdapterDiffItem, newItem: IAdapterDiffItem): Boolean = oldItem.getItemId() == newItem.getItemId()
    override fun areContentsTheSame(oldItem: IAdapterDiffItem, newItem: IAdapterDiffItem): Boolean = oldItem.getItemHash() == newItem.getItemHash()
}
