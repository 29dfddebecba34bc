/*
 * Editable accelerator entry whose five fields, defaults included, are all handed to the
 * AcceleratorEditBaseDvo constructor.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.accelerators.edit.types

import androidx.annotation.DrawableRes

data class AcceleratorEditPercentAndSumDvo(
    override val title: String = "",
    @DrawableRes override val iconId: Int = -1,
    override var value: Int = 0,
    override var type: String = "",
    override var amountType: String = "SUMMA"
) : AcceleratorEditBaseDvo(
    title = title,
    iconId = iconId,
    value = value,
    type = type,
    amountType = amountType,
)
