/*
 * Each list row has an id and an integer type code that the adapter switches on.
 */
package kz.landavo.starbanking.ui.screens.product.details.content.statements.details

interface ExpiredCashbackItem {
    val id: Long

    val typeExpiredCashbackItem: Int

    companion object {
        const val EXPIRED_CASHBACK_ITEM =  1
    }
}
