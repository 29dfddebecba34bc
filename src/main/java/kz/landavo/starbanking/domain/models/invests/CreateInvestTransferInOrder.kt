/*
 * Turns a transfer into the trading side into request parameters: the two codes under their
 * upper-case keys, the debited account, the amount and a fixed service code. The verification code
 * is appended when present, and the instance toMap delegates to the companion.
 */
package kz.landavo.starbanking.domain.models.invests

import java.math.BigDecimal

class CreateInvestTransferInOrder(
    val aserh: String,
    val inbnf: String,
    val accountId: String,
    val amount: BigDecimal,
    val smsCode: String?
) {
    fun toMap(): Map<String, String> {
        return Companion.toMap(this)
    }

    companion object {
        const val ASERH = "ASERH"
        const val INBNF = "INBNF"
        const val ACCOUNT_DB = "account_db"
        const val AMOUNT = "amount"
        const val SMS_CODE = "verify_code"
        const val SERVICE_CODE = "service_code"

        fun toMap(item: CreateInvestTransferInOrder): Map<String, String> {
            // The service code is a constant, not taken from the order. The amount is not rounded,
            // unlike in the buy orders, and BigDecimal.toString keeps its scale, so 100.50 is sent
            // as "100.50".
            return mutableMapOf(
                ASERH to item.aserh,
                INBNF to item.inbnf,
                ACCOUNT_DB to item.accountId,
                AMOUNT to item.amount.toString(),
                SERVICE_CODE to "BCC_INVEST"
            ).apply {
                val smsCode = item.smsCode
                if (smsCode != null) {
                    this[SMS_CODE] = smsCode
                }
            }
        }
    }
}
