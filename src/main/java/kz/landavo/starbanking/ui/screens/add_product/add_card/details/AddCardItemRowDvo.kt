/*
 * Builds a two-text row, a title and a value, inflated from add_card_row_item without attaching it
 * to the parent, so the caller must add it.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_card.details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView

import kz.landavo.starbanking.R

/**
 * The value is a CharSequence, so a StringBuilder or styled text can be passed straight through.
 */
class AddCardItemRowDvo(val title: String, val value: CharSequence) : AddCardItemDvo {

    override val typeAddCardItemDvo = AddCardItemDvo.TYPE_ROW

    override fun createView(parent: ViewGroup): View {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.add_card_row_item, parent, false)
        view.findViewById<AppCompatTextView>(R.id.add_card_row_title).text = title
        view.findViewById<AppCompatTextView>(R.id.add_card_row_value).text = value
        view.findViewById<LinearLayout>(R.id.add_card_row_container).requestLayout()
        return view
    }
}
