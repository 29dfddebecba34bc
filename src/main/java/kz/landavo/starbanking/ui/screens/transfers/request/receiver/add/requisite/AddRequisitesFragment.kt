/*
 * Bridges to `AddRequisitesActivity` through a fragment that has no UI. `start` adds the fragment
 * with the launcher in its arguments. `onActivityCreated` then launches the activity for a result,
 * and `onActivityResult` relays the returned `RequisiteItemDvo` to the listener. The fragment
 * removes itself after a successful result, through the wrapper set in `start`, or after a cancel.
 */
package kz.landavo.starbanking.ui.screens.transfers.request.receiver.add.requisite

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import kotlin.reflect.KClass

import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.widgets.pickers.requisite.AddRequisiteLauncher
import kz.landavo.starbanking.ui.widgets.pickers.requisite.RequisiteItemDvo
import kz.landavo.starbanking.utils.extension.addFragment
import kz.landavo.starbanking.utils.extension.removeFragment
import kz.landavo.starbanking.utils.extension.startNewActivity

class AddRequisitesFragment : StrongFragment() {


    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> {
        return emptyMap()
    }

    /**
     * This is a no-op by default. `start` replaces it with a wrapper that also removes the
     * fragment.
     */
    var onRequisiteReadyListener: (requisite: RequisiteItemDvo) -> Unit = {}

    override var layoutId = 0

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This needs the "extra_add_requisite" argument, which `start` puts in place. A fragment
        // created any other way has no launcher to pass.
        activity?.startNewActivity(
                AddRequisitesActivity::class,
                REQUEST_REQ,
                AddRequisitesActivity.args(requiredArg<AddRequisiteLauncher> { getParcelable("extra_add_requisite") }))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only results for this fragment's own request code are handled. Others are ignored.
        if (requestCode == REQUEST_REQ) {
            // A cancel removes the fragment without calling the listener.
            if (resultCode == Activity.RESULT_CANCELED) {
                (requireActivity() as? StrongActivity)!!.removeFragment(this)
            }
            // A success with data hands over the parcelable stored under "EXTRA_RESULT". The
            // wrapper from `start` then removes the fragment.
            if (resultCode == Activity.RESULT_OK && data != null) {
                onRequisiteReadyListener(data.getParcelableExtra<RequisiteItemDvo>("EXTRA_RESULT")!!)
            }
        }
    }

    /**
     * Returning null leaves the fragment with no view, consistent with `layoutId` being 0.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return null
    }

    companion object {

        private const val REQUEST_REQ = 1

        fun start(activity: StrongActivity, launcher: AddRequisiteLauncher, onRequisiteReadyListener: (requisite: RequisiteItemDvo) -> Unit) {
            val fragment = AddRequisitesFragment()
            // The wrapper calls the caller's listener first and then detaches this fragment, so
            // each successful result ends the fragment's lifetime.
            fragment.onRequisiteReadyListener = {
                onRequisiteReadyListener(it)
                activity.removeFragment(fragment)
            }
            fragment.arguments = Bundle().apply {
                putParcelable("extra_add_requisite", launcher)
            }
            activity.addFragment(fragment)
        }
    }
}
