/*
 * Supplies a mobile payment's confirmation screen: its title, rows, cashback and validation as
 * observables, and the payment call itself. Rows are built in two stages. First an optional
 * source-account row comes from the account products stream. Then, for each such emission, the
 * service details are read once to add the phone, amount, cashback, commission and total rows.
 * Validation always passes, and the commission stream is always empty. Commission figures appear
 * only as rows, and only when commissionValue is given.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.behaviors.mobile

import android.graphics.Typeface
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.Gravity
import io.reactivex.Observable
import io.reactivex.Single
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.data.model.entity.CommissionAmount
import kz.landavo.starbanking.data.model.entity.PaymentCommissionEntity
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.misc.Truss
import kz.landavo.starbanking.ui.screens.payments.payment.behaviors.BaseConfirmationBehavior
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationBehavior
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationDivider
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationItemDvo
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationRowDvo
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentValidationDvo
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultDvo
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.decoro.MaskUtils
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.extension.mask
import kz.landavo.starbanking.utils.extension.toObservable
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.starbanking.utils.optional

/**
 * serviceId is passed to the base class. The account is fixed at construction. commissionValue,
 * when present, supplies the cashback and adds its commission to the total. A non-empty
 * phoneNumberTitle changes how the phone row is laid out.
 */
class MobileConfirmationBehavior(
    serviceId: String,
    val amount: Amount,
    val commissionValue: PaymentCommissionEntity?,
    val phoneNumber: String,
    val phoneNumberTitle: String,
    val accountId: String,
    val accountType: String
): BaseConfirmationBehavior(serviceId), PaymentConfirmationBehavior {
    override fun observeTitle(): Observable<String> {
        return Observable.just(Localizer.getString(R.string.shared_confirmation))
    }

    /**
     * Account selection is ignored: the returned action does nothing, so the payment always uses
     * accountId and accountType.
     */
    override fun selectAccounts(accountItemDvo: AccountItemDvo): Single<VmAction> {
        return VmAction { /* do nothing */ }.toSingle()
    }

    /**
     * An empty Optional is emitted when there is no commission entity or it carries no cashback.
     */
    override fun observeCashback(): Observable<Optional<Amount>> {
        return commissionValue?.cashback.optional().toObservable()
    }

    /**
     * Emits isValid() once; since that value is constant, the pay button's state never changes on
     * this screen.
     */
    override fun observeMakePayValidation(): Observable<PaymentValidationDvo> {
        return Observable.just(isValid())
    }

    /**
     * Always empty; any commission is shown through the confirmation rows instead.
     */
    override fun observeCommission(): Observable<Optional<CommissionAmount>> {
        return Optional.empty<CommissionAmount>().toObservable()
    }

    override fun observeConfirmationRows(): Observable<List<PaymentConfirmationItemDvo>> {
        return accountProductsContentUseCase
            .observe()
            .filterOutOptional()
            .map { it.getPaymentMethod(accountType, accountId).optional() }
            .map {
                // A source row and divider are added only when a payment method matches
                // accountType and accountId; otherwise the list starts with the phone row.
                val dvos = mutableListOf<PaymentConfirmationItemDvo>()
                if (it.isPresent()) {
                    dvos.add(PaymentConfirmationRowDvo(
                        title = Localizer.getString(R.string.payments_from),
                        value = it.get().paymentMethodName,
                        subValue = it.get().paymentMethodNumber.mask(),
                        icon = it.get().paymentMethodIcon
                    ))
                    dvos.add(PaymentConfirmationDivider())
                }
                // switchMap drops the work for an older account emission. take(1) matters because
                // rows are appended to this same mutable list, so a second details emission would
                // add every row again.
                dvos
            }
            .switchMap { dvos ->
                paymentsUseCase
                    .observeServiceDetails(serviceId)
                    .take(1)
                    .map { details ->
                        dvos.apply {
                            // With no title, the masked number is the row value. With a title, the
                            // title is the value and the masked number the subValue. The mask has
                            // ten digit slots after +7.
                            if (phoneNumberTitle.isEmpty()) {
                                add(PaymentConfirmationRowDvo(
                                    title = Localizer.getString(R.string.payments_phone),
                                    value = MaskUtils.maskValue("+7 (###) ### ## ##", phoneNumber),
                                    icon = providersImageLoader.serviceImage(serviceId, details.getIfNull()?.logo)
                                ))
                            } else {
                                add(PaymentConfirmationRowDvo(
                                    title = Localizer.getString(R.string.payments_phone),
                                    value = phoneNumberTitle,
                                    subValue = MaskUtils.maskValue("+7 (###) ### ## ##", phoneNumber),
                                    icon = providersImageLoader.serviceImage(serviceId, details.getIfNull()?.logo)
                                ))
                            }

                            add(PaymentConfirmationDivider())

                            // Amount, commission and, if non-null, cashback rows appear only with
                            // a commission entity. Without one, the list goes straight from the
                            // divider to the total.
                            if (commissionValue != null) {
                                add(PaymentConfirmationRowDvo(
                                    Localizer.getString(R.string.payments_amount),
                                    amount.formattedAmountDot()
                                ))
                                commissionValue.cashback?.let {
                                    add(PaymentConfirmationRowDvo(
                                        Localizer.getString(R.string.shared_cashback),
                                        it.formattedAmountDot()
                                    ))
                                }
                                add(PaymentConfirmationRowDvo(
                                    Localizer.getString(R.string.payments_commission),
                                    commissionValue.commission.formattedAmountDot()
                                ))
                            }

                            // The total is in the amount's currency; for example, 1000 with a
                            // commission of 50 shows 1050, and 1000 alone shows 1000.
                            val totalAmount = if (commissionValue == null) {
                                amount.value
                            } else {
                                amount.value.add(commissionValue.commission.value)
                            }

                            // The total is drawn 1.3 times larger and bold; each pushSpan has a
                            // matching popSpan so both spans close around the amount text.
                            add(PaymentConfirmationRowDvo(
                                Localizer.getString(R.string.payments_total_amount),
                                Truss()
                                    .pushSpan(RelativeSizeSpan(1.3f))
                                    .pushSpan(StyleSpan(Typeface.BOLD))
                                    .append(Amount(totalAmount, amount.currency).formattedAmountDot())
                                    .popSpan()
                                    .popSpan()
                                    .build(),
                                titleGravity = Gravity.CENTER
                            ))
                        }
                    }
            }
    }

    /**
     * The phone number is stored under the name of the service's first parameter, or under the
     * fallback key when the service lists none. The amount is sent as a double.
     */
    override fun doPayment(): Observable<PaymentResultDvo> {
        return doPayment(
            serviceId = serviceId,
            accountId = accountId,
            amount = amount.value.toDouble(),
            params = {
                this[it.parameters.firstOrNull()?.parameter ?: ""] = phoneNumber
            }
        )
    }

    override fun isValid(): PaymentValidationDvo {
        return PaymentValidationDvo(isValid = true, isBalanceError = false)
    }

    /**
     * Two synchronous pops remove two back-stack entries before control returns to the caller.
     */
    override fun onRepeatClicked(activity: StrongActivity) {
        activity.supportFragmentManager.popBackStackImmediate()
        activity.supportFragmentManager.popBackStackImmediate()
    }
}
