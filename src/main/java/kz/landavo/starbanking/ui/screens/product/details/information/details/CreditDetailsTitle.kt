/*
 * Inflates a section heading for the credit details list and sets its text.
 */
package kz.landavo.starbanking.ui.screens.product.details.information.details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import kz.landavo.starbanking.R

/**
 * Holds only the heading text and takes no part in expanding, so it never calls onExpandClick.
 */
class CreditDetailsTitle(val title: String) : CreditDetailsItemDvo {
    override fun createView(parent: ViewGroup, onExpandClick: () -> Unit): View {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.credit_details_info_title, parent, false)
        view.findViewById<AppCompatTextView>(R.id.credit_details_title).text = title

        return view
    }

    /**
     * TYPE_TITLE lets the list tell headings apart from rows.
     */
    override val typeCreditInformationItemDvo: Int = CreditDetailsItemDvo.TYPE_TITLE
}
