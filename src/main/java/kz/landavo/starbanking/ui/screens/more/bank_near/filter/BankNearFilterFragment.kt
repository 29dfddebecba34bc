/*
 * Shows a filter screen for nearby bank branches or ATMs and turns switch and division choices
 * into a filter call on its view model. The launcher passed in arguments decides the title and
 * which switches show, and the same launcher is also given to the view model factory. Observers
 * copy view model values into the switches and division label, and each non-null value sets
 * filterIsChanged. On back press, if that flag is set, the current switch states go to applyFilter
 * instead of normal back handling.
 */
package kz.landavo.starbanking.ui.screens.more.bank_near.filter

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.BaseSecondaryFragment
import kz.landavo.starbanking.ui.widgets.IgnorableSwitch
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.localizer.Localizer

class BankNearFilterFragment : BaseSecondaryFragment() {

    override val layoutId: Int = R.layout.fragment_bank_near_filter

    /**
     * Each of these getters looks the view up again on every access and yields null when the
     * fragment has no view, which is why callers use !!.
     */
    private val divisionContainer get() = view?.findViewById<LinearLayout>(R.id.filter_division_container)

    private val division get() = view?.findViewById<TextView>(R.id.filter_division)

    private val workingSwitch get() = view?.findViewById<IgnorableSwitch>(R.id.filter_working)

    private val cashInSwitch get() = view?.findViewById<IgnorableSwitch>(R.id.filter_cash_in)

    private val dividerView get() = view?.findViewById<View>(R.id.divider_view)

    private val dividerViewSecond get() = view?.findViewById<View>(R.id.divider_view_second)

    private val cashOutSwitch get() = view?.findViewById<IgnorableSwitch>(R.id.filter_cash_out)

    /**
     * Set by any non-null value from the observed view model data, including the first one
     * delivered, so back press applies the filter once anything has emitted.
     */
    private var filterIsChanged = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        configViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the division name is requested again each time this screen
        // comes back to the front.
        viewModel.updateDivisionName()
    }

    private fun configViewModel() {
        with(viewModel) {
            cashIn.observe(viewLifecycleOwner) {
                // A null value leaves the switch and filterIsChanged untouched.
                it ?: return@observe

                cashInSwitch!!.setSilentChecked(it)
                filterIsChanged = true
            }
            cashOut.observe(viewLifecycleOwner) {
                it ?: return@observe
                cashOutSwitch!!.setSilentChecked(it)
                filterIsChanged = true
            }

            // Devices and branches share the single "working" switch
            workDevices.observe(viewLifecycleOwner) {
                it ?: return@observe
                // Whichever of workDevices or workBranches emits last decides the shared switch
                // state.
                workingSwitch!!.setSilentChecked(it)
                filterIsChanged = true

            }
            workBranches.observe(viewLifecycleOwner) {
                it ?: return@observe
                workingSwitch!!.setSilentChecked(it)
                filterIsChanged = true

            }
            divisionName.observe(viewLifecycleOwner) {
                it ?: return@observe

                // An empty name shows the shared "near" string instead of a blank label.
                if (it.isEmpty()) {
                    this@BankNearFilterFragment.division!!.text = Localizer.getString(R.string.shared_near)
                } else {
                    this@BankNearFilterFragment.division!!.text = it

                }
                filterIsChanged = true

            }
        }
    }

    private fun initView() {
        // The arguments must hold the launcher under IS_BRANCH_SELECTED, as newInstance stores it,
        // or this line throws.
        val launchParams: BankNearFilterLauncher = arguments!!.getParcelable(BankNearFilterLauncher.IS_BRANCH_SELECTED)!!

        vToolbar?.let {
            setupToolbar(
                it,
                if (launchParams.isBranchSelected) Localizer.getString(R.string.filter_branches_title)
                else Localizer.getString(R.string.filter_atm_title)
            )
        }

        // Branch mode hides both cash switches and the second divider and shows the first divider;
        // ATM mode does the opposite.
        cashInSwitch!!.visible(!launchParams.isBranchSelected, View.GONE)
        cashOutSwitch!!.visible(!launchParams.isBranchSelected, View.GONE)
        dividerView!!.visible(launchParams.isBranchSelected, View.GONE)
        dividerViewSecond!!.visible(!launchParams.isBranchSelected, View.GONE)

        divisionContainer!!.setOnClickListener {
            viewModel.openDivision()
        }
    }

    companion object {

        /**
         * Stores the launcher in the arguments bundle so initView and provideViewModel can both
         * read it later.
         */
        fun newInstance(bankNearFilterLauncher: BankNearFilterLauncher): BankNearFilterFragment {
            val fragment = BankNearFilterFragment()
            val bundle = Bundle()
            bundle.putParcelable(BankNearFilterLauncher.IS_BRANCH_SELECTED, bankNearFilterLauncher)
            fragment.arguments = bundle
            return fragment

        }
    }

    /**
     * The factory reads the same launcher from the arguments that initView uses.
     */
    override fun provideViewModel() = mapOf(
        vmCreator(
            BankNearFilterViewModel::class,
            BankNearFilterViewModel.Factory(requiredArg { getParcelable<BankNearFilterLauncher>(BankNearFilterLauncher.IS_BRANCH_SELECTED) })
        )
    )
    val viewModel: BankNearFilterViewModel get() = vm(BankNearFilterViewModel::class)

    override fun handleActivityBackPressed(): Boolean {
        // With nothing observed yet, back press falls through to the base class.
        if (!filterIsChanged) return super.handleActivityBackPressed()

        // Arguments go as working, cash-out, cash-in, so the order differs from the switch layout.
        viewModel.applyFilter(
            workingSwitch!!.isChecked,
            cashOutSwitch!!.isChecked,
            cashInSwitch!!.isChecked
        )
        // Returning true reports the back press as handled here.
        return true
    }
}
