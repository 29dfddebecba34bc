/*
 * Builds a titled row that lists map entries as bullet lines, each a CardDetailsInfoView whose
 * text TextHelper turns into HTML.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_card.details

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import kz.landavo.starbanking.R
import kz.landavo.starbanking.util.TextHelper

class AddCardItemRowDvoRows(val title: String, val data: HashMap<String, String>) : AddCardItemDvo {

    override val typeAddCardItemDvo = AddCardItemDvo.TYPE_ROW

    override fun createView(parent: ViewGroup): View {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.add_card_row_item_rows, parent, false)
        view.findViewById<TextView>(R.id.add_card_row_item_rows_titlw).text = title
        view.findViewById<LinearLayout>(R.id.add_card_row_item_rows).apply {
            // Clearing first leaves the container holding only the views created below.
            removeAllViews()
            // Lines follow HashMap iteration order, not insertion order.
            data.keys.forEach { key ->
                addView(CardDetailsInfoView(parent.context).apply {
                    setText(StringBuilder().apply {
                        append("\u2022 ")
                        append(key)
                        // isEmpty treats null and empty values alike: a key with an empty value
                        // yields just the bullet and the key; otherwise " - " and the value
                        // wrapped by surroundWithHTMLLinkTag follow.
                        if (!TextUtils.isEmpty(data[key])) {
                            append(" - ")
                            append(TextHelper.surroundWithHTMLLinkTag(data[key]))
                        }
                    }.toString())
                })
            }
        }
        view.findViewById<LinearLayout>(R.id.add_card_row_item_rows_container).requestLayout()
        return view
    }
}
