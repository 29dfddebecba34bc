/*
 * Describes an accelerator edit type in which the user picks at most one option, and each option
 * holds a chosen step out of its available steps. The choice lives in the mutable selected field.
 * isSelected reports whether there is one, and clear drops it. buildView passes this object and
 * the change callback to a new AcceleratorEditTypeView.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.accelerators.edit.types

import android.content.Context
import android.view.View

import kz.landavo.starbanking.data.model.api.account.MoneyboxAcceleratorDto
import kz.landavo.starbanking.ui.screens.product.details.moneybox.accelerators.edit.AcceleratorEditTypeDvo

class AcceleratorSingleChooseEditTypeDvo(
    id: String,
    override val title: String,
    override val hint: String,
    val options: List<Option>,
    var selected: Option? = null,
    override val moneyboxAcceleratorDto: MoneyboxAcceleratorDto?
) : AcceleratorEditTypeDvo(id) {

    override fun isSelected(): Boolean = selected != null

    class Option(
        val id: String,
        val title: String,
        val subTitle: String,
        var step: Step? = null,
        val allSteps: List<Step>
    )

    override fun buildView(
        context: Context,
        onChange: (AcceleratorEditTypeDvo) -> Unit
    ): View {
        return AcceleratorEditTypeView(context).apply {
            show(this@AcceleratorSingleChooseEditTypeDvo, onChange)
        }
    }

    override fun clear() {
        // Only the choice is reset. Each option's step is left as it was.
        selected = null
    }
}
