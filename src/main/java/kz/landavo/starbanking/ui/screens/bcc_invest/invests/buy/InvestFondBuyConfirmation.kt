/*
 * Drives the confirmation step for buying into an investment fund through the shared payment
 * confirmation flow. Building the confirmation rows combines the latest invest data with the
 * broker list, and it also records the fund's currency, which the order reads later. Paying opens
 * the SMS screen with the order as a map and stores the code that screen returns. doPayment then
 * submits the order with the current currency and smsCode, and turns success or failure into a
 * result that reuses the rows. So the rows must have been observed and the SMS step finished
 * before doPayment; otherwise the order goes out with KZT and a null code.
 */
package kz.landavo.starbanking.ui.screens.bcc_invest.invests.buy

import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.rx2.asObservable
import kotlinx.coroutines.rx2.rxCompletable
import kz.landavo.starbanking.R
import kz.landavo.starbanking.Screens
import kz.landavo.starbanking.common.models.Currency
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.data.model.entity.CommissionAmount
import kz.landavo.starbanking.domain.models.invests.CreateInvestFondBuyOrder
import kz.landavo.starbanking.injector.injector
import kz.landavo.starbanking.di.component.injector as componentInjector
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
import kz.landavo.starbanking.utils.optional
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.extension.toObservable
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.starbanking.domain.useCase.BccInvestUseCase
import kz.landavo.starbanking.usecases.products.ProductsContentUseCase
import kz.landavo.startbanking.core.navigation.Router
import java.math.BigDecimal

class InvestFondBuyConfirmation(
    val id: String,
    val accountId: String,
    val price: BigDecimal
) : PaymentConfirmationBehavior {
    /**
     * Each of these three getters looks its dependency up in the injector on every access instead
     * of holding it.
     */
    private val bccInvestUseCase: BccInvestUseCase
        get() = injector.domainComponent.bccInvestUseCase
    private val productsUseCase: ProductsContentUseCase
        get() = componentInjector.provideProductsContentUseCase()
    private val router: Router
        get() = injector.router

    /**
     * Cleared at the start of each pay click and set only by the SMS screen callback, so it is
     * null until that screen reports a code.
     */
    var smsCode: String? = null
    /**
     * Starts as KZT and changes only when observeConfirmationRows finds the fund whose id matches.
     */
    var currency: Currency = Currency.KZT
    override val serviceId = "buy_invest_fond"

    /**
     * Built anew on every read, so it picks up the latest currency and smsCode; onPayClicked reads
     * it while smsCode is still null.
     */
    val order: CreateInvestFondBuyOrder
        get() = CreateInvestFondBuyOrder(currency, id, accountId, price, smsCode)

    override fun observeTitle(): Observable<String> {
        return Localizer.getString(R.string.shared_confirmation).toObservable()
    }

    override val continueBtnText: String
        get() = Localizer.getString(R.string.payments_pay)

    override fun observeConfirmationRows(): Observable<List<PaymentConfirmationItemDvo>> {
        val data = bccInvestUseCase.observeBccInvest().asObservable()
        // Falls back to an empty list when getIfNull yields null or its brokerEntities is null.
        val brokers = productsUseCase.observe().map { it.getIfNull()?.brokerEntities ?: ArrayList() }
        // combineLatest emits nothing until both sources have emitted once, then rebuilds the
        // whole list whenever either one emits.
        return Observable.combineLatest(data, brokers) { bccInvest, brokers ->
            mutableListOf<PaymentConfirmationItemDvo>().apply {
                PaymentConfirmationRowDvo(
                    title = Localizer.getString(R.string.payments_from),
                    value = Localizer.getString(R.string.products_invests_trades_title),
                    subValue = accountId
                ).let { add(it) }
                add(PaymentConfirmationDivider())
                // The fund rows, and the currency update, happen only when an entry in divvy has
                // this id; otherwise the list holds just the source row and the divider, and
                // currency keeps its earlier value.
                bccInvest.divvy.firstOrNull { id == it.id }?.let {
                    currency = Currency.valueOf(it.currency)
                    PaymentConfirmationRowDvo(
                        title = Localizer.getString(R.string.products_invests_fond_pif),
                        value = it.name
                    ).let { add(it) }
                    PaymentConfirmationRowDvo(
                        title = Localizer.getString(R.string.shared_currency),
                        value = it.currency
                    ).let { add(it) }
                    // Shows the requested price formatted in the fund's own currency rather than
                    // in the currency field.
                    PaymentConfirmationRowDvo(
                        title = Localizer.getString(R.string.products_invests_confirmation_total),
                        value = Amount(price, it.currency).formattedAmount()
                    ).let { add(it) }
                }
            }
        }
    }

    /**
     * The returned action does nothing; navigation to the SMS screen is a side effect on success,
     * and the earlier code is dropped first so a code from a previous attempt is never reused.
     */
    override fun onPayClicked(result: Map<String, String>): Single<VmAction> {
        return VmAction {}.toSingle().doOnSuccess {
            smsCode = null
            SmsBehavior(serviceId, order.toMap()).let { smsBehavior ->
                router.navigateTo(Screens.sms(SmsLauncher(smsBehavior)) {
                    smsCode = it
                })
            }
        }
    }

    /**
     * orderFond runs as a suspend call; completion emits an empty optional, and an error is turned
     * into an optional holding it, so the stream itself does not fail. flatMap then subscribes to
     * the rows, so each later row emission yields another result. Status is null on success. On
     * failure with message "X" the text is the failed string, a newline, then "X"; with a null
     * message it is the failed string alone.
     */
    override fun doPayment(): Observable<PaymentResultDvo> {
        // An empty optional means the order went through; otherwise it carries the error
        return rxCompletable { bccInvestUseCase.orderFond(order) }
            .andThen(Optional.empty<Throwable>().toObservable())
            .onErrorResumeNext { it: Throwable -> it.optional().toObservable() }
            .flatMap { result -> observeConfirmationRows().map { it to result } }
            .map { (rows, result) ->
                PaymentResultDvo(
                    status = result.getIfNull()?.let {
                        PaymentResultStatusDvo(
                            status = PaymentResultStatusDvo.FAILED,
                            statusMessage = it.message?.let { msg -> "${Localizer.getString(R.string.payments_status_failed)}\n$msg" } ?: Localizer.getString(R.string.payments_status_failed),
                            visible = true
                        )
                    },
                    rows = rows,
                    checks = emptyList(),
                    actions = emptyList()
                )
            }
    }

    /**
     * Commission is always reported as zero.
     */
    override fun observeCommission(): Observable<Optional<CommissionAmount>> {
        return CommissionAmount(Amount.ZERO).optional().toObservable()
    }

    /**
     * This and the remaining handlers return a no-op action and have no side effects.
     */
    override fun selectAccounts(accountItemDvo: AccountItemDvo): Single<VmAction> {
        return VmAction {}.toSingle()
    }

    override fun observeMakePayValidation(): Observable<PaymentValidationDvo> {
        return PaymentValidationDvo(true, false).toObservable()
    }

    override fun onActionClicked(id: String): Single<VmAction> {
        return VmAction {}.toSingle()
    }

    override fun onRowActionClicked(dvo: PaymentInvoiceRowDvo, action: PaymentInvoiceRowDvo.Action): Single<VmAction> {
        return VmAction {}.toSingle()
    }

    override fun onCancelPayment(): Single<VmAction> {
        return VmAction {}.toSingle()
    }

}
