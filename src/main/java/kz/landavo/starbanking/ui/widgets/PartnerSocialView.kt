/*
 * Shows partner social logos as clickable image views, one per item, and passes the tapped item
 * back to the caller.
 */
package kz.landavo.starbanking.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView

import kz.landavo.starbanking.ui.screens.product.details.instalments.partners.PartnerSocialDvo
import kz.landavo.starbanking.utils.extension.px
import kz.landavo.starbanking.utils.extension.setBorderlessBackground

class PartnerSocialView(
        context: Context,
        attr: AttributeSet? = null
) : LinearLayout(context, attr, 0) {

    fun bind(socials: List<PartnerSocialDvo>,
             onSocialClick: (PartnerSocialDvo) -> Unit) {
        // Old icons are removed first, so rebinding with an empty list clears the row.
        removeAllViews()

        socials.forEach { dvo ->
            addView(
                    AppCompatImageView(context).apply {
                        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                            // The fixed 38 size overrides the WRAP_CONTENT passed to the
                            // constructor.
                            height = 38.px(context)
                            width = 38.px(context)
                            setMargins(8.px(context), 0, 8.px(context), 0)
                        }
                        setPadding(4.px(context), 4.px(context), 4.px(context), 4.px(context))
                        // When there is no logo, the image stays blank but keeps its background
                        // and click handling.
                        dvo.logo?.into(this)
                        setBorderlessBackground()
                        // Each listener captures its own dvo, so the callback receives exactly the
                        // item tapped.
                        setOnClickListener { onSocialClick(dvo) }
                    }
            )
        }
    }

}
