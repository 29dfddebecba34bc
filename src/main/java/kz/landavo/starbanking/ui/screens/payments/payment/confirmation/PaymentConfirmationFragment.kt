/*
 * Drives a payment confirmation screen from PaymentConfirmationViewModel. onViewCreated wires the
 * amount field, the account picker and the pay button to the view model, then observes its live
 * data to fill the rows, toggle the views and set the button text. The pay button's enabled state
 * is written from several places: the validation and commission observers, the regular-payment
 * observer, the row rebuild and the action-row callbacks. Each of these ends in updatePayBtn or
 * validateBtn. Every view is looked up again on each access, so none of them is cached between
 * view lifecycles.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.confirmation

import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible

import kotlin.DeprecationLevel

import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ext.postDelayedSafe
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.launcher
import kz.landavo.starbanking.ui.screens.payments.payment.PaymentFormValidationMechanism
import kz.landavo.starbanking.ui.screens.payments.payment.request.PaymentInvoiceRowDvoProvider
import kz.landavo.starbanking.ui.screens.payments.payment.request.RequestInvoiceRowResult
import kz.landavo.starbanking.ui.screens.regular.view.RegularView
import kz.landavo.starbanking.ui.widgets.AmountView
import kz.landavo.starbanking.ui.widgets.DynamicRowsLinerLayout
import kz.landavo.starbanking.ui.widgets.ProgressView
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerView
import kz.landavo.starbanking.uikit.transition.FadeFragmentTransition
import kz.landavo.starbanking.utils.extension.closeKeyboard
import kz.landavo.starbanking.utils.localizer.Localizer

/**
 * Fragment built with a PaymentConfirmationLauncher that later parameterises the view model
 * factory; it also takes the fade transition.
 */
class PaymentConfirmationFragment : StrongFragment, FadeFragmentTransition {
    override val layoutId = R.layout.payments_confirmation
    /**
     * One instance per fragment, reused on every pay click to check the amount, the account picker
     * and the action rows.
     */
    private val paymentFormValidationMechanism = PaymentFormValidationMechanism()

    /**
     * Hands the launcher to launcher(...); paymentLauncher reads it back through the generic
     * launcher<PaymentConfirmationLauncher>() accessor.
     */
    constructor(launcher: PaymentConfirmationLauncher) : super() {
        this.launcher(launcher)
    }

    /**
     * At ERROR level, Kotlin code that calls this constructor does not compile, which steers
     * callers to the launcher constructor, while a no-argument constructor still exists for
     * reflective instantiation.
     */
    @Deprecated("", level = DeprecationLevel.ERROR)
    constructor() : super()

    /**
     * Resolved again on every read, since the getter is inline with no backing field.
     */
    private val paymentLauncher
        inline get() = launcher<PaymentConfirmationLauncher>()

    /**
     * Like every view property below, this calls requireView(), so reading it before onViewCreated
     * or after the view is destroyed throws IllegalStateException.
     */
    private val vProgress: ProgressView
        get() = requireView().findViewById(R.id.progress)

    private val vToolbar: Toolbar
        get() = requireView().findViewById(R.id.toolbar)

    private val vRows: DynamicRowsLinerLayout
        get() = requireView().findViewById(R.id.payments_confirmation_rows)

    private val vAccountPicker: AccountsPickerView
        get() = requireView().findViewById(R.id.picker)

    private val vAmount: AmountView
        get() = requireView().findViewById(R.id.amount)

    private val vPayBtn: Button
        get() = requireView().findViewById(R.id.pay)

    private val vOnlineCheckActionsContainer: CardView
        get() = requireView().findViewById(R.id.online_actions_rows_container)

    private val vOnlineCheckActionsRows: DynamicRowsLinerLayout
        get() = requireView().findViewById(R.id.online_actions_rows)

    private val vRegular: RegularView
        get() = requireView().findViewById(R.id.payment_regular_container)

    /**
     * Registers a single view model, whose factory receives the launcher passed to the
     * constructor.
     */
    override fun provideViewModel() = mapOf(
        vmCreator(PaymentConfirmationViewModel::class, PaymentConfirmationViewModelFactory(paymentLauncher))
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts with an empty title; the title observer below replaces it once a value arrives.
        setupToolbar(vToolbar, "", R.drawable.ic_back_black)
        // Stays hidden until a rows emission actually adds an action row.
        vOnlineCheckActionsContainer.isVisible = false
        vAmount.setCommissionTextVisibility(false)
        vAmount.showCommissionTitleVisibilityInProgress(false)
        vPayBtn.setOnClickListener {
            // Only once regularBehavior holds a value must the regular form validate; a failed
            // check stops the click before the keyboard closes or any validation runs.
            if (vm<PaymentConfirmationViewModel>().regularBehavior.value != null && !vRegular.validate()) {
                return@setOnClickListener
            }
            activity?.closeKeyboard()
            // The regular view's visibility is passed along, so the shared validator can take
            // regular mode into account; on success, the collected row results reach onPayClicked
            // after a 500 ms delay posted on the button.
            paymentFormValidationMechanism.payValidation(
                vAmount, vAccountPicker, vOnlineCheckActionsRows, null, vPayBtn, vRegular.isVisible
            ) { list: List<RequestInvoiceRowResult> ->
                vPayBtn.postDelayedSafe(500) {
                    vm<PaymentConfirmationViewModel>().onPayClicked(list)
                }
            }
        }
        vAmount.setTextWatcher {
            // Null text from the watcher is dropped and never sent to the view model.
            it ?: return@setTextWatcher
            vm<PaymentConfirmationViewModel>().onAmountChanged(it)
        }
        vAccountPicker.onAccountSelected = onAccountSelected@{
            it ?: return@onAccountSelected
            vm<PaymentConfirmationViewModel>().onChanceAccount(it)
        }
        vm<PaymentConfirmationViewModel>().apply {
            progress.observe(viewLifecycleOwner) {
                it ?: return@observe
                vProgress.isVisible = it
            }
            actionTitle.observe(viewLifecycleOwner) {
                it ?: return@observe
                vPayBtn.text = it
            }
            rows.observe(viewLifecycleOwner) {
                it ?: return@observe

                // Both containers are cleared first, so each emission replaces the rows instead of
                // appending to the old ones.
                vRows.removeAllViews()
                vOnlineCheckActionsRows.removeAllViews()

                it.forEach {
                    // Type 3 rows are online check actions and go into their own container
                    if (it.typePaymentConfirmationItemDvo == PaymentConfirmationItemDvo.TYPE_ACTION && it is PaymentConfirmationActionRowDvo) {
                        // The second argument is true only for the first action row added in this
                        // pass, because childCount is still 0 at that point.
                        vOnlineCheckActionsRows.addView(
                            it.item.buildView(
                                vOnlineCheckActionsRows,
                                vOnlineCheckActionsRows.childCount == 0,
                                { rowDvo, action ->
                                    vm<PaymentConfirmationViewModel>().onActionClicked(rowDvo, action)
                                },
                                { rowDvo, _ ->
                                    validateBtn()
                                    // The button is re-checked before the view model hears of the
                                    // change, so edits to a required row enable or disable it
                                    // right away.
                                    vm<PaymentConfirmationViewModel>().onDataChanges(rowDvo)
                                }
                            )
                        )
                    } else {
                        vRows.addView(it.createView(vRows))
                    }
                }
                // For example, three info rows and no action rows keep the action card hidden.
                vOnlineCheckActionsContainer.isVisible = vOnlineCheckActionsRows.childCount != 0
                // Recomputes the button from the newly built rows, since the old row views are
                // gone.
                validateBtn()
            }

            validation.observe(viewLifecycleOwner) {
                it ?: return@observe

                val account = vAccountPicker.getSelectedAccount()

                // The picker error is touched only when the picker shows a selected account;
                // otherwise any earlier error text stays as it was.
                if (vAccountPicker.isVisible && account.isPresent) {
                    if (it.isBalanceError) {
                        // With the regular view visible, a balance error is not shown and the text
                        // is cleared.
                        if (!vRegular.isVisible) {
                            vAccountPicker.error = Localizer.getString(R.string.payments_validation_account_balance)
                        } else {
                            vAccountPicker.error = ""
                        }
                    } else {
                        vAccountPicker.error = ""
                    }
                }

                updatePayBtn(it.isValid)
            }

            title.observe(viewLifecycleOwner) {
                it ?: return@observe
                setupToolbar(vToolbar, it, R.drawable.ic_back_black)
            }
            commission.observe(viewLifecycleOwner) {
                // setCommission is called even for a null value, since this observer has no null
                // guard.
                vAmount.setCommission(it)
                // A commission in state -2 disables the button. Otherwise the button follows the
                // same rules as the validation observer.
                if (it?.state == -2) {
                    vPayBtn.isEnabled = false
                } else {
                    // With no validation emitted yet, the form counts as valid, so
                    // updatePayBtn(true) runs.
                    updatePayBtn(validation.value?.isValid ?: true)
                }
            }

            showAmountPicker.observe(viewLifecycleOwner) {
                // A null value hides the amount view. A value of 0.0 or less shows it but keeps
                // the current amount; 1500.0 shows it and sets Amount(1500.0).
                vAmount.isVisible = it != null
                if (it != null && it > 0.0) {
                    vAmount.setAmount(Amount(it))
                }
            }

            showAccountPicker.observe(viewLifecycleOwner) {
                // A null value hides the picker; any other value is applied as its accounts
                // behavior.
                vAccountPicker.isVisible = it != null
                if (it != null) {
                    vAccountPicker.applyAccountsBehavior(it)
                }
            }

            regularBehavior.observe(viewLifecycleOwner) {
                it ?: return@observe
                // A later null never hides the regular view again, because nulls return early.
                vRegular.isVisible = true
                vRegular.applyConfigs(it)
                // Disables the button 500 ms after the regular view is configured. A later
                // validation emission can enable it again through updatePayBtn.
                view.postDelayedSafe(500) { vPayBtn.isEnabled = false }
            }
            continueBtnText.observe(viewLifecycleOwner) {
                it ?: return@observe
                // Writes the same button text as actionTitle, so whichever of the two emits last
                // wins.
                vPayBtn.text = it
            }
            cashback.observe(viewLifecycleOwner) {
                it ?: return@observe
                vAmount.cashback = it.ifNull
            }
            isAmountEditable.observe(viewLifecycleOwner) {
                it ?: return@observe
                vAmount.isEnabled = it
            }
        }
    }

    private fun updatePayBtn(isValid: Boolean) {
        // In regular mode the validation flag alone decides. Otherwise the flag is ignored and the
        // action rows are scanned; for example, isValid false with no rows still enables the
        // button.
        if (vRegular.isVisible) vPayBtn.isEnabled = isValid else validateBtn()
    }

    /**
     * Scans action rows in order. An invalid row disables the button only if its
     * disableBtnIfNotValid is set; if no invalid row has it set, the button keeps its state and
     * false is still returned. Children that are not PaymentInvoiceRowDvoProvider are skipped. With no
     * rows, or all valid, the button is enabled and true is returned.
     */
    private fun validateBtn(): Boolean {
        val count = vOnlineCheckActionsRows.childCount
        var allValid = true
        if (count > 0) {
            // For rows [valid, invalid without the flag, invalid with the flag], the loop disables
            // the button at the third row and returns false.
            for (i in 0 until count) {
                val child = vOnlineCheckActionsRows.getChildAt(i)
                val validation = child as? PaymentInvoiceRowDvoProvider
                if (validation != null && !validation.isValid()) {
                    allValid = false
                    if (validation.disableBtnIfNotValid) {
                        vPayBtn.isEnabled = false
                        return false
                    }
                }
            }
        }
        // For rows [invalid without the flag], the method returns here with the button unchanged,
        // even if the button is still enabled.
        if (!allValid) return false
        vPayBtn.isEnabled = true
        // Always true, since the line above has just set the button to enabled.
        return vPayBtn.isEnabled
    }
}
