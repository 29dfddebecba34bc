/*
 * Contract for views that redraw themselves from an integer step state.
 */
package kz.landavo.starbanking.ui.screens.auth.identify.state

interface StateView {
    fun setState(state: Int)
}
