/*
 * Cashback empty-state entry that reports its type code and inflates its layout.
 */
package kz.landavo.starbanking.ui.screens.product.empty

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import kz.landavo.starbanking.R

class CashbackEmptyDvo : ProductsEmptyDvo {

    override val typeProductsEmptyDvo: Int = ProductsEmptyDvo.TYPE_CASHBACK

    override fun createView(parent: ViewGroup): View {
        // With attachToRoot set to true, the layout is added to parent, and parent itself is
        // returned.
        return LayoutInflater.from(parent.context).inflate(R.layout.cashback_empty_view, parent, true)
    }
}
