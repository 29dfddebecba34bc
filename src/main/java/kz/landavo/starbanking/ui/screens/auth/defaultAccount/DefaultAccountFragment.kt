/*
 * Shows the accounts a user can pick as default and connects the screen to
 * DefaultAccountViewModel, which is built from the launcher given to the constructor. The view
 * model publishes the row list and a progress flag. The fragment observes both for the view's
 * lifetime, redrawing rows and enabling confirm from the checked state. Row check toggles, confirm
 * and skip go back to the view model as calls.
 */
package kz.landavo.starbanking.ui.screens.auth.defaultAccount

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import kotlin.DeprecationLevel
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ext.setItems
import kz.landavo.starbanking.coreui.ext.visible
import kz.landavo.starbanking.coreui.ui.FullProgressView
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.adapter.I_ADAPTER_DIFF_CALLBACK
import kz.landavo.starbanking.ui.base.launcher

class DefaultAccountFragment : StrongFragment {

    override val layoutId = R.layout.fragment_default_account

    /**
     * Calling this constructor from code fails to compile, so callers must pass a launcher.
     */
    @Deprecated(message = "", level = DeprecationLevel.ERROR)
    constructor() : super()

    constructor(
        launcher: DefaultAccountLauncher
    ) : super() {
        // Passes the launcher on so that launcher() can later supply it to the view model factory
        // in provideViewModel.
        this.launcher(launcher)
    }

    private val viewModel: DefaultAccountViewModel
        get() = vm(DefaultAccountViewModel::class)

    /**
     * These lookups run on each access and return null before the view exists or after it is
     * destroyed.
     */
    private val vList: RecyclerView?
        get() = view?.findViewById(R.id.fragment_default_account_list)
    private val vConfirm: Button?
        get() = view?.findViewById(R.id.fragment_default_account_confirm)
    private val vToolbar: Toolbar?
        get() = view?.findViewById(R.id.fragment_default_account_toolbar)
    private val vProgress: FullProgressView?
        get() = view?.findViewById(R.id.progress_dialog)
    private val vSkip: TextView?
        get() = view?.findViewById(R.id.fragment_default_account_skip)

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> {
        return mapOf(vmCreator(DefaultAccountViewModel::class, DefaultAccountViewModelFactory(launcher())))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vConfirm!!.setOnClickListener { viewModel.onConfirmClicked() }

        initList()

        // The navigation icon calls onBackPressed twice in a row, so one tap unwinds two back
        // steps.
        setupToolbar(vToolbar!!, null) {
            requireActivity().onBackPressed()
            requireActivity().onBackPressed()
        }

        viewModel.progress.observe(viewLifecycleOwner) {
            // Null values are ignored, which leaves the progress view in its last state.
            it ?: return@observe
            vProgress!!.visible(it)
        }

        vSkip!!.setOnClickListener { viewModel.openMainScreen() }
    }

    private fun initList() {
        // Title rows and account rows use separate delegates; toggling an account row sends the
        // item and its new state to the view model.
        val adapter = AsyncListDifferDelegationAdapter(
            I_ADAPTER_DIFF_CALLBACK,
            defaultAccountTitleAdapter(),
            defaultAccountAdapter { item, isChecked -> viewModel.onItemChecked(item, isChecked) }
        )
        vList!!.adapter = adapter

        viewModel.list.observe(viewLifecycleOwner) {
            it ?: return@observe

            // Confirm is available only when at least one account is selected
            vConfirm!!.isEnabled = it.filterIsInstance<DefaultAccountDvo>()
                .any { item -> item.isChecked }
            vList!!.setItems(it)
        }
    }
}
