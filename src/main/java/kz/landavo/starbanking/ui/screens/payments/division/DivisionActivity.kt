/*
 * Hosts the division-choice screen by placing a DivisionFragment in this activity on creation; the
 * activity adds no other behaviour.
 */
package kz.landavo.starbanking.ui.screens.payments.division

import android.os.Bundle
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.utils.extension.createFragmentIfNotExists
import kz.landavo.starbanking.utils.extension.replaceFragment

class DivisionActivity : StrongActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createFragmentIfNotExists(savedInstanceState) {
            replaceFragment(DivisionFragment())
        }
    }
}
