/*
 * A selectable limit period option; interval holds one of the companion codes from HOUR to
 * HALF_YEAR.
 */
package kz.landavo.starbanking.ui.dvo.limits

data class LimitTimeItemDvo(
    val text: String,
    val interval: Int,
    var isSelected: Boolean = false
) {
    companion object {
        const val HOUR = 1
        const val DAY = 2
        const val FULL_DAY = 3
        const val MONTH = 4
        const val HALF_YEAR = 5
    }
}
