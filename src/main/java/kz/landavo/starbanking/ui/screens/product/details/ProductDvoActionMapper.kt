/*
 * Converts a CardReissue API model into the CardReissueDvo used by the reissue screens, with no
 * state kept between calls. Each nullable text field falls back to an empty string, and numeric
 * and flag fields pass through unchanged. Each reissue reason becomes a CardReissueReasonDvo with
 * a ready-made commission label.
 */
package kz.landavo.starbanking.ui.screens.product.details

import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.api.account_and_cards.CardReissue
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.screens.product.actions.reissue.CardReissueDvo
import kz.landavo.starbanking.ui.screens.product.actions.reissue.reasons.CardReissueReasonDvo
import kz.landavo.starbanking.utils.localizer.Localizer

class ProductDvoActionMapper {

    fun mapCreditReissueDvo(it: CardReissue): CardReissueDvo {
        val paysystem = it.paysystem ?: ""
        val productCode = it.productCode ?: ""
        val description = it.description ?: ""
        val currency = it.currency ?: ""
        // These four are copied without a fallback, so their nullability is whatever CardReissue
        // and CardReissueDvo declare.
        val validity = it.validity
        val issueFee = it.issueFee
        val pin = it.pin
        val firstYearFee = it.first_year_fee
        val cobrand = it.cobrand ?: ""
        val colorFrom = it.colorFrom ?: ""
        val colorTo = it.colorTo ?: ""
        val cardDesign = it.cardDesign ?: ""
        val colorText = it.colorText ?: ""
        // The label is the localized commission word, a space, then the fee as formatted by
        // Amount; the raw fee is passed alongside it unchanged.
        val reasonDvoList: List<CardReissueReasonDvo> = it.reissueReasons
            .map { reason ->
                CardReissueReasonDvo(
                    reason.description ?: "",
                    Localizer.getString(R.string.commission) + " " + Amount(reason.fee).formattedAmount(),
                    reason.type ?: "",
                    reason.fee,
                    reason.code ?: ""
                )
            }
        return CardReissueDvo(
            paysystem,
            productCode,
            description,
            currency,
            validity,
            issueFee,
            pin,
            firstYearFee,
            cobrand,
            colorFrom,
            colorTo,
            cardDesign,
            colorText,
            reasonDvoList
        )
    }

}
