/*
 * Screen that collects the choices for a reference request. It builds AddRequestReferenceViewModel
 * from the IBAN and TYPE arguments and hands the DATA argument to processData. It then wires the
 * list, the account picker and the button, and only after that subscribes to the view model's
 * LiveData. Row clicks go to openDetails and the button goes to fetchPdfData.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_request_reference

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ui.FullProgressView
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.add_product.add_request_reference.type.AddRequestReferenceTypeLauncher
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.TransferDefaultDbAccountsBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.filter.TransferOwnDbFilter
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerView

class AddRequestReferenceFragment : StrongFragment() {

    override val layoutId: Int
        get() = R.layout.fragment_add_request_references

    private var adapter: AddRequestReferenceAdapter? = null

    /**
     * Each getter runs findViewById on every access and yields null when no view exists, so the !!
     * uses below throw if reached outside the view's lifetime.
     */
    private val vToolbar: View? get() = view?.findViewById(R.id.request_references_toolbar)
    private val vButton: Button? get() = view?.findViewById(R.id.request_references_button)
    private val vRecycler: RecyclerView? get() = view?.findViewById(R.id.add_request_references_recycler_view)
    private val vProgress: FullProgressView? get() = view?.findViewById(R.id.progress_dialog)

    private val vAccountDbPicker: AccountsPickerView? get() = view?.findViewById(R.id.add_request_fragment_account_picker)

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> {
        val iban = arguments?.getString("IBAN").orEmpty()
        // The default covers a missing TYPE key. orEmpty only matters when arguments is null,
        // which gives an empty iban and an empty type.
        val type = arguments?.getString("TYPE", AddRequestReferenceTypeLauncher.Type.more.name).orEmpty()
        return mapOf(vmCreator(AddRequestReferenceViewModel::class, AddRequestReferenceViewModel.Factory(iban, type)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing DATA passes null, and a stored value of another class throws
        // ClassCastException. This runs before any observer attaches.
        viewModel().processData(arguments?.getSerializable("DATA") as AddRequestReferenceDvo?)
        initViews()
        configViewModel()
    }

    private fun configViewModel() = viewModel().run {
        progress.observe(viewLifecycleOwner) { vProgress!!.isVisible = it }
        title.observe(viewLifecycleOwner) {
            // The cast throws if the toolbar view is absent or is not a Toolbar.
            setupToolbar(vToolbar as Toolbar, it, R.drawable.ic_back_black)
        }
        buttonStatus.observe(viewLifecycleOwner) { vButton!!.isEnabled = it }
        openBranch.observe(viewLifecycleOwner) {
            if (it) {
                viewModel().openBranch(this@AddRequestReferenceFragment)
            }
        }
        type.observe(viewLifecycleOwner) {
            // For example, a TYPE equal to Type.more.name shows the picker, while any other value,
            // including the empty string, hides it.
            vAccountDbPicker!!.isVisible = it == AddRequestReferenceTypeLauncher.Type.more.name
        }
        childData.observe(viewLifecycleOwner) {
            adapter?.setItems(it)
            // Each new list refreshes the rows and then rechecks whether the button is enabled.
            viewModel().checkButtonStatus()
        }
        // A chosen account replaces the view model's iban only for the more type; a null account
        // or another type keeps the iban from the arguments.
        account.observe(viewLifecycleOwner) { account ->
            if (account != null && type.value == AddRequestReferenceTypeLauncher.Type.more.name) {
                viewModel().iban = account.fullAccount
            }
        }
    }

    private fun initViews() {
        // The view is made again on the way back from the branch list: its picker keeps the
        // account chosen, which a new behavior would replace with the default card.
        val chosen = viewModel().account.value != null
        if (!chosen) {
            vAccountDbPicker!!.applyAccountsBehavior(TransferDefaultDbAccountsBehavior(transferFilter = TransferOwnDbFilter()))
        }
        // Set on every call, unlike the guarded steps around it; null selections never reach the
        // view model.
        vAccountDbPicker!!.onAccountSelected = {
            if (it != null) {
                viewModel().onAccountSelected(it)
            }
        }
        if (!chosen) {
            vAccountDbPicker!!.setEmptyAccount()
        }
        adapter = AddRequestReferenceAdapter { item, _ ->
            viewModel().openDetails(item)
        }
        vRecycler!!.adapter = adapter
        vButton!!.setOnClickListener {
            viewModel().fetchPdfData()
        }
    }

    private fun viewModel(): AddRequestReferenceViewModel {
        return vm(AddRequestReferenceViewModel::class)
    }

    companion object {
        /**
         * Stores the arguments under the keys that provideViewModel and onViewCreated read back.
         */
        fun newInstance(
            data: AddRequestReferenceDvo,
            iban: String,
            type: String
        ): AddRequestReferenceFragment {
            val fragment = AddRequestReferenceFragment()
            val args = Bundle()
            args.putString("IBAN", iban)
            args.putSerializable("DATA", data)
            args.putString("TYPE", type)
            fragment.arguments = args
            return fragment
        }
    }
}
