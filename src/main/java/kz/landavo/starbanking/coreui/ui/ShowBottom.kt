/*
 * Declares one read-only Boolean property that each implementer must supply.
 */
package kz.landavo.starbanking.coreui.ui

interface ShowBottom {
    val showBottomNavBar: Boolean
}
