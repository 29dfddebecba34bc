/*
 * Editable accelerator entry holding title, icon, value and type, whose type also defaults to
 * REGULAR.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.accelerators.edit.types

import androidx.annotation.DrawableRes

data class AcceleratorEditRoundDvo(
    override val title: String = "",
    @DrawableRes override val iconId: Int = -1,
    override var value: Int = 0,
    override var type: String = "REGULAR"
) : AcceleratorEditBaseDvo(
    title = title,
    iconId = iconId,
)
