/*
 * Shows the express transfer terms screen, where the save button is tied to the acceptance
 * checkbox. Pressing save passes the ExpressDvoLauncher from the fragment arguments to
 * ExpressTransferTermsViewModel, which swaps in the transfer screen. The launcher travels in the
 * arguments as a Parcelable, so it survives recreation of the fragment.
 */
package kz.landavo.starbanking.ui.screens.transfers.express.terms

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.Toolbar
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.transfers.express.ExpressDvoLauncher
import kz.landavo.starbanking.ui.widgets.HtmlTextView
import kz.landavo.starbanking.utils.localizer.Localizer

class ExpressTransferTermsFragment : StrongFragment() {

    companion object {
        private const val EXTRA_LAUNCHER = "EXTRA_LAUNCHER"

        fun newInstance(launcher: ExpressDvoLauncher): ExpressTransferTermsFragment {
            val fragment = ExpressTransferTermsFragment()
            val bundle = Bundle()
            bundle.putParcelable(EXTRA_LAUNCHER, launcher)
            fragment.arguments = bundle
            return fragment
        }
    }

    override val layoutId: Int = R.layout.fragment_express_transfer_terms

    /**
     * The launcher is read from the arguments on every access, and the !! throws if the fragment
     * was created without newInstance.
     */
    private val launcher: ExpressDvoLauncher
        get() = arguments?.getParcelable<ExpressDvoLauncher>(EXTRA_LAUNCHER)!!

    /**
     * These getters look the view up on every access through requireView(), so they only work
     * while the fragment's view exists.
     */
    private val vSave: Button get() = requireView().findViewById(R.id.fragment_terms_save)
    private val vToolbar: Toolbar get() = requireView().findViewById(R.id.fragment_terms_toolbar)
    private val vCheck: AppCompatCheckBox get() = requireView().findViewById(R.id.fragment_terms_check)
    private val vInfo: HtmlTextView get() = requireView().findViewById(R.id.fragment_terms_info)

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> =
        mapOf(vmCreator(ExpressTransferTermsViewModel::class))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vSave.setOnClickListener {
            vm(ExpressTransferTermsViewModel::class).onSaveClicked(launcher)
        }
        setupToolbar(vToolbar, Localizer.getString(R.string.wu_urgen_transfer))
        // Saving is only possible once the terms are accepted
        vCheck.setOnCheckedChangeListener { _, isChecked ->
            vSave.isEnabled = isChecked
        }
        // The two protection strings are joined with no separator before they go into the HTML
        // text view.
        vInfo.text = Localizer.getString(R.string.wu_protection) + Localizer.getString(R.string.wu_protection_1)
    }
}
