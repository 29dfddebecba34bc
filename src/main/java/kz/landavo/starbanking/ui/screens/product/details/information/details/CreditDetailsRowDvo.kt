/*
 * Describes one title and value line of credit details. It inflates credit_details_row_item and
 * fills that layout's two text views from its fields.
 */
package kz.landavo.starbanking.ui.screens.product.details.information.details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import kz.landavo.starbanking.R

data class CreditDetailsRowDvo(
    val title: String,
    val value: CharSequence,
) : CreditDetailsItemDvo {

    override val typeCreditInformationItemDvo: Int
        get() = CreditDetailsItemDvo.TYPE_ROW

    override fun createView(parent: ViewGroup, onExpandClick: () -> Unit): View {
        // attachToRoot is false, so the inflated view comes back unattached and the caller must
        // add it. The parent still supplies the layout params.
        return LayoutInflater.from(parent.context).inflate(
            R.layout.credit_details_row_item,
            parent,
            false
        ).apply {
            findViewById<AppCompatTextView>(R.id.credit_details_row_item_title).text = title
            // value is a CharSequence, so styled text reaches the view as it is.
            findViewById<AppCompatTextView>(R.id.credit_details_row_item_value).text = value
            findViewById<LinearLayout>(R.id.credit_details_row_item).requestLayout()
        }

    }

}
