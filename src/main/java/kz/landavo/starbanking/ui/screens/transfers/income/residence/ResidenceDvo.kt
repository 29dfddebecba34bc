package kz.landavo.starbanking.ui.screens.transfers.income.residence

/**
 * Resident or non-resident: code is the first digit of the beneficiary code (KBE), name the text
 * the picker shows.
 */
data class ResidenceDvo(
    val code: String,
    val name: String
)
