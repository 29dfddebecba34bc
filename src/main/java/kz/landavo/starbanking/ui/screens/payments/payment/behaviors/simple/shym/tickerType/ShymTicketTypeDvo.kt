/*
 * Holds a ticket type's id and the name shown in the picker.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.behaviors.simple.shym.tickerType

class ShymTicketTypeDvo(
    val ticketTypeId: Long,
    val name: String
)
