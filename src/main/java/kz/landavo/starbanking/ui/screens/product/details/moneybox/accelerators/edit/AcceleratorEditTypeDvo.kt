/*
 * Base for one editable accelerator type. Each subclass reports whether it has a selection, can
 * reset that selection and builds its own input view.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.accelerators.edit

import android.content.Context
import android.view.View

import kz.landavo.starbanking.data.model.api.account.MoneyboxAcceleratorDto

abstract class AcceleratorEditTypeDvo(val id: String) {

    abstract val title: String
    abstract val hint: String

    abstract fun isSelected(): Boolean

    abstract val moneyboxAcceleratorDto: MoneyboxAcceleratorDto?

    var focused: Boolean = false

    /**
     * onChange takes a type object, so one callback can serve the views of every type.
     */
    abstract fun buildView(context: Context, onChange: (AcceleratorEditTypeDvo) -> Unit): View

    abstract fun clear()

    class Step(val id: String, val value: String)
}
