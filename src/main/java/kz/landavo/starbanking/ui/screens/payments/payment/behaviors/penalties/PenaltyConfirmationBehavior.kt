/*
 * Drives the confirmation step of a penalty payment. It tracks the account the user picks, asks
 * for the commission on the penalty amount from the online check, and builds the rows the
 * confirmation screen shows. Picking an account stores it, then runs validation and a commission
 * fetch. Building the rows fetches the commission once the service details arrive, then reads the
 * commission and cashback holders inherited from the base behavior. validate compares the account
 * balance with amount plus commission, and doPayment sends the stored form values merged with the
 * online check's pay parameters.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.behaviors.penalties

import android.graphics.Typeface
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.Gravity
import io.reactivex.Observable
import io.reactivex.Single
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
import kz.landavo.starbanking.ui.screens.payments.payment.check.penalty.PenaltyOnlineCheck
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationBehavior
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationDivider
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationItemDvo
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationRowDvo
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentValidationDvo
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultDvo
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerBehavior
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.extension.next
import kz.landavo.starbanking.utils.extension.toObservable
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.starbanking.utils.optional

class PenaltyConfirmationBehavior(
    serviceId: String,
    var values: Map<String, String>,
    val penaltyOnlineCheck: PenaltyOnlineCheck
) : BaseConfirmationBehavior(serviceId), PaymentConfirmationBehavior {

    /**
     * Stays null until selectAccounts runs. While it is null, validation fails and doPayment sends
     * an empty account id.
     */
    var lastSelectedAccount: AccountItemDvo? = null
    override val accountPicker: AccountsPickerBehavior = PaymentsAccountsBehavior()
    override val onlineCheck: OnlineCheck = penaltyOnlineCheck
    /**
     * Emits what fetchCommission writes into the commission holder: in progress first, then
     * success or failed.
     */
    override fun observeCommission(): Observable<Optional<CommissionAmount>> =
        commission
    override fun observeTitle(): Observable<String> = Localizer.getString(R.string.payments_paying).toObservable()
    /**
     * The action emitted is the one from doValidation. The commission is fetched after validation
     * and its result is dropped, so a failed fetch still yields the validation action.
     */
    override fun selectAccounts(accountItemDvo: AccountItemDvo): Single<VmAction> {
        lastSelectedAccount = accountItemDvo
        return doValidation().flatMap { vm ->
            fetchCommission()
                .map { vm }
                .onErrorReturnItem(vm)
        }
    }

    /**
     * Inside the params block, the form values go in first and the online check's parameters
     * second, so on a duplicate key the check's value wins. blockingGet blocks whichever thread
     * runs the block.
     */
    override fun doPayment(): Observable<PaymentResultDvo> {
        return doPayment(
            serviceId = serviceId,
            accountId = lastSelectedAccount?.id ?: "",
            amount = penaltyOnlineCheck.amount,
            params = {
                putAll(this@PenaltyConfirmationBehavior.values)
                val params = onlineCheck.getParamsForPay().blockingGet()
                putAll(params)
            },
            canRetryPayIfSuccess = false
        )
    }

    /**
     * Pops two back-stack entries at once, so the user goes back two screens.
     */
    override fun onRepeatClicked(activity: StrongActivity) {
        activity.supportFragmentManager.popBackStackImmediate()
        activity.supportFragmentManager.popBackStackImmediate()
    }

    /**
     * take(1) builds the rows from the first non-empty service details only and ignores later
     * updates. Errors from the commission fetch or validation fall back to the service, so the
     * rows are still built.
     */
    override fun observeConfirmationRows(): Observable<List<PaymentConfirmationItemDvo>> {
        return paymentsUseCase
            .observeServiceDetails(serviceId)
            .filterOutOptional()
            .take(1)
            // commission is requested once the service details arrive
            .flatMap { service ->
                fetchCommission()
                    .flatMap { doValidation() }
                    .toObservable()
                    .map { service }
                    .onErrorReturnItem(service)
            }
            .map { service ->
                val list = mutableListOf<PaymentConfirmationItemDvo>()
                // Row order: service description, one row per service parameter, the online
                // check's rows, a divider, then amount, cashback and commission when a commission
                // is known, and last the total.
                list.add(
                    PaymentConfirmationRowDvo(
                        title = Localizer.getString(R.string.payment_title),
                        value = service.serviceDesc
                    )
                )
                list.addAll(
                    service.parameters.map {
                        // A parameter with no entered value shows an empty string.
                        PaymentConfirmationRowDvo(
                            title = it.description,
                            value = values[it.parameter] ?: ""
                        )
                    }
                )
                // blockingFirst waits inside map for the online check's first list of rows.
                list.addAll(
                    onlineCheck.observeConfirmationRows().blockingFirst()
                )
                list.add(PaymentConfirmationDivider())
                // When this is null, the amount, cashback and commission rows are skipped and the
                // total equals the penalty amount alone.
                val commission = commission.value?.getIfNull()?.amount?.value
                if (commission != null) {
                    list.add(
                        PaymentConfirmationRowDvo(
                            title = Localizer.getString(R.string.payments_amount),
                            value = Amount(amount = penaltyOnlineCheck.amount, currency = currency).formattedAmountDot()
                        )
                    )
                    this.cashback.value?.getIfNull()?.let {
                        list.add(
                            PaymentConfirmationRowDvo(
                                title = Localizer.getString(R.string.shared_cashback),
                                value = it.formattedAmountDot()
                            )
                        )
                    }
                    list.add(
                        PaymentConfirmationRowDvo(
                            title = Localizer.getString(R.string.payments_commission),
                            value = Amount(value = commission, currency = currency).formattedAmountDot()
                        )
                    )
                }
                // The total is the penalty amount plus the commission, for example 5000 + 150 =
                // 5150. It is bold at 1.3 times size, and each of the two pushed spans is closed
                // by one of the two pops.
                list.add(
                    PaymentConfirmationRowDvo(
                        titleGravity = Gravity.CENTER,
                        title = Localizer.getString(R.string.payments_total_amount),
                        value = Truss()
                            .pushSpan(RelativeSizeSpan(1.3f))
                            .pushSpan(StyleSpan(Typeface.BOLD))
                            .append(
                                Amount(
                                    value = penaltyOnlineCheck.amount.toBigDecimal().add(commission ?: BigDecimal.ZERO),
                                    currency = currency
                                ).formattedAmountDot()
                            )
                            .popSpan()
                            .popSpan()
                            .build()
                    )
                )
                list
            }
    }

    override fun isValid(): PaymentValidationDvo = validate(true)

    /**
     * needAmountCheck false skips the balance check. A negative commission is clamped to 0 by max.
     * Example: balance 5100, amount 5000, commission 150 gives 5150 > 5100, so the result is
     * invalid.
     */
    fun validate(needAmountCheck: Boolean): PaymentValidationDvo {
        val commissionApprox = max(0.0, commission.value?.getIfNull()?.amount?.value?.toDouble() ?: 0.0)
        val valid =
            lastSelectedAccount != null &&
                penaltyOnlineCheck.amount > 0.0 &&
                (!needAmountCheck || (lastSelectedAccount?.amount?.value
                    ?: BigDecimal.ZERO) >= penaltyOnlineCheck.amount.toBigDecimal().add(BigDecimal.valueOf(commissionApprox)))
        // A balance error is reported only when an account is chosen and the amount is positive.
        // An amount of 0 is invalid but is not a balance error.
        return PaymentValidationDvo(
            isValid = valid,
            isBalanceError = !valid && lastSelectedAccount != null && penaltyOnlineCheck.amount > 0.0
        )
    }

    /**
     * Before the request it sets the commission to in progress and clears the cashback, so
     * observers see the reset. On success it stores the commission and cashback; on error it marks
     * the commission failed. The error then becomes an empty Optional, so this Single never fails.
     * accountDb is null when no account is chosen or its id is not numeric.
     */
    private fun fetchCommission(): Single<Optional<PaymentCommissionEntity>> {
        commission.next = CommissionAmount.inProgress().optional()
        cashback.next = Optional.empty()
        return makePaymentUseCase
            .getCommission(
                service = serviceId,
                amount = Amount(penaltyOnlineCheck.amount),
                accountDb = lastSelectedAccount?.id?.toLongOrNull()
            )
            .doOnSuccess {
                commission.next = CommissionAmount.inSuccess(it.commission).optional()
                cashback.next = it.cashback.optional()
            }
            .doOnError {
                commission.next = CommissionAmount.inFailed().optional()
                cashback.next = Optional.empty()
            }
            .map { it.optional() }
            .onErrorReturnItem(Optional.empty())
    }

}
