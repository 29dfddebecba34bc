/*
 * Holds two account items and an amount together as one immutable value with data-class equality.
 */
package kz.landavo.starbanking.ui.screens.exchange.convert

import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo

data class CommissionRequestDvo(
    val accountDb: AccountItemDvo,
    val accountCr: AccountItemDvo,
    val amount: Double
)
