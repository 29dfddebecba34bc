/*
 * Lets each schedule list entry report its view type: TITLE for headers, ITEM for payment rows.
 */
package kz.landavo.starbanking.ui.screens.product.details.content.credit.adapter

interface CreditScheduleAdapterItem {

    val typeAdapterItem: Int

    companion object {
        const val TITLE = 1
        const val ITEM = 2
    }
}
