package kz.landavo.starbanking.ui.screens.payments.payment.behaviors.simple.kno

/**
 * A tax office (or a region of them): id is the parent id its children are listed under, code the
 * office code a tax payment sends.
 */
data class KnoItemDvo(
    val id: String,
    val name: String,
    val code: String
)
