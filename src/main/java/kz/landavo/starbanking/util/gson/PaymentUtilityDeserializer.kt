/*
 * Contract for a utility-payment parser: setJson takes raw text, and the other methods build a
 * PaymentEntity, read answers or errors, or compose result JSON.
 */
package kz.landavo.starbanking.util.gson

import kz.landavo.starbanking.data.model.entity.payment_complex.PaymentEntity

interface PaymentUtilityDeserializer {

    fun deserialize(): PaymentEntity

    fun setJson(json: String)

    fun getAnswerName(): String

    fun getAnswer(): String

    fun getErrorReason(): String

    fun getResultJson(id: String, amount: Double, results: List<Any>): String

}
