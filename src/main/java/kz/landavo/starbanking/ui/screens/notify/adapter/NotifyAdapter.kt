/*
 * Shows the notification list, picking a header or message row from each item's typeNotifyAdapter
 * and diffing items by equality.
 */
package kz.landavo.starbanking.ui.screens.notify.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import java.util.Calendar

import kz.landavo.starbanking.ui.base.adapter.StrongListAdapter
import kz.landavo.starbanking.ui.screens.notify.adapter.NotifyAdapterItem.Companion.HEADER
import kz.landavo.starbanking.ui.screens.notify.adapter.NotifyAdapterItem.Companion.ITEM
import kz.landavo.starbanking.utils.isEqualsByDate

class NotifyAdapter : StrongListAdapter<NotifyAdapterItem>(NOTIFY_COMPARATOR) {

    /**
     * HEADER (0) yields a header holder and ITEM (1) a message holder; any other view type throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<NotifyAdapterItem> {
        return when (viewType) {
            ITEM -> NotifyViewHolder(parent)
            HEADER -> NotifyHeaderViewHolder(parent)
            else -> throw RuntimeException("$viewType is not supported yet")
        } as ViewHolder<NotifyAdapterItem>
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].typeNotifyAdapter
    }

    /**
     * Removes every header whose date falls on the same day as the given date. Because items is
     * changed in place, the whole list is then redrawn.
     */
    fun removeHeaderByDate(date: Calendar) {
        items.removeAll {
            it is NotifyHeaderDvo && it.date.isEqualsByDate(date)
        }
        notifyDataSetChanged()
    }

    companion object {
        /**
         * Both checks use equals, so for the data class items any changed field makes a row count
         * as a different item rather than an updated one.
         */
        private val NOTIFY_COMPARATOR = object : DiffUtil.ItemCallback<NotifyAdapterItem>() {
            override fun areItemsTheSame(oldItem: NotifyAdapterItem, newItem: NotifyAdapterItem): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: NotifyAdapterItem, newItem: NotifyAdapterItem): Boolean {
                return oldItem == newItem
            }
        }
    }
}
