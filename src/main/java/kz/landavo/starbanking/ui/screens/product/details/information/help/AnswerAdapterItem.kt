/*
 * Gives answer list items a view type; only ITEM (0) exists.
 */
package kz.landavo.starbanking.ui.screens.product.details.information.help

interface AnswerAdapterItem {
    val typeAnswerAdapterItem: Int

    companion object {
        const val ITEM = 0
    }
}
