/*
 * Shared data for an editable accelerator row: title and icon for display, mutable value, type and
 * amount type, and an optional attached MoneyboxAcceleratorDto.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.accelerators.edit.types

import kz.landavo.starbanking.data.model.api.account.MoneyboxAcceleratorDto

abstract class AcceleratorEditBaseDvo(
    open val title: String,
    open val iconId: Int,
    open var value: Int = 0,
    open var type: String = "",
    open var amountType: String = "SUMMA"
) {

    var moneyboxAcceleratorDto: MoneyboxAcceleratorDto? = null
}
