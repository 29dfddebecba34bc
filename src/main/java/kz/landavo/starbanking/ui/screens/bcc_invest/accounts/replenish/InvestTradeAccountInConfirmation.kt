/*
 * Drives a generic payment confirmation screen for moving money from a source account into an
 * invest trade account, by implementing PaymentConfirmationBehavior. The screen reads the title,
 * the button texts and the confirmation rows, which are built from the constructor values. Paying
 * is a two-step flow. onPayClicked clears smsCode and opens the SMS screen, whose callback writes
 * the code back into smsCode. doPayment then builds the order, now carrying that code, and sends
 * it through bccInvestUseCase.transferIn. Success or failure becomes a result screen that reuses
 * the same rows. doPayment therefore relies on onPayClicked and the SMS callback having run first.
 */
package kz.landavo.starbanking.ui.screens.bcc_invest.accounts.replenish

import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.scale

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

import kotlinx.coroutines.rx2.asObservable
import kotlinx.coroutines.rx2.rxCompletable

import kz.landavo.starbanking.R
import kz.landavo.starbanking.Screens
import kz.landavo.starbanking.common.models.Currency
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.data.model.entity.BrokerEntity
import kz.landavo.starbanking.data.model.entity.CommissionAmount
import kz.landavo.starbanking.data.model.invests.BccInvestModel
import kz.landavo.starbanking.di.component.injector as componentInjector
import kz.landavo.starbanking.domain.models.invests.CreateInvestTransferInOrder
import kz.landavo.starbanking.domain.useCase.BccInvestUseCase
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
import kz.landavo.starbanking.utils.optional
import kz.landavo.starbanking.utils.extension.toObservable
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.startbanking.core.navigation.Router

/**
 * tradeAccountId is only displayed, while tradeAccountAsehr and tradeAccountInbnf only feed the
 * order; a null commission hides both the commission and the total rows.
 */
class InvestTradeAccountInConfirmation(
    val tradeAccountId: String,
    val tradeAccountAsehr: String,
    val tradeAccountInbnf: String,
    val tradeAccountCurrency: Currency,
    val srcAccountId: String,
    val srcAccountName: String,
    val amount: Amount,
    val commission: Amount?
) : PaymentConfirmationBehavior {

    /**
     * These use custom getters, so the injector is queried on every access instead of being held
     * by the instance.
     */
    private val bccInvestUseCase: BccInvestUseCase get() = injector.domainComponent.bccInvestUseCase
    private val productsUseCase: ProductsContentUseCase get() = componentInjector.provideProductsContentUseCase()
    private val router: Router get() = injector.router
    /**
     * Written by the SMS screen callback and read by order; null until a code arrives and reset to
     * null on each pay click.
     */
    var smsCode: String? = null

    override val serviceId: String = "trade_acc_out_invest"
    /**
     * Resolved once when the object is built, whereas continueBtnText looks its string up again on
     * every read.
     */
    override val actionTitle: String = Localizer.getString(R.string.payments_confirm)

    override fun observeTitle(): Observable<String> = Localizer.getString(R.string.shared_confirmation).toObservable()
    override val continueBtnText: String get() = Localizer.getString(R.string.payments_pay)

    /**
     * combineLatest emits nothing until both the invest stream and the products stream have
     * emitted once, then rebuilds the whole list on every later emission from either.
     */
    override fun observeConfirmationRows(): Observable<List<PaymentConfirmationItemDvo>> {
        return Observable.combineLatest(
            bccInvestUseCase.observeBccInvest().asObservable(),
            productsUseCase.observe().map { it.getIfNull()?.brokerEntities ?: ArrayList() },
            BiFunction { bccInvest: BccInvestModel, brokers: ArrayList<BrokerEntity> ->
                mutableListOf<PaymentConfirmationItemDvo>().apply {
                // Rows appear in a fixed order: source account, currency, destination trade
                // account, divider, optional commission, amount, optional total.
                add(
                    PaymentConfirmationRowDvo(
                        title = Localizer.getString(R.string.payments_from),
                        value = srcAccountName,
                        subValue = srcAccountId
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
                        value = Localizer.getString(R.string.products_invests_trades_title),
                        subValue = tradeAccountId
                    )
                )
                add(PaymentConfirmationDivider())
                if (commission != null) {
                    add(
                        PaymentConfirmationRowDvo(
                            title = Localizer.getString(R.string.shared_commission),
                            value = commission.formattedAmount()
                        )
                    )
                }
                add(
                    PaymentConfirmationRowDvo(
                        title = Localizer.getString(R.string.shared_amount),
                        value = amount.formattedAmount()
                    )
                )
                // A total is shown only when the commission shares the amount's currency; with a
                // commission in USD and an amount in KZT the two are not summed and no total row
                // appears.
                if (commission != null && commission.currency == amount.currency) {
                    add(
                        PaymentConfirmationRowDvo(
                            title = Localizer.getString(R.string.shared_total),
                            value = buildSpannedString {
                                bold {
                                    // The sum from amount.plus is rendered bold at 1.3 times the
                                    // normal text size.
                                    scale(1.3f) { append(amount.plus(commission).formattedAmount()) }
                                }
                            }
                        )
                    )
                }
            }})
    }

    override fun observeCommission(): Observable<Optional<CommissionAmount>> {
        // The reported commission is a constant zero, independent of the commission passed to the
        // constructor.
        return CommissionAmount(Amount.ZERO).optional().toObservable()
    }

    override fun observeMakePayValidation(): Observable<PaymentValidationDvo> {
        // Emits a single fixed validation value and never recomputes it.
        return PaymentValidationDvo(true, false).toObservable()
    }

    override fun selectAccounts(accountItemDvo: AccountItemDvo): Single<VmAction> {
        return VmAction {}.toSingle()
    }

    override fun onPayClicked(result: Map<String, String>): Single<VmAction> {
        // The action itself is empty; the work happens as a side effect once the Single succeeds.
        return VmAction {}.toSingle().doOnSuccess {
            // Clearing first means a code left over from an earlier attempt cannot leak into the
            // order handed to the SMS behavior below.
            smsCode = null
            val behavior = SmsTransferInBehavior(serviceId, order.toMap())
            // The callback stores the entered code on this instance, so the next read of order
            // includes it.
            router.navigateTo(Screens.sms(SmsLauncher(behavior)) { this.smsCode = it })
        }
    }

    override fun onCancelPayment(): Single<VmAction> {
        return VmAction {}.toSingle()
    }

    override fun doPayment(): Observable<PaymentResultDvo> {
        // Runs the suspending transfer as a Completable. Success is mapped to an empty Optional
        // and any error to an Optional holding the throwable, so the stream does not terminate
        // with an error. The rows are then paired with that outcome, and a result is emitted for
        // every row emission.
        return rxCompletable {
            bccInvestUseCase.transferIn(order)
        }
            .andThen(Optional.empty<Throwable>().toObservable())
            .onErrorResumeNext { it: Throwable -> it.optional().toObservable() }
            .flatMap { result ->
                observeConfirmationRows().map { it to result }
            }
            .map { (rows, result) ->
                val error = result.getIfNull()
                // The failure message is the localized failed text, then a line break and the error
                // message when the throwable has one.
                PaymentResultDvo(
                    status = PaymentResultStatusDvo(
                        status = if (error == null) "SUCCESS" else "FAILED",
                        statusMessage = error
                            ?.let { Localizer.getString(R.string.payments_status_failed) + (it.message?.let { msg -> "\n" + msg } ?: "") }
                            ?: Localizer.getString(R.string.payments_status_success),
                        visible = true
                    ),
                    rows = rows,
                    checks = emptyList(),
                    actions = emptyList()
                )
            }
    }

    /**
     * Same no-op as onCancelPayment: each returns an empty action and triggers nothing.
     */
    override fun onActionClicked(id: String): Single<VmAction> {
        return VmAction {}.toSingle()
    }

    /**
     * Row actions are ignored in the same way, returning an empty action.
     */
    override fun onRowActionClicked(dvo: PaymentInvoiceRowDvo, action: PaymentInvoiceRowDvo.Action): Single<VmAction> {
        return VmAction {}.toSingle()
    }

    // Built on each access so it carries the latest SMS code
    val order: CreateInvestTransferInOrder
        get() = CreateInvestTransferInOrder(
            tradeAccountAsehr,
            tradeAccountInbnf,
            srcAccountId,
            amount.value,
            smsCode
        )
}
