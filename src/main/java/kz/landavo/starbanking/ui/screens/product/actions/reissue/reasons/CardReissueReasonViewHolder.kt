/*
 * Binds one reissue reason row and reports taps on it. show fills in the title and subtitle,
 * attaches a click listener that carries the bound reason, and hides the divider on the final row.
 * The adapter calls select separately after binding to set the check mark and title color.
 */
package kz.landavo.starbanking.ui.screens.product.actions.reissue.reasons

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.widgets.DividerView
import kz.landavo.starbanking.utils.extension.getColorCompat
import kz.landavo.starbanking.utils.extension.visible

class CardReissueReasonViewHolder(
    viewGroup: ViewGroup,
    val onClickListener: (CardReissueReasonDvo) -> Unit
) : StrongAdapter.ViewHolder<CardReissueReasonDvo>(R.layout.card_reissue_reason_item, viewGroup) {

    /**
     * Each view property looks its view up again on every access through containerView, which must
     * be non-null.
     */
    private val vDivider: DividerView
        get() = containerView!!.findViewById(R.id.card_reissue_reason_divider)
    private val vCheck: AppCompatImageView
        get() = containerView!!.findViewById(R.id.card_reissue_reason_check)
    private val vTitle: TextView
        get() = containerView!!.findViewById(R.id.card_reissue_reason_title)
    private val vSubTitle: TextView
        get() = containerView!!.findViewById(R.id.card_reissue_reason_subtitle)

    override fun show(data: CardReissueReasonDvo, position: Int, totalSize: Int, isLast: Boolean) {
        super.show(data, position, totalSize, isLast)
        vTitle.text = data.title
        vSubTitle.text = data.subtitle
        // The listener is replaced on each bind, so a recycled row reports its current item.
        itemView.setOnClickListener { onClickListener.invoke(data) }

        // Divider is hidden under the last item
        vDivider.visible(position != totalSize - 1, View.GONE)
    }

    /**
     * A selected row shows the check and an accent-colored title; any other row hides the check
     * and uses the dark text color.
     */
    fun select(show: Boolean) {
        vCheck.visible(show)
        vTitle.setTextColor(
            itemView.context.getColorCompat(
                if (show) R.color.colorAccent else R.color.payments_colorPrimaryDarkText
            )
        )
    }
}
