/*
 * Shows three name fields filled from the Edit dvo in the arguments, sends every edit to
 * ExpressTransferEditNameViewModel, and lets that view model's saveEnabled and progress values
 * drive the save button. The view model is built through vmCreator with a factory that holds the
 * same dvo. The Spanish-format switch changes only labels and a hint, and it is not sent on save.
 */
package kz.landavo.starbanking.ui.screens.transfers.express.editName

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ext.addTextWatcher
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.transfers.express.ExpressTransferDvo
import kz.landavo.starbanking.utils.localizer.Localizer

/**
 * The receiver's name of a sent Western Union transfer, filled from the transfer, to correct and
 * save. The Spanish format relabels last and middle name as the two surnames, as on the transfer
 * form.
 */
class ExpressTransferEditNameFragment : StrongFragment() {

    companion object {
        /**
         * Argument key under which newInstance stores the dvo and from which the dvo getter reads
         * it back.
         */
        private const val EXTRA_DVO = "EXTRA_DVO"

        /**
         * Build the fragment this way, because the dvo getter throws a NullPointerException when
         * the argument is absent.
         */
        fun newInstance(dvo: ExpressTransferDvo.Edit): ExpressTransferEditNameFragment =
            ExpressTransferEditNameFragment().apply {
                arguments = Bundle().apply { putParcelable(EXTRA_DVO, dvo) }
            }
    }

    override val layoutId: Int = R.layout.fragment_express_transfer_edit_name

    /**
     * Unparcelled from the arguments on every read, not cached.
     */
    private val dvo: ExpressTransferDvo.Edit
        get() = arguments?.getParcelable(EXTRA_DVO)!!

    /**
     * Each getter searches the view again on every access and throws outside the view's lifetime.
     */
    private val vToolbar: Toolbar get() = requireView().findViewById(R.id.fragment_express_transfer_edit_name_toolbar)
    private val vFirstName: AppCompatEditText get() = requireView().findViewById(R.id.fragment_express_transfer_edit_name_first_name)
    private val vLastName: AppCompatEditText get() = requireView().findViewById(R.id.fragment_express_transfer_edit_name_last_name)
    private val vLastNameTitle: TextView get() = requireView().findViewById(R.id.fragment_express_transfer_edit_name_last_name_title)
    private val vMiddleName: AppCompatEditText get() = requireView().findViewById(R.id.fragment_express_transfer_edit_name_middle_name)
    private val vMiddleNameTitle: TextView get() = requireView().findViewById(R.id.fragment_express_transfer_edit_name_middle_name_title)
    private val vSpainFormat: SwitchCompat get() = requireView().findViewById(R.id.fragment_express_transfer_edit_name_spain_format)
    private val vSave: Button get() = requireView().findViewById(R.id.fragment_express_transfer_edit_name_save)

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> =
        mapOf(vmCreator(ExpressTransferEditNameViewModel::class, ExpressTransferEditNameViewModel.Factory(dvo)))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = vm(ExpressTransferEditNameViewModel::class)
        setupToolbar(vToolbar, Localizer.getString(R.string.wu_urgen_transfer))

        // The listener is set before isChecked so that a restored switch state also relabels;
        // showNameTitles is still called directly because setting an unchanged checked value fires
        // no callback.
        vSpainFormat.setOnCheckedChangeListener { _, isSpain -> showNameTitles(isSpain) }
        vSpainFormat.isChecked = dvo.isSpanishFormat
        showNameTitles(dvo.isSpanishFormat)

        // The text is set before the watchers are attached, so the prefill does not reach the view
        // model, which already starts from the same dvo values.
        vFirstName.setText(dvo.firstName)
        vLastName.setText(dvo.lastName)
        vMiddleName.setText(dvo.middleName)
        vFirstName.addTextWatcher { viewModel.onFirstNameEntered(it.toString()) }
        vLastName.addTextWatcher { viewModel.onLastNameEntered(it.toString()) }
        vMiddleName.addTextWatcher { viewModel.onMiddleNameEntered(it.toString()) }

        // A null value leaves save disabled.
        viewModel.saveEnabled.observe(viewLifecycleOwner) { vSave.isEnabled = it == true }
        // While a request runs, the button stays enabled but stops taking clicks, so repeated taps
        // do not start another edit request.
        viewModel.progress.observe(viewLifecycleOwner) { vSave.isClickable = it != true }
        vSave.setOnClickListener { viewModel.onSaveClicked() }
    }

    private fun showNameTitles(isSpain: Boolean) {
        vLastNameTitle.text = Localizer.getString(if (isSpain) R.string.wu_surname_dad else R.string.last_name)
        vMiddleNameTitle.text = Localizer.getString(if (isSpain) R.string.wu_surname_mom else R.string.patronymic)
        vMiddleName.hint = Localizer.getString(if (isSpain) R.string.wu_enter_lastname else R.string.wu_enter_middlename)
    }
}
