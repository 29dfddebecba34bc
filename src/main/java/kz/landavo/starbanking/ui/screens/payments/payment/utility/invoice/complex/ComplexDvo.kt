package kz.landavo.starbanking.ui.screens.payments.payment.utility.invoice.complex

import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.utils.extension.toAmount

/**
 * Sum of the amounts the user wants to pay for the enabled services, in KZT.
 */
fun List<UtilityComplexServiceChanges>.totalAmount(): Amount =
    filter { it.isEnable }.sumOf { it.wantToPay }.toAmount("KZT")
