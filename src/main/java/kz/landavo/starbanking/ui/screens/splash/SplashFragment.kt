/*
 * Hosts the splash screen and forwards any push payload to its view model. The payload travels in
 * the fragment arguments under "PUSH_DATA", so it survives re-creation. On every resume the view
 * model either marks the push as read or goes straight to the auth flow.
 */
package kz.landavo.starbanking.ui.screens.splash

import androidx.core.os.bundleOf
import kz.landavo.starbanking.R
import kz.landavo.starbanking.push.PushData
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kotlin.reflect.KClass

class SplashFragment : StrongFragment {

    /**
     * Kept only for the framework's re-creation path; calling it from code is a compile error, so
     * screens must pass data.
     */
    @Deprecated("", level = DeprecationLevel.ERROR)
    constructor() : super()

    constructor(data: PushData?) : super() {
        this.arguments = bundleOf(
            "PUSH_DATA" to data
        )
    }

    /**
     * Read back from the arguments on each access, so it gives null when none was stored.
     */
    private val data: PushData?
        get() = arguments?.getParcelable("PUSH_DATA")
    override val layoutId = R.layout.splash_fragment

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> = mapOf(
        vmCreator(SplashViewModel::class)
    )

    override fun onResume() {
        super.onResume()
        // Runs on each resume, not only the first.
        vm<SplashViewModel>().setPushRead(data)
    }
}
