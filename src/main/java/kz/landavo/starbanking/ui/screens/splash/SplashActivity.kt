package kz.landavo.starbanking.ui.screens.splash

import kz.landavo.starbanking.Screens
import kz.landavo.starbanking.push.PushData
import kz.landavo.starbanking.ui.base.StrongActivity

class SplashActivity : StrongActivity() {

    override fun onResume() {
        super.onResume()
        // Replaces the whole back stack on every resume; a missing extra gives null data.
        router.newRootScreen(Screens.splash(intent.getParcelableExtra<PushData>("PUSH_DATA")))
    }
}
