/*
 * Binds one help entry into a RelativeLayout: show writes the title and subtitle as spannable text
 * and ties the subtitle's visibility to whether it has any text.
 */
package kz.landavo.starbanking.ui.screens.products.adapter

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import kz.landavo.starbanking.R
import kz.landavo.starbanking.utils.extension.visible

class ProductHelpItemView(context: Context?, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    /**
     * Resolved on first access and then cached, so show must run only after the children are
     * inflated.
     */
    private val vTitle: AppCompatTextView by lazy { findViewById(R.id.account_help_item_title) }
    private val vSubTitle: AppCompatTextView by lazy { findViewById(R.id.account_help_item_subtitle) }

    fun show(helpItem: HomeItemDvo.HelpItem) {
        vTitle.setText(helpItem.title, TextView.BufferType.SPANNABLE)
        vSubTitle.setText(helpItem.subtitle, TextView.BufferType.SPANNABLE)
        vSubTitle.visible(helpItem.subtitle.isNotEmpty())
    }
}
