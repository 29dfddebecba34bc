/*
 * A navigation command contract: push, replace, new root, back to a target, exit, and operations
 * on chains of NavAction targets.
 */
package kz.landavo.startbanking.core.navigation

interface Router {
    /**
     * When omitted, isReplace defaults to true.
     */
    fun navigateTo(action: NavAction, isReplace: Boolean = true)
    fun newRootScreen(action: NavAction)
    fun replaceScreen(action: NavAction)
    fun backTo(action: NavAction)
    fun exit()
    fun newRootChain(vararg action: NavAction)
    fun newChain(vararg action: NavAction)
    fun finishChain()
}
