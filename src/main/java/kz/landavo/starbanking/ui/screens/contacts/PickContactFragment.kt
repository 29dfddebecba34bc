/*
 * A headless fragment that runs the contact pick flow for a caller. start creates the fragment,
 * wraps the caller's callback so the fragment removes itself from the activity after the result is
 * delivered, and then adds it. On creation the fragment asks its PickContactViewModel to pick a
 * contact and forwards whatever arrives, including null, to that wrapped callback.
 */
package kz.landavo.starbanking.ui.screens.contacts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.utils.extension.addFragment
import kz.landavo.starbanking.utils.extension.removeFragment
import kotlin.reflect.KClass

class PickContactFragment : StrongFragment() {

    companion object {

        fun start(activity: StrongActivity, onContactPicked: (data: ContactDvo?) -> Unit) {
            // lateinit lets the handler lambda refer to the fragment before the fragment is
            // created and assigned on the next lines.
            lateinit var fragment: PickContactFragment
            val contactPickedHandler: (data: ContactDvo?) -> Unit = {
                onContactPicked(it)
                activity.removeFragment(fragment)
            }
            fragment = PickContactFragment()
            fragment.contactPicked = contactPickedHandler

            activity.addFragment(fragment)
        }

    }

    override val layoutId: Int = 0

    private var contactPicked: (ContactDvo?) -> Unit = {}

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> = mapOf(
        vmCreator(PickContactViewModel::class, PickContactViewModel.Factory())
    )


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The stored callback is handed over on every onCreate, so a recreated fragment starts a
        // fresh pick.
        viewModel().pickContact { contactPicked(it) }
    }

    private fun viewModel(): PickContactViewModel = vm(PickContactViewModel::class)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = null // Returns no layout

}
