/*
 * Contract for empty-state entries: an integer type code and a method that builds the view inside
 * a parent.
 */
package kz.landavo.starbanking.ui.screens.product.empty

import android.view.View
import android.view.ViewGroup

interface ProductsEmptyDvo {

    val typeProductsEmptyDvo: Int
    fun createView(parent: ViewGroup): View

    companion object {
        const val TYPE_CASHBACK = 1
    }
}
