package kz.landavo.starbanking.utils.extension

import java.math.BigDecimal

import kz.landavo.starbanking.data.model.entity.Amount

/**
 * @return округленного до двух знаков после запятой числа
 */
fun Double.round(): Double {
    // Rounds half-up to two places, e.g. 1.125 becomes 1.13.
    return BigDecimal.valueOf(this).toAmountDouble()
}

/**
 * @return округленного [scale] ROUNDING_MODE 4
 */
fun Double.round(scale: Int): Double {
    // Half-up rounds ties away from zero: with scale 0, 2.5 gives 3.0 and -2.5 gives -3.0.
    return BigDecimal.valueOf(this).setScale(scale, BigDecimal.ROUND_HALF_UP).toDouble()
}

/**
 * @return [Amount] by [Double]
 */
fun Double.toAmount(currency: String): Amount {
    // The value is rounded to two places before it is stored.
    return Amount(
        amount = BigDecimal.valueOf(this).toAmountDouble(),
        currency = currency
    )
}

/**
 *@return округленного до двух знаков после запятой числа - 00.00 ROUNDING_MODE 4
 */

fun BigDecimal.toAmountDouble(): Double {
    return this.setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
}

/**
 *@return число, округленное до [scale] знаков в режиме [mode]
 */

fun BigDecimal.roundBigDecimal(scale: Int, mode: Int): BigDecimal =
    setScale(scale, mode)
