/*
 * Declares a list entry that reports a type code and builds its own view inside a given parent.
 */
package kz.landavo.starbanking.ui.screens.product.details.information.details

import android.view.View
import android.view.ViewGroup

interface CreditDetailsItemDvo {

    val typeCreditInformationItemDvo: Int

    companion object {

        const val TYPE_DIVIDER = 1
        const val TYPE_ROW = 2
        const val TYPE_TITLE = 3

    }

    fun createView(parent: ViewGroup, onExpandClick: () -> Unit): View

}
