/*
 * Shows the screen for repaying a loan early and in full. The launcher given at construction feeds
 * the view model factory. The view model's loanFullRepay value fills the penalty, principal,
 * commission and total fields. The repay button runs the validator against the chosen account and,
 * if the checks pass, calls onRepayClick; the progress view follows the view model's progress
 * value.
 */
package kz.landavo.starbanking.ui.screens.product.actions.credit.full

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ui.FullProgressView
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.launcher
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerView
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.localizer.Localizer

class CreditFullRepayFragment : StrongFragment {

    /**
     * The ERROR level stops Kotlin code from calling this constructor, but it remains so the
     * Android framework can recreate the fragment by reflection.
     */
    @Deprecated("", level = DeprecationLevel.ERROR)
    constructor() : super()

    /**
     * Hands the launcher to the base class. fragmentLauncher reads it back with a cast, so the
     * value stored must be a CreditFullRepayLauncher.
     */
    constructor(launcher: CreditFullRepayLauncher) : super() {
        this.launcher(launcher)
    }

    private val validator = CreditFullRepayValidator()

    /**
     * Each view getter looks its view up again on every access through requireView, so these
     * getters work only while the fragment has a view.
     */
    private val vToolbar: View get() = requireView().findViewById(R.id.credit_full_repay_toolbar)
    private val vPenalty: AppCompatTextView get() = requireView().findViewById(R.id.credit_full_repay_penalty)
    private val vPrincipal: AppCompatTextView get() = requireView().findViewById(R.id.credit_full_repay_principal)
    private val vCommission: AppCompatTextView get() = requireView().findViewById(R.id.credit_full_repay_commission)
    private val vTotal: AppCompatTextView get() = requireView().findViewById(R.id.credit_full_repay_total)
    private val vAccountPicker: AccountsPickerView get() = requireView().findViewById(R.id.credit_full_repay_account_picker)
    private val vRepay: AppCompatButton get() = requireView().findViewById(R.id.credit_full_repay_button)
    private val vProgress: FullProgressView get() = requireView().findViewById(R.id.credit_full_repay_progress)

    private val fragmentLauncher: CreditFullRepayLauncher get() = launcher() as CreditFullRepayLauncher
    internal val vm: CreditFullRepayViewModel get() = vm(CreditFullRepayViewModel::class)

    override val layoutId = R.layout.credit_full_repay_fragment

    /**
     * The factory is built from fragmentLauncher, so the launcher must already be set when the
     * view model is first requested.
     */
    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> = mapOf(
        vmCreator(CreditFullRepayViewModel::class, CreditFullRepayFactory(fragmentLauncher))
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(
            toolbar = vToolbar as Toolbar,
            text = Localizer.getString(R.string.products_loan_early_repayment),
            icon = R.drawable.ic_back_black
        )

        vAccountPicker.applyAccountsBehavior(behavior = LoanFullRepayAccountPickerBehavior())
        // Selecting an account re-enables the button that a failed validation turned off.
        vAccountPicker.onAccountSelected = { vRepay.isEnabled = true }
        vRepay.setOnClickListener {
            // While loanFullRepay holds no value, the amount falls back to 0.0. The balance check
            // then passes for any account, including one whose missing balance the validator
            // counts as 0.0.
            validator.validate(
                repayAmount = vm.loanFullRepay.value?.totalAmount?.value?.toDouble() ?: 0.0,
                vAccountPicker = vAccountPicker,
                vContinueBtn = vRepay,
                result = { request -> vm.onRepayClick(dvo = request) }
            )
        }

        configVm()
    }

    private fun configVm() {
        // A null progress value is ignored and leaves the visibility unchanged.
        vm.progress.observe(viewLifecycleOwner) { vProgress.visible(it ?: return@observe, View.GONE) }
        vm.loanFullRepay.observe(viewLifecycleOwner) {
            // A null value leaves all four amount fields as they were.
            it ?: return@observe

            vPenalty.text = it.penalty.formattedAmount()
            vPrincipal.text = it.principal.formattedAmount()
            vCommission.text = it.cmsAmount.formattedAmount()
            vTotal.text = it.totalAmount.formattedAmount()
        }
    }
}
