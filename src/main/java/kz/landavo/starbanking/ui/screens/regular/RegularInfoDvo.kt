/*
 * Holds three display strings for one regular entry: title, date and type.
 */
package kz.landavo.starbanking.ui.screens.regular

data class RegularInfoDvo(
    val title: String,
    val date: String,
    val type: String
)
