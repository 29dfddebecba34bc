/*
 * Plain data holder for a mobile payment: service id, amount, an optional commission, and the
 * phone number with its display name.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.behaviors.mobile

import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.data.model.entity.PaymentCommissionEntity
import kz.landavo.starbanking.utils.Optional

data class MobileData(
        val serviceId: String,
        val amount: Amount,
        val commission: Optional<PaymentCommissionEntity>,
        val phoneNumber: String,
        val phoneName: String
)
