/*
 * An accelerator type edited by picking from dropdowns. It keeps the available dropdowns and
 * steps, plus a mutable current step and chosen dropdown.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.accelerators.edit.types

import android.content.Context
import android.view.View

import kz.landavo.starbanking.data.model.api.account.MoneyboxAcceleratorDto
import kz.landavo.starbanking.ui.screens.product.details.moneybox.accelerators.edit.AcceleratorEditTypeDvo

class AcceleratorDropdownTypeDvo(
    id: String,
    override val title: String,
    override val hint: String,
    val dropdowns: List<Dropdown>,
    val allSteps: List<Step>,
    var step: Step?,
    var selected: Dropdown?,
    override val moneyboxAcceleratorDto: MoneyboxAcceleratorDto?
) : AcceleratorEditTypeDvo(id){

    override fun isSelected(): Boolean {
        // True only when a dropdown is chosen and that dropdown has a value. A null selected or a
        // null value both give false.
        return selected?.value != null
    }

    /**
     * Resets only the chosen dropdown; step and each dropdown's own value are left unchanged.
     */
    override fun clear() {
        selected = null
    }

    override fun buildView(context: Context, onChange: (AcceleratorEditTypeDvo) -> Unit): View {
        val view = AcceleratorDropdownTypeView(context)
        view.show(this, onChange)
        return view
    }

    class DropdownValue(
        val id: String,
        val value: String
    )

    class Dropdown(
        val id: String,
        val name: String,
        val values: List<DropdownValue>,
        var value: DropdownValue? = null
    )
}
