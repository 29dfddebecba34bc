/*
 * Holds the chosen debit and credit accounts with the entered amount and its converted amount, as
 * built by ConvertValidator.validate.
 */
package kz.landavo.starbanking.ui.screens.exchange.convert

import java.math.BigDecimal
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo

data class ConvertRequestDvo(
    val accountDb: AccountItemDvo,
    val accountCr: AccountItemDvo,
    val amount: BigDecimal,
    val convertAmount: BigDecimal
)
