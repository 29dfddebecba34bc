/*
 * Holds the data that prefills a repeated payment: the amount, string parameters, and optional
 * display and regular-payment identifiers.
 */
package kz.landavo.starbanking.ui.screens.payments.repeat

import kz.landavo.starbanking.data.model.entity.Amount

data class PaymentRepeatModel(
    val amount: Amount,
    val params: Map<String, String>,
    val title: String? = null,
    val serviceId: String? = null,
    val serviceLogo: String? = null,
    val regularId: Long? = null
)
