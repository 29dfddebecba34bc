/*
 * Shows one card product as a tile with a name, a subtitle, an optional icon and a background
 * image, all taken from an ApplicationCardDvo. The layout is inflated once in init. Every view
 * property repeats its findViewById lookup on each access, so the properties work only after
 * construction. bind stores productCode, sets the texts and starts the background load, and the
 * load's Boolean result decides both icon visibility and text color.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_card.details

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import kz.landavo.starbanking.R
import kz.landavo.starbanking.common.exts.dp
import kz.landavo.starbanking.ui.screens.add_product.new_application.ApplicationCardDvo
import kz.landavo.starbanking.ui.widgets.IconView
import kz.landavo.starbanking.utils.extension.visible

class AddCardDetailCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private val vBackground: IconView get() = findViewById(R.id.card_background)
    private val vCardName: AppCompatTextView get() = findViewById(R.id.tv_card_block_name)
    private val vSutTitle: AppCompatTextView get() = findViewById(R.id.tv_card_description)
    private val vIcon: AppCompatImageView get() = findViewById(R.id.card_block_icon)
    val vMoreBtn: RelativeLayout get() = findViewById(R.id.more_about_card)

    var productCode = ""

    init {
        initViews(context)
    }

    private fun initViews(context: Context) {
        // The layout is inflated without attaching and then added through addView, so its root
        // becomes the only child of this FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.include_add_card_container, this, false)
                .apply(::addView)
    }

    fun bind(entity: ApplicationCardDvo) {
        productCode = entity.productCode
        vCardName.text = entity.description
        vSutTitle.text = entity.subTitle
        entity.icon?.into(vIcon)
        entity.background.corners(8f.dp, 8f.dp)
                .error(getPlaceholder(entity))
                .into(vBackground.vIcon) {
                    // When the callback reports true, the icon is hidden and the texts take
                    // entity.textColor; when it reports false, the icon stays visible and the
                    // texts turn white.
                    vIcon.visible(!it)
                    updateTextColor(it, entity)
                }
    }

    private fun updateTextColor(isSuccess: Boolean, entity: ApplicationCardDvo) {
        // textColor is expected as a hex string without '#', so "1A2B3C" becomes "#1A2B3C";
        // Color.parseColor throws IllegalArgumentException if the result is not a valid color.
        val textColor = if (isSuccess) Color.parseColor("#" + entity.textColor) else Color.WHITE
        vSutTitle.setTextColor(textColor)
        vCardName.setTextColor(textColor)
    }

    private fun getPlaceholder(entity: ApplicationCardDvo) =
            if (entity.uniqueDesign) R.drawable.add_product_item_unique_design
            else entity.cardBgColor

}
