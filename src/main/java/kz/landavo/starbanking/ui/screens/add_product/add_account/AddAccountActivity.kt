/*
 * Hosts the add-account screen by placing one AddAccountFragment, configured by a launcher read
 * from the intent or a default one.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_account

import android.os.Bundle
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.utils.extension.createFragmentIfNotExists
import kz.landavo.starbanking.utils.extension.replaceFragment

class AddAccountActivity : StrongActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no "LAUNCHER" extra, a default-constructed launcher is used, so the fragment always
        // receives a non-null one.
        val launcher = getLauncher() ?: AddAccountFragment.AddAccountLauncher()
        createFragmentIfNotExists(savedInstanceState) {
            replaceFragment(AddAccountFragment(launcher))
        }
    }

    /**
     * Returns null when the intent lacks a "LAUNCHER" parcelable.
     */
    private fun getLauncher(): AddAccountFragment.AddAccountLauncher? = intent.getParcelableExtra("LAUNCHER")
}
