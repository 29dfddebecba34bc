/*
 * Defines a top-level function that takes a ViewGroup and does nothing with it.
 */
package kz.landavo.starbanking.ui.screens.products

import android.view.ViewGroup

fun onMainFragmentViewCreated(viewGroup: ViewGroup) {

}
