/*
 * Hosts the offers screens. If the launching intent carries an OffersDetailLauncher under
 * LAUNCHER, the activity opens the detail fragment directly; otherwise it opens the offers list.
 * The companion builds the intent extra that selects the detail path.
 */
package kz.landavo.starbanking.ui.screens.more.offers

import android.content.Intent
import android.os.Bundle

import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.screens.more.offers.details.OffersDetailFragment
import kz.landavo.starbanking.ui.screens.more.offers.details.OffersDetailLauncher
import kz.landavo.starbanking.utils.extension.createFragmentIfNotExists
import kz.landavo.starbanking.utils.extension.replaceFragment

class OffersActivity : StrongActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val dvo = intent.getParcelableExtra<OffersDetailLauncher?>(LAUNCHER)

        createFragmentIfNotExists(savedInstanceState) {
            if (dvo != null) {
                replaceFragment(OffersDetailFragment(dvo))
            } else {
                replaceFragment(OffersFragment.newInstance())
            }
        }
    }

    companion object {

        const val LAUNCHER = "LAUNCHER"
        /**
         * Returns an Intent configuration lambda, not an Intent. Applying it stores dvo under
         * LAUNCHER, the same key onCreate reads back.
         */
        fun details(dvo: OffersDetailLauncher): Intent.() -> Unit = {
            putExtra(LAUNCHER, dvo)
        }
    }
}
