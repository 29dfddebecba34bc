/*
 * Drives the confirmation, SMS and result steps for buying one investment paper, chosen by code,
 * at a fixed price. The confirmation rows come from combining live streams of invest data, paper
 * offers and broker lists, and building them also writes the paper's currency into the mutable
 * currency field. Paying opens an SMS screen whose callback fills smsCode. The order getter reads
 * both fields, so the rows must have emitted and the code must have been entered before doPayment
 * sends the order. doPayment turns success or failure into a result screen that reuses the same
 * rows and offers a history action.
 */
package kz.landavo.starbanking.ui.screens.bcc_invest.bag.buy

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function3
import java.math.BigDecimal
import kotlinx.coroutines.rx2.asObservable
import kotlinx.coroutines.rx2.rxCompletable
import kz.landavo.starbanking.R
import kz.landavo.starbanking.Screens
import kz.landavo.starbanking.common.models.Currency
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.data.model.entity.BrokerEntity
import kz.landavo.starbanking.data.model.entity.CommissionAmount
import kz.landavo.starbanking.data.model.invests.BccInvestModel
import kz.landavo.starbanking.data.model.invests.InvestPaperOfferModel
import kz.landavo.starbanking.di.component.getInjector as getInjectorExt
import kz.landavo.starbanking.domain.models.invests.CreateInvestPaperBuyOrder
import kz.landavo.starbanking.domain.useCase.BccInvestUseCase
import kz.landavo.starbanking.injector.getInjector
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.base.images.toImageRequestBuilder
import kz.landavo.starbanking.ui.screens.bcc_invest.bag.InvestBagFragment
import kz.landavo.starbanking.ui.screens.bcc_invest.investBags
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationBehavior
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationDivider
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationItemDvo
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationRowDvo
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentValidationDvo
import kz.landavo.starbanking.ui.screens.payments.payment.request.PaymentInvoiceRowDvo
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultActionItemDvo
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultDvo
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultStatusDvo
import kz.landavo.starbanking.ui.screens.sms.SmsLauncher
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.usecases.products.ProductsContentUseCase
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.extension.toAmount
import kz.landavo.starbanking.utils.extension.toObservable
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.starbanking.utils.optional
import kz.landavo.startbanking.core.navigation.Router

/**
 * Constructor values stay fixed for one purchase: account is shown only as a sub-value, paperCode
 * selects the offer, and price is both the displayed total and the ordered price.
 */
class InvestPaperBuyConfirmation(
    val account: String,
    val paperCode: String,
    val price: BigDecimal,
) : PaymentConfirmationBehavior {

    /**
     * Null until the SMS screen reports a code, and reset to null on each pay click so the code
     * from a previous attempt is dropped.
     */
    var smsCode: String? = null
    /**
     * Stays KZT until a rows emission finds the paper, then takes the offer's currency name;
     * Currency.valueOf throws if that name matches no enum constant, which fails that rows stream.
     */
    var currency: Currency = Currency.KZT

    companion object {
        /**
         * Action id that ties the result screen's history button to the matching branch in
         * onActionClicked.
         */
        const val HISTORY_ACTION = "HISTORY_ACTION"
    }

    override val actionTitle: String = Localizer.getString(R.string.payments_confirm)

    /**
     * Passed with the order map to SmsBehavior, so it identifies this operation on the SMS step.
     */
    override val serviceId: String = "buy_invest_paper"

    /**
     * These getters resolve the dependency from the injector on each access instead of holding a
     * reference.
     */
    private val router: Router get() = getInjector().router

    private val bccInvestUseCase: BccInvestUseCase get() = getInjector().domainComponent.bccInvestUseCase

    private val productsUseCase: ProductsContentUseCase get() = getInjectorExt().provideProductsContentUseCase()

    override fun observeTitle(): Observable<String> {
        return Localizer.getString(R.string.shared_confirmation).toObservable()
    }

    override val continueBtnText: String get() = Localizer.getString(R.string.payments_pay)

    override fun observeConfirmationRows(): Observable<List<PaymentConfirmationItemDvo>> {
        // combineLatest emits only after all three sources have emitted once, then again whenever
        // any of them changes, rebuilding the whole list each time. Only the offers list feeds the
        // rows, and a null products value gives an empty broker list.
        return Observable.combineLatest(
            bccInvestUseCase.observeBccInvest().asObservable(),
            bccInvestUseCase.observePapersOffers().asObservable(),
            productsUseCase.observe().map { it.getIfNull()?.brokerEntities ?: ArrayList() },
            Function3 { bccInvest: BccInvestModel, papers: List<InvestPaperOfferModel>, brokers: ArrayList<BrokerEntity> ->
                mutableListOf<PaymentConfirmationItemDvo>().apply {
                    add(
                        PaymentConfirmationRowDvo(
                            title = Localizer.getString(R.string.payments_from),
                            value = Localizer.getString(R.string.products_invests_trades_title),
                            subValue = account
                        )
                    )
                    add(PaymentConfirmationDivider())
                    // If no offer has this code, the list holds just the account row and one
                    // divider, and currency keeps its last value.
                    papers.firstOrNull { paperCode == it.code }?.let { paper ->
                        currency = Currency.valueOf(paper.currency)
                        add(
                            PaymentConfirmationRowDvo(
                                title = Localizer.getString(R.string.products_invests_tiker),
                                value = paper.tiker
                            )
                        )
                        add(
                            PaymentConfirmationRowDvo(
                                title = Localizer.getString(R.string.products_invests_type),
                                value = paper.kind
                            )
                        )
                        add(
                            PaymentConfirmationRowDvo(
                                title = Localizer.getString(R.string.products_invests_confirmation_name),
                                value = paper.name
                            )
                        )
                        // Nominal uses the offer's denomination while the total row uses the
                        // constructor price, both formatted in the offer's currency.
                        add(
                            PaymentConfirmationRowDvo(
                                title = Localizer.getString(R.string.products_invests_form_price_nominal),
                                value = paper.denomination.toAmount(paper.currency).formattedAmount()
                            )
                        )
                        add(PaymentConfirmationDivider())
                        add(
                            PaymentConfirmationRowDvo(
                                title = Localizer.getString(R.string.products_invests_confirmation_total),
                                value = Amount(price, paper.currency).formattedAmount()
                            )
                        )
                    }
                }
            }
        )
    }

    /**
     * Returns an empty action at once; navigation is a side effect on success, so the SMS screen
     * opens only when the returned Single is subscribed.
     */
    override fun onPayClicked(result: Map<String, String>): Single<VmAction> = VmAction {}.toSingle()
        .doOnSuccess {
            smsCode = null
            // order is built here with smsCode just cleared, so the map handed to the SMS step
            // carries no code.
            val behavior = SmsBehavior(serviceId, order.toMap())
            router.navigateTo(Screens.sms(SmsLauncher(behavior)) { smsCode = it })
        }

    /**
     * Rebuilt on every read, so it reflects currency and smsCode as they stand at that moment.
     */
    val order: CreateInvestPaperBuyOrder
        get() = CreateInvestPaperBuyOrder(
            currency,
            paperCode,
            price,
            smsCode
        )

    override fun onCancelPayment(): Single<VmAction> = VmAction {}.toSingle()

    override fun doPayment(): Observable<PaymentResultDvo> {
        // The suspend order call is wrapped in a Completable. Success becomes an empty Optional
        // and an order error becomes an Optional holding it, so a failed order still reaches the
        // result screen instead of ending the stream. flatMap then subscribes to the live rows, so
        // each later rows emission yields another result with the same outcome.
        return rxCompletable { bccInvestUseCase.orderPaper(order) }
            .andThen(Optional.empty<Throwable>().toObservable())
            .onErrorResumeNext { it: Throwable -> it.optional().toObservable() }
            .flatMap { result ->
                observeConfirmationRows().map { it to result }
            }
            .map { (rows, result) ->
                val error = result.getIfNull()
                // A null status marks success; only an error produces the failed status.
                PaymentResultDvo(
                    status = error?.let {
                        // For an error message of Timeout, the text is the failed string, a
                        // newline, then Timeout; with a null message, only the failed string
                        // appears.
                        PaymentResultStatusDvo(
                            status = PaymentResultStatusDvo.FAILED,
                            statusMessage = "${Localizer.getString(R.string.payments_status_failed)}${error.message?.let { "\n$it" } ?: ""}",
                            visible = true
                        )
                    },
                    rows = rows,
                    checks = listOf(),
                    actions = listOf(
                        PaymentResultActionItemDvo(
                            id = HISTORY_ACTION,
                            name = Localizer.getString(R.string.products_invests_hitory),
                            icon = R.drawable.ic_requisite.toImageRequestBuilder(),
                        )
                    )
                )
            }
    }

    override fun observeCommission(): Observable<Optional<CommissionAmount>> {
        // Always reports a zero commission, emitted once.
        return CommissionAmount(Amount.ZERO).optional().toObservable()
    }

    override fun selectAccounts(accountItemDvo: AccountItemDvo): Single<VmAction> {
        return VmAction { }.toSingle()
    }

    override fun observeMakePayValidation(): Observable<PaymentValidationDvo> =
        PaymentValidationDvo(true, false).toObservable()

    /**
     * The lambda's argument supplies supportFragmentManager; ids other than HISTORY_ACTION do
     * nothing.
     */
    override fun onActionClicked(id: String): Single<VmAction> = VmAction {
            when (id) {
                HISTORY_ACTION -> {
                    // Returns to the invest bags screen first, then looks that fragment up by the
                    // same screen key and calls showHistory only if it is an InvestBagFragment; if
                    // the lookup finds nothing, the call is skipped.
                    router.backTo(Screens.BccInvest.investBags())
                    (it.supportFragmentManager.findFragmentByTag(Screens.BccInvest.investBags().screenKey) as? InvestBagFragment)?.showHistory()
                }
            }
        }.toSingle()

    /**
     * Row actions have no effect for this purchase and complete with an empty action.
     */
    override fun onRowActionClicked(
        dvo: PaymentInvoiceRowDvo, action: PaymentInvoiceRowDvo.Action
    ): Single<VmAction> = VmAction {}.toSingle()

}
