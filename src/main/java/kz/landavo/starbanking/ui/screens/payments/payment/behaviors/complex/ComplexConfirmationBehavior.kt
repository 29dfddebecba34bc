/*
 * Runs the confirmation step of a payment whose parameters come from a values map and a utility
 * online check. The entered amount lives in complexOnlineCheck.amountToPay, and the commission
 * fetch, validation, payment call and row builder all read it from there. Commission and cashback
 * state go through the inherited commission and cashback subjects, and isValid reads those.
 * Confirmation rows are built once from service details and cached in rows. Each later emission of
 * rows rebuilds the amount, commission and total section.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.behaviors.complex

import android.graphics.Typeface
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.Gravity
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.math.BigDecimal
import kotlin.math.max
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.data.model.entity.CommissionAmount
import kz.landavo.starbanking.data.model.entity.PaymentCommissionEntity
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.misc.Truss
import kz.landavo.starbanking.ui.screens.payments.PaymentsAccountsBehavior
import kz.landavo.starbanking.ui.screens.payments.payment.behaviors.BaseConfirmationBehavior
import kz.landavo.starbanking.ui.screens.payments.payment.check.OnlineCheck
import kz.landavo.starbanking.ui.screens.payments.payment.check.utility.UtilityOnlineCheck
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationDivider
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationItemDvo
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationRowDvo
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentValidationDvo
import kz.landavo.starbanking.ui.screens.payments.payment.request.PaymentInvoiceRowDvo
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultDvo
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerBehavior
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.optional
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.extension.mask
import kz.landavo.starbanking.utils.extension.next
import kz.landavo.starbanking.utils.extension.toObservable
import kz.landavo.starbanking.utils.extension.tryToGet
import kz.landavo.starbanking.utils.localizer.Localizer

class ComplexConfirmationBehavior(
    serviceId: String,
    val values: Map<String, String>,
    val complexOnlineCheck: UtilityOnlineCheck
) : BaseConfirmationBehavior(serviceId) {

    /** Account chosen in the picker */
    private var lastSelectedAccount: AccountItemDvo? = null

    /**
     * Stays empty until the base rows are first built. Pushing the same value again (see
     * selectAccounts) makes observeConfirmationRows recompute the amount section.
     */
    private var rows = BehaviorSubject.createDefault<Optional<List<PaymentConfirmationItemDvo>>>(Optional.empty())

    override val accountPicker: AccountsPickerBehavior = PaymentsAccountsBehavior()

    override val onlineCheck: OnlineCheck
        get() = complexOnlineCheck


    override fun observeTitle(): Observable<String> = Localizer.getString(R.string.payments_paying).toObservable()

    /**
     * When checkType is 10 the picker gets 0.0. Otherwise it gets null, and a null value is what
     * makes observeConfirmationRows append the amount and total rows.
     */
    override val amountForPicker: Double?
        get() = when (complexOnlineCheck.response.checkType) {
            10 -> 0.0
            else -> null
        }

    override fun observeCommission(): Observable<Optional<CommissionAmount>> = commission

    override fun selectAccounts(accountItemDvo: AccountItemDvo): Single<VmAction> {
        lastSelectedAccount = accountItemDvo
        // Once validation succeeds, the current rows are re-emitted so that the amount and total
        // section is rebuilt against the newly chosen account.
        return doValidation().doOnSuccess { rows.next = rows.value }
    }

    override fun onAmountEntered(amount: Double): Single<VmAction> {
        // The amount must be stored first, because getCommission and doValidation both read it
        // from the online check.
        complexOnlineCheck.amountToPay = amount
        // Validation is reset to false/false while the commission is loading, so nothing is shown
        // as payable until the new commission arrives.
        validation.onNext(PaymentValidationDvo(false, false))
        return getCommission().flatMap { doValidation() }
    }

    /**
     * With withProgress false, the commission is fetched silently and the commission and cashback
     * subjects are left alone; the row builder uses this mode. Errors are turned into an empty
     * Optional, so the returned Single does not fail. A non-numeric account id is sent as null.
     */
    fun getCommission(withProgress: Boolean = true): Single<Optional<PaymentCommissionEntity>> {
        if (withProgress) {
            commission.next = CommissionAmount.inProgress().optional()
            cashback.next = Optional.empty()
        }
        return makePaymentUseCase
                .getCommission(serviceId, Amount(complexOnlineCheck.amountToPay), lastSelectedAccount?.id?.toLongOrNull())
                .doOnSuccess {
                    // The subjects change only in progress mode, so a silent fetch cannot
                    // overwrite the state that isValid reads.
                    if (withProgress) {
                        commission.next = CommissionAmount.inSuccess(it.commission).optional()
                        cashback.next = it.cashback.optional()
                    }
                }
                .doOnError {
                    if (withProgress) {
                        commission.next = CommissionAmount.inFailed().optional()
                        cashback.next = Optional.empty()
                    }
                }
                .map { it.optional() }
                .onErrorReturnItem(Optional.empty())
    }

    /**
     * With no account chosen, the account id is an empty string. Service values go in first and
     * online-check parameters second, so a key present in both takes the check's value.
     * getParamsForPay is awaited with blockingGet on the calling thread.
     */
    override fun doPayment(): Observable<PaymentResultDvo> =
            doPayment(serviceId, lastSelectedAccount?.id ?: "", complexOnlineCheck.amountToPay, {
                putAll(this@ComplexConfirmationBehavior.values)
                putAll(onlineCheck.getParamsForPay().blockingGet())
            }, false)

    override fun onRepeatClicked(activity: StrongActivity) {
        // Two screens back, to the payment form
        activity.supportFragmentManager.popBackStackImmediate()
        // Each call pops one entry immediately, so the two calls remove the confirmation screen
        // and the one before it.
        activity.supportFragmentManager.popBackStackImmediate()
    }

    /**
     * If rows is empty, the base list is built from the first service details and pushed into
     * rows. It is then filtered out here, so subscribers receive it through that re-emission of
     * rows. The filter stops the list from being delivered twice.
     */
    override fun observeConfirmationRows(): Observable<List<PaymentConfirmationItemDvo>> =
            rows.flatMap {
                if (it.isPresent()) it.get().toObservable()
                else paymentsUseCase.observeServiceDetails(serviceId)
                        .filterOutOptional()
                        .take(1)
                        .map { details ->
                            val list = mutableListOf<PaymentConfirmationItemDvo>()
                            // The first row is always the service description, and the service
                            // parameters follow it in the order the details list them.
                            list.add(PaymentConfirmationRowDvo(title = Localizer.getString(R.string.payments_invoices_service), value = details.serviceDesc))
                            // A parameter with no entry in values is shown with an empty value.
                            list.addAll(details.parameters.map { PaymentConfirmationRowDvo(title = it.description, value = values[it.parameter] ?: "") })
                            // This waits for the online check's first list of rows and appends it
                            // after the parameters.
                            list.addAll(onlineCheck.observeConfirmationRows().blockingFirst())
                            list
                        }
                        .doOnNext { list ->
                            rows.onNext(list.optional())
                        }
                        .filter { false }
            }
                    .map { list ->
                        val mutableList = list.toMutableList()
                        // The amount, commission and total rows are added only when
                        // amountForPicker is null, meaning the check type is not 10.
                        if (amountForPicker == null) {
                            mutableList.add(PaymentConfirmationDivider())
                            // The silent fetch leaves the progress subjects alone while still
                            // giving values for the rows below.
                            val commissionResponse = tryToGet { getCommission(false).blockingGet() }
                            try {
                                // Validation runs here only for its side effects. Any failure is
                                // printed and ignored, so the rows still render.
                                doValidation().blockingGet()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            mutableList.add(PaymentConfirmationRowDvo(
                                    title = Localizer.getString(R.string.payments_amount),
                                    value = Amount(complexOnlineCheck.amountToPay, currency).formattedAmountDot()
                            ))
                            // Cashback and commission rows are added only when the response
                            // carries them.
                            commissionResponse?.getIfNull()?.let { commission ->
                                commission.cashback?.let {
                                    mutableList.add(PaymentConfirmationRowDvo(
                                            title = Localizer.getString(R.string.shared_cashback),
                                            value = it.formattedAmountDot()
                                    ))
                                }
                                commission.commission?.let {
                                    mutableList.add(PaymentConfirmationRowDvo(
                                            title = Localizer.getString(R.string.payments_commission),
                                            value = it.formattedAmountDot()
                                    ))
                                }
                            }
                            // The total is the amount plus the commission, and a missing
                            // commission counts as 0. For example, 1000 with a commission of 50
                            // gives 1050.
                            val totalAmount = complexOnlineCheck.amountToPay + (commissionResponse?.getIfNull()?.commission?.value?.toDouble() ?: 0.0)
                            mutableList.add(PaymentConfirmationRowDvo(
                                    title = Localizer.getString(R.string.payments_total_amount),
                                    value = Truss()
                                            .pushSpan(RelativeSizeSpan(1.3f))
                                            .pushSpan(StyleSpan(Typeface.BOLD))
                                            .append(Amount(totalAmount, currency).formattedAmountDot())
                                            .popSpan()
                                            .popSpan()
                                            .build(),
                                    titleGravity = Gravity.CENTER
                            ))
                        }
                        mutableList
                    }

    /**
     * Prepends a "from" row and a divider to the base result rows when a payment method matches
     * the chosen account. This throws if no account was chosen.
     */
    override fun provideResultRows(): Observable<List<PaymentConfirmationItemDvo>> =
            super.provideResultRows().switchMap { list ->
                accountProductsContentUseCase.observe()
                        .filterOutOptional()
                        .take(1)
                        .map { it.getPaymentMethod(lastSelectedAccount!!.type, lastSelectedAccount!!.id).optional() }
                        .map {
                            list.toMutableList().apply {
                                if (it.isPresent()) {
                                    // Both items are inserted at index 0. The divider goes in
                                    // first, so the source row ends up above it.
                                    add(0, PaymentConfirmationDivider())
                                    add(0, PaymentConfirmationRowDvo(
                                            title = Localizer.getString(R.string.payments_from),
                                            value = it.get().paymentMethodName,
                                            subValue = it.get().paymentMethodNumber.mask(),
                                            icon = it.get().paymentMethodIcon
                                    ))
                                }
                            }
                        }
            }

    /**
     * isValid compares the balance with the amount plus the commission. For example, a balance of
     * 1020, an amount of 1000 and a commission of 50 give available false and less true. A
     * negative commission is raised to 0.
     */
    override fun isValid(): PaymentValidationDvo {
        val commissionValue = max(0.0, commission.value?.getIfNull()?.amount?.value?.toDouble() ?: 0.0)
        // Requires a present commission whose state is 0, and the subject's initial empty value
        // counts as false.
        val isCommissionSuccess = commission.value?.isPresent() ?: false && commission.value?.getIfNull()?.state == 0
        val lastSelectedAccountNotNull = lastSelectedAccount != null
        // Paying is allowed only when an account is chosen, the amount is positive, the commission
        // succeeded and the balance covers the amount plus the commission.
        val balanceIsAvailable = lastSelectedAccountNotNull &&
                complexOnlineCheck.amountToPay > 0 &&
                isCommissionSuccess &&
                (lastSelectedAccount?.amount?.value ?: BigDecimal.ZERO) >= (BigDecimal(complexOnlineCheck.amountToPay + commissionValue))
        // balanceIsLess needs only a chosen account, so it can be true while the commission is
        // still loading or has failed.
        val balanceIsLess = lastSelectedAccountNotNull &&
                (lastSelectedAccount?.amount?.value ?: BigDecimal.ZERO) < (BigDecimal(complexOnlineCheck.amountToPay + commissionValue))
        return PaymentValidationDvo(balanceIsAvailable, balanceIsLess)
    }

    /**
     * After the base class handles the change, the commission is refetched with progress, and any
     * error is dropped so the Completable still completes.
     */
    override fun onDataChanges(dvo: PaymentInvoiceRowDvo): Completable =
            super.onDataChanges(dvo).andThen(getCommission().ignoreElement().onErrorComplete())
}
