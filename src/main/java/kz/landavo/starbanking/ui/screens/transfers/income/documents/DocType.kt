/*
 * An annotation whose companion holds the codes that getDocItem puts in docType.
 */
package kz.landavo.starbanking.ui.screens.transfers.income.documents

annotation class DocType {

    companion object {
        const val EMPTY = "EMPTY"
        const val CONTRACT = "EX-26"
        const val INVOICE = "EX-6"
    }
}
