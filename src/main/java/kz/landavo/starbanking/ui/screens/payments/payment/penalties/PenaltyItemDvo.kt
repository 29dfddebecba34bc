/*
 * One penalty row; its id is a fee's joined out values, which onPayClicked uses to find the fee
 * again.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.penalties

import kz.landavo.starbanking.data.model.entity.Amount

class PenaltyItemDvo(
    val id: String,
    val penalty: String,
    val isPayed: Boolean,
    val date: String,
    val amount: Amount
)
