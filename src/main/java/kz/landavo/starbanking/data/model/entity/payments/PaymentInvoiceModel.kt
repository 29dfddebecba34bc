/*
 * Invoice record for one payment: amount, optional due date, status and notification ids, and a
 * list of parameters, each held as code, description and string value.
 */
package kz.landavo.starbanking.data.model.entity.payments

import java.util.Date

import kz.landavo.starbanking.data.model.JsonList

class PaymentInvoiceModel(
    val id: String,
    val code: String,
    val logoImg: String,
    val description: String,
    val amountToPay: Double,
    val dateToPay: Date?,
    val payStatus: Int,
    val notifyInvoiceId: Int,
    val transactionId: String,
    val checkDetails: String,
    val parameterLine: String,
    val parameters: JsonList<Param>
) {
    class Param(
        val code: String,
        val description: String,
        val value: String
    )
}
