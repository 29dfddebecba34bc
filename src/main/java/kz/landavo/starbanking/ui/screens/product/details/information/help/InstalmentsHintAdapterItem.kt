/*
 * Contract for hint rows: each item builds its own view and reports a type constant.
 */
package kz.landavo.starbanking.ui.screens.product.details.information.help

import android.view.View
import android.view.ViewGroup

interface InstalmentsHintAdapterItem {
    fun createView(parent: ViewGroup): View

    val typeInstalmentsHintAdapterItem: Int

    companion object {
        const val ITEM = 0
    }
}
