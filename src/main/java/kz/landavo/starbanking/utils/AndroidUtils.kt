/*
 * Holds one shared DoubleClickPreventer, built with 300L, for every caller to use.
 */
package kz.landavo.starbanking.utils

object AndroidUtils {
    val clickPreventer = DoubleClickPreventer(300L)
}
