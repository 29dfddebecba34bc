/*
 * Turns a transfer out of a trading account into request parameters: the trading account id, its
 * currency short name, the target account id and the amount, plus the verification code when
 * given. Each call builds a fresh map.
 */
package kz.landavo.starbanking.domain.models.invests

import java.math.BigDecimal

import kz.landavo.starbanking.common.models.Currency

class CreateInvestTransferOutOrder(
    val tradeAccId: String,
    val tradeAccCur: Currency,
    val accountId: String,
    val amount: BigDecimal,
    val smsCode: String?
) {
    fun toMap(): Map<String, String> {
        return Companion.toMap(this)
    }

    companion object {
        const val TRADE_ACC_ID = "trade_acc_id"
        const val TRADE_ACC_CUR = "trade_acc_cur"
        const val ACCOUNT_ID = "account_id"
        const val AMOUNT = "amount"
        const val SMS_CODE = "verify_code"

        /**
         * The amount is written unrounded through BigDecimal.toString, so its scale carries
         * through: 2500.0 stays "2500.0".
         */
        fun toMap(item: CreateInvestTransferOutOrder): Map<String, String> {
            return mutableMapOf(
                TRADE_ACC_ID to item.tradeAccId,
                TRADE_ACC_CUR to item.tradeAccCur.shortName,
                ACCOUNT_ID to item.accountId.toString(),
                AMOUNT to item.amount.toString()
            ).apply {
                val smsCode = item.smsCode
                if (smsCode != null) {
                    this[SMS_CODE] = smsCode
                }
            }
        }
    }
}
