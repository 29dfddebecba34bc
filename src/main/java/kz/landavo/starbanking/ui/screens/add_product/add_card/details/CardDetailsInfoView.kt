/*
 * A link-aware text line: it inflates view_card_details_info into itself, enables link clicks, and
 * shows HTML-formatted text.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_card.details

import android.content.Context
import android.text.method.LinkMovementMethod
import android.widget.FrameLayout
import android.widget.TextView

import kz.landavo.starbanking.R
import kz.landavo.starbanking.util.TextHelper

class CardDetailsInfoView(context: Context) : FrameLayout(context) {

    /**
     * Looked up by id on every access, so it resolves only after the layout is inflated in init.
     */
    private val textView: TextView
        get() = findViewById(R.id.text_view)

    init {
        intiView()
    }

    private fun intiView() {
        inflate(context!!, R.layout.view_card_details_info, this)
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    fun setText(text: String) {
        textView.text = TextHelper.formatTextToHtml(text)
    }
}
