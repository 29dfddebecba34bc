/*
 * Turns catalogue card types, the user's own cards and available deposits into display objects for
 * the new-application screen. Both card mappings build ApplicationCardDvo, but they take fees,
 * texts and backgrounds from different sources. The deposit mapping builds ApplicationDepositDvo
 * with a colour, a localized rate, a currency list and a minimum term. The deposit subtitle comes
 * from the shortDescription extension, which receives this mapper's context.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_card

import android.content.Context
import android.graphics.Color

import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.api.deposit.issue.AvailableDeposit
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.data.model.entity.CardEntity
import kz.landavo.starbanking.data.model.entity.products.CardTypeEntity
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.images.ImageLoader
import kz.landavo.starbanking.ui.base.images.RealDesignMainImageLoader
import kz.landavo.starbanking.ui.base.images.RealDesignOpenImageLoader
import kz.landavo.starbanking.ui.screens.add_product.add_deposit.ApplicationDepositDvo
import kz.landavo.starbanking.ui.screens.add_product.new_application.ApplicationCardDvo
import kz.landavo.starbanking.utils.extension.mask
import kz.landavo.starbanking.utils.extension.psysIcon
import kz.landavo.starbanking.utils.localizer.Localizer

/**
 * imageLoader supplies the payment-system icons for both card mappings. When the two design
 * loaders are not passed in, each new instance takes them from the injector.
 */
class NewApplicationDvoMapper(
    val imageLoader: ImageLoader,
    val context: Context,
    val realImageLoader: RealDesignOpenImageLoader = Any().injector.realDesignOpenImageLoader,
    private val mainImageLoader: RealDesignMainImageLoader = Any().injector.realDesignMainImageLoader
) {

    /**
     * The icon match is case-sensitive, so any other system string gives a null icon. validity is
     * true only when the type's validity is exactly 1.
     */
    fun mapToNewApplicationPopularCardDvo(cardType: CardTypeEntity): ApplicationCardDvo {
        // Fees are converted to Double for Amount, and currencies are joined with single spaces,
        // so a list of KZT and USD becomes "KZT USD". The subtitle is always empty here.
        return ApplicationCardDvo(
            system = cardType.system,
            yearFeeAmount = Amount(cardType.firstYearFee.toDouble()),
            releaseAmount = Amount(cardType.issueFee.toDouble()),
            productCode = cardType.productCode,
            icon = when (cardType.system) {
                "mastercard" -> imageLoader.load(R.drawable.ic_strong_mastercard)
                "visa" -> imageLoader.load(R.drawable.ic_visa)
                "unionPay" -> imageLoader.load(R.drawable.ic_union_pay)
                else -> null
            },
            cardBgColor = CardEntity.getCardMainBackgroundDrawableId(cardType.cardGroup),
            description = cardType.description,
            uniqueDesign = cardType.isDesign,
            hasInstallment = cardType.hasInstallment,
            validity = (cardType.validity == 1),
            social = cardType.social,
            junior = cardType.junior,
            background = realImageLoader.image(cardType.cardDesign),
            currency = cardType.currency,
            allCurrencies = cardType.currencies.toList().joinToString(" "),
            textColor = cardType.textColor,
            subTitle = ""
        )
    }

    /**
     * Owned cards have no fees, no currency list and a fixed white text colour. Only this mapping
     * sets id, and it uses the main-design loader instead of the open-design one.
     */
    fun mapToNewApplicationPopularCardDvo(card: CardEntity): ApplicationCardDvo {
        // Unlike the catalogue mapping, the icon comes from the card's psysIcon helper rather than
        // a fixed name match. The subtitle is the masked payment method number, and validity
        // mirrors isAlias.
        return ApplicationCardDvo(
            system = card.psys,
            description = card.paymentMethodName,
            subTitle = card.paymentMethodNumber.mask(),
            textColor = "FFFFFF",
            background = mainImageLoader.image(card.cardDesign),
            validity = card.isAlias,
            hasInstallment = card.hasInstallment,
            social = card.isSocial,
            junior = card.isJunior,
            icon = imageLoader.load(card.psysIcon(true)),
            cardBgColor = CardEntity.getCardMainBackgroundDrawableId(card.cardGroup),
            releaseAmount = Amount.ZERO,
            yearFeeAmount = Amount.ZERO,
            allCurrencies = "",
            currency = card.currency,
            uniqueDesign = false,
            productCode = card.productCode,
            id = card.id
        )
    }

    /**
     * yearFee is the localized maximum-rate text with "%" appended. expire is empty when minPeriod
     * is null. Otherwise it is the shared_from text, then the value or "--" when the value is
     * null, then a unit. "D" adds day_short, "M" adds month_short, and any other type adds
     * nothing, which leaves a trailing space. A value of 3 with type "M" gives the shared_from
     * text, 3 and the month_short text.
     */
    fun mapToDepositDvo(deposit: AvailableDeposit) = ApplicationDepositDvo(
        id = deposit.productCode,
        // Icon colour is picked by the numeric suffix of the product code
        bgColor = when (deposit.productCode.split(".").lastOrNull()?.toIntOrNull()?.rem(6)) {
            // For example, the code "X.14" gives 14 rem 6 = 2 and takes the third branch. A
            // remainder of 5, a negative suffix such as "-1" (rem gives -1) or a non-numeric last
            // segment all fall through to the else colour.
            0 -> Color.parseColor("#00c7d8")
            1 -> Color.parseColor("#00a755")
            2 -> Color.parseColor("#0093df")
            3 -> Color.parseColor("#efac21")
            4 -> Color.parseColor("#768093")
            else -> Color.parseColor("#161d2e")
        },
        title = deposit.description,
        subTitle = deposit.shortDescription(context),
        yearFee = Localizer.getString(
            R.string.deposit_max_percent,
            deposit.maxPercent.toString()
        ) + "%",
        currencies = deposit.currencies.joinToString(" "),
        expire = deposit.minPeriod?.let {
            "${Localizer.getString(R.string.shared_from)} ${it.value ?: "--"} ${
            when (it.type) {
                "D" -> Localizer.getString(R.string.day_short)
                "M" -> Localizer.getString(R.string.month_short)
                else -> ""
            }
            }"
        } ?: ""
    )
}
