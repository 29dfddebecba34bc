/*
 * Builds the confirmation and result screens for moving money out of an investment trade account
 * to a destination account, plugged into the shared payment flow through
 * PaymentConfirmationBehavior. The screen first shows rows built from the constructor values.
 * onPayClicked then opens the SMS screen, whose callback stores the code in smsCode. doPayment
 * reads order, which is rebuilt on every access from the current smsCode, so it must run after
 * that callback for the code to be sent. The other hooks return a no-op VmAction, a fixed
 * validation or a zero commission.
 */
package kz.landavo.starbanking.ui.screens.bcc_invest.accounts.replenish

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import kotlinx.coroutines.rx2.asObservable
import kotlinx.coroutines.rx2.rxCompletable
import kz.landavo.starbanking.R
import kz.landavo.starbanking.Screens
import kz.landavo.starbanking.common.models.Currency
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.data.model.entity.CommissionAmount
import kz.landavo.starbanking.di.component.injector as componentInjector
import kz.landavo.starbanking.domain.models.invests.CreateInvestTransferOutOrder
import kz.landavo.starbanking.injector.injector
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationBehavior
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationDivider
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationItemDvo
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationRowDvo
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentValidationDvo
import kz.landavo.starbanking.ui.screens.payments.payment.request.PaymentInvoiceRowDvo
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultDvo
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultStatusDvo
import kz.landavo.starbanking.ui.screens.sms.SmsLauncher
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.usecases.products.ProductsContentUseCase
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.extension.toObservable
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.starbanking.utils.optional
import kz.landavo.startbanking.core.navigation.Router
import kz.landavo.starbanking.domain.useCase.BccInvestUseCase
import kz.landavo.starbanking.data.model.invests.BccInvestModel
import kz.landavo.starbanking.data.model.entity.BrokerEntity

/**
 * Holds one transfer request: the source trade account and its currency, the destination account
 * id and display name, and the amount to send.
 */
internal class InvestTradeAccountOutConfirmation(
    val tradeAccountId: String,
    val tradeAccountCurrency: Currency,
    val dstAccountId: String,
    val dstAccountName: String,
    val amount: Amount,
) : PaymentConfirmationBehavior {

    /**
     * Passed to SmsTransferBehavior together with the order map, which ties the SMS step to this
     * transfer type.
     */
    override val serviceId: String = "trade_acc_out_invest"
    override val actionTitle: String = Localizer.getString(R.string.payments_confirm)

    /**
     * The dependency getters look up the injectors on every read instead of caching an instance.
     */
    private val bccInvestUseCase: BccInvestUseCase
        get() = injector.domainComponent.bccInvestUseCase

    private val productsUseCase: ProductsContentUseCase
        get() = componentInjector.provideProductsContentUseCase()

    private val router: Router
        get() = injector.router

    /**
     * Stays null until the SMS screen calls back, and is reset to null on each pay click so a code
     * from an earlier attempt is not reused.
     */
    var smsCode: String? = null

    override fun observeTitle(): Observable<String> {
        return Localizer.getString(R.string.shared_confirmation)
            .toObservable()
    }

    override val continueBtnText: String
        get() = Localizer.getString(R.string.payments_pay)

    override fun observeConfirmationRows(): Observable<List<PaymentConfirmationItemDvo>> {
        // Rebuilds the same five items whenever either the invest model stream or the broker list
        // emits. Neither value is read, so the streams only drive re-emission. combineLatest emits
        // nothing until both have produced a value. When getIfNull() gives null, the broker list
        // falls back to an empty list.
        return Observable.combineLatest(
            bccInvestUseCase.observeBccInvest().asObservable(),
            productsUseCase.observe().map { it.getIfNull()?.brokerEntities ?: arrayListOf() },
            BiFunction { _: BccInvestModel, brokers: ArrayList<BrokerEntity> ->
                mutableListOf<PaymentConfirmationItemDvo>().apply {
                    add(
                        PaymentConfirmationRowDvo(
                            title = Localizer.getString(R.string.payments_from),
                            value = Localizer.getString(R.string.products_invests_trades_title),
                            subValue = tradeAccountId
                        )
                    )

                    add(
                        PaymentConfirmationRowDvo(
                            title = Localizer.getString(R.string.products_invests_confirmation_currency),
                            value = tradeAccountCurrency.shortName
                        )
                    )

                    add(
                        PaymentConfirmationRowDvo(
                            title = Localizer.getString(R.string.shared_where_to),
                            value = dstAccountName,
                            subValue = dstAccountId
                        )
                    )

                    // The divider separates the account details above it from the amount below it.
                    add(PaymentConfirmationDivider())

                    add(
                        PaymentConfirmationRowDvo(
                            title = Localizer.getString(R.string.shared_amount),
                            value = amount.formattedAmount()
                        )
                    )
                }
            }
        )
    }

    override fun observeMakePayValidation(): Observable<PaymentValidationDvo> {
        return PaymentValidationDvo(true, false).toObservable()
    }

    override fun selectAccounts(accountItemDvo: AccountItemDvo): Single<VmAction> {
        return VmAction { }.toSingle()
    }

    override fun onActionClicked(id: String): Single<VmAction> {
        return VmAction {}.toSingle()
    }

    override fun onRowActionClicked(
        dvo: PaymentInvoiceRowDvo,
        action: PaymentInvoiceRowDvo.Action
    ): Single<VmAction> {
        return VmAction {}.toSingle()
    }

    /**
     * The transfer is always shown with no commission, since the amount is Amount.ZERO.
     */
    override fun observeCommission(): Observable<Optional<CommissionAmount>> {
        return CommissionAmount(amount = Amount.ZERO)
            .optional()
            .toObservable()
    }

    override fun onPayClicked(result: Map<String, String>): Single<VmAction> {
        return VmAction {}
            .toSingle()
            .doOnSuccess {
                // smsCode is cleared before the behavior is built, so the order.toMap() call below
                // sees a null smsCode.
                smsCode = null

                val behavior = SmsTransferBehavior(
                    serviceId,
                    order.toMap()
                )

                router.navigateTo(
                    Screens.sms(SmsLauncher(behavior)) {
                        // Stores the code entered on the SMS screen, so later reads of order
                        // include it.
                        smsCode = it
                    }
                )
            }
    }

    override fun onCancelPayment(): Single<VmAction> {
        return VmAction {}.toSingle()
    }

    /**
     * order is read only when the rxCompletable block runs at subscription, so the code captured
     * from the SMS screen is sent. The stream pairs the transfer outcome with the confirmation
     * rows, so it emits one result for each rows emission rather than exactly one. Status is
     * FAILED when an error is present and SUCCESS otherwise. For example, an error with the
     * message "timeout" gives the failed text, a newline, then "timeout", while a null message
     * gives the failed text alone.
     */
    override fun doPayment(): Observable<PaymentResultDvo> {
        // A failed transfer is passed on as an Optional error so the result screen can show it
        return rxCompletable { bccInvestUseCase.transferOut(order) }
            .andThen(Optional.empty<Throwable>().toObservable())
            .onErrorResumeNext { it: Throwable -> it.optional().toObservable() }
            .flatMap { success -> observeConfirmationRows().map { it to success } }
            .map { (rows, error) ->
                PaymentResultDvo(
                    status = PaymentResultStatusDvo(
                        status = error.getIfNull()?.let { PaymentResultStatusDvo.FAILED }
                            ?: PaymentResultStatusDvo.SUCCESS,
                        statusMessage = error.getIfNull()?.let {
                            "${Localizer.getString(R.string.payments_status_failed)}${it.message?.let { msg -> "\n$msg" } ?: ""}"
                        } ?: Localizer.getString(R.string.payments_status_success),
                        visible = true
                    ),
                    rows = rows,
                    checks = emptyList(),
                    actions = emptyList()
                )
            }
    }

    /**
     * A computed property: each read builds a new order from the constructor values and whatever
     * smsCode holds at that moment. It sends amount.value rather than the formatted text.
     */
    val order: CreateInvestTransferOutOrder
        get() = CreateInvestTransferOutOrder(
            tradeAccId = tradeAccountId,
            tradeAccCur = tradeAccountCurrency,
            accountId = dstAccountId,
            amount = amount.value,
            smsCode = smsCode
        )
}
