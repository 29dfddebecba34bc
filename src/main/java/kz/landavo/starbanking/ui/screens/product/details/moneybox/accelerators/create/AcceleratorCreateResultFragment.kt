/*
 * Shows the success screen after an accelerator is created: newInstance stores the moneybox name
 * in the arguments, onViewCreated reads it back into a localized message, and both the finish
 * button and system back leave through router.exit().
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.accelerators.create

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.utils.localizer.Localizer

class AcceleratorCreateResultFragment : StrongFragment() {

    override val layoutId = R.layout.moneybox_accelerator_create_result_fragment

    /**
     * Looked up again on every access through view!!, so these getters work only while the
     * fragment's view exists.
     */
    private val vName: TextView get() = view!!.findViewById(R.id.moneybox_name)
    private val vFinish: AppCompatButton get() = view!!.findViewById(R.id.moneybox_create_finish)

    override fun provideViewModel() = mapOf<KClass<*>, () -> StrongViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val moneyboxName = requiredArg { getString(ARG_MONEYBOX_NAME) }
        vName.text =
            Localizer.getString(R.string.moneybox_accelerator_create_success_description, moneyboxName)
        vFinish.setOnClickListener {
            router.exit()
        }
    }

    /**
     * Back reuses the finish button's click handler and returns true, so the default back handling
     * does not also run.
     */
    override fun handleActivityBackPressed(): Boolean {
        vFinish.callOnClick()
        return true
    }

    companion object {
        private const val ARG_MONEYBOX_NAME = "ARG_MONEYBOX_NAME"

        fun newInstance(moneyboxName: String) = AcceleratorCreateResultFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_MONEYBOX_NAME, moneyboxName)
            }
        }
    }
}
