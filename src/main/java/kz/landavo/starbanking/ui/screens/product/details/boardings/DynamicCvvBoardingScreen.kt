/*
 * Navigation action whose fragment getter builds a new DynamicCvvBoardingFragment on every read.
 */
package kz.landavo.starbanking.ui.screens.product.details.boardings

import androidx.fragment.app.Fragment
import kz.landavo.startbanking.core.navigation.NavAction

class DynamicCvvBoardingScreen : NavAction {
    override val fragment: Fragment get() = DynamicCvvBoardingFragment()
}
