/*
 * Holds one saved payment or transfer template as an immutable data class, grouping payment
 * parameters, shared operation fields, debit and credit accounts and transfer details. Its one
 * hand-written method maps the transfer type string to an icon resource.
 */
package kz.landavo.starbanking.data.model.entity.payments

import java.util.Date

import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.JsonList

data class TemplateModel(
	val templateId: Long,
	val templateDesc: String,
	val cost: Double,
	val newInvoice: Int,
	val isFavorite: Int,
	val date: Date?,
	val desc: String,
	val provider: String,
	val logoImg: String,
	val note: String,
	val redo: Boolean,
	// Payment fields
	val parameters: JsonList<TemplateParamModel>,
	val payService: String,
	// Common operation fields
	val status: Long,
	val amount: Double,
	val currency: String,
	// Account Model
	val accountDb: AccountModel,
	// Transfer Account Type
	val accountTypeDb: String,
	val accountCr: AccountModel,
	val accountTypeCr: String,
	// Transfer fields
	val transactId: Long,
	val transferType: String,
	val type: String,
	val knp: String,
	// kbe code
	val kbe: String,
	val interbankType: String,

	val isWait: Int,
	val narrative: String,

	val isConv: Boolean,
	val isRegular: Boolean
) {
	/**
	 * Fixed string labels for the two template kinds, payment and transfer.
	 */
	companion object {
		const val TYPE_PAYMENT = "payment"
		const val TYPE_TRANSFER = "transfer"
	}
	
	/**
	 * Matches transferType exactly against four known strings, so "CARD_TRANSFER" yields
	 * ic_transfer_p2p; any other spelling or case returns null, which callers must handle as no
	 * icon.
	 */
	fun getTransferTypeDrawableId(): Int? =
		when (transferType) {
			"PHONE_TRANSFER"   -> R.drawable.ic_transfer_by_phone
			"OWN_TRANSFER"     -> R.drawable.ic_transfer_own
			"ACCOUNT_TRANSFER" -> R.drawable.ic_transfer_by_requisite
			"CARD_TRANSFER"    -> R.drawable.ic_transfer_p2p
			else               -> null
		}
}
