package kz.landavo.starbanking.ui.screens.payments.payment.penalties

/**
 * A heading row above the penalty list: the payer's IIN or name as the fines check returned it.
 */
data class PenaltyTitleDvo(
    val title: String,
    val value: String
)
