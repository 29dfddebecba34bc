/*
 * Groups one accelerator's settings: a type string and the chosen account, plus an optional
 * amount, percent, day of month and rounding value, any of which may be null.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.accelerators.create

import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo

data class AcceleratorCreateData(
    val type: String,
    val account: AccountItemDvo,
    val amount: Amount?,
    val percent: Int?,
    val monthDay: Int?,
    val roundValue: Int?
)
