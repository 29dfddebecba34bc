/*
 * Holds the display data for one card offer: its fee amounts, currency text, styling, image
 * requests and product flags.
 */
package kz.landavo.starbanking.ui.screens.add_product.new_application

import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.base.images.ImageLoader

class ApplicationCardDvo(
    val system: String,
    val yearFeeAmount: Amount,
    val releaseAmount: Amount,
    val productCode: String,
    val description: String,
    val allCurrencies: String,
    val currency: String,
    val icon: ImageLoader.RequestBuilder? = null,
    val cardBgColor: Int,
    val uniqueDesign: Boolean,
    val subTitle: String = "",
    val hasInstallment: Boolean,
    val validity: Boolean,
    val social: Boolean,
    val junior: Boolean,
    val textColor: String = "",
    val background: ImageLoader.RequestBuilder,
    val id: Long? = null
) {
    /**
     * Each read formats yearFeeAmount again, so the text always follows the current Amount.
     */
    val firstYearFee: CharSequence get() = yearFeeAmount.formattedAmount()
    /**
     * Returns the same text as firstYearFee.
     */
    val yearFee: CharSequence get() = firstYearFee
}
