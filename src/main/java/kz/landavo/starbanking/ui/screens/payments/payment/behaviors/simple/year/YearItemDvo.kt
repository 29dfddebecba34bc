package kz.landavo.starbanking.ui.screens.payments.payment.behaviors.simple.year

/**
 * One year offered by the year picker, as the text the row shows and the field receives.
 */
data class YearItemDvo(
    val year: String
)
