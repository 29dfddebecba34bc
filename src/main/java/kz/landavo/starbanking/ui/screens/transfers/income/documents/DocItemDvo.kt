/*
 * Plain holder for one document's type, date, number and file path.
 */
package kz.landavo.starbanking.ui.screens.transfers.income.documents

class DocItemDvo(
    val docType: String,
    val docDate: String,
    val docNumber: String,
    val docFileName: String
)
