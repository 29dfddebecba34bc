/*
 * Drives the form for a deferred currency conversion order. The source and destination currencies
 * arrive in a parcelable Launcher and go to the view model factory. View events (convert type,
 * debit and credit accounts, amounts, rate, submit) are forwarded to DeferredOrderViewModel, and
 * its observable fields redraw the pickers, amount rows, rate line, hint and progress overlay.
 * Both amount rows are rebuilt through updateAmountEditable, which mutes a row's input callback
 * while it is redrawn. Submission is checked locally first, and only a form that passes every
 * check reaches onRequestOrder.
 */
package kz.landavo.starbanking.ui.screens.deferred

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import java.math.BigDecimal
import kotlin.DeprecationLevel
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.common.models.Currency
import kz.landavo.starbanking.common.models.toCurrency
import kz.landavo.starbanking.coreui.ui.FullProgressView
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.launcher
import kz.landavo.starbanking.ui.screens.deferred.boarding.BoardingDeferredOrderFragment
import kz.landavo.starbanking.ui.screens.exchange.preferential.ConvertTypePicker
import kz.landavo.starbanking.ui.screens.payments.payment.request.editable.EditablePaymentInvoiceRowDvo
import kz.landavo.starbanking.ui.screens.payments.payment.request.editable.EditablePaymentInvoiceRowView
import kz.landavo.starbanking.ui.widgets.AmountView
import kz.landavo.starbanking.coreui.ui.BaseToolbar
import kz.landavo.starbanking.ui.widgets.HtmlTextView
import kz.landavo.starbanking.ui.widgets.ProgressView
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerView
import kz.landavo.starbanking.utils.extension.fadeAnimations
import kz.landavo.starbanking.utils.extension.nextFragment
import kz.landavo.starbanking.utils.extension.thenTake
import kz.landavo.starbanking.utils.extension.toAmount
import kz.landavo.starbanking.utils.extension.visibility
import kz.landavo.starbanking.utils.localizer.Localizer

class DeferredOrderFragment : StrongFragment {

    /**
     * ERROR-level deprecation makes any Kotlin call to this constructor fail to compile, so
     * screens must be opened through the Launcher overload; the constructor itself still exists
     * for reflective instantiation.
     */
    @Deprecated("", level = DeprecationLevel.ERROR)
    constructor() : super()

    constructor(launcher: Launcher) : super() {
        // Stores the launcher so the launcher property below can read it back by cast.
        this.launcher(launcher)
    }

    /**
     * Carries the currency codes that become the view model factory's arguments, in source then
     * destination order.
     */
    class Launcher(
        val srcCurrency: String,
        val dstCurrency: String
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<Launcher> {
            override fun createFromParcel(parcel: Parcel): Launcher {
                // Reads in the same order writeToParcel writes, source first; a null string in the
                // parcel makes the !! throw.
                return Launcher(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Launcher?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * No file descriptors are written, so there are no special contents to report.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(srcCurrency)
            parcel.writeString(dstCurrency)
        }
    }

    override val layoutId: Int = R.layout.fragment_deffered_order

    /**
     * Resizing the window keeps the amount rows and action button above the soft keyboard instead
     * of under it.
     */
    override val newWindowSoftInputMode: Int? = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE

    /**
     * Throws ClassCastException if the stored launcher is of another type.
     */
    private val launcher: Launcher
        get() = launcher() as Launcher

    /**
     * Each of these views is looked up on every access through requireView, so reading one before
     * the view exists or after it is destroyed throws IllegalStateException.
     */
    private val vToolbar: BaseToolbar get() = requireView().findViewById(R.id.vtoolbar)
    private val vAgreement: HtmlTextView get() = requireView().findViewById(R.id.add_account_requirements_tv)
    private val vAgreementCheckBox: AppCompatCheckBox get() = requireView().findViewById(R.id.add_account_requirements)
    private val vConvertTypePicker: ConvertTypePicker get() = requireView().findViewById(R.id.fragment_deffered_order_type_picker)
    private val vAccountPickerDb: AccountsPickerView get() = requireView().findViewById(R.id.fragment_deffered_order_db_picker)
    private val vAccountPickerCr: AccountsPickerView get() = requireView().findViewById(R.id.fragment_deffered_order_cr_picker)
    private val vSelectedRate: AmountView get() = requireView().findViewById(R.id.fragment_deffered_order_selectedRate)
    private val vAmountSell: EditablePaymentInvoiceRowView get() = requireView().findViewById(R.id.fragment_deffered_order_amount_sell)
    private val vAmountOrder: EditablePaymentInvoiceRowView get() = requireView().findViewById(R.id.fragment_deffered_order_amount_order)
    private val vProgress: FullProgressView get() = requireView().findViewById(R.id.preferential_progress)
    private val vHint: AppCompatTextView get() = requireView().findViewById(R.id.fragment_deffered_order_hint)
    private val vRate: AppCompatTextView get() = requireView().findViewById(R.id.fragment_deffered_order_rate)
    private val vRateProgress: ProgressView get() = requireView().findViewById(R.id.fragment_deffered_order_rate_progress)
    private val vAction: AppCompatButton get() = requireView().findViewById(R.id.fragment_deffered_order_action)

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> =
        mapOf(
            vmCreator(
                DeferredOrderViewModel::class,
                DeferredOrderViewModel.Factory(
                    launcher.srcCurrency,
                    launcher.dstCurrency
                )
            )
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Title and listeners are set up here; the observers at the end then push the view model's
        // current state into the views.
        vToolbar.setupToolbar(Localizer.getString(R.string.currency_operation_menu_deffered_title))

        // These first labels match the SELL branch of the type picker below.
        updateAmountEditable(
            vAmountSell,
            Localizer.getString(R.string.deferred_order_form_amount_to_sell)
        )
        updateAmountEditable(
            vAmountOrder,
            Localizer.getString(R.string.deferred_order_form_amount_to_order)
        )

        // INVISIBLE rather than GONE keeps the rate line's space, so the layout does not shift
        // when the rate arrives.
        vRate.visibility = View.INVISIBLE
        vRateProgress.visibility = View.GONE

        vAgreement.text = Localizer.getString(R.string.conv_order_agreement)

        // An untitled action item with a generated id shows only its icon and opens the boarding
        // screen.
        vToolbar.getToolbar().menu
            .add(
                0,
                View.generateViewId(),
                0,
                ""
            )
            ?.apply {
                setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                setIcon(R.drawable.ic_info_outline_green)
                setOnMenuItemClickListener {
                    showBoarding()
                    true
                }
            }

        // DeferredOrderType.valueOf throws IllegalArgumentException for a name that is not a
        // constant. Each relabel passes no amount or notifier, so the row is emptied, its currency
        // falls back to KZT, and its input stays muted until the sellAmount or orderAmount
        // observer rebuilds it with a callback.
        vConvertTypePicker.onConvertTypeSelected = {
            val type = DeferredOrderType.valueOf(it)

            if (type == DeferredOrderType.SELL) {
                updateAmountEditable(
                    vAmountSell,
                    Localizer.getString(R.string.deferred_order_form_amount_to_sell)
                )
                updateAmountEditable(
                    vAmountOrder,
                    Localizer.getString(R.string.deferred_order_form_amount_to_order)
                )
            } else {
                updateAmountEditable(
                    vAmountSell,
                    Localizer.getString(R.string.deferred_order_form_amount_to_buy)
                )
                updateAmountEditable(
                    vAmountOrder,
                    Localizer.getString(R.string.deferred_order_form_amount_to_remove)
                )
            }

            vm(DeferredOrderViewModel::class).onConvertTypeChanged(type)
        }
        // The same account can't be picked on both sides, so the other picker is reset
        vAccountPickerCr.onAccountSelected = {accountDvo ->
            if(accountDvo != null){
                // The debit picker is cleared only when both sides hold accounts with the same id.
                // For example, choosing account X as credit while X is the debit account empties
                // the debit side. The view model is told of every credit choice, null included.
                if(vAccountPickerDb.getSelectedAccount().ifNull != null){
                    val dbAccount = vAccountPickerDb.getSelectedAccount().get()
                    if(accountDvo.id == dbAccount.id){
                        vAccountPickerDb.setEmptyAccount()
                    }
                }
            }
            vm(DeferredOrderViewModel::class).onAccountCrSelected(accountDvo)
        }
        // Mirror of the credit listener: a debit choice that matches the current credit account
        // empties the credit picker.
        vAccountPickerDb.onAccountSelected = {accountDvo ->
            if(accountDvo != null){
                if(vAccountPickerCr.getSelectedAccount().ifNull != null){
                    val crAccount = vAccountPickerCr.getSelectedAccount().get()
                    if(accountDvo.id == crAccount.id){
                        vAccountPickerCr.setEmptyAccount()
                    }
                }
            }

            vm(DeferredOrderViewModel::class).onAccountDbSelected(accountDvo)
        }

        // With only this listener enabling it, the button stays usable just while the agreement
        // box is checked, so the flag sent at submit is true in practice.
        vAction.isEnabled = false
        vAgreementCheckBox.setOnCheckedChangeListener { _, isChecked -> vAction.isEnabled = isChecked }
        vAction.setOnClickListener {
            val crAcccount: AccountItemDvo? = vAccountPickerCr.getSelectedAccount().ifNull
            val dbAcccount: AccountItemDvo? = vAccountPickerDb.getSelectedAccount().ifNull
            // Empty or unparseable input counts as zero and then fails the empty-amount check. The
            // currency is taken from the row's current dvo, which the constructor-time
            // updateAmountEditable call has already set.
            val amountSell = Amount(
                value = vAmountSell.result?.toAmount() ?: BigDecimal.ZERO,
                currency = (vAmountSell.dvo as? EditablePaymentInvoiceRowDvo)!!.inputAmount!!.shortName
            )
            val amountOrder = Amount(
                value = vAmountOrder.result?.toAmount() ?: BigDecimal.ZERO,
                currency = (vAmountOrder.dvo as? EditablePaymentInvoiceRowDvo)!!.inputAmount!!.shortName
            )
            val rate = vSelectedRate.getAmount()

            // No check returns early, so every invalid field shows its error in the same click.
            var confirm = true

            if (crAcccount == null) {
                vAccountPickerCr.error = Localizer.getString(R.string.shared_select_account)
                confirm = false
            }
            if (dbAcccount == null) {
                vAccountPickerDb.error = Localizer.getString(R.string.shared_select_account)
                confirm = false
            }
            if (amountSell.value.signum() == 0) {
                vAmountSell.showError(Localizer.getString(R.string.payments_validation_empty_amount))
                confirm = false
            }
            if (amountOrder.value.signum() == 0) {
                vAmountOrder.showError(Localizer.getString(R.string.payments_validation_empty_amount))
                confirm = false
            }
            if (rate.value.signum() == 0) {
                vSelectedRate.error = Localizer.getString(R.string.payments_validation_empty_amount)
                confirm = false
            }
            // A missing account or balance counts as zero. The compareTo-based comparison ignores
            // scale: a balance of 100.00 against a sale of 100 passes, while 150 against 100
            // fails.
            if ((dbAcccount?.amount?.value ?: BigDecimal.ZERO) < amountSell.value) {
                vAccountPickerDb.error = Localizer.getString(R.string.transfers_funds_not_enough)
                confirm = false
            }
            if (confirm)
                // The accounts are not passed here; the view model already got them through
                // onAccountCrSelected and onAccountDbSelected.
                vm(DeferredOrderViewModel::class).onRequestOrder(
                    amountSell,
                    amountOrder,
                    rate,
                    vAgreementCheckBox.isChecked
                )
        }

        vm(DeferredOrderViewModel::class) {
            rateAmount.observe(viewLifecycleOwner) { amount ->
                if (amount == null) return@observe
                // Silence the watcher while the rate is set programmatically
                vSelectedRate.setTextWatcher { }
                vSelectedRate.setAmount(amount)
                // Reattached only after setAmount, so the view model hears typed rates but not the
                // value it sent itself.
                vSelectedRate.setTextWatcher { vm(DeferredOrderViewModel::class).onRateChanged(vSelectedRate.getAmount()) }
            }

            sellAmount.observe(viewLifecycleOwner) { amount ->
                if (amount == null) return@observe
                // No hint is passed, so the label set by the type picker is kept. The row takes
                // the emitted amount and currency, and later typing goes to onAmountSellChanged.
                updateAmountEditable(vAmountSell, amount = amount) { vm(DeferredOrderViewModel::class).onAmountSellChanged(amount = it) }
            }

            orderAmount.observe(viewLifecycleOwner) { amount ->
                if (amount == null) return@observe
                // Same as the sell row, with typing sent to onAmountOrderChanged.
                updateAmountEditable(vAmountOrder, amount = amount) { vm(DeferredOrderViewModel::class).onAmountOrderChanged(amount = it) }
            }

            progress.observe(viewLifecycleOwner) { visibility ->
                if (visibility == null) return@observe
                vProgress.visibility = if (visibility) View.VISIBLE else View.GONE
            }

            hint.observe(viewLifecycleOwner) { hint ->
                if (hint == null) return@observe
                vHint.setText(hint)
            }

            dbPicker.observe(viewLifecycleOwner) { picker ->
                if (picker == null) return@observe
                // The view model decides which accounts the debit picker offers and how it
                // behaves.
                vAccountPickerDb.applyAccountsBehavior(picker)
            }

            crPicker.observe(viewLifecycleOwner) { picker ->
                if (picker == null) return@observe
                vAccountPickerCr.applyAccountsBehavior(picker)
            }

            rate.observe(viewLifecycleOwner) { rateOpt ->
                if (rateOpt == null) return@observe
                // The spinner shows only while a rate is loading. The text is rewritten only when
                // a rate is present, so after an empty value the previous text stays in place, as
                // "<label> <src> = <dst>".
                val rate = rateOpt.ifNull
                vRate.visibility(rate?.progress == false, View.INVISIBLE)
                vRateProgress.visibility = if (rate?.progress == true) View.VISIBLE else View.GONE
                if (rate != null) {
                    vRate.text =
                        "${Localizer.getString(R.string.deferred_order_form_rate)} ${rate.src.formattedAmount()} = ${rate.dst.formattedDynamicAmount()}"
                }
            }
        }
    }

    private fun showBoarding() {
        // The !! throws if the fragment is no longer attached to its activity.
        activityStrong!!.nextFragment(BoardingDeferredOrderFragment()) {
            fadeAnimations()
        }
    }

    /**
     * Rebuilds a row from scratch with a fresh dvo. Each argument left null falls back: the hint
     * to the previous one, the amount to an empty field, the currency to KZT. Without a notifier
     * the row stays muted after the redraw.
     */
    private fun updateAmountEditable(
        row: EditablePaymentInvoiceRowView,
        hint: String? = null,
        amount: Amount? = null,
        notifier: ((Amount) -> Unit)? = null
    ) = with(row) {
        // The previous dvo is read only once the row is initialized, so the first call has none
        // and the hint falls back to an empty string.
        val old = isInitialized.thenTake { dvo as? EditablePaymentInvoiceRowDvo }
        // A null or zero amount shows an empty field rather than a formatted zero; the row's amount
        // formatter takes the bare number (its currency is shown beside it).
        val amntStr = when (amount?.value ?: BigDecimal.ZERO) {
            // when compares with BigDecimal.equals, which depends on scale, so only a plain ZERO
            // blanks the field; a value of 0.00 is not equal and is shown as "0.00".
            BigDecimal.ZERO -> ""
            else -> amount?.value?.toPlainString() ?: ""
        }
        // Precedence is the explicit hint, then the old row's hint, then empty, so observer
        // redraws keep the type-dependent label.
        val hintText = hint ?: old?.hintTitle ?: ""
        val currency = amount?.currency?.toCurrency() ?: Currency.KZT
        val dvoRow = EditablePaymentInvoiceRowDvo(
            "",
            "0",
            amntStr,
            3,
            hintTitle = hintText,
            showDivider = false,
            inputAmount = currency,
            maxLength = 24
        )
        // Silence the notifier while the row is redrawn
        this.notifier = { _, _ -> }
        show(dvoRow)
        // The wrapper turns raw text into an Amount; input that toAmount cannot parse becomes
        // zero. The currency is the row dvo's inputAmount short name, so a KZT row reports its
        // value in KZT.
        if (notifier != null) {
            this.notifier = { inputDvo, value ->
                val dec = value.toAmount() ?: BigDecimal.ZERO
                notifier(Amount(dec, inputDvo.inputAmount!!.shortName))
            }
        }
    }
}
