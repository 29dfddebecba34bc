package kz.landavo.starbanking.ui.widgets.convert.behaviors

/**
 * DB and CR is fixed rate
 */
interface FixRate {
    /**
     * Implementations push the new rate to rate observers immediately.
     */
    fun setRate(rate: Double)
}
