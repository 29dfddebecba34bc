/*
 * Converts a CardEntity into the CardDvo that the header pager binds, copying the entity fields
 * and loading the payment-system icon through the injected ImageLoader.
 */
package kz.landavo.starbanking.ui.screens.product.details.cashback.categories.header

import kz.landavo.starbanking.data.model.entity.CardEntity
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.images.ImageLoader
import kz.landavo.starbanking.ui.dvo.products.CardDvo
import kz.landavo.starbanking.utils.extension.psysIcon

class ProductsMapper(
        val imageLoader: ImageLoader = Any().injector.provideImageLoader()
) {
    /**
     * Each call asks imageLoader for the icon from psysIcon(false) and stores the result in psys,
     * which CategoriesCardItemView later draws with into.
     */
    fun mapCardEntityToDvo(entity: CardEntity): CardDvo {
        // run makes the entity the receiver, so every bare name below reads that entity's
        // property.
        return entity.run {
            // The leading arguments are positional and must match the parameter order of CardDvo;
            // the rest are named, and the entity's l-prefixed fields feed mandatoryPay, fine,
            // debtSum and overDebt.
            CardDvo(
                    id,
                    idn,
                    productType,
                    account,
                    cardNum,
                    note,
                    module,
                    currency,
                    holder,
                    expDate,
                    branch,
                    productCode,
                    reissue,
                    creditLimit,
                    accessLevel,
                    repayAmount,
                    debt,
                    crIntPay,
                    crExpPay,
                    limit,
                    blocked,
                    balance,
                    cardStatus,
                    percent,
                    closeDate,
                    cardType,
                    psys = imageLoader.load(entity.psysIcon(false)),
                    productType = productType,
                    name = name,
                    cashback = cashback,
                    isDirectCredit = isDirectCredit,
                    isWithDeposit = isWithDeposit,
                    visible = visible,
                    cardGroup = cardGroup,
                    mandatoryPay = lMandatoryPay,
                    fine = lFine,
                    debtSum = lDebtSum,
                    overDebt = lOverDebt,
                    lPercentSum = lPercentSum,
                    debtStatus = debtStatus,
                    virtual = virtual,
                    hasInstallment = hasInstallment
            )
        }
    }
}
