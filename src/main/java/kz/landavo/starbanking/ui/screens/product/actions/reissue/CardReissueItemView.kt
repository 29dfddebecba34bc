/*
 * Shows a card preview with its title, masked number, payment system icon, background image and
 * currency. bind fills the fields, and the background image load decides the text colors. If the
 * background loads, the payment system icon is hidden and the card's own text color is used. If it
 * fails, the icon is shown and the text turns black or white.
 */
package kz.landavo.starbanking.ui.screens.product.actions.reissue

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.misc.Truss
import kz.landavo.starbanking.ui.screens.products.adapter.HomeItemDvo
import kz.landavo.starbanking.ui.widgets.IconView
import kz.landavo.starbanking.utils.extension.newShortMask
import kz.landavo.starbanking.utils.extension.px
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.localizer.Localizer

class CardReissueItemView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

	init {
		inflate(context, R.layout.include_card_card_item_view, this)
	}

	private val vName get() = findViewById<AppCompatTextView>(R.id.card_name)
	private val vPan get() = findViewById<AppCompatTextView>(R.id.card_pan)
	private val vCurrency get() = findViewById<AppCompatTextView>(R.id.card_currency)
	private val vPaySys get() = findViewById<AppCompatImageView>(R.id.card_details_icon)
	private val vBackground get() = findViewById<IconView>(R.id.card_background)

	/**
	 * If cardItem is null, only the name and currency are set, and the number, icon and background
	 * keep whatever they showed before.
	 */
	fun bind(card: HomeItemDvo) {
		vName.text = card.title
		card.cardItem?.let { cardItem ->
			vPan.text = cardItem.cardNumber.newShortMask()
			cardItem.icon?.builder?.into(vPaySys)
			// Sets a 12 dp corner radius, converted to pixels for this device.
			val radius = 12f.px(context)
			cardItem.detailBackground
				.placeholder(R.drawable.card_details_item_white_shape)
				.error(cardItem.detailOldBackground)
				.corners(radius, radius)
				.into(vBackground.vIcon) { isSuccess ->
					vPaySys.visible(!isSuccess)
					updateTextColor(isSuccess, cardItem)
				}
		}
		vCurrency.text = Truss()
			.append(Localizer.getString(R.string.shared_currency))
			.append(": ")
			.append(card.amount.formattedCurrencySymbol())
			.build()
	}

	private fun updateTextColor(isSuccess: Boolean, it: HomeItemDvo.CardItem) {
		val color = when {
			// cardTextColor must be hex digits without the '#'. For example, "1A1A1A" becomes
			// "#1A1A1A", and a bad value makes parseColor throw.
			isSuccess -> Color.parseColor("#${it.cardTextColor}")
			// When loading fails, cards with an additional icon get black text and all others get
			// white.
			it.additionalIconBuilder != null -> Color.BLACK
			else -> Color.WHITE
		}
		vCurrency.setTextColor(color)
		vName.setTextColor(color)
		vPan.setTextColor(color)
	}
}
