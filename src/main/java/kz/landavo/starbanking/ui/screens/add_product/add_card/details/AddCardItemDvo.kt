/*
 * Contract for add-card detail items: each reports a type constant and inflates its own view.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_card.details

import android.view.View
import android.view.ViewGroup

interface AddCardItemDvo {

    val typeAddCardItemDvo: Int

    fun createView(parent: ViewGroup): View

    companion object {
        const val TYPE_DIVIDER = 1
        const val TYPE_ROW = 2
    }
}
