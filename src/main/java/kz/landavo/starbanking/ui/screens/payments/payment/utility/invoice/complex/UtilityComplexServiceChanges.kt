/*
 * Holds the edited state of one complex utility service: whether it is enabled, its meter
 * readings, its debt and fine toggles and the amount the user wants to pay. It derives amounts
 * from the row's PaymentServiceEntity through DecimalInvoiceServiceCalculator.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.utility.invoice.complex

import java.math.BigDecimal
import kotlin.math.max

import kz.landavo.starbanking.ui.screens.payments.payment.utility.invoice.UtilityServiceChanges
import kz.landavo.starbanking.util.payment.DecimalInvoiceServiceCalculator
import kz.landavo.starbanking.utils.extension.toAmountDouble

class UtilityComplexServiceChanges(
    val dvo: UtilityComplexServiceItemDvo,
    val isEnable: Boolean,
    val currentValue: Double?,
    val prevValue: Double?,
    val debt: Boolean,
    val fine: Boolean,
    val wantToPay: Double
) : UtilityServiceChanges {

    fun calculateValuesAmount(): BigDecimal {
        // Absent readings count as zero, and a negative calculated amount is clamped to zero.
        return DecimalInvoiceServiceCalculator.calculateAmount(dvo.model, prevValue?.toBigDecimal() ?: BigDecimal.ZERO, currentValue?.toBigDecimal() ?: BigDecimal.ZERO)
                .let { if (it < BigDecimal.ZERO) BigDecimal.ZERO else it }
    }

    fun calculateTotalAmount(): Double {
        val hasValues = currentValue != null && prevValue != null
        // The meter calculation is used only when both readings exist and the tariff check is
        // true. Otherwise the fixed sum is the base, or zero when the fixed sum is null.
        val baseAmount = if (hasValues && dvo.model.tariff?.isSomething() == true) {
            DecimalInvoiceServiceCalculator.calculateAmount(
                dvo.model,
                prevValue!!.toBigDecimal(),
                currentValue!!.toBigDecimal()
            )
        } else {
            BigDecimal(dvo.model.fixSum ?: 0.0)
        }
        // Debt and overpay adjust the total depending on whether meter values are present
        val total = when {
            // Example: base 100, debt 20 and overpay 5, with readings present and the debt flag
            // set, gives 100 + 20 - 5 = 115. The two mixed cases keep the base unchanged.
            hasValues && debt -> baseAmount + BigDecimal(dvo.model.debt) - BigDecimal(dvo.model.overpay)
            !hasValues && !debt -> baseAmount - BigDecimal(dvo.model.debt) + BigDecimal(dvo.model.overpay)
            else -> baseAmount
        }
        // The total never drops below zero.
        return max(0.0, total.toAmountDouble())
    }

    fun calculateDifference(): BigDecimal {
        return DecimalInvoiceServiceCalculator.calculateDifference(dvo.model, prevValue?.toBigDecimal() ?: BigDecimal.ZERO, currentValue?.toBigDecimal() ?: BigDecimal.ZERO)
    }
}
