package kz.landavo.starbanking.ui.screens.splash

import android.os.Bundle
import kz.landavo.starbanking.Screens
import kz.landavo.starbanking.push.PushData
import kz.landavo.starbanking.ui.base.StrongActivity

class SplashActivity : StrongActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the root screen on first creation only; a missing extra gives null data.
        if (savedInstanceState == null) {
            router.newRootScreen(Screens.splash(intent.getParcelableExtra<PushData>("PUSH_DATA")))
        }
    }
}
