package kz.landavo.starbanking.ui.screens.payments.payment.behaviors.mobile

/**
 * A phone number offered for a mobile top-up: a favourite (its service and name) or a number typed
 * in, where service and name are empty.
 */
data class MobileItemDvo(
    val payService: String,
    val name: String,
    val phoneNumber: String
)
