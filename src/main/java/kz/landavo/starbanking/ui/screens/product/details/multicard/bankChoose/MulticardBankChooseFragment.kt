/*
 * Shows the correspondent bank accounts for one currency, lets the user pick one and share it. The
 * launcher passed to the constructor is stored first and then read back by the view-model factory;
 * the view only forwards item taps, the share button and the toolbar back press to the view model,
 * and redraws the list each time its LiveData emits.
 */
package kz.landavo.starbanking.ui.screens.product.details.multicard.bankChoose

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ext.setItems
import kz.landavo.starbanking.coreui.ui.BaseFragment
import kz.landavo.starbanking.coreui.ui.launcher
import kz.landavo.starbanking.coreui.vm.BaseViewModel
import kz.landavo.starbanking.databinding.FragmentMulticardBankChooseBinding
import kz.landavo.starbanking.uikit.transition.FadeFragmentTransition
import kz.landavo.starbanking.utils.localizer.Localizer

class MulticardBankChooseFragment : BaseFragment, FadeFragmentTransition {

    override fun getLayoutId(): Int = R.layout.fragment_multicard_bank_choose
    /**
     * Built lazily, so the factory reads the launcher that the constructor stored rather than
     * reading it during field initialisation.
     */
    override val viewModels: Map<String, () -> BaseViewModel> by lazy {
        mapOf(vmCreator(MulticardBankChooseViewModel::class, MulticardBankChooseViewModel.Factory(launcher)))
    }

    private val binding by viewBinding(FragmentMulticardBankChooseBinding::bind)

    /**
     * Error-level deprecation stops Kotlin code from creating the fragment without a launcher,
     * while the platform can still call this constructor reflectively when it restores the
     * fragment.
     */
    @Deprecated(message = "", level = DeprecationLevel.ERROR)
    constructor() : super()

    constructor(launcher: MulticardBankChooseLauncher) : super() {
        launcher(launcher)
    }

    private val launcher get() = launcher<MulticardBankChooseLauncher>()
    private val viewModel get() = vm(MulticardBankChooseViewModel::class)

    private val vToolbar get() = binding.toolbar
    private val vList get() = binding.list
    private val vShare get() = binding.share

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initList()
        vShare.setOnClickListener {
            viewModel?.onShareClicked()
        }
        vToolbar.setupToolbar(
            text = Localizer.getString(R.string.bank_correspondent_choose),
            onNavigationClickListener = {
                viewModel?.navigateBack()
            }
        )
    }

    private fun initList() {
        vList.adapter = ListDelegationAdapter(
            multicardBankChooseAdapter { item ->
                viewModel?.onItemClicked(item)
            }
        )
        vList.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        // Observed with the view lifecycle, so the observer goes away with the view; if viewModel
        // is null, the list is never filled.
        viewModel?.list?.observe(viewLifecycleOwner) { items ->
            vList.setItems(items)
        }
    }
}
