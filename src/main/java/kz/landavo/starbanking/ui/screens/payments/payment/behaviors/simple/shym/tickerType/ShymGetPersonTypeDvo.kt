/*
 * Holds a person type's numeric id together with its display name.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.behaviors.simple.shym.tickerType

class ShymGetPersonTypeDvo(
    val personTypeId: Long,
    val name: String
)
