/*
 * Contract for objects that recompute and refresh their displayed state.
 */
package kz.landavo.starbanking.ui.screens.auth.identify

interface Invalidator {

    fun invalidate()

}
