/*
 * Shows one notification history row: the message text goes into the title view and the creation
 * time is formatted as "HH:mm". A long press on the message bubble copies the text shown in the
 * title view to the clipboard and shows a toast. The view properties look up their views each time
 * they are read, so they always refer to the currently bound layout.
 */
package kz.landavo.starbanking.ui.screens.notify.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import kotlinx.android.synthetic.main.notify_history_item.*
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongListAdapter
import kz.landavo.starbanking.ui.widgets.IconView
import kz.landavo.starbanking.utils.regionalFormat
import kz.landavo.starbanking.utils.localizer.Localizer

class NotifyViewHolder(viewGroup: ViewGroup)
    : StrongListAdapter.ViewHolder<NotifyItemDvo>(R.layout.notify_history_item, viewGroup) {

    private val vIcon: IconView
        get() = notify_history_icon

    private val vTitle: AppCompatTextView
        get() = notify_history_title

    private val vTime: AppCompatTextView
        get() = notify_history_time

    private val notifyCloudMessage: LinearLayout
        get() = notify_cloud_message

    /**
     * The base class binding runs first, then the text fields are filled in. The listener is set
     * again on every bind, replacing the previous one, so it never copies text from an earlier
     * item.
     */
    override fun show(data: NotifyItemDvo, position: Int, totalSize: Int, isLast: Boolean) {
        super.show(data, position, totalSize, isLast)
        vTitle.text = data.message
        // When created is null, the time text is set to null, so the time view is left blank.
        vTime.text = data.created?.regionalFormat(itemView.context, "HH:mm")
        // Long press copies the message text to the clipboard
        notifyCloudMessage.setOnLongClickListener {
            try {
                // If the service lookup gives null, the cast throws a RuntimeException, which the
                // catch below absorbs.
                val clipboard = itemView.context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The first argument is the clip label. The copied content is read from the title
                // view when the press happens.
                val clip = ClipData.newPlainText("bank.example", vTitle.text)
                clipboard.primaryClip = clip
                Toast.makeText(itemView.context, Localizer.getString(R.string.notify_copy_copied), Toast.LENGTH_LONG).show()
                // Returning true marks the long press as consumed.
                return@setOnLongClickListener true
            } catch (e: RuntimeException) {
            }
            // This is reached only when copying threw. The long press is then not consumed, and no
            // toast appears.
            return@setOnLongClickListener false
        }

    }
}
