/*
 * Binds one application history item to the item_history_application row and reports taps to the
 * callback supplied by the adapter. show fills the title, date, time, status, icon background and
 * icon, plus an error line that is hidden when the error text is empty. Each view is found again
 * from containerView on every access, so nothing is cached between binds.
 */
package kz.landavo.starbanking.ui.screens.add_product.history_application

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.widgets.IconView
import kz.landavo.starbanking.utils.extension.visible

class HistoryApplicationViewHolder(
    parent: ViewGroup,
    val onItemClicked: (ApplicationHistoryDvo) -> Unit
) : StrongAdapter.ViewHolder<ApplicationHistoryDvo>(R.layout.item_history_application, parent) {

    /**
     * containerView is force-unwrapped, so any access throws if it is null.
     */
    private val vImageStatus: IconView get() = containerView!!.findViewById(R.id.item_history_application_icon)
    private val vName: AppCompatTextView get() = containerView!!.findViewById(R.id.item_history_application_title)
    private val vDate: AppCompatTextView get() = containerView!!.findViewById(R.id.item_history_application_subtitle)
    private val vTime: AppCompatTextView get() = containerView!!.findViewById(R.id.item_history_application_subtitle_next)
    private val vStatus: AppCompatTextView get() = containerView!!.findViewById(R.id.item_history_application_status)
    private val vInfoText: AppCompatTextView get() = containerView!!.findViewById(R.id.item_history_application_error)

    override fun show(
        data: ApplicationHistoryDvo,
        position: Int,
        totalSize: Int,
        isLast: Boolean
    ) {
        vName.text = data.type
        vDate.text = data.date
        vTime.text = data.time
        vStatus.setText(data.statusName)
        vImageStatus.setRoundedColoredBg(data.bgColor)
        vImageStatus.loadImage { data.icon.into(it) }
        vInfoText.text = data.error
        // With empty error text the line takes the View.GONE state and so leaves no gap in the
        // row.
        vInfoText.visible(data.error.isNotEmpty(), View.GONE)

        // The listener is replaced on every show so a recycled row reports its current item, not
        // an earlier one.
        itemView.setOnClickListener { onItemClicked(data) }
    }

}
