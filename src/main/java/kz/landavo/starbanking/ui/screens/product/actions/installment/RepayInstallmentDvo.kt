/*
 * Holds a card's debt amounts for display; the grace values are read through getters that combine
 * the raw amount with the raw flag.
 */
package kz.landavo.starbanking.ui.screens.product.actions.installment

import kz.landavo.starbanking.data.model.entity.Amount

data class RepayInstallmentDvo(
        val totalMinAmount: Amount,

        val creditLineMinAmount: Amount,
        val creditLinePayAmount: Amount,
        val creditLinePrcAmount: Amount,
        val creditLineCmsAmount: Amount,

        val installment: DebtInstallmentDvo?,

        private val _graceAmount: Amount,

        private val _graceAvailable: Boolean,

        val overDebtAmount: Amount,
        val fineAmount: Amount,

        val showExpired: Boolean
) {
    /**
     * Reports zero unless graceAvailable holds.
     */
    val graceAmount: Amount
        get() = if (graceAvailable) _graceAmount else Amount.ZERO

    /**
     * Needs both a positive raw amount and a set flag; for example, a zero amount with the flag
     * true gives false.
     */
    val graceAvailable: Boolean
        get() = _graceAmount.value > Amount.ZERO.value && _graceAvailable
}
