/*
 * Binds one question-and-answer row whose answer expands and collapses on tap. The views are found
 * once, when the holder is built. show fills in the text and resets the row to collapsed. The
 * click listener flips the item view's selected flag, and onItemSelectChanged redraws the icon and
 * the details from that flag.
 */
package kz.landavo.starbanking.ui.screens.product.details.information.help

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.widgets.HtmlTextView
import kz.landavo.starbanking.utils.extension.visible

class AnswersViewHolder(
    viewGroup: ViewGroup
) : StrongAdapter.ViewHolder<AnswerDvo>(R.layout.instalments_help_answers_item, viewGroup) {

    private val vTitle: AppCompatTextView? = containerView?.findViewById(R.id.answer_title)
    private val vDetailsContainer: RelativeLayout? = containerView?.findViewById(R.id.answer_details_container)
    private val vDetails: HtmlTextView? = containerView?.findViewById(R.id.answer_details)
    private val vIcon: AppCompatImageView? = containerView?.findViewById(R.id.answer_icon)

    /**
     * Selection is cleared on every bind, so a recycled row never carries another item's expanded
     * state; a row that is rebound comes back collapsed.
     */
    override fun show(data: AnswerDvo, position: Int, totalSize: Int, isLast: Boolean) {
        vTitle!!.setText(data.title)
        vDetails!!.setText(data.answer)
        itemView.isSelected = false
        onItemSelectChanged()
        itemView.setOnClickListener {
            itemView.isSelected = !itemView.isSelected
            onItemSelectChanged()
        }
    }

    /**
     * The selected flag is the only record of whether the row is expanded.
     */
    private fun onItemSelectChanged() {
        vIcon!!.setImageResource(if (itemView.isSelected) R.drawable.ic_expand_less else R.drawable.ic_expand_more)
        vDetailsContainer!!.visible(itemView.isSelected, View.GONE)
    }
}
