/*
 * Builds the confirmation step for a regular penalty payment by wrapping a
 * PenaltyConfirmationBehavior and forwarding many screen queries to it, such as cashback,
 * commission, title, rows and account selection, while the base class supplies the schedule
 * fields. Paying first opens an SMS verifier whose launcher gets the scheduling parameters, and
 * the entered code is written back into the wrapped behavior's values as VERIFY_CODE. doPayment
 * then builds the request from those values, the online check's pay parameters and the schedule.
 * It marks the request as an edit when a regularId was given and as an addition otherwise.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.behaviors.penalties

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.data.model.entity.CommissionAmount
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.payments.PaymentsAccountsBehavior
import kz.landavo.starbanking.ui.screens.payments.payment.behaviors.BaseRegularPaymentsBehavior
import kz.landavo.starbanking.ui.screens.payments.payment.behaviors.simple.RegularSmsBehavior
import kz.landavo.starbanking.ui.screens.payments.payment.check.OnlineCheck
import kz.landavo.starbanking.ui.screens.payments.payment.check.penalty.PenaltyOnlineCheck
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

class RegularPenaltyConfirmationBehavior(
    serviceId: String,
    values: Map<String, String>,
    penaltyOnlineCheck: PenaltyOnlineCheck,
    private val regularId: Long? = null,
    private val productId: Long?,
) : BaseRegularPaymentsBehavior(serviceId, regularId) {
    
    companion object {
        private const val PARAM_REGULAR_ID = "REGULAR_ID"
        private const val PARAM_PERIOD = "PERIOD"
        private const val PARAM_START_DATE = "START_DATE"
        private const val PARAM_END_DATE = "END_DATE"
        private const val PARAM_WEEKDAY = "WEEKDAY"
    }
    
    /**
     * Holds the service id, entered values, selected account and online check. This class reads
     * them only when it builds a request, so their state at that moment decides what is sent.
     */
    internal val penaltyConfirmationBehavior = PenaltyConfirmationBehavior(
        serviceId,
        values,
        penaltyOnlineCheck
    )
    
    /**
     * The screen is valid only when the penalty validation (run with false) and the base schedule
     * check both pass. The balance error flag comes from the penalty validation alone, so a
     * complete penalty with an unfinished schedule gives isValid false and keeps its balance flag.
     */
    override fun isValid(): PaymentValidationDvo {
        val confirmationBehaviorValidationResult = penaltyConfirmationBehavior.validate(false)
        
        return PaymentValidationDvo(
            confirmationBehaviorValidationResult.isValid && isRegularValid(),
            confirmationBehaviorValidationResult.isBalanceError
        )
    }
    
    override fun observeCashback(): Observable<Optional<Amount>> {
        return penaltyConfirmationBehavior.observeCashback()
    }
    
    override fun onDataChanges(dvo: PaymentInvoiceRowDvo): Completable {
        return penaltyConfirmationBehavior.onDataChanges(dvo)
    }
    
    override fun observeConfirmationRows() = penaltyConfirmationBehavior.observeConfirmationRows()
    
    // Cards are only offered when a new regular payment is being created
    override val accountPicker: AccountsPickerBehavior = PaymentsAccountsBehavior(
        productId,
        true,
        regularId == null
    )
    
    override val onlineCheck: OnlineCheck
        get() = penaltyConfirmationBehavior.penaltyOnlineCheck
    
    override fun observeCommission(): Observable<Optional<CommissionAmount>> {
        return penaltyConfirmationBehavior.observeCommission()
    }
    
    override fun observeTitle(): Observable<String> {
        return penaltyConfirmationBehavior.observeTitle()
    }
    
    override fun selectAccounts(accountItemDvo: AccountItemDvo): Single<VmAction> {
        return penaltyConfirmationBehavior.selectAccounts(accountItemDvo)
    }
    
    /**
     * With no selected account, the account id becomes an empty string rather than null.
     */
    override fun doPayment(): Observable<PaymentResultDvo> {
        return doPayment(
            penaltyConfirmationBehavior.serviceId,
            penaltyConfirmationBehavior.lastSelectedAccount?.id.orEmpty(),
            penaltyConfirmationBehavior.penaltyOnlineCheck.amount,
            {
                this += penaltyConfirmationBehavior.values
                // blockingGet holds the calling thread until the online check's Single emits.
                // prepareParams fetches the same parameters again through params, so
                // getParamsForPay runs twice for each payment.
                this += penaltyConfirmationBehavior.onlineCheck.getParamsForPay().blockingGet()
                prepareParams(this)
            },
            false,
            if (regularId != null) "EDIT_REGULAR_PAYMENT" else "ADD_REGULAR_PAYMENT",
            true
        )
    }
    
    override fun onRepeatClicked(activity: StrongActivity) {
        penaltyConfirmationBehavior.onRepeatClicked(activity)
    }
    
    override fun provideResultRows(): Observable<List<PaymentConfirmationItemDvo>> {
        // For each emission of the base rows, the penalty rows are subscribed anew and appended,
        // so the base rows always come first.
        return super.provideResultRows().flatMap { base ->
            penaltyConfirmationBehavior.provideResultRows().map { base + it }
        }
    }
    
    /**
     * The parameters built here carry the schedule and account but no verification code. The code
     * arrives later through the listener, which adds it to values, and doPayment reads values. So
     * the code reaches the request only if this step finishes before doPayment.
     */
    override fun onPayClicked(result: Map<String, String>): Single<VmAction> = VmAction { activity ->
        val params = HashMap<String, String>()
        prepareParams(params)
        
        val fragment = SmsVerifierFragment.newInstance(
            launcher = SmsLauncher(
                RegularSmsBehavior(
                    fields = params,
                    serviceId = penaltyConfirmationBehavior.serviceId
                )
            ),
            inputCodeDoneListener = { code ->
                penaltyConfirmationBehavior.values += mapOf("VERIFY_CODE" to code)
            }
        )
        // The fragment is added to the back stack under its name, so going back returns to this
        // confirmation.
        activity.addFragment(fragment) {
            addToBackStack(fragment.name())
        }
    }.toSingle()
    
    /**
     * Keys written later replace earlier ones: values first, then the online check parameters,
     * then REGULAR_ID, then the fixed keys below. For example, an AMOUNT already in values is
     * replaced by the online check's amount.
     */
    private fun prepareParams(allData: MutableMap<String, String>) {
        allData += penaltyConfirmationBehavior.values
        allData += params
        if (regularId != null) {
            // REGULAR_ID is added only when an existing regular payment is edited.
            allData += PARAM_REGULAR_ID to regularId.toString()
        }
        
        allData["SERVICE_CODE"] = penaltyConfirmationBehavior.serviceId
        allData["TRANSFER_TYPE"] = "PAYMENTS"
        allData["ACCOUNT_DB"] =
            penaltyConfirmationBehavior.lastSelectedAccount?.id.orEmpty()
        allData["AMOUNT"] = penaltyConfirmationBehavior.penaltyOnlineCheck.amount.toString()
        allData["NAME"] = lastRegularName
        allData[PARAM_PERIOD] = lastPeriod
        allData[PARAM_END_DATE] = lastEndDate
        
        // Weekly payments are scheduled by weekday, the rest by start date
        if (lastPeriod == "W") {
            allData[PARAM_WEEKDAY] = lastWeekday.value
        } else {
            allData[PARAM_START_DATE] = lastDate.value
        }
    }
    
    /**
     * A computed getter that blocks and queries the online check again on each read, so it is
     * never cached.
     */
    private val params: Map<String, String>
        get() = penaltyConfirmationBehavior.onlineCheck.getParamsForPay().blockingGet()
}
