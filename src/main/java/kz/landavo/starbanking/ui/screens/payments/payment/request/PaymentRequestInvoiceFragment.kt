/*
 * Shows a payment invoice request screen whose layout is driven entirely by
 * PaymentRequestInvoiceViewModel: each LiveData in onViewCreated updates one part of the screen
 * (title, tabs, rows, amount, commission, cashback, progress, retry, account picker). User input
 * goes the other way, from tab clicks, account selection, amount typing and row edits back into
 * the view model. The continue button starts disabled and is switched by several observers and
 * callbacks. On tap it runs PaymentFormValidationMechanism before requestInvoice is called. Every
 * view getter calls view!!, so it is only usable while the fragment has a view.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.request

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.tabs.TabLayout
import java.math.BigDecimal
import kotlin.DeprecationLevel
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ui.FullProgressView
import kz.landavo.starbanking.data.model.entity.CommissionAmount
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.launcher
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.payments.payment.PaymentFormValidationMechanism
import kz.landavo.starbanking.ui.screens.payments.payment.PaymentRequestInvoiceLauncher
import kz.landavo.starbanking.ui.screens.payments.payment.request.text.SimpleTextPaymentInvoceRowDvo
import kz.landavo.starbanking.ui.widgets.AmountView
import kz.landavo.starbanking.ui.widgets.ErrorTextView
import kz.landavo.starbanking.ui.widgets.ProgressView
import kz.landavo.starbanking.ui.widgets.RetryView
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerView
import kz.landavo.starbanking.uikit.transition.FadeFragmentTransition
import kz.landavo.starbanking.utils.extension.closeKeyboard
import kz.landavo.starbanking.utils.extension.visibility

class PaymentRequestInvoiceFragment : StrongFragment, FadeFragmentTransition {

    /**
     * Level ERROR stops Kotlin code from calling this constructor, while the public no-arg
     * constructor still exists for the platform's reflective fragment recreation.
     */
    @Deprecated("", level = DeprecationLevel.ERROR)
    constructor() : super()

    /**
     * The launcher is handed to the base launcher helper here and read back through the launcher
     * getter below, including by the view model factory.
     */
    constructor(launcher: PaymentRequestInvoiceLauncher) : super() {
        this.launcher(launcher)
    }

    private val launcher get() = launcher<PaymentRequestInvoiceLauncher>()

    override val layoutId: Int = R.layout.payments_request_invoice_fragment

    /**
     * Maps the view model class to its creator so vm(...) can build PaymentRequestInvoiceViewModel
     * with a factory that holds this screen's launcher.
     */
    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> = mapOf(
        vmCreator(PaymentRequestInvoiceViewModel::class, PaymentRequestInvoiceViewModelFactory(launcher))
    )

    private val vToolbar get() = view!!.findViewById<Toolbar>(R.id.toolbar)
    private val vTabs get() = view!!.findViewById<TabLayout>(R.id.tabs)

    private val vProgress get() = view!!.findViewById<ProgressView>(R.id.progress)
    private val vFullProgress get() = view!!.findViewById<FullProgressView>(R.id.progress_dialog)

    private val vRetry get() = view!!.findViewById<RetryView>(R.id.retry)

    val vAmount get() = view!!.findViewById<AmountView>(R.id.amount)
    val vAccountPicker get() = view!!.findViewById<AccountsPickerView>(R.id.picker)

    // Shows either the single-card or the separate-cards container and returns the active rows container
    val vRows: ViewGroup
        get() {
            val isSeparate = vm(PaymentRequestInvoiceViewModel::class).settings.value?.asSeparateCards ?: false
            view!!.findViewById<View>(R.id.single_card_rows).visibility(!isSeparate)
            view!!.findViewById<View>(R.id.separate_card_rows).visibility(isSeparate)
            return if (isSeparate) {
                view!!.findViewById(R.id.separate_card_rows)
            } else {
                view!!.findViewById(R.id.rows)
            }
        }

    val vContinueBtn get() = view!!.findViewById<Button>(R.id.pay)

    private val vPayText get() = view!!.findViewById<TextView>(R.id.payments_request_invoice_fragment_pay_text)

    val vError get() = view!!.findViewById<ErrorTextView>(R.id.payments_request_invoice_fragment_error)

    val paymentValidationMechanism = PaymentFormValidationMechanism()

    private val tabListener = object : TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            //nothing
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
            //nothing
        }

        // A tab whose tag is not a RequestInvoiceTabDvo is ignored rather than forwarded.
        override fun onTabSelected(tab: TabLayout.Tab) {
            vm<PaymentRequestInvoiceViewModel>().onTabClicked(tab.tag as? RequestInvoiceTabDvo ?: return)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(vToolbar, "", R.drawable.ic_back_black)

        vTabs.visibility = View.GONE

        // Stays disabled until validateBtn, additionalValidation, commission or a row edit enables
        // it.
        vContinueBtn.isEnabled = false

        vAmount.setCommissionTextVisibility(false)
        vAmount.showCommissionTitleVisibilityInProgress(false)

        vContinueBtn.setOnClickListener {
            activity?.closeKeyboard()
            // The trailing lambda gets a value from payValidation, which becomes the first
            // argument of requestInvoice along with the picked account and the entered amount.
            paymentValidationMechanism.payValidation(
                vAmount,
                vAccountPicker,
                vRows,
                vError,
                vContinueBtn,
                launcher.isRegular
            ) {
                vm<PaymentRequestInvoiceViewModel>().requestInvoice(
                    it,
                    vAccountPicker.getSelectedAccount(),
                    vAmount.getAmount()
                )
            }
        }

        // Button state is recalculated only for a non-null account picked while the picker is
        // visible.
        vAccountPicker.onAccountSelected = {
            vm<PaymentRequestInvoiceViewModel>().onAccountSelected(it)
            if (vAccountPicker.visibility == android.view.View.VISIBLE && it != null) {
                validateBtn()
            }
        }

        vAmount.setTextWatcher {
            // A null amount is sent as BigDecimal(0.0); the Double constructor keeps the exact
            // binary value, so for example 0.1 does not become exactly 0.1.
            vm<PaymentRequestInvoiceViewModel>().onAmountEntered(BigDecimal(it ?: 0.0))
            // Typing 0.0 updates the view model but leaves the button state unchanged.
            if (it != 0.0) {
                validateBtn()
            }
        }

        // Reads the launcher from the "LAUNCHER" argument; this local hides the launcher property
        // for the rest of the method.
        val launcher = requiredArg<PaymentRequestInvoiceLauncher> { getParcelable("LAUNCHER") }
        vContinueBtn.text = launcher.continueBtnName(requireContext())

        val vm = vm<PaymentRequestInvoiceViewModel>()

        vm.settings.observe(viewLifecycleOwner) { settings ->
            settings ?: return@observe
            vPayText.text = settings.actionButtonText
            // The click listener is only attached when an action exists; the row DVO passed along
            // carries the action id and empty text.
            if (settings.actionButtonTextAction != null) {
                vPayText.setOnClickListener {
                    vm.onActionClicked(
                        SimpleTextPaymentInvoceRowDvo(settings.actionButtonTextAction.id, ""), settings.actionButtonTextAction
                    )
                }
            }
        }

        vm.additionalValidation.observe(viewLifecycleOwner) { isValid ->
            isValid ?: return@observe
            vContinueBtn.isEnabled = isValid
        }

        vm.title.observe(viewLifecycleOwner) {
            it ?: return@observe
            setupToolbar(vToolbar, it, R.drawable.ic_back_black)
        }

        vm.progress.observe(viewLifecycleOwner) { inProgress ->
            inProgress ?: return@observe
            // INVISIBLE keeps the progress view's layout space, so content does not shift when it
            // toggles.
            vProgress.visibility = if (inProgress) View.VISIBLE else View.INVISIBLE
        }

        vm.progressFull.observe(viewLifecycleOwner) { inProgress ->
            inProgress ?: return@observe
            vFullProgress.visibility = if (inProgress) View.VISIBLE else View.INVISIBLE
        }


        vm.retry.observe(viewLifecycleOwner) { retry ->
            vRetry.showRetry(retry) { vm.onRetryClicked(it) }
        }

        vm.showPicker.observe(viewLifecycleOwner) { showPicker ->
            showPicker ?: return@observe
            if (showPicker) {
                // Account behavior is applied before the picker becomes visible.
                this.vAccountPicker.applyAccountsBehavior(vm.launcher.accountsDbBehavior)
            }
            this.vAccountPicker.visibility = if (showPicker) View.VISIBLE else View.GONE
        }

        vm.amount.observe(viewLifecycleOwner) { amount ->
            vAmount.visibility = if (amount != null) View.VISIBLE else View.GONE
            // A null amount hides the amount view without calling setAmount.
            if (amount == null) return@observe
            vAmount.setAmount(amount)
        }

        vm.tabs.observe(viewLifecycleOwner) { tabs ->
            tabs ?: return@observe
            // A single tab, or none, hides the tab strip, but the tabs are still rebuilt.
            vTabs.visibility = if (tabs.size <= 1) View.GONE else View.VISIBLE
            vTabs.removeAllTabs()
            // The listener is detached while tabs are rebuilt, because addTab selects the first
            // tab and would otherwise report it to onTabClicked. It is attached again afterwards
            // so only later selections reach the view model.
            vTabs.removeOnTabSelectedListener(tabListener)
            for (tab in tabs) {
                vTabs.addTab(
                    vTabs.newTab().setContentDescription(tab.title).setText(tab.title).setTag(tab)
                )
            }
            vTabs.addOnTabSelectedListener(tabListener)
        }

        vm.commission.observe(viewLifecycleOwner) { commission ->
            vAmount.setCommission(commission)
            // A null commission leaves the button enabled, because null never equals IN_PROGRESS.
            vContinueBtn.isEnabled = commission?.state != CommissionAmount.IN_PROGRESS
        }

        vm.cashback.observe(viewLifecycleOwner) { cashback ->
            cashback ?: return@observe
            // Only non-null cashback is applied, and its ifNull value is what the amount view
            // shows.
            vAmount.cashback = cashback.ifNull
        }

        vm.rows.observe(viewLifecycleOwner) { rows ->
            rows ?: return@observe
            // isFirst is true only when the container is empty before this rebuild. For example, a
            // first emission of three rows passes true, false, false, and later emissions pass
            // false for every row.
            val isFirst = vRows.childCount == 0
            vRows.removeAllViews()
            rows.forEachIndexed { index, row ->
                vRows.addView(
                    row.buildView(
                        vRows,
                        isFirst && index == 0,
                        { dvo, action -> vm.onActionClicked(dvo, action) },
                        { dvo, _ ->
                            vError.setError("")
                            // Any row edit clears the error and enables the button, then sends the
                            // changed row plus the values read from every row in the container.
                            vContinueBtn.isEnabled = true
                            vm.onDataChanges(dvo, paymentValidationMechanism.getRowValues(vRows))
                        }
                    )
                )
            }
        }
    }

    private fun validateBtn(): Boolean {
        // Enables the button exactly when the active rows container has at least one child, and
        // returns that new state.
        vContinueBtn.isEnabled = vRows.childCount != 0
        return vContinueBtn.isEnabled
    }

}
