/*
 * Hosts the product visibilities screen as its only fragment.
 */
package kz.landavo.starbanking.ui.screens.products.settings

import android.os.Bundle
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.utils.extension.createFragmentIfNotExists
import kz.landavo.starbanking.utils.extension.replaceFragment

class ProductsSectionsActivity : StrongActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The saved state is passed in so that the fragment is only created when none exists yet.
        createFragmentIfNotExists(savedInstanceState) {
            replaceFragment(ProductVisibilitiesFragment())
        }
    }
}
