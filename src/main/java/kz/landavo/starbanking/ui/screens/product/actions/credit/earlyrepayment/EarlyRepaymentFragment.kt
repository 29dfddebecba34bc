/*
 * Drives the early loan repayment screen: the view model is built from the launcher given to the
 * constructor, user input (account choice, pre-count switch, condition checkbox, typed amount) is
 * forwarded to it, and its LiveData values are rendered back into the views. Every observer skips
 * null values. Several inputs and observers end by calling updateButtonStatus, so the send
 * button's enabled state and the error text are recomputed after any of them changes. Tapping send
 * asks the view model to fetch the full loan repayment.
 */
package kz.landavo.starbanking.ui.screens.product.actions.credit.earlyrepayment

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.DeprecationLevel
import kotlin.reflect.KClass
import kz.landavo.starbanking.FeatureToggle
import kz.landavo.starbanking.R
import kz.landavo.starbanking.common.exts.isNotNullOrEmptyOrBlank
import kz.landavo.starbanking.coreui.ui.FullProgressView
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.launcher
import kz.landavo.starbanking.ui.widgets.AmountView
import kz.landavo.starbanking.ui.widgets.IgnorableSwitch
import kz.landavo.starbanking.ui.widgets.IgnorableSwitchListener
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerView
import kz.landavo.starbanking.uikit.view.BccTextView
import kz.landavo.starbanking.uikit.view.HtmlCheckBox
import kz.landavo.starbanking.utils.localizer.Localizer

class EarlyRepaymentFragment : StrongFragment {
    /**
     * Looked up on each access by class, which must match the key registered in provideViewModel.
     */
    private val vm: EarlyRepaymentViewModel
        get() = vm(EarlyRepaymentViewModel::class)
    /**
     * Reads back the launcher that the second constructor stored through this.launcher.
     */
    private val launcher
        get() = launcher<EarlyRepaymentLauncher>()

    /**
     * ERROR level stops Kotlin code from compiling a call to it, so callers must pass a launcher;
     * the no-arg form remains for reflective creation such as Android's fragment recreation.
     */
    @Deprecated("", level = DeprecationLevel.ERROR)
    constructor()

    constructor(launcher: EarlyRepaymentLauncher) {
        this.launcher(launcher)
    }

    override val layoutId = R.layout.early_repayment_fragment

    /**
     * Each of these getters runs findViewById on every access and returns null when there is no
     * view, so the !! uses below hold only between view creation and destruction.
     */
    private val vAmount: AmountView? get() = view?.findViewById(R.id.amount)
    private val vToolbar: View? get() = view?.findViewById(R.id.early_payment_toolbar)
    private val vPreCountSwitch: IgnorableSwitch? get() = view?.findViewById(R.id.switch_pre_count)
    private val vPreCountContainer: ConstraintLayout? get() = view?.findViewById(R.id.pre_count_description_container)
    private val vEarlyPaymentCheckBox: HtmlCheckBox? get() = view?.findViewById(R.id.early_payment_condition_check_box)
    private val vAccountPicker: AccountsPickerView? get() = view?.findViewById(R.id.early_payment_accounts_cr_picker)
    private val vSendButton: Button? get() = view?.findViewById(R.id.early_payment_button)
    private val vProgress: FullProgressView? get() = view?.findViewById(R.id.early_payment_progress)
    private val vName: AppCompatTextView? get() = view?.findViewById(R.id.transfer_p2p_account_cr_holder)
    private val vError: TextView? get() = view?.findViewById(R.id.fragment_early_repayment_error)
    private val vCommission: BccTextView? get() = view?.findViewById(R.id.commission)

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> {
        return mapOf(vmCreator(EarlyRepaymentViewModel::class, EarlyRepaymentViewModel.Factory(launcher)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the toolbar id is not a Toolbar.
        setupToolbar(vToolbar as Toolbar, Localizer.getString(R.string.cr_repayment), R.drawable.ic_back_black)

        configVm()
        setViewsOptions()

        vSendButton!!.setOnClickListener {
            vm.fetchFullLoanRepay()
        }

        // A launcher without an amount leaves the field as the layout created it.
        launcher.amount?.let { amount ->
            vAmount!!.setAmount(amount)
        }
    }

    private fun setViewsOptions() {
        vAccountPicker!!.onAccountSelected = {
            // An emptied selection (null) leaves the view model's account as it was.
            it?.let { account -> vm.onAccountSelected(account) }
            vm.updateButtonStatus()
        }

        vPreCountSwitch!!.setListener(object : IgnorableSwitchListener {
            override fun onSwitchToggled(switchId: Int, isTouchable: Boolean) {
                // Reads the switch's own checked state and ignores both callback arguments.
                vm.switchPreCount(vPreCountSwitch!!.isChecked)
            }

            override fun onDisabledSwitchTouched() {}
        })

        vEarlyPaymentCheckBox!!.setOnCheckedChangeListener { _, isChecked ->
            vm.checkBoxEarlyPayment(isChecked)
        }

        // Every edit tells the view model that pre-count is off before it recomputes the button,
        // so the switch is switched off again as soon as the amount changes.
        vAmount!!.setTextWatcher {
            vm.onAmountEntered(it)
            vm.switchPreCount(false)
            vm.updateButtonStatus()
        }
    }

    private fun configVm() {
        vm.switchPreCount.observe(viewLifecycleOwner) { switchPreCount ->
            switchPreCount ?: return@observe
            // Sets the checked state from the view model through setSilentChecked, not through
            // isChecked.
            vPreCountSwitch!!.setSilentChecked(switchPreCount)
        }
        vm.descriptionPreCount.observe(viewLifecycleOwner) { descriptionPreCount ->
            descriptionPreCount ?: return@observe
            vPreCountContainer!!.visibility = if (descriptionPreCount) View.VISIBLE else View.GONE
            // Changing whether the description is visible also re-evaluates the send button.
            vm.updateButtonStatus()
        }
        vm.buttonStatus.observe(viewLifecycleOwner) { buttonStatus ->
            buttonStatus ?: return@observe
            vSendButton!!.isEnabled = buttonStatus
            // errorText is read only at this moment, not observed, so a new error appears only
            // when buttonStatus emits again.
            vError!!.visibility = if (vm.errorText != null) View.VISIBLE else View.GONE
            vError!!.text = vm.errorText
        }
        // The flag's value is not used; any non-null emission just re-evaluates the button.
        vm.earlyPaymentFlag.observe(viewLifecycleOwner) {
            it ?: return@observe
            vm.updateButtonStatus()
        }
        vm.progress.observe(viewLifecycleOwner) { progress ->
            progress ?: return@observe
            vProgress!!.visibility = if (progress) View.VISIBLE else View.GONE
        }
        vm.product.observe(viewLifecycleOwner) {
            it ?: return@observe
            vName!!.text = it.note
        }
        vm.accountBehavior.observe(viewLifecycleOwner) { accountBehavior ->
            accountBehavior ?: return@observe
            vAccountPicker!!.applyAccountsBehavior(accountBehavior)
        }
        vm.commission.observe(viewLifecycleOwner) { commission ->
            commission ?: return@observe
            // The text is set even when the view ends up hidden.
            vCommission!!.text = commission
            // Shown only when the text is non-blank and the chdpCommission toggle is on; for
            // example, a blank commission stays hidden even with the toggle on.
            vCommission!!.visibility = if (commission.isNotNullOrEmptyOrBlank() &&
                    FeatureToggle.chdpCommission.isEnable()) View.VISIBLE else View.GONE
        }
    }
}
