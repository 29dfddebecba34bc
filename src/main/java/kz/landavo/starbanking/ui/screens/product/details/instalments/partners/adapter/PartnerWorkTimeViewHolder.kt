/*
 * Shows a partner's work times as a single multi-line text that the user opens and closes by
 * tapping the row. The title's selected flag is the only record of whether the row is open, and
 * that flag also chooses the arrow icon.
 */
package kz.landavo.starbanking.ui.screens.product.details.instalments.partners.adapter

import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.screens.product.details.instalments.partners.PartnerWorkTimeDvo
import kz.landavo.starbanking.utils.extension.visible

class PartnerWorkTimeViewHolder(
    viewGroup: ViewGroup
) : StrongAdapter.ViewHolder<PartnerWorkTimeDvo>(R.layout.partners_work_time_item, viewGroup) {

    private val vTitle by lazy { containerView!!.findViewById<AppCompatTextView>(R.id.partner_work_time_title) }
    private val vSubtitle by lazy { containerView!!.findViewById<AppCompatTextView>(R.id.partner_work_time_subtitle) }
    private val vSubtitleContainer by lazy { containerView!!.findViewById<RelativeLayout>(R.id.partner_work_time_subtitle_container) }


    override fun show(data: PartnerWorkTimeDvo, position: Int, totalSize: Int, isLast: Boolean) {
        // Puts a newline between entries but not after the last one: ["Mon 9-18", "Tue 9-18"]
        // gives "Mon 9-18\nTue 9-18". An empty list gives an empty text.
        val text = buildString {
            data.workTimes.forEachIndexed { i, workTime ->
                append(workTime)
                append(if (i < data.workTimes.size - 1) "\n" else "")
            }
        }
        vSubtitle.text = text

        // Each tap flips the selected flag, and the icon and container follow the new value.
        // Selected shows ic_expand_less and the work times; unselected shows ic_expand_more and
        // hides them.
        itemView.setOnClickListener {
            vTitle.isSelected = !vTitle.isSelected
            vTitle.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                if (vTitle.isSelected) R.drawable.ic_expand_less else R.drawable.ic_expand_more,
                0
            )
            vSubtitleContainer.visible(vTitle.isSelected)
        }
    }

}
