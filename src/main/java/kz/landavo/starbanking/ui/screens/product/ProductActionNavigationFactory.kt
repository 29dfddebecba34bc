/*
 * Turns a product action id and the tapped list item into a navigation step: goTo returns a Single
 * of VmAction, and the VmAction's lambda navigates through its argument by starting the transfer
 * activity, pushing a fragment, opening a bottom sheet or showing an alert. Cashback items go to a
 * cashback transfer whatever the action id is, home items branch on the action string, and any
 * other item type yields an empty action. Some branches first load data such as card products,
 * accounts info or payment services, so the VmAction is only emitted once those Singles succeed,
 * and any error ends the chain.
 */
package kz.landavo.starbanking.ui.screens.product

import android.content.Context
import android.text.InputType

import io.reactivex.Single

import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ext.showAlert
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.payments.payment.behaviors.simple.SimpleConfirmationBehavior
import kz.landavo.starbanking.ui.screens.payments.payment.check.NoOnlineCheck
import kz.landavo.starbanking.ui.screens.payments.payment.request.RequestInvoiceRowResult
import kz.landavo.starbanking.ui.screens.payments.payment.request.editable.EditablePaymentInvoiceRowDvo
import kz.landavo.starbanking.ui.screens.product.actions.credit.CreditRepayFragment
import kz.landavo.starbanking.ui.screens.product.actions.credit.CreditRepayLauncher
import kz.landavo.starbanking.ui.screens.product.actions.reissue.CardReissueFragment
import kz.landavo.starbanking.ui.screens.product.actions.reissue.CardReissueLauncher
import kz.landavo.starbanking.ui.screens.product.details.ProductDvoActionMapper
import kz.landavo.starbanking.ui.screens.product.details.header.CashbackItemDvo
import kz.landavo.starbanking.ui.screens.product.details.moneybox.info.InfoBottomSheet
import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem
import kz.landavo.starbanking.ui.screens.products.adapter.HomeItemDvo
import kz.landavo.starbanking.ui.screens.transfers.TransferActivity
import kz.landavo.starbanking.ui.screens.transfers.TransferLauncher
import kz.landavo.starbanking.usecase.orders.OrdersUseCase
import kz.landavo.starbanking.usecases.payments.MakePaymentUseCase
import kz.landavo.starbanking.usecases.payments.PaymentUseCase
import kz.landavo.starbanking.usecases.products.AccountsInfoUseCase
import kz.landavo.starbanking.utils.extension.currentFragment
import kz.landavo.starbanking.utils.extension.fadeAnimations
import kz.landavo.starbanking.utils.extension.nextFragment
import kz.landavo.starbanking.utils.extension.startNewActivity
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.localizer.Localizer

/**
 * Each dependency defaults to a value taken from the injector, so a caller can build the factory
 * with no arguments or pass its own instances.
 */
class ProductActionNavigationFactory(
    private val dvoActionMapper: ProductDvoActionMapper = ProductDvoActionMapper(),
    private val ordersUseCase: OrdersUseCase = Any().injector.provideOrdersUseCase(),
    private val accountsInfoUseCase: AccountsInfoUseCase = Any().injector.accountsInfoUseCase,
    private val paymentsUseCase: PaymentUseCase = Any().injector.paymentUseCase,
    private val makePaymentUseCase: MakePaymentUseCase = Any().injector.makePaymentUseCase,
    private val context: Context = Any().injector.context(),
) : ProductActionNavigation {

    /**
     * Unknown item types and unknown action ids still emit one no-op VmAction, so the caller
     * always receives a value unless a data-loading branch fails.
     */
    override fun goTo(actionId: String, dvo: ProductsAdapterItem): Single<VmAction> {
        return when (dvo) {
            is CashbackItemDvo -> openTransfer(TransferLauncher.cashbackTransfer(dvo.amount.value.toDouble()))
            is HomeItemDvo -> {
                when (actionId) {
                    "card reissue" -> {
                        // The product id is passed as a string together with productCode, and the
                        // loaded card products are mapped to a reissue dvo before the fragment is
                        // built, so the fragment opens with that data already loaded.
                        ordersUseCase.getCardProducts(dvo.id.toString(), dvo.productCode)
                            .map { dvoActionMapper.mapCreditReissueDvo(it) }
                            .map { reissueDvo ->
                                VmAction {
                                    val launcher = CardReissueLauncher.create(dvo.id, reissueDvo)
                                    it.nextFragment(CardReissueFragment(launcher)) {
                                        fadeAnimations()
                                    }
                                }
                            }
                    }
                    "broker account replenishment" -> openBrokerRefillScreen(dvo)
                    "installment replenish" -> openTransfer(TransferLauncher.refillCard(dvo.id, context))
                    "product replenish" -> openTransfer(
                        TransferLauncher.refillNotCardProduct(
                            productId = dvo.id,
                            context = context,
                            checkInstallment = dvo.moneybox?.id != null
                        )
                    )
                    "safe prolongate" -> openSafeProlongation(dvo)
                    "moneybox info" -> openMoneyboxInfo()
                    "credit repay" -> {
                        // The installment path is taken only when cardItem is present and
                        // hasInstallment is true; a null cardItem or a false flag falls through to
                        // the ordinary repayment fragment.
                        if (dvo.cardItem?.hasInstallment == true) {
                            // Only the first emission of the observed stream is used; if the
                            // stream completes without emitting, firstOrError fails the Single. An
                            // empty result list or a missing debt info gives a minimum amount of
                            // 0.0, for example repayInstallment(id, 0.0).
                            accountsInfoUseCase.observeAccountsInfo(listOf(dvo.id))
                                .firstOrError()
                                .flatMap { accountsInfoModels ->
                                    val minAmount = accountsInfoModels.firstOrNull()?.debtInfoModel?.totalMinAmount ?: 0.0
                                    openTransfer(TransferLauncher.repayInstallment(dvo.id, minAmount))
                                }
                        } else openRepayment(dvo)
                    }
                    "EPV_REQUEST_OPEN_ACCOUNT" -> {
                        // The alert is shown on the current fragment only; when there is none, the
                        // safe call skips it and nothing is displayed.
                        VmAction {
                            val epvAlertMessage = Localizer.getString(R.string.spec_accounts_epv_alert_message)
                            it.currentFragment()?.showAlert(epvAlertMessage)
                        }.toSingle()
                    }
                    else -> VmAction { }.toSingle()
                }
            }
            else -> VmAction { }.toSingle()
        }
    }

    /**
     * The invoice is built from two prefilled rows and mapped from row id to value, for example
     * ASERH to the full account and INBNF to the IIN. The services request must succeed before the
     * confirmation session is created, although its result is otherwise unused. The final action
     * comes from the session's online check navigation.
     */
    private fun openBrokerRefillScreen(productDvo: HomeItemDvo): Single<VmAction> {
        val invoiceRows: List<RequestInvoiceRowResult> = createBrokerRefillRows(productDvo)
        // toMap keeps the last value for a repeated id; here the two row ids differ, so both
        // entries survive.
        val invoiceRequest = invoiceRows.map { it.id to it.value }.toMap()
        val brokerOnlineCheck = NoOnlineCheck("BCC_INVEST")
        val brokerConfirmationBehavior = SimpleConfirmationBehavior("BCC_INVEST", invoiceRequest, brokerOnlineCheck)
        return paymentsUseCase
            .requestServices("BCC_INVEST")
            .flatMap {
                makePaymentUseCase.createConfirmationSession(brokerConfirmationBehavior)
            }
            .flatMap {
                it.onlineCheck.navigate()
            }
    }

    // Rows are prefilled with the product's account and the client's IIN
    private fun createBrokerRefillRows(productDvo: HomeItemDvo): List<RequestInvoiceRowResult> {
        // Neither row can be edited, and their length limits are fixed at exactly 10 and exactly
        // 12 characters.
        return listOf(
            RequestInvoiceRowResult(
                id = "ASERH",
                row = EditablePaymentInvoiceRowDvo(
                    "ASERH",
                    "",
                    "",
                    InputType.TYPE_CLASS_TEXT,
                    hintTitle = productDvo.title,
                    showDivider = false,
                    canEditable = false,
                    maxLength = 10,
                    minLength = 10
                ),
                value = productDvo.fullAccount
            ),
            RequestInvoiceRowResult(
                id = "INBNF",
                row = EditablePaymentInvoiceRowDvo(
                    "INBNF",
                    "",
                    "",
                    InputType.TYPE_CLASS_PHONE,
                    hintTitle = productDvo.title,
                    showDivider = false,
                    canEditable = false,
                    maxLength = 12,
                    minLength = 12
                ),
                value = productDvo.iin
            )
        )
    }

    /**
     * The launcher is built by the caller before this method runs, while the activity extras are
     * built only when the action itself executes.
     */
    private fun openTransfer(launcher: TransferLauncher): Single<VmAction> {
        return VmAction {
            val extras = TransferActivity.args(launcher)
            it.startNewActivity(TransferActivity::class, extras)
        }.toSingle()
    }

    /**
     * Unlike openTransfer, the launch data is created inside the lambda, so it is built only when
     * the action runs and is based on the dvo as it is at that time.
     */
    private fun openSafeProlongation(productDvo: HomeItemDvo): Single<VmAction> {
        return VmAction {
            val launchData = TransferLauncher.safeProlongation(dvo = productDvo, context = context)
            val extras = TransferActivity.args(launchData)
            it.startNewActivity(TransferActivity::class, extras)
        }.toSingle()
    }


    /**
     * Passes the product id and its adapter item type to the repay fragment, which is pushed with
     * the same fade animations as card reissue.
     */
    private fun openRepayment(productDvo: HomeItemDvo): Single<VmAction> {
        return VmAction {
            val launcher = CreditRepayLauncher(productDvo.id, productDvo.typeProductsAdapterItem)
            it.nextFragment(CreditRepayFragment(launcher)) {
                fadeAnimations()
            }
        }.toSingle()
    }

    /**
     * The product is not needed here; the bottom sheet is started directly with the action's
     * argument.
     */
    private fun openMoneyboxInfo(): Single<VmAction> {
        return VmAction {
            InfoBottomSheet.start(it)
        }.toSingle()
    }
}
