/*
 * Relay activity: it sets the splash_fragment layout, starts whatever Intent the updates check
 * provider returns for this activity, and then finishes itself.
 */
package kz.landavo.starbanking.ui.screens.updates

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import kz.landavo.starbanking.R
import kz.landavo.starbanking.injector.injector
import kz.landavo.startbanking.core.UpdatesCheckProvider

class UpdatesActivity : AppCompatActivity() {

    private val updatesCheckProvider: UpdatesCheckProvider
        get() = injector.services.updatesCheckProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash_fragment)
        startActivity(updatesCheckProvider.requestUpdates(this))
        // Finishing right after startActivity takes this activity off the back stack, so going
        // back does not return to the splash screen.
        finish()
    }
}
