/*
 * Adds or edits a regular payment by handing amount, commission, account and row handling to an
 * inner SimpleConfirmationBehavior built from the same arguments, while the base class supplies
 * the schedule fields. Paying goes through SMS verification: onPayClicked pushes the SMS screen,
 * and that screen's callback puts the code into the inner values. doPayment later sends those
 * values with the schedule, under an add or edit action chosen by whether regularId is set. When
 * isBccInvest is true, onPayClicked does not use this flow and returns the inner behavior's broker
 * refill SMS verifier instead.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.behaviors.simple

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.data.model.entity.CommissionAmount
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.payments.PaymentsAccountsBehavior
import kz.landavo.starbanking.ui.screens.payments.payment.behaviors.BaseRegularPaymentsBehavior
import kz.landavo.starbanking.ui.screens.payments.payment.check.OnlineCheck
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationItemDvo
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentValidationDvo
import kz.landavo.starbanking.ui.screens.payments.payment.request.PaymentInvoiceRowDvo
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultDvo
import kz.landavo.starbanking.ui.screens.sms.SmsLauncher
import kz.landavo.starbanking.ui.screens.sms.SmsVerifierFragment
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerBehavior
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.extension.addFragment
import kz.landavo.starbanking.utils.extension.name
import kz.landavo.starbanking.utils.extension.toSingle

/**
 * Реализация для добавления/редактирования регулярного платежа
 *
 * [productId] - на основании этого параметра формируется выбор счета списания [accountPicker]
 */
class RegularSimpleConfirmationBehavior(
    serviceId: String,
    values: Map<String, String>,
    onlineCheck: OnlineCheck,
    lastAmount: Double = 0.0,
    private val regularId: Long? = null,
    private val productId: Long?
) : BaseRegularPaymentsBehavior(serviceId, regularId) {

    /**
     * Holds the entered amount, the selected account and the parameter values that every later
     * step reads.
     */
    private val simpleConfirmationBehavior = SimpleConfirmationBehavior(
        serviceId,
        values,
        onlineCheck,
        lastAmount
    )

    override val amountForPicker: Double?
        get() = simpleConfirmationBehavior.lastAmount

    /**
     * A new picker is built on every read, and its last flag is true only when adding, that is
     * when regularId is null.
     */
    override val accountPicker: AccountsPickerBehavior
        get() = PaymentsAccountsBehavior(productId, true, regularId == null)

    override fun observeCommission(): Observable<Optional<CommissionAmount>> {
        return simpleConfirmationBehavior.observeCommission()
    }

    override fun observeTitle(): Observable<String> {
        return simpleConfirmationBehavior.observeTitle()
    }

    override fun selectAccounts(accountItemDvo: AccountItemDvo): Single<VmAction> {
        return simpleConfirmationBehavior.selectAccounts(accountItemDvo)
    }

    override fun onAmountEntered(amount: Double): Single<VmAction> {
        return simpleConfirmationBehavior.onAmountEntered(amount)
    }

    override fun provideResultRows(): Observable<List<PaymentConfirmationItemDvo>> {
        // Each emission of schedule rows subscribes to the inner rows, so the result lists the
        // schedule rows first, followed by the payment rows.
        return super.provideResultRows().flatMap { regularInfo ->
            simpleConfirmationBehavior
                .provideResultRows()
                .map {
                    regularInfo + it
                }
        }
    }

    override fun observeConfirmationRows(): Observable<List<PaymentConfirmationItemDvo>> {
        return simpleConfirmationBehavior.observeConfirmationRows()
    }

    override fun onPayClicked(result: Map<String, String>): Single<VmAction> {

        if (simpleConfirmationBehavior.isBccInvest()) {
            return simpleConfirmationBehavior.openBrokerRefillSmsVerifier()
        } else {
            return simpleConfirmationBehavior
                .onlineCheck.setParamsValues(result)
                .andThen(
                    VmAction {
                        // The fields sent with the SMS request are assembled the same way as the
                        // payment parameters.
                        val fields = hashMapOf<String, String>()
                        prepareParams(fields)
                        val behavior = RegularSmsBehavior(fields, simpleConfirmationBehavior.serviceId)
                        val launcher = SmsLauncher(behavior)
                        val fragment = SmsVerifierFragment.newInstance(launcher) {
                            putSmsCode(it)
                        }
                        it.addFragment(fragment) {
                            addToBackStack(fragment.name())
                        }
                    }.toSingle()
                )

        }
    }


    /**
     * Replaces the inner values with a copy that holds the code under VERIFY_CODE, overwriting any
     * earlier code, so doPayment sends it.
     */
    fun putSmsCode(smsCode: String) {
        val map = simpleConfirmationBehavior.values.toMutableMap()
        map.put("VERIFY_CODE", smsCode)
        simpleConfirmationBehavior.values = map

    }

    override fun doPayment(): Observable<PaymentResultDvo> {

        return doPayment(
            serviceId = simpleConfirmationBehavior.serviceId,
            accountId = simpleConfirmationBehavior.lastSelectedAccount?.id ?: "",
            amount = simpleConfirmationBehavior.lastAmount,
            params = {
                putAll(simpleConfirmationBehavior.values)
                putAll(simpleConfirmationBehavior.onlineCheck.getParamsForPay().blockingGet())
                prepareParams(this)
            },
            action = if (regularId != null) "EDIT_REGULAR_PAYMENT" else "ADD_REGULAR_PAYMENT",
            isRegular = true
        )
    }

    /**
     * Order matters: entered values go in first, online check parameters then overwrite equal
     * keys, and the fixed keys below overwrite both. getParamsForPay is read with blockingGet, so
     * the calling thread waits for it.
     */
    private fun prepareParams(fields: MutableMap<String, String>) {
        fields.putAll(simpleConfirmationBehavior.values)
        fields.putAll(simpleConfirmationBehavior.onlineCheck.getParamsForPay().blockingGet())
        if (regularId != null) {
            fields["REGULAR_ID"] = regularId.toString()
        }
        fields["SERVICE_CODE"] = simpleConfirmationBehavior.serviceId
        fields["TRANSFER_TYPE"] = "PAYMENTS"
        fields["ACCOUNT_DB"] = simpleConfirmationBehavior.lastSelectedAccount?.id ?: ""
        fields["AMOUNT"] = simpleConfirmationBehavior.lastAmount.toString()
        fields["NAME"] = lastRegularName
        fields["PERIOD"] = lastPeriod
        fields["END_DATE"] = lastEndDate
        // Only one of WEEKDAY or START_DATE is set: a weekly period "W" sends the weekday, and any
        // other period sends the start date.
        if (lastPeriod == "W") {
            fields["WEEKDAY"] = lastWeekday.value
        } else {
            fields["START_DATE"] = lastDate.value
        }
    }

    override fun onRepeatClicked(activity: StrongActivity) {
        simpleConfirmationBehavior.onRepeatClicked(activity)
    }

    override fun isValid(): PaymentValidationDvo {
        // The amount check is skipped here, and the result is valid only when both the inner check
        // and isRegularValid pass, so true and false give false. The balance error flag is passed
        // through from the inner result.
        val simpleResult = simpleConfirmationBehavior.validate(needAmountCheck = false)
        return PaymentValidationDvo(simpleResult.isValid && isRegularValid(), simpleResult.isBalanceError)
    }

    override fun onDataChanges(dvo: PaymentInvoiceRowDvo): Completable {
        return simpleConfirmationBehavior.onDataChanges(dvo)
    }

    override fun observeCashback(): Observable<Optional<Amount>> {
        return simpleConfirmationBehavior.observeCashback()
    }

}
