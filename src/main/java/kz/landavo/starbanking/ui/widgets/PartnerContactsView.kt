/*
 * Renders partner contacts as one styled text view per contact and rebuilds them on every bind.
 */
package kz.landavo.starbanking.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.screens.product.details.instalments.partners.PartnerContactDvo
import kz.landavo.starbanking.utils.extension.getColorCompat
import kz.landavo.starbanking.utils.extension.label
import kz.landavo.starbanking.utils.extension.linkifyMask
import kz.landavo.starbanking.utils.extension.px

class PartnerContactsView(
        context: Context,
        attr: AttributeSet? = null
) : LinearLayout(context, attr, 0) {

    fun bind(contacts: List<PartnerContactDvo>) {
        // Clearing first makes repeated binds replace the rows instead of appending, and an empty
        // list leaves the view empty.
        removeAllViews()

        contacts.forEach { dvo ->
            addView(
                    AppCompatTextView(context).apply {
                        // The auto-link mask comes from each contact, so rows can link
                        // differently.
                        autoLinkMask = dvo.linkifyMask
                        textSize = 12F
                        // Adds 8 pixels of extra spacing with a multiplier of 1.
                        setLineSpacing(8F, 1F)
                        setTextColor(context.getColorCompat(R.color.partnerContactTextColor))
                        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                            setMargins(16.px(context), 8.px(context), 16.px(context), 8.px(context))
                        }
                        // The text is set after autoLinkMask, so links are detected on assignment.
                        text = dvo.label
                    }
            )
        }
    }

}
