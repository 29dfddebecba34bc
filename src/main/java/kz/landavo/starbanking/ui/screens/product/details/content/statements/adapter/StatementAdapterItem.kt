/*
 * Declares the integer view-type codes that each statement list item reports through
 * typeStatementAdapterItem; StatementAdapter switches on them to choose holders and to group item
 * rows.
 */
package kz.landavo.starbanking.ui.screens.product.details.content.statements.adapter

interface StatementAdapterItem {
    val typeStatementAdapterItem: Int

    companion object {
        const val HEADER = 1
        const val STATEMENT_CARD_ITEM = 2
        const val TITLE = 3
        const val STATEMENT_INSTALEMENT_ITEM = 4
        const val STATEMENT_CASHBACK_ITEM = 5
        const val STATEMENT_WELCOME_ITEM = 6
        const val STATEMENT_REACHED_ITEM = 7
        const val STATEMENT_EXPIRED_CASHBACK_ITEM = 8
        const val STATEMENT_REFERRAL = 9
    }
}
