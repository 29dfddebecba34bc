/*
 * Builds a details row whose hint text opens below it on tap, but only for credits that
 * isGraceExpandable accepts. The hint is filled in when the view is created and is shown or hidden
 * only by the row's click listener. Its selected flag also picks the expand or collapse arrow.
 */
package kz.landavo.starbanking.ui.screens.product.details.information.details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import kz.landavo.starbanking.R
import kz.landavo.starbanking.utils.extension.isGraceExpandable
import kz.landavo.starbanking.utils.extension.visible

/**
 * expandableHint defaults to an empty string, so a row built without a hint expands to show no
 * text.
 */
data class CreditDetailsRowExpandableHintDvo(val title: String, val value: CharSequence, val expandableHint: CharSequence = "", val dvo: CreditDetailsDvo) : CreditDetailsItemDvo {

    override fun createView(parent: ViewGroup, onExpandClick: () -> Unit): View {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.credit_details_row_expandable_hint_item, parent, false)
        view.findViewById<AppCompatTextView>(R.id.credit_details_row_item_title).text = title
        view.findViewById<AppCompatTextView>(R.id.credit_details_row_item_value).text = value
        view.findViewById<AppCompatTextView>(R.id.credit_details_expandable_hint).text = expandableHint

        // When isGraceExpandable is false, no listener is attached, so the row cannot expand and
        // the hint keeps whatever visibility the layout gives it.
        if (dvo.isGraceExpandable()) {
            view.findViewById<LinearLayout>(R.id.credit_details_row_item).setOnClickListener {
                // The row's isSelected flag is the only place the expand state is held; nothing in
                // this data class records it.
                view.findViewById<LinearLayout>(R.id.credit_details_row_item).isSelected = !view.findViewById<LinearLayout>(R.id.credit_details_row_item).isSelected
                view.findViewById<AppCompatImageView>(R.id.credit_details_expand_icon).setImageResource(when (view.findViewById<LinearLayout>(R.id.credit_details_row_item).isSelected) {
                    true -> R.drawable.ic_expand_less
                    false -> R.drawable.ic_expand_more
                })
                view.findViewById<AppCompatTextView>(R.id.credit_details_expandable_hint).visible(view.findViewById<LinearLayout>(R.id.credit_details_row_item).isSelected, View.GONE)

                // onExpandClick is called only on the tap that opens the hint, not on the one that
                // closes it.
                if (view.findViewById<LinearLayout>(R.id.credit_details_row_item).isSelected) onExpandClick()
            }
        }

        return view
    }

    /**
     * Uses TYPE_ROW, like the other row classes.
     */
    override val typeCreditInformationItemDvo: Int = CreditDetailsItemDvo.TYPE_ROW
}
