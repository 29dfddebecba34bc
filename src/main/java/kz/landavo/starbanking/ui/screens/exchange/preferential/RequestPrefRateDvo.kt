/*
 * Data holder for a preferential rate request: debit and credit account, conversion type and
 * amount.
 */
package kz.landavo.starbanking.ui.screens.exchange.preferential

import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo

data class RequestPrefRateDvo(
    val accountDb: AccountItemDvo,
    val accountCr: AccountItemDvo,
    val convertType: String,
    val amount: Amount
)
