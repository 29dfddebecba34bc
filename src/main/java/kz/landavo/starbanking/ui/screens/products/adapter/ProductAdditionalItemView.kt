/*
 * Fills a help row from a HomeItemDvo.HelpItem. It loads the icon, sets the title and subtitle as
 * spannables, and makes links in the title tappable.
 */
package kz.landavo.starbanking.ui.screens.products.adapter

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.images.ImageLoader
import kz.landavo.starbanking.utils.extension.visible

class ProductAdditionalItemView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    /**
     * Each access runs findViewById again, so these ids must exist among the inflated children.
     */
    private val vIcon: AppCompatImageView
        get() = findViewById(R.id.account_help_item_icon)
    private val vTitle: AppCompatTextView
        get() = findViewById(R.id.account_help_item_title)
    private val vSubTitle: AppCompatTextView
        get() = findViewById(R.id.account_help_item_subtitle)

    fun show(imageLoader: ImageLoader, helpItem: HomeItemDvo.HelpItem) {
        // With a null builder the icon is left untouched, and it keeps any image it already had.
        helpItem.iconBuilder?.into(vIcon)
        vTitle.setText(helpItem.title, TextView.BufferType.SPANNABLE)
        vSubTitle.setText(helpItem.subtitle, TextView.BufferType.SPANNABLE)
        // An empty subtitle is set to GONE, so it takes no space.
        vSubTitle.visible(helpItem.subtitle.isNotEmpty(), View.GONE)
        vTitle.setLinksClickable(true)
        vTitle.movementMethod = LinkMovementMethod.getInstance()
    }
}
