/*
 * A contract that supplies enter and exit values, with optional pop values that default to null.
 */
package kz.landavo.startbanking.core.navigation

interface FragmentTransition {
    val transitionAnimation: Transition
    class Transition(
        val enter: Int,
        val exit: Int,
        val popEnter: Int? = null,
        val popExit: Int? = null,
    )
}
