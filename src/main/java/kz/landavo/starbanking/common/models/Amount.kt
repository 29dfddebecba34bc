/*
 * Wraps a BigDecimal sum and its Currency, defaulting to KZT, in a Parcelable value. Helpers build
 * it from a Double or a nullable BigDecimal, round it to two places for display and total the
 * items of a list.
 */
package kz.landavo.starbanking.common.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal
import java.math.RoundingMode

@Parcelize
data class Amount(
    var amount: BigDecimal,
    val currency: Currency = Currency.KZT
)  : Parcelable{

    constructor(amount: Double) : this(BigDecimal.valueOf(amount))

    /**
     * A null operand returns this unchanged; otherwise the amounts are added and the result
     * carries the left operand's currency.
     */
    operator fun plus(amount: Amount?): Amount {
        amount ?: return this
        return Amount(amount.amount + this.amount, currency)
    }

    fun toDouble(): Double {
        return amount.round()
    }

    companion object {
        val ZERO = Amount(0.0)
    }
}

fun Double.toAmount(currency: Currency = Currency.KZT) =
    Amount(BigDecimal.valueOf(this), currency)

fun BigDecimal?.toAmount(currency: Currency = Currency.KZT) =
    Amount(this ?: BigDecimal.ZERO, currency)

/**
 * Sets the scale with HALF_UP before converting, so 2.345 becomes 2.35 and 2.344 becomes 2.34.
 */
fun BigDecimal.round(scale: Int = 2, mode: RoundingMode = RoundingMode.HALF_UP) =
    setScale(scale, mode).toDouble()

fun BigDecimal.isZero(): Boolean {
    // compareTo ignores scale, so 0.0 and 0.00 count as zero too
    return this.compareTo(BigDecimal.ZERO) == 0
}

inline fun <T> List<T>.sumByBigDecimal(block: (amount: T) -> BigDecimal): BigDecimal {
    var amount = BigDecimal.ZERO
    forEach {
        amount = amount.add(block(it))
    }
    return amount
}
