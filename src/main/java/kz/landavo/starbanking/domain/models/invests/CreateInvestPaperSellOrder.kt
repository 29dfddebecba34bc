/*
 * Turns a paper sell order into request parameters. Unlike the buy orders, it sends a unit count
 * under the quantity key instead of an amount, and adds the verification code only when it is not
 * null.
 */
package kz.landavo.starbanking.domain.models.invests

import kz.landavo.starbanking.common.models.Currency

class CreateInvestPaperSellOrder(
    val currency: Currency,
    val paperCode: String,
    val count: Int,
    val smsCode: String?
) {
    fun toMap(): Map<String, String> {
        return Companion.toMap(this)
    }

    companion object {
        const val CUR = "cur"
        const val PAPER_CODE = "paper_code"
        const val QUANTITY = "quantity"
        const val SMS_CODE = "verify_code"

        /**
         * The count is written as plain decimal text with no rounding step, so 15 becomes "15".
         */
        fun toMap(item: CreateInvestPaperSellOrder): Map<String, String> {
            return mutableMapOf(
                CUR to item.currency.shortName,
                PAPER_CODE to item.paperCode,
                QUANTITY to item.count.toString()
            ).apply {
                val smsCode = item.smsCode
                if (smsCode != null) {
                    this[SMS_CODE] = smsCode
                }
            }
        }
    }
}
