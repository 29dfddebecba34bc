/*
 * Builds an expandable credit-details row that shows a title and value and, when opened, a
 * breakdown of the credit, interest, optional commission, overdue debt and fine taken from the
 * attached CreditDetailsDvo. createView inflates the row and fills every field up front. The panel
 * is opened and closed by taps on the total-debt container. The open state is kept only in that
 * container's isSelected flag, which drives both the arrow icon and the panel's visibility.
 */
package kz.landavo.starbanking.ui.screens.product.details.information.details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import kz.landavo.starbanking.R
import kz.landavo.starbanking.utils.extension.visible

/**
 * The dvo supplies the figures for the breakdown panel, while title and value fill the
 * always-visible header line.
 */
data class CreditDetailsRowExpandableGraceDvo(val title: String, val value: CharSequence, val dvo: CreditDetailsDvo) : CreditDetailsItemDvo {
    override fun createView(parent: ViewGroup, onExpandClick: () -> Unit): View {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.credit_details_row_expandable_grace_item, parent, false)
        view.findViewById<AppCompatTextView>(R.id.credit_details_expandable_grace_title).text = title
        view.findViewById<AppCompatTextView>(R.id.credit_details_expandable_grace_value).text = value

        view.findViewById<AppCompatTextView>(R.id.grace_details_credit).text = dvo.credit.formattedAmount()
        view.findViewById<AppCompatTextView>(R.id.grace_details_percent).text = dvo.interest.formattedAmount()
        // Commission is optional: with no commission the text is set to null and the next line
        // hides the field, so the row never shows an empty commission line.
        view.findViewById<AppCompatTextView>(R.id.grace_details_commission).text = dvo.commission?.formattedAmount()
        view.findViewById<AppCompatTextView>(R.id.grace_details_commission).visible(dvo.commission != null)
        view.findViewById<AppCompatTextView>(R.id.grace_details_over_debt_amount).text = dvo.overDebtAmount.formattedAmount()
        view.findViewById<AppCompatTextView>(R.id.grace_details_fine).text = dvo.fineAmount.formattedAmount()
        // Each tap flips the selected flag and then updates the icon and the panel from the new
        // value, so the arrow and the panel stay in step.
        view.findViewById<LinearLayout>(R.id.total_debt_container).setOnClickListener {
            view.findViewById<LinearLayout>(R.id.total_debt_container).isSelected = !view.findViewById<LinearLayout>(R.id.total_debt_container).isSelected
            view.findViewById<AppCompatImageView>(R.id.credit_details_expandable_icon).setImageResource(when (view.findViewById<LinearLayout>(R.id.total_debt_container).isSelected) {
                true -> R.drawable.ic_expand_less
                false -> R.drawable.ic_expand_more
            })
            // The panel shows only while the container is selected, so a second tap hides it
            // again.
            view.findViewById<LinearLayout>(R.id.grace_details_container).visible(view.findViewById<LinearLayout>(R.id.total_debt_container).isSelected, View.GONE)

            // onExpandClick fires only when the panel opens, never when it closes, so the caller
            // hears about expansions only.
            if (view.findViewById<LinearLayout>(R.id.total_debt_container).isSelected) onExpandClick()
        }

        return view
    }

    /**
     * Reports TYPE_ROW even though it expands, so the list handles it the same way as a plain row.
     */
    override val typeCreditInformationItemDvo: Int = CreditDetailsItemDvo.TYPE_ROW
}
