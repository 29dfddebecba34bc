/*
 * Drives the confirmation step of a simple payment by tracking the chosen account and entered
 * amount, refreshing the commission and cashback subjects whenever either changes, and checking
 * that the balance covers amount plus commission. Confirmation rows are built once from the
 * service's parameter descriptions and the entered values, cached in rows, then merged with
 * online-check rows. Result rows add the source payment method, amount, cashback, commission and a
 * bold total. Paying goes through an SMS verifier for BCC_INVEST, whose code is written back into
 * values, and otherwise through the online-check params and the base flow.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.behaviors.simple

import android.graphics.Typeface
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.Gravity

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

import kotlin.math.max

import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.data.model.entity.CommissionAmount
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.misc.Truss
import kz.landavo.starbanking.ui.screens.payments.BrokerRefillSmsBehavior
import kz.landavo.starbanking.ui.screens.payments.PaymentsAccountsBehavior
import kz.landavo.starbanking.ui.screens.payments.payment.behaviors.BaseConfirmationBehavior
import kz.landavo.starbanking.ui.screens.payments.payment.check.OnlineCheck
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationDivider
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationItemDvo
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationRowDvo
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentValidationDvo
import kz.landavo.starbanking.ui.screens.payments.payment.request.PaymentInvoiceRowDvo
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultDvo
import kz.landavo.starbanking.ui.screens.sms.SmsLauncher
import kz.landavo.starbanking.ui.screens.sms.SmsVerifierFragment
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerBehavior
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.optional
import kz.landavo.starbanking.utils.extension.addFragment
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.extension.mask
import kz.landavo.starbanking.utils.extension.name
import kz.landavo.starbanking.utils.extension.orDef
import kz.landavo.starbanking.utils.extension.setNext
import kz.landavo.starbanking.utils.extension.toObservable
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.localizer.Localizer

class SimpleConfirmationBehavior(
    serviceId: String,
    var values: Map<String, String>,
    override val onlineCheck: OnlineCheck,
    var lastAmount: Double = 0.0,
    private val notifyInvoiceId: Int? = null
) : BaseConfirmationBehavior(serviceId) {

    /**
     * Stays null until selectAccounts runs; provideResultRows dereferences it with !!, so an
     * account must be chosen before result rows are requested.
     */
    var lastSelectedAccount: AccountItemDvo? = null

    /**
     * Holds an empty Optional until observeConfirmationRows first builds the rows from service
     * details; after that it caches them for later subscribers.
     */
    var rows: BehaviorSubject<Optional<List<PaymentConfirmationItemDvo>>> = BehaviorSubject.createDefault(Optional.empty())

    override val amountForPicker get() = lastAmount

    /**
     * The getter builds a new PaymentsAccountsBehavior on every access.
     */
    override val accountPicker: AccountsPickerBehavior get() = PaymentsAccountsBehavior()

    override fun observeCommission() = commission

    override fun observeTitle(): Observable<String> {
        // Empty service-detail emissions are dropped, so the title appears only once details are
        // present.
        return paymentsUseCase.observeServiceDetails(serviceId).filterOutOptional().map { it.serviceDesc }
    }

    override fun selectAccounts(accountItemDvo: AccountItemDvo): Single<VmAction> {
        lastSelectedAccount = accountItemDvo
        // Validation is computed after the commission refresh, and runs even if the fetch fails.
        return fetchCommission().flatMap { doValidation() }
    }

    override fun onAmountEntered(amount: Double): Single<VmAction> {
        lastAmount = amount
        // Passes false for both flags, which by validate's construction means not payable but not
        // marked as insufficient funds, until the new commission arrives.
        validation.onNext(PaymentValidationDvo(false, false))
        return fetchCommission().flatMap { doValidation() }
    }

    fun isBccInvest() = serviceId == "BCC_INVEST"

    /**
     * Publishes an in-progress commission and clears cashback first, then replaces both with the
     * fetched values or a failed state; errors become an empty Optional so callers' chains keep
     * going.
     */
    private fun fetchCommission(): Single<Optional<Amount>> {
        commission.setNext(CommissionAmount.inProgress().optional())
        cashback.setNext(Optional.empty())
        // A missing account, or an id that is not numeric, is sent as a null source account.
        val fromAccountId = lastSelectedAccount?.id?.toLongOrNull()
        return makePaymentUseCase.getCommission(serviceId, Amount(lastAmount, "KZT"), fromAccountId)
            .doOnSuccess {
                this.commission.setNext(CommissionAmount.inSuccess(it.commission).optional())
                this.cashback.setNext(it.cashback.optional())
            }
            .doOnError {
                this.commission.setNext(CommissionAmount.inFailed().optional())
                this.cashback.setNext(Optional.empty())
            }
            .map { it.commission.optional() }
            .onErrorReturnItem(Optional.empty())
    }

    override fun provideResultRows(): Observable<List<PaymentConfirmationItemDvo>> {
        return accountProductsContentUseCase.observe()
            .filterOutOptional()
            .take(1)
            .map { it.getPaymentMethod(lastSelectedAccount!!.type, lastSelectedAccount!!.id).optional() }
            .flatMap { methodOpt ->
                onlineCheck.observeResultRows()
                    .map { if (onlineCheck.useOnlyConfirmationRowsFromOnlineCheck()) it else rows.value?.getOrDefault(listOf())?.plus(it)?.distinct() }
                    .map { rows ->
                        rows.toMutableList().apply {
                            if (methodOpt.isPresent()) {
                                // Both inserts go to index 0, so the final order is the
                                // source-account row followed by this divider.
                                add(0, PaymentConfirmationDivider())
                                add(
                                    0,
                                    PaymentConfirmationRowDvo(
                                        title = Localizer.getString(R.string.payments_from),
                                        value = methodOpt.get().paymentMethodName,
                                        subValue = methodOpt.get().paymentMethodNumber.mask(),
                                        icon = methodOpt.get().paymentMethodIcon
                                    )
                                )

                            }

                            add(PaymentConfirmationDivider())

                            // When no commission amount is available, the amount, cashback and
                            // commission rows are skipped and the total equals lastAmount alone.
                            val commission = commission.value?.getIfNull()?.amount?.value?.toDouble()

                            if (commission != null) {
                                add(
                                    PaymentConfirmationRowDvo(
                                        title = Localizer.getString(R.string.payments_amount),
                                        value = Amount(lastAmount, currency).formattedAmountDot()
                                    )
                                )

                                cashback.value?.getIfNull()?.let {
                                    add(
                                        PaymentConfirmationRowDvo(
                                            title = Localizer.getString(R.string.shared_cashback),
                                            value = it.formattedAmountDot()
                                        )
                                    )
                                }

                                add(
                                    PaymentConfirmationRowDvo(
                                        title = Localizer.getString(R.string.payments_commission),
                                        value = Amount(commission, currency).formattedAmountDot()
                                    )
                                )
                            }

                            // Example: lastAmount 1000.0 and commission 150.0 give a total of
                            // 1150.0, drawn 1.3 times larger and bold; the spans are popped in
                            // reverse push order.
                            add(
                                PaymentConfirmationRowDvo(
                                    title = Localizer.getString(R.string.payments_total_amount),
                                    value = Truss()
                                        .pushSpan(RelativeSizeSpan(1.3f))
                                        .pushSpan(StyleSpan(Typeface.BOLD))
                                        .append(
                                            Amount(
                                                amount = lastAmount + (commission ?: 0.0),
                                                currency = currency
                                            ).formattedAmountDot()
                                        )
                                        .popSpan()
                                        .popSpan()
                                        .build(),
                                    titleGravity = Gravity.CENTER
                                )
                            )
                        }
                    }
            }
    }

    override fun observeConfirmationRows(): Observable<List<PaymentConfirmationItemDvo>> {
        return rows
            .flatMap {
                // Once rows hold a value, that list is emitted directly.
                if (it.isPresent()) {
                    return@flatMap it.get().toObservable()
                }

                // Builds the rows from the service details and pushes them into [rows]; emits nothing itself
                paymentsUseCase.observeServiceDetails(serviceId)
                    .filterOutOptional()
                    .map {
                        // Parameters whose entered value is missing or blank produce no row.
                        it.parameters.map { param ->
                            PaymentConfirmationRowDvo(title = param.description, value = values[param.parameter].orEmpty())
                        }
                            .filter { it.value.isNotEmpty() }
                    }
                    .doOnNext { rows.onNext(it.optional()) }
                    .ignoreElements()
                    .andThen(listOf<PaymentConfirmationItemDvo>().toObservable())
                    .filter { false }
            }
            .switchMap { rows ->
                onlineCheck.resetConfirmationRows()
                onlineCheck.observeConfirmationRows()
                    .map { if (onlineCheck.useOnlyConfirmationRowsFromOnlineCheck()) it else rows.plus(it).distinct() }
            }
    }

    override fun onPayClicked(result: Map<String, String>): Single<VmAction> {
        // BCC_INVEST does not set the online-check params or call the base pay flow; it only opens
        // the SMS verifier.
        return if (isBccInvest()) openBrokerRefillSmsVerifier()
        else onlineCheck.setParamsValues(result).andThen(super.onPayClicked(result))
    }

    fun openBrokerRefillSmsVerifier(): Single<VmAction> = VmAction { activity: StrongActivity ->
        val smsBehavior = BrokerRefillSmsBehavior(
            lastSelectedAccount?.id?.toLongOrNull() ?: 0L,
            values["ASERH"].orEmpty(),
            values["INBNF"].orEmpty(),
            lastAmount
        )
        val smsLauncher = SmsLauncher(smsBehavior)
        // The verifier's callback stores the received code in values through putSmsCode.
        val fragment = SmsVerifierFragment.newInstance(smsLauncher) { putSmsCode(it) }
        activity.addFragment(fragment) {
            // The back-stack entry carries the fragment's name, so onRepeatClicked can pop the
            // verifier off the stack.
            addToBackStack(fragment.name())
        }
    }.toSingle()

    private fun putSmsCode(smsCode: String) {
        // values is a read-only Map, so the code builds a new map with the two extra keys and
        // reassigns it instead of changing the old one.
        values = values.toMutableMap().apply {
            this["SEND_RECEIPT"] = "off"
            this["VERIFY_CODE"] = smsCode
        }
    }

    override fun doPayment(): Observable<PaymentResultDvo> {
        // With no chosen account, an empty id is sent.
        val accountId = lastSelectedAccount?.id ?: ""
        return doPayment(
            serviceId = this.serviceId,
            accountId = accountId,
            amount = lastAmount,
            params = {
                putAll(this@SimpleConfirmationBehavior.values)
                putAll(onlineCheck.getParamsForPay().blockingGet())
            },
            notifyInvoiceId = notifyInvoiceId
        )
    }

    override fun onRepeatClicked(activity: StrongActivity) {
        activity.supportFragmentManager.popBackStackImmediate()
    }

    override fun isValid() = validate(true)

    fun validate(needAmountCheck: Boolean): PaymentValidationDvo {
        // Missing or negative commissions count as 0.0 in the balance check.
        val commissionValue = max(0.0, this.commission.value?.getIfNull()?.amount?.value?.toDouble().orDef(0.0))
        // Commission counts as resolved only when a value is present and its state is 0 or -1.
        val isCommissionSuccess = commission.value?.isPresent().orDef(false) && (
                commission.value?.getIfNull()?.state == 0 ||
                        commission.value?.getIfNull()?.state == -1
                )
        // Example: balance 1000.0, lastAmount 900.0 and commission 150.0 give 1000.0 < 1050.0, so
        // the check fails and the second flag becomes true. With needAmountCheck false, only a
        // chosen account is required.
        val isAmountValid = lastSelectedAccount != null && (!needAmountCheck || (lastSelectedAccount!!.amount?.value?.toDouble().orDef(0.0) >= lastAmount + commissionValue))
        return PaymentValidationDvo(isAmountValid && isCommissionSuccess, !isAmountValid)
    }

    override fun onDataChanges(dvo: PaymentInvoiceRowDvo): Completable {
        // After the base change handling completes, commission is refetched, and any error from
        // that step is ignored.
        return super.onDataChanges(dvo)
            .andThen(
                fetchCommission()
                    .ignoreElement()
                    .onErrorComplete()
            )
    }

    /**
     * These three services keep their amount fixed; every other service allows editing.
     */
    override fun isAmountEditable() = when(serviceId) {
        "SHYM_SKIPASS", "PARKOVKA_SHYM", "KANATNAYA_SHIM" -> false
        else -> true
    }
}
