/*
 * Shows one card in the add-product pager: init inflates the card layout into the view, and bind
 * copies a card's texts, loads its icon and rounded background, and picks the text colour from the
 * background load result. The product code of the last bound card is kept, so the adapter can skip
 * rebinding the same card.
 */
package kz.landavo.starbanking.ui.screens.add_product.card_block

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
import kz.landavo.starbanking.ui.base.images.ImageLoader
import kz.landavo.starbanking.ui.screens.add_product.new_application.ApplicationCardDvo
import kz.landavo.starbanking.utils.extension.visible

class CardBlockItemView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Each getter runs findViewById on every access, so these work only after init has added the
     * inflated layout.
     */
    private val vBackground        get() = findViewById<AppCompatImageView>(R.id.card_background)
    private val vCardName          get() = findViewById<AppCompatTextView>(R.id.tv_card_block_name)
    private val vSutTitle          get() = findViewById<AppCompatTextView>(R.id.tv_card_description)
    private val vIcon              get() = findViewById<AppCompatImageView>(R.id.card_block_icon)
    val vMoreBtn         get() = findViewById<RelativeLayout>(R.id.more_about_card)

    /**
     * Empty until the first bind.
     */
    var productCode: String = ""

    init {
        initViews(context)
    }

    private fun initViews(context: Context) {
        // The layout is inflated with attachToRoot false and then added by hand, so it ends up as
        // the only child of this FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.cards_block_pager_item, this, false).also {
            addView(it)
        }
    }

    fun bind(entity: ApplicationCardDvo) {
        productCode = entity.productCode
        vCardName.text = entity.description
        vSutTitle.text = entity.subTitle

        // A card without an icon leaves the icon view as it was.
        entity.icon?.into(vIcon)
        // The same 12 dp radius is used for all four corners.
        val radius = 12f.dp
        entity.background
                .corners(radius, radius, radius, radius)
                .error(getPlaceholder(entity))
                .into(vBackground) { success ->
                    vIcon.visible(!success)
                    updateTextColor(success, entity)
                }
    }

    private fun updateTextColor(success: Boolean, entity: ApplicationCardDvo) {
        // The colour is stored without a leading '#', so "1A1A1A" becomes "#1A1A1A";
        // Color.parseColor throws IllegalArgumentException if the result is not a valid colour.
        val textColor = if (success) Color.parseColor("#${entity.textColor}") else Color.WHITE
        vSutTitle.setTextColor(textColor)
        vCardName.setTextColor(textColor)
    }

    /**
     * Used as the error image when the background fails to load.
     */
    private fun getPlaceholder(entity: ApplicationCardDvo) =
        if (entity.uniqueDesign) R.drawable.add_product_item_unique_design else entity.cardBgColor
}
