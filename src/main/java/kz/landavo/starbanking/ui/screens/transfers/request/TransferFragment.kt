/*
 * Hosts a transfer form whose content depends on the behavior carried by the TransferLauncher.
 * provideViewModel registers TransferViewModel plus one receiver view model chosen by that
 * behavior, and onViewCreated wires the continue button, the account Db picker, the amount field
 * and the regular-transfer section. TransferViewModel then drives the screen through LiveData: its
 * top and bottom view factories build the receiver widget kept in accountCrUi, which is bound to
 * its own view model and given a selection callback. Account choices and typed amounts flow back
 * into TransferViewModel, and its validation and commission updates decide through validateBtn
 * whether the continue button is enabled.
 */
package kz.landavo.starbanking.ui.screens.transfers.request

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import java.math.BigDecimal
import kotlin.DeprecationLevel
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.CommissionAmount
import kz.landavo.starbanking.ui.base.BaseSecondaryFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.launcher
import kz.landavo.starbanking.ui.screens.product.actions.installment.RepayInstallmentBehavior
import kz.landavo.starbanking.ui.screens.product.actions.installment.RepayInstallmentView
import kz.landavo.starbanking.ui.screens.product.actions.installment.RepayInstallmentViewModel
import kz.landavo.starbanking.ui.screens.product.actions.installment.RepayInstallmentViewModelFactory
import kz.landavo.starbanking.ui.screens.product.actions.prolongation.SafeProlongationBehavior
import kz.landavo.starbanking.ui.screens.product.actions.prolongation.SafeProlongationView
import kz.landavo.starbanking.ui.screens.product.actions.prolongation.SafeProlongationViewModel
import kz.landavo.starbanking.ui.screens.regular.behaviors.RegularTransferBehavior
import kz.landavo.starbanking.ui.screens.regular.behaviors.RegularTransferByPhoneBehavior
import kz.landavo.starbanking.ui.screens.regular.behaviors.RegularTransferByRequisiteBehavior
import kz.landavo.starbanking.ui.screens.regular.behaviors.RegularTransferP2pBehavior
import kz.landavo.starbanking.ui.screens.regular.view.RegularView
import kz.landavo.starbanking.ui.screens.transfers.TransferLauncher
import kz.landavo.starbanking.ui.screens.transfers.behaviors.TransferByPhoneBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.TransferByRequisiteBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.TransferP2pBehavior
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.AccountCrUi
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.TransferValidator
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.p2p.TransferP2pView
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.p2p.TransferP2pViewModel
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.phone.TransferByPhoneDvo
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.phone.TransferByPhoneView
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.phone.TransferByPhoneViewModel
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.phone.TransferPhoneTopView
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.requisite.TransferByRequisiteView
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.requisite.TransferByRequisiteViewModel
import kz.landavo.starbanking.ui.widgets.RetryView
import kz.landavo.starbanking.ui.widgets.convert.AmountConvertView
import kz.landavo.starbanking.ui.widgets.convert.TransferAmountConverter
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerView
import kz.landavo.starbanking.uikit.transition.FadeFragmentTransition
import kz.landavo.starbanking.utils.MonkeySafeClickListener

class TransferFragment : BaseSecondaryFragment, FadeFragmentTransition {

    /**
     * Kotlin callers cannot use this constructor because it is deprecated at ERROR level, so they
     * must go through the launcher constructor; it still exists for the framework's reflective
     * re-creation of fragments.
     */
    @Deprecated("", level = DeprecationLevel.ERROR)
    constructor() : super()

    /**
     * Hands the launcher to the base class's launcher(...) helper; the launcher property below
     * reads it back through launcher() on every access.
     */
    constructor(launcher: TransferLauncher) : super() {
        launcher(launcher)
    }

    override val layoutId: Int = kz.landavo.starbanking.R.layout.transfer_fragment

    private val launcher: TransferLauncher
        get() = launcher()

    /**
     * Each view getter calls requireView(), so these work only while the fragment's view exists
     * and throw if touched before onViewCreated.
     */
    private val vProgress: FrameLayout get() = requireView().findViewById(R.id.progress_container)
    private val vRetry: RetryView get() = requireView().findViewById(R.id.retry)
    private val vAmount: AmountConvertView get() = requireView().findViewById(R.id.amount)
    private val vAccountDbPicker: AccountsPickerView get() = requireView().findViewById(R.id.account_db_picker)
    private val vContinueBtn: Button get() = requireView().findViewById(R.id.transfer)
    private val vTopContainer: FrameLayout get() = requireView().findViewById(R.id.top_container)
    private val vAccountCrContainer: FrameLayout get() = requireView().findViewById(R.id.account_cr_container)
    private val vRegular: RegularView get() = requireView().findViewById(R.id.regular_container)

    /**
     * Null until topViewFactory or bottomViewFactory emits, which is why every use below goes
     * through a safe call or a type check.
     */
    private var accountCrUi: AccountCrUi? = null

    private val vm get() = vm(TransferViewModel::class)

    /**
     * Builds the view model creators keyed by class: TransferViewModel always, plus at most one
     * receiver view model matched on launcher.behavior. Phone, P2P and requisite behaviors share a
     * view model with their regular counterparts. For example, a RegularTransferP2pBehavior yields
     * two entries, TransferViewModel and TransferP2pViewModel, while a behavior matching no branch
     * yields only TransferViewModel.
     */
    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> {
        val list = mutableListOf<Pair<KClass<*>, () -> StrongViewModel>>()

        // Only TransferViewModel, SafeProlongationViewModel and RepayInstallmentViewModel get a
        // factory carrying the launcher; the other receiver view models are created from the class
        // alone.
        list.add(vmCreator(TransferViewModel::class, TransferViewModel.Factory(launcher)))

        when (launcher.behavior) {
            is TransferByPhoneBehavior,
            is RegularTransferByPhoneBehavior -> {
                list.add(vmCreator(TransferByPhoneViewModel::class))
            }
            is TransferP2pBehavior,
            is RegularTransferP2pBehavior -> {
                list.add(vmCreator(TransferP2pViewModel::class))
            }
            is TransferByRequisiteBehavior,
            is RegularTransferByRequisiteBehavior -> {
                list.add(vmCreator(TransferByRequisiteViewModel::class))
            }
            is SafeProlongationBehavior -> {
                list.add(vmCreator(SafeProlongationViewModel::class, SafeProlongationViewModel.Factory(launcher)))
            }
            is RepayInstallmentBehavior -> list.add(
                vmCreator(RepayInstallmentViewModel::class, RepayInstallmentViewModelFactory(launcher))
            )
        }

        return list.toMap()
    }

    /**
     * accountCrUi is still null at this point; it is set only when a view factory emits inside
     * configViewModel, so the button and Db listeners set up here reach it later through safe
     * calls.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupContinueBtn()
        setAccountDbSelectListener()
        configViewModel()
        setTextWatchers()
        setRegularViews()
    }

    private fun setupContinueBtn() {
        vContinueBtn.text = launcher.behavior.getContinueBtnText()
        vContinueBtn.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                // Both checks must pass before onActionClicked: the receiver's isValid when it
                // implements TransferValidator, then vRegular.validate. A receiver that is missing
                // or not a TransferValidator counts as valid.
                var needToCheck = true
                if (accountCrUi is TransferValidator) {
                    needToCheck = (accountCrUi as TransferValidator).isValid()
                }
                if (!needToCheck) {
                    return
                }

                // The regular section is validated only for RegularTransferBehavior, the same case
                // in which setRegularViews configures it.
                if (launcher.behavior is RegularTransferBehavior) {
                    if (!vRegular.validate()) {
                        return
                    }
                }

                vm.onActionClicked()
            }
        })
    }

    private fun setAccountDbSelectListener() {
        // A null selection is ignored entirely; a real account goes to the view model first and
        // then to the receiver widget.
        vAccountDbPicker.onAccountSelected = onAccountSelected@{
        it ?: return@onAccountSelected
        vm.onAccountDbSelected(it)
        // Only the non-regular TransferByPhoneBehavior passes a callback. When it runs, the button
        // is disabled and the receiver's selection callback is fired with null, which lands in the
        // else branch of setAccountCrSelectListener and clears the commission.
        when (launcher.behavior) {
            is TransferByPhoneBehavior -> accountCrUi?.onAccountDbSelected(it) {
                vContinueBtn.isEnabled = false
                accountCrUi?.onAccountCrSelected?.invoke(null)
            }
            else -> accountCrUi?.onAccountDbSelected(it)
        }
        }
    }

    /**
     * Must run after accountCrUi is assigned because it sets the callback on that instance; both
     * factory observers call it right after binding. The view model always hears the choice before
     * the UI reacts by type.
     */
    private fun setAccountCrSelectListener() {
        accountCrUi?.onAccountCrSelected = {
            vm.onAccountCrSelected(it)
            when(it) {
                is AccountItemDvo -> {
                    vAmount.setDomestic(it.isDomestic)

                    val selectedAcc = vAccountDbPicker.getSelectedAccount().ifNull
                    // Choosing the account already selected in the Db picker as receiver clears
                    // the picker and tells the view model that no source account is selected.
                    if (selectedAcc != null && it.isEqual(selectedAcc)) {
                        vAccountDbPicker.setEmptyAccount()
                        vm.onAccountDbSelected(null)
                    }
                }
                is TransferByPhoneDvo -> {
                    vAmount.setDomestic(it.isDomestic)
                }
                else -> {
                    // reset commission
                    if (vm.commission.value?.amount != null) {
                        // For a null or other receiver value, a commission whose amount differs
                        // from BigDecimal.ZERO is dropped from the view model and the amount view
                        // stops showing one.
                        if (vm.commission.value?.amount?.value != BigDecimal.ZERO) {
                            vm.commission.value = null
                        }
                    }
                    if (vAmount.commission != null) {
                        vAmount.setCommission(null)
                    }

                    // Disabled explicitly because the commission observer skips null values, so
                    // clearing the commission never reaches validateBtn.
                    if (vContinueBtn.isEnabled) vContinueBtn.isEnabled = false
                }
            }
        }
    }

    /**
     * Binds the receiver widget to the view model of its own type, resolved lazily through
     * vm(...); the classes match those registered in provideViewModel for each behavior, and a
     * widget of any other type is left unbound.
     */
    private fun bindAccountCrViewModels() {
        when(accountCrUi) {
            is TransferP2pView -> {
                (accountCrUi as TransferP2pView).bind(this) { vm(TransferP2pViewModel::class) }
            }
            is TransferByPhoneView -> {
                (accountCrUi as TransferByPhoneView).bind(this) { vm(TransferByPhoneViewModel::class) }
            }
            is SafeProlongationView -> {
                (accountCrUi as SafeProlongationView).bind(this) { vm(SafeProlongationViewModel::class) }
            }
            is TransferByRequisiteView -> {
                (accountCrUi as TransferByRequisiteView).bind(this) { vm(TransferByRequisiteViewModel::class) }
            }
            is RepayInstallmentView -> {
                (accountCrUi as RepayInstallmentView).bind(this) { vm(RepayInstallmentViewModel::class) }
            }
        }
    }

    private fun setTextWatchers() {
        vAmount.setConverter(TransferAmountConverter())
        // A non-null amount goes to the view model; a null one only disables the button, without a
        // view model call.
        vAmount.setTextWatcher {
            if (it != null) vm.onAmountEntered(it)
            else {
                if (vContinueBtn.isEnabled) {
                    vContinueBtn.isEnabled = false
                }
            }
        }
        // Rate changes from the converter reach the view model separately from amount edits.
        vAmount.rateWatcher = { vm.onNewRate(it) }
    }

    private fun setRegularViews() {
        val regularBehavior = launcher.behavior
        if (regularBehavior is RegularTransferBehavior) {
            vRegular.applyConfigs(regularBehavior)
        }
    }

    private fun configViewModel() {
        vm.apply {
            // All observers use viewLifecycleOwner so they detach with the view; most return early
            // on null.
            title.observe(viewLifecycleOwner) {
                it ?: return@observe
                vToolbar?.apply { setupToolbar(this, it) }
            }

            progress.observe(viewLifecycleOwner) {
                it ?: return@observe
                vProgress.visibility = if (it) View.VISIBLE else View.GONE
            }

            // retry is forwarded even when null, and the retry callback hands the same value back
            // to onRetryClicked.
            retry.observe(viewLifecycleOwner) { vRetry.showRetry(it) { vm.onRetryClicked(it) } }

            validation.observe(viewLifecycleOwner) {
                it ?: return@observe
                // validateBtn runs first so the button reflects this result. Each error text is
                // then shown once and blanked in the object, so when LiveData re-delivers the same
                // value to a new observer the message does not reappear.
                validateBtn()

                if (!it.isValid() && it.isErrorMessage()) {
                    if (it.accountSrcError.isNotEmpty()) {
                        vAccountDbPicker.error = it.accountSrcError
                        it.accountSrcError = ""
                    }
                    if (it.accountDstError.isNotEmpty()) {
                        accountCrUi?.showError(it.accountDstError)
                        it.accountDstError = ""
                    }
                    if (it.amountError.isNotEmpty()) {
                        vAmount.showError(it.amountError)
                        it.amountError = ""
                    }
                }
            }

            // Null commissions are skipped, so a commission cleared in the view model does not
            // re-run validateBtn from here.
            commission.observe(viewLifecycleOwner) {
                it ?: return@observe
                vAmount.setCommission(it)
                validateBtn()
            }

            action.observe(viewLifecycleOwner) {
                it ?: return@observe
                accountCrUi?.onAction(it)
            }

            accountsDbBehavior.observe(viewLifecycleOwner) {
                it ?: return@observe
                vAccountDbPicker.applyAccountsBehavior(it)
            }

            accountsCrBehavior.observe(viewLifecycleOwner) {
                it ?: return@observe
                accountCrUi?.setAccountCrBehavior(it)
            }

            amountBehavior.observe(viewLifecycleOwner) {
                it ?: return@observe
                vAmount.setCurrencyConvertBehavior(it)
            }

            amount.observe(viewLifecycleOwner) { it?.let { vAmount.updateAmount(it) } }

            amountEnabled.observe(viewLifecycleOwner) {
                vAmount.isEnabled = it ?: return@observe
            }

            topViewFactory.observe(viewLifecycleOwner) {
                it ?: return@observe

                // An AccountCrViewFactory makes the top view the receiver widget; any other
                // factory's view is not kept in accountCrUi, and only a TransferPhoneTopView found
                // among the container's children gets bound, to TransferByPhoneViewModel.
                if (it is AccountCrViewFactory) {
                    accountCrUi = it.createView(requireContext(), launcher.behavior)

                    // accountCrUi is added as a View, so the widget must also be a View subclass.
                    vTopContainer.addView(accountCrUi as View)

                    bindAccountCrViewModels()
                    setAccountCrSelectListener()
                } else {
                    vTopContainer.addView(it.createView(requireContext(), launcher.behavior) as View)

                    vTopContainer.children
                        .filterIsInstance<TransferPhoneTopView>()
                        .firstOrNull()
                        ?.apply { bind(this@TransferFragment) { vm(TransferByPhoneViewModel::class) } }
                }
            }

            bottomViewFactory.observe(viewLifecycleOwner) {
                it ?: return@observe
                // The bottom factory always produces the receiver widget and places it in the
                // receiver container; binding and the selection listener follow in the same order
                // as the top branch.
                accountCrUi = it.createView(requireContext(), launcher.behavior)

                vAccountCrContainer.addView(accountCrUi as View)

                bindAccountCrViewModels()
                setAccountCrSelectListener()
            }

            regular.observe(viewLifecycleOwner) {
                vRegular.visibility = if (it ?: return@observe) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Every result goes to the Db picker and then to the receiver widget; the fragment itself does
     * not inspect requestCode.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        vAccountDbPicker.onActivityResult(requestCode, resultCode, data)
        accountCrUi?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Enabled only when all three hold: the commission is not IN_PROGRESS (a null commission
     * passes), validation exists and is valid, and the entered amount is not equal to
     * BigDecimal.ZERO. For example, valid input with a commission still IN_PROGRESS stays disabled
     * until the commission observer calls this again.
     */
    private fun validateBtn() {
        // a commission in state -2 keeps the button disabled
        val isTransferPossible =
            vm.commission.value?.state != CommissionAmount.IN_PROGRESS &&
            vm.validation.value?.isValid() == true &&
            vAmount.getAmount().value != BigDecimal.ZERO

        if (vContinueBtn.isEnabled != isTransferPossible) {
            vContinueBtn.isEnabled = isTransferPossible
        }
    }
}
