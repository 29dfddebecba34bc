/*
 * Builds a PurchaseHistoryDvo from a pending payment DTO and replaces each null field with a
 * neutral default. The row icon comes from the loader that is passed in or obtained through the
 * injector at construction.
 */
package kz.landavo.starbanking.ui.screens.product.actions.cardcard

import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.api.cardcard.PendingPaymentDto
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.images.ImageLoader

class CreditPurchaseMapper (val imageLoader : ImageLoader = Any().injector.provideImageLoader()){

    /**
     * Nulls become empty strings, Amount(0.0) or 0, so no field of the result is null. The icon is
     * always ic_broker, whatever the DTO holds.
     */
    fun mapPurchaseHistory(dto: PendingPaymentDto): PurchaseHistoryDvo {
        return PurchaseHistoryDvo(
            dto.name.orEmpty(),
            Amount(dto.buyAmount ?: 0.0),
            Amount(dto.fee ?: 0.0),
            dto.date.orEmpty(),
            dto.time.orEmpty(),
            imageLoader.load(R.drawable.ic_broker),
            Amount(dto.toPay ?: 0.0),
            Amount(dto.cashback ?: 0.0),
            dto.paymentsLeft ?: 0,
            dto.paymentsPaid ?: 0
        )
    }

}
