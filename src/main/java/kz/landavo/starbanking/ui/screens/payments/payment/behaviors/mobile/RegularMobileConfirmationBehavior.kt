/*
 * Confirms a regular (scheduled) mobile top-up by wrapping a one-off mobile confirmation behavior
 * and adding regular-payment scheduling on top. Display, commission, cashback, account selection
 * and repeat handling are passed straight to the wrapped behavior, while result rows and validity
 * merge both sources. Paying first opens an SMS verifier whose code is kept in a shared map, and
 * every request map is then filled by one helper from that map, the service's first parameter and
 * the schedule values held by the base class.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.behaviors.mobile

import io.reactivex.Observable
import kz.landavo.starbanking.data.model.JsonList
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.data.model.entity.PaymentCommissionEntity
import kz.landavo.starbanking.data.model.entity.payments.PaymentServiceDetailsModel
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.payments.payment.behaviors.BaseRegularPaymentsBehavior
import kz.landavo.starbanking.ui.screens.payments.payment.behaviors.simple.RegularSmsBehavior
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationBehavior
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationItemDvo
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentValidationDvo
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultDvo
import kz.landavo.starbanking.ui.screens.sms.SmsLauncher
import kz.landavo.starbanking.ui.screens.sms.SmsVerifierFragment
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.utils.extension.addFragment
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.extension.name
import kz.landavo.starbanking.utils.extension.toSingle

class RegularMobileConfirmationBehavior constructor(
        serviceId: String,
        amount: Amount,
        commissionValue: PaymentCommissionEntity?,
        phoneNumber: String,
        phoneNumberTitle: String,
        accountId: String,
        accountType: String,
        private val regularId: Long? = null
) : BaseRegularPaymentsBehavior(
        serviceId = serviceId,
        regularId = regularId
), PaymentConfirmationBehavior {

    /**
     * Built from the same constructor arguments, so it is the single source of service, account,
     * amount and phone number for this class.
     */
    private val mobileConfirmationBehavior: MobileConfirmationBehavior =
            MobileConfirmationBehavior(serviceId, amount, commissionValue, phoneNumber, phoneNumberTitle, accountId, accountType)
    /**
     * Extra request fields gathered during the flow, currently only the SMS code; they are copied
     * into every parameter map built by prepareParams.
     */
    private val values = HashMap<String, String>()

    override fun observeCommission() = mobileConfirmationBehavior.observeCommission()

    override fun observeCashback() = mobileConfirmationBehavior.observeCashback()

    override fun observeTitle() = mobileConfirmationBehavior.observeTitle()

    override fun selectAccounts(accountItemDvo: AccountItemDvo) = mobileConfirmationBehavior.selectAccounts(accountItemDvo)

    override fun provideResultRows(): Observable<List<PaymentConfirmationItemDvo>> {
        // Base regular-schedule rows come first, then each emission of the mobile rows is appended
        // to them.
        return super.provideResultRows()
                .flatMap { regularInfo ->
                    mobileConfirmationBehavior.provideResultRows()
                            .map { regularInfo + it }
                }
    }

    override fun observeConfirmationRows() = mobileConfirmationBehavior.observeConfirmationRows()

    /**
     * A non-null regularId turns the request into an edit of that schedule; otherwise a new
     * schedule is added.
     */
    override fun doPayment(): Observable<PaymentResultDvo> {
        return doPayment(
                mobileConfirmationBehavior.serviceId,
                mobileConfirmationBehavior.accountId,
                mobileConfirmationBehavior.amount.value.toDouble(),
                {
                    // The phone number goes under the first service parameter named in the details
                    // passed to the lambda, and prepareParams then adds the remaining fields.
                    this[it.parameters.firstOrNull()?.parameter.orEmpty()] = mobileConfirmationBehavior.phoneNumber
                    prepareParams(this)
                },
                action = if (regularId != null) "EDIT_REGULAR_PAYMENT" else "ADD_REGULAR_PAYMENT",
                isRegular = true
        )
    }

    /**
     * Valid only when both the mobile checks and the schedule checks pass; the balance-error flag
     * comes from the mobile behavior alone.
     */
    override fun isValid() = PaymentValidationDvo(mobileConfirmationBehavior.isValid().isValid && isRegularValid(), mobileConfirmationBehavior.isValid().isBalanceError)

    override fun onRepeatClicked(activity: StrongActivity) = mobileConfirmationBehavior.onRepeatClicked(activity)

    override fun onPayClicked(result: Map<String, String>) =
            VmAction { activity ->
                val params: HashMap<String, String> = HashMap()
                prepareParams(params)
                val smsLauncher = SmsLauncher(RegularSmsBehavior(params, mobileConfirmationBehavior.serviceId))
                // The callback only stores the code; it reaches a request the next time
                // prepareParams runs, such as in doPayment.
                val newInstance = SmsVerifierFragment.newInstance(smsLauncher) { code ->
                    values["VERIFY_CODE"] = code
                }
                // Added to the back stack under its own name, so back navigation returns to this
                // confirmation.
                activity.addFragment(newInstance) { addToBackStack(newInstance.name()) }
            }.toSingle()

    private fun prepareParams(fields: MutableMap<String, String>) {
        // Stored values are copied first, so any fixed field written below with the same key
        // replaces them.
        values.forEach {
            fields[it.key] = it.value
        }
        // getParams blocks the calling thread until service details arrive.
        getParams().firstOrNull()
                ?.let {
                    fields[it.parameter] = mobileConfirmationBehavior.phoneNumber
                }
        regularId?.let { fields["REGULAR_ID"] = it.toString() }
        fields["SERVICE_CODE"] = mobileConfirmationBehavior.serviceId
        fields["TRANSFER_TYPE"] = "PAYMENTS"
        fields["ACCOUNT_DB"] = mobileConfirmationBehavior.accountId
        // The amount is sent as a Double string, e.g. 1500 becomes "1500.0".
        fields["AMOUNT"] = mobileConfirmationBehavior.amount.value.toDouble().toString()
        fields["NAME"] = lastRegularName
        fields["PERIOD"] = lastPeriod
        fields["END_DATE"] = lastEndDate
        // Weekly payments are scheduled by weekday, others by start date
        if (lastPeriod == "W")
            fields["WEEKDAY"] = lastWeekday.value
        else
            fields["START_DATE"] = lastDate.value
    }

    private fun getParams(): JsonList<PaymentServiceDetailsModel.Param> {
        // Only the first emitted details are used, and their parameter list is returned.
        return paymentsUseCase.observeServiceDetails(mobileConfirmationBehavior.serviceId)
                .filterOutOptional()
                .take(1)
                .map { it.parameters }
                .blockingFirst()
    }
}
