/*
 * Navigation action whose intent opens AddProductActivity with no extras, so its default Launcher
 * applies.
 */
package kz.landavo.starbanking.ui.screens.add_product

import android.content.Context
import android.content.Intent

import kz.landavo.startbanking.core.navigation.NavAction

class AddProductScreen() : NavAction {
    override fun getActivity(context: Context): Intent {
        return Intent(context, AddProductActivity::class.java)
    }
}
