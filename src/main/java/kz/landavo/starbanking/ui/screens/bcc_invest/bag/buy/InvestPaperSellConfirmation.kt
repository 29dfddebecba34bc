/*
 * Runs the confirmation flow for selling a given count of one investment paper through the shared
 * payment confirmation screen. The rows come from the live invest data: the paper whose id matches
 * is looked up, and its currency is recorded at the same time. Pressing pay clears any earlier SMS
 * code and opens the SMS screen with the order's map as signature, storing the code it returns.
 * doPayment then sends the order built from that currency and code, so rows and the SMS step must
 * come first, and the outcome becomes a result screen with the same rows and a history action.
 */
package kz.landavo.starbanking.ui.screens.bcc_invest.bag.buy

import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.rx2.asObservable
import kotlinx.coroutines.rx2.rxCompletable
import kz.landavo.starbanking.R
import kz.landavo.starbanking.Screens
import kz.landavo.starbanking.common.models.Currency
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.data.model.entity.CommissionAmount
import kz.landavo.starbanking.di.component.injector as appComponentInjector
import kz.landavo.starbanking.domain.models.invests.CreateInvestPaperSellOrder
import kz.landavo.starbanking.domain.useCase.BccInvestUseCase
import kz.landavo.starbanking.injector.injector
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
import kz.landavo.starbanking.utils.extension.toObservable
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.starbanking.utils.optional
import kz.landavo.startbanking.core.navigation.Router

class InvestPaperSellConfirmation(
    val paperCode: String,
    val id: String,
    val count: Int,
) : PaymentConfirmationBehavior {

    companion object {
        /**
         * Used as the id of the single result action and matched again in onActionClicked.
         */
        const val HISTORY_ACTION = "HISTORY_ACTION"
    }

    internal val router: Router
        get() = injector.router

    /**
     * Null until the SMS screen calls back; doPayment reads it through the order getter.
     */
    var smsCode: String? = null
    /**
     * Stays KZT until observeConfirmationRows finds the paper, so an order built before then
     * carries KZT.
     */
    var currency: Currency = Currency.KZT

    /**
     * Both getters resolve from the injector on every access rather than caching.
     */
    private val bccInvestUseCase: BccInvestUseCase
        get() = injector.domainComponent.bccInvestUseCase
    private val productsUseCase: ProductsContentUseCase
        get() = appComponentInjector.provideProductsContentUseCase()

    override fun observeTitle(): Observable<String> =
        Localizer.getString(R.string.shared_confirmation).toObservable()

    /**
     * Read once at construction, while continueBtnText below is looked up on each access.
     */
    override val actionTitle: String = Localizer.getString(R.string.payments_confirm)
    override val continueBtnText: String
        get() = Localizer.getString(R.string.payments_pay)
    /**
     * Also passed as the service id of the SMS signing behaviour.
     */
    override val serviceId: String = "sell_invest_paper"

    /**
     * Emits a new row list each time the invest data emits, with three rows and a divider when the
     * paper is found.
     */
    override fun observeConfirmationRows(): Observable<List<PaymentConfirmationItemDvo>> {
        return bccInvestUseCase.observeBccInvest().asObservable()
            .map { bccInve -> bccInve.papers }
            .map { papers ->
                mutableListOf<PaymentConfirmationItemDvo>().apply {
                    // If no paper has this id the list is empty and currency keeps its previous
                    // value; a currencyCost that is not a Currency name makes valueOf throw and
                    // errors the stream.
                    papers
                        .firstOrNull { id == it.id }
                        ?.let { paper ->
                            currency = Currency.valueOf(paper.currencyCost)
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
                            add(PaymentConfirmationDivider())
                            add(
                                PaymentConfirmationRowDvo(
                                    title = Localizer.getString(R.string.products_invests_confirmation_count),
                                    value = count.toString(),
                                )
                            )
                        }
                }

            }
    }

    /**
     * Selling carries no commission here, so a zero amount is always shown.
     */
    override fun observeCommission(): Observable<Optional<CommissionAmount>> =
        CommissionAmount(amount = Amount.ZERO).optional().toObservable()

    /**
     * Account choice has no effect on this flow.
     */
    override fun selectAccounts(accountItemDvo: AccountItemDvo): Single<VmAction> =
        VmAction {}.toSingle()

    /**
     * This emits a single fixed value: valid, with no balance error.
     */
    override fun observeMakePayValidation(): Observable<PaymentValidationDvo> =
        PaymentValidationDvo(
            isValid = true,
            isBalanceError = false,
        ).toObservable()

    /**
     * The returned action does nothing itself; the work happens as a side effect once the Single
     * succeeds.
     */
    override fun onPayClicked(result: Map<String, String>): Single<VmAction> =
        VmAction {}
            .toSingle()
            .doOnSuccess {
                // Cleared first so a code from an earlier attempt is not reused; the signature
                // below is therefore built with a null code.
                smsCode = null
                val behavior = SmsSellBehavior(
                    serviceId = serviceId,
                    signature = order.toMap()
                )
                // The callback stores the entered code, which the order getter picks up when
                // doPayment runs.
                router.navigateTo(Screens.sms(SmsLauncher(behavior)) {
                    smsCode = it
                })
            }

    /**
     * Success maps to an empty Optional and any thrown error to a filled one, so a failed sale
     * still yields a result screen instead of ending the stream.
     */
    override fun doPayment(): Observable<PaymentResultDvo> =
        rxCompletable { bccInvestUseCase.sellPaper(order) }
            .andThen(Optional.empty<Throwable>().toObservable())
            .onErrorResumeNext { throwable: Throwable -> throwable.optional().toObservable() }
            .flatMap { success: Optional<Throwable> ->
                this.observeConfirmationRows().map { rows -> rows to success }
            }
            .map { result ->
                val error = result.second.getIfNull()
                val rows = result.first

                PaymentResultDvo(
                    status = error?.let {
                        // Only set on failure; on success status is null. The message is the
                        // failed text, plus the error message on a new line when there is one.
                        PaymentResultStatusDvo(
                            status = PaymentResultStatusDvo.FAILED,
                            statusMessage = Localizer.getString(R.string.payments_status_failed) + (error.message?.let { "\n$it" } ?: ""),
                            visible = true,
                        )
                    },
                    rows = rows,
                    checks = emptyList(),
                    actions = listOf(
                        PaymentResultActionItemDvo(
                            id = HISTORY_ACTION,
                            name = Localizer.getString(R.string.products_invests_hitory),
                            icon = R.drawable.ic_requisite.toImageRequestBuilder(),
                        )
                    ),
                )
            }

    // The paper code is sent zero-padded to nine digits
    val order: CreateInvestPaperSellOrder
        get() = CreateInvestPaperSellOrder(
            currency = this.currency,
            paperCode = "%09d".format(paperCode.toLongOrNull()),
            count = count,
            smsCode = smsCode,
        )

    /**
     * Row actions are ignored for this flow.
     */
    override fun onRowActionClicked(
        dvo: PaymentInvoiceRowDvo,
        action: PaymentInvoiceRowDvo.Action,
    ): Single<VmAction> = VmAction {}.toSingle()

    /**
     * Cancelling needs no cleanup here.
     */
    override fun onCancelPayment(): Single<VmAction> = VmAction {}.toSingle()


    /**
     * Ids other than HISTORY_ACTION do nothing.
     */
    override fun onActionClicked(id: String): Single<VmAction> = VmAction {
        when (id) {
            HISTORY_ACTION -> {
                // After navigating, the fragment is looked up by the screen key; the safe cast and
                // call mean nothing happens if no InvestBagFragment is found under that tag.
                router.navigateTo(Screens.BccInvest.investBags())
                (it.supportFragmentManager
                    .findFragmentByTag(Screens.BccInvest.investBags().screenKey)
                        as? InvestBagFragment)
                    ?.showHistory()
            }
        }
    }.toSingle()
}
