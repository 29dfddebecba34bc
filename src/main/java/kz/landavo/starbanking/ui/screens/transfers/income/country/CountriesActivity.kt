/*
 * Hosts the country selection screen: the caller passes a CountryLauncher in the intent, and on
 * first creation the activity shows a SelectCountryFragment built from it.
 */
package kz.landavo.starbanking.ui.screens.transfers.income.country

import android.content.Intent
import android.os.Bundle
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.utils.extension.createFragmentIfNotExists
import kz.landavo.starbanking.utils.extension.replaceFragment

class CountriesActivity : StrongActivity() {

    companion object {
        /**
         * Returns an intent-configuring lambda for starters such as startNewActivity; its key has
         * the same value as CountryLauncher.LAUNCHER, which onCreate reads back.
         */
        fun args(launcher: CountryLauncher): Intent.() -> Unit {
            return { putExtra("country launcher", launcher) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createFragmentIfNotExists(savedInstanceState) {
            replaceFragment(
                    SelectCountryFragment.newInstance(intent.getParcelableExtra("country launcher")!!)
            )
        }
    }

}
