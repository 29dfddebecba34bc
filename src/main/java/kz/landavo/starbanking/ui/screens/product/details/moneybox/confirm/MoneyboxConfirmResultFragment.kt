/*
 * Shows the last screen of moneybox creation with the created name, taken only from the arguments
 * set in newInstance. Its Finish button pops four entries from the activity's fragment manager. A
 * back press is routed to that same click. It supplies no view model of its own.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.confirm

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.utils.extension.requiredArg
import kz.landavo.starbanking.utils.localizer.Localizer

class MoneyboxConfirmResultFragment : StrongFragment() {
    override val layoutId: Int
        get() = R.layout.moneybox_create_confirm_result_fragment

    /**
     * These views are looked up on every access and are null whenever the fragment has no view.
     */
    private val vName: TextView?
        get() = view?.findViewById(R.id.moneybox_name)
    private val vFinish: AppCompatButton?
        get() = view?.findViewById(R.id.moneybox_create_finish)

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> {
        return emptyMap()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val name = requiredArg { getString(ARG_MONEYBOX_NAME) }
        vName!!.text = Localizer.getString(R.string.moneybox_create_moneybox_name, name)
        // If activityStrong or its fragment manager is null, the click does nothing.
        vFinish!!.setOnClickListener {
            // return past the whole moneybox creation flow
            activityStrong?.supportFragmentManager?.let {
                // Each call removes one entry, so together the four remove this result screen's
                // own back-stack entry and the three entries below it.
                it.popBackStack()
                it.popBackStack()
                it.popBackStack()
                it.popBackStack()
            }
        }
    }

    /**
     * Runs the same four pops as Finish and then reports true, so back never pops only this one
     * screen.
     */
    override fun handleActivityBackPressed() = true.apply { vFinish!!.callOnClick() }

    companion object {
        private const val ARG_MONEYBOX_NAME = "ARG_MONEYBOX_NAME"
        fun newInstance(moneyboxName: String): MoneyboxConfirmResultFragment {
            return MoneyboxConfirmResultFragment().apply { arguments = Bundle().apply { putString(ARG_MONEYBOX_NAME, moneyboxName) } }
        }
    }
}
