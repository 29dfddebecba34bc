/*
 * Turns a buy order for a paper, named by its code, into request parameters: currency short name,
 * paper code and rounded amount, with the verification code added only when set. The instance
 * toMap delegates to the companion toMap.
 */
package kz.landavo.starbanking.domain.models.invests

import java.math.BigDecimal

import kz.landavo.starbanking.common.models.Currency
import kz.landavo.starbanking.common.models.round

class CreateInvestPaperBuyOrder(
    val currency: Currency,
    val paperCode: String,
    val amount: BigDecimal,
    val smsCode: String?
) {
    fun toMap(): Map<String, String> {
        return Companion.toMap(this)
    }

    companion object {
        const val CUR = "cur"
        const val PAPER_CODE = "paper_code"
        const val AMOUNT = "amount"
        const val SMS_CODE = "verify_code"

        fun toMap(item: CreateInvestPaperBuyOrder): Map<String, String> {
            return mutableMapOf(
                CUR to item.currency.shortName,
                PAPER_CODE to item.paperCode,
                AMOUNT to item.amount.round().toString()
            ).apply {
                // mutableMapOf keeps insertion order, so a present code always follows the three
                // fixed keys.
                val smsCode = item.smsCode
                if (smsCode != null) {
                    this[SMS_CODE] = smsCode
                }
            }
        }
    }
}
