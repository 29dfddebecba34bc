/*
 * Binds a date header row, showing the date via simpleFormat in the title of the header layout.
 */
package kz.landavo.starbanking.ui.screens.notify.adapter

import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongListAdapter
import kz.landavo.starbanking.utils.simpleFormat

class NotifyHeaderViewHolder(viewGroup: ViewGroup): StrongListAdapter.ViewHolder<NotifyHeaderDvo>(
    R.layout.notify_history_header_item, viewGroup) {

    /**
     * Looked up on each access rather than cached; the cast turns a missing container or title
     * view into an exception.
     */
    private val vTitle: AppCompatTextView get() = containerView?.findViewById<AppCompatTextView>(R.id.notify_history_header_title) as AppCompatTextView

    override fun show(data: NotifyHeaderDvo, position: Int, totalSize: Int, isLast: Boolean) {
        super.show(data, position, totalSize, isLast)

        vTitle.apply {
            text = data.date.simpleFormat()
        }
    }
}
