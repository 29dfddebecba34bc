/*
 * Carries a payment outcome; isFavourite is set once at construction and is true only if some
 * transactionStatus entry reports isFavorite, else false, including for a null or empty list.
 */
package kz.landavo.starbanking.data.model.entity.payments

import kz.landavo.starbanking.data.model.api.payments.TransactionDetails

class PaymentTransactionResult(
		val isSuccess: Boolean,
		val reason: String,
		val transactionId: Long? = null,
		val transactionStatus: List<TransactionDetails>? = null) {

	var isFavourite = false

	init {
		isFavourite = transactionStatus?.find { it.isFavorite() }?.isFavorite()?: false
	}

}
