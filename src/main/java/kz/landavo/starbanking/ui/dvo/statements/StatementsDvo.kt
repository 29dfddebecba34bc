/*
 * Bundles preformatted total strings with the statement list items, all defaulting to empty.
 */
package kz.landavo.starbanking.ui.dvo.statements

import kz.landavo.starbanking.ui.screens.product.details.content.statements.adapter.StatementAdapterItem

data class StatementsDvo(
    val totalAmount: String = "",
    val totalSpendAmount: String = "",
    val statements: List<StatementAdapterItem> = emptyList()
) {
    /**
     * Evaluated once at construction, so it is true only if the list holds at least one item.
     */
    val isStatement = statements.isNullOrEmpty().not()
}
