/*
 * Editable accelerator entry with a day and an isClear flag, whose type defaults to REGULAR.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.accelerators.edit.types

import androidx.annotation.DrawableRes

data class AcceleratorEditRegularDvo(
    override val title: String = "",
    @DrawableRes override val iconId: Int = -1,
    var day: Int = 0,
    var isClear: Boolean = false,
    override var value: Int = 0,
    override var type: String = "REGULAR"
) : AcceleratorEditBaseDvo(
    title = title,
    iconId = iconId,
)
