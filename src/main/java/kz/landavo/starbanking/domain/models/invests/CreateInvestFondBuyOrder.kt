/*
 * Turns a fund buy order into the string parameters of a request: currency short name, fund id and
 * rounded amount, plus the verification code when one is given. The instance toMap only delegates
 * to the companion toMap, so both give the same map.
 */
package kz.landavo.starbanking.domain.models.invests

import java.math.BigDecimal

import kz.landavo.starbanking.common.models.Currency
import kz.landavo.starbanking.common.models.round

class CreateInvestFondBuyOrder(
    val currency: Currency,
    val pifid: String,
    val accountId: String,
    val amount: BigDecimal,
    val smsCode: String?
) {
    fun toMap(): Map<String, String> {
        return Companion.toMap(this)
    }

    companion object {
        const val CUR = "cur"
        const val PIF_ID = "pifid"
        const val AMOUNT = "amount"
        const val SMS_CODE = "verify_code"

        fun toMap(item: CreateInvestFondBuyOrder): Map<String, String> {
            return mutableMapOf(
                CUR to item.currency.shortName,
                PIF_ID to item.pifid,
                AMOUNT to item.amount.round().toString()
            ).apply {
                val smsCode = item.smsCode
                // A null code leaves the verify_code key out of the map entirely.
                if (smsCode != null) {
                    this[SMS_CODE] = smsCode
                }
            }
        }
    }
}
