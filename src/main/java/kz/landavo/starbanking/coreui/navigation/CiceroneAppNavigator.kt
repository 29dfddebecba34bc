/*
 * Extends Cicerone's fragment navigator so that a target fragment implementing FragmentTransition
 * supplies its own transaction animations before the base setup runs.
 */
package kz.landavo.starbanking.coreui.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import kz.landavo.startbanking.core.navigation.FragmentTransition

class CiceroneAppNavigator(
    activity: FragmentActivity,
    containerId: Int,
    fragmentManager: FragmentManager = activity.supportFragmentManager,
    fragmentFactory: FragmentFactory = fragmentManager.fragmentFactory
) : AppNavigator(activity, containerId, fragmentManager, fragmentFactory) {

    override fun setupFragmentTransaction(screen: FragmentScreen, fragmentTransaction: FragmentTransaction, currentFragment: Fragment?, nextFragment: Fragment) {
        if (nextFragment is FragmentTransition) {
            nextFragment.transitionAnimation.let {
                // Pop animations are used only when both are set; for example, a non-null popEnter
                // with a null popExit falls back to the two-argument form with just enter and
                // exit.
                if (it.popEnter != null && it.popExit != null) {
                    fragmentTransaction.setCustomAnimations(
                        it.enter,
                        it.exit,
                        it.popEnter ?: it.enter,
                        it.popExit ?: it.exit
                    )
                } else {
                    fragmentTransaction.setCustomAnimations(it.enter, it.exit)
                }
            }
        }
        // The custom animations are set on the transaction first, then the base navigator finishes
        // configuring that same transaction.
        super.setupFragmentTransaction(screen, fragmentTransaction, currentFragment, nextFragment)
    }
}
