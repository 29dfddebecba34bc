/*
 * Tags rows of the limits list with a view-type code, either header or item.
 */
package kz.landavo.starbanking.ui.screens.product.details.limits

interface LimitAdapterItem{
    val typeLimitAdapterItem : Int
    companion object {
        const val HEADER = 0
        const val ITEM = 1
    }
}
