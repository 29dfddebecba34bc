/*
 * Easing curves that map a progress fraction to an eased fraction, plus linear mapping into a
 * value range.
 */
package kz.landavo.starbanking.utils

import kotlin.math.pow

object Interpolators {

    /**
     * @return value between 0 and 1
     */
    fun material(x: Float): Float =
        (6 * x.toDouble().pow(2) - 8 * x.toDouble().pow(3) + 3 * x.toDouble().pow(4)).toFloat()

    /**
     * Ease-out: base 0.5 with power 2 gives 1 - 0.25 = 0.75.
     */
    fun power(base: Float, power: Float): Float = 1f - (1f - base).toDouble().pow(power.toDouble()).toFloat()

    fun power(from: Float, to: Float, progress: Float, power: Int): Float =
        linear(from, to, power(progress, power.toFloat()))

    fun linear(start: Float, end: Float, fraction: Float): Float = (end - start) * fraction + start
}
