/*
 * Shows a full loan repayment: it fetches the repayment breakdown for the launcher's product and,
 * separately, resolves that product's credit account from the product stream. A repay click needs
 * both results. It combines them with the chosen debit account into a confirm behavior, opens a
 * confirmation session, shows a confirm popup, and only then runs the transfer. The progress flag
 * is raised while the breakdown loads and while the transfer runs.
 */
package kz.landavo.starbanking.ui.screens.product.actions.credit.full

import androidx.lifecycle.MutableLiveData
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.AccountItemDvoMapper
import kz.landavo.starbanking.ui.screens.transfers.confirmation.TransferConfirmPopup
import kz.landavo.starbanking.ui.screens.transfers.result.TransferResultLauncher
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.usecases.CreditUseCase
import kz.landavo.starbanking.usecases.products.ProductsContentUseCase
import kz.landavo.starbanking.usecases.transfers.MakeTransferUseCase
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.optional

/**
 * Loan repay ViewModel
 */
class CreditFullRepayViewModel(
    val launcher: CreditFullRepayLauncher,
    private val creditUseCase: CreditUseCase = Any().injector.creditUseCase,
    private val makeTransferUseCase: MakeTransferUseCase = Any().injector.makeTransferUseCase,
    accountsUseCase: ProductsContentUseCase = Any().injector.provideProductsContentUseCase(),
    accountMapper: AccountItemDvoMapper = Any().injector.provideAccountItemDvoMapper(),
    private val loanMapper: LoanFullRepayMapper = LoanFullRepayMapper()
) : StrongViewModel() {

    /**
     * The credit account to repay, filled once by the init subscription; repay clicks are ignored
     * while it is null.
     */
    var accountCr: AccountItemDvo? = null

    /**
     * Set to true when the breakdown request or the transfer starts, and set back to false when
     * that work finishes.
     */
    val progress = MutableLiveData<Boolean>()
    /**
     * Holds the mapped breakdown: total, commission, principal and penalty.
     */
    val loanFullRepay = MutableLiveData<LoanFullRepayDvo>()

    /**
     * Both loads start together, and either may finish first.
     */
    init {
        fetchFullLoanRepay()
        // Observe products from db, find the credit by the launcher's product id and map it
        accountsUseCase
            .observe()
            .filterOutOptional()
            .map { products -> products.creditEntities.firstOrNull { it.id == launcher.productId }.optional() }
            .filterOutOptional()
            .firstOrError()
            .map { accountMapper.mapCredit(it) }
            .scheduleOnDb()
            .doOnSuccess { accountCr = it }
            .bindSubscribe(tag = "observeProducts")
    }

    private fun fetchFullLoanRepay() {
        progress.value = true

        // Requests the FULL repay type, with the launcher amount sent as text.
        creditUseCase
            .getLoanRepay(
                accountId = launcher.productId,
                repayType = "FULL",
                amount = launcher.amount.toString()
            )
            .map { loanMapper.mapDtoToDvo(it.reason) }
            .scheduleOnApi()
            .doOnSuccess { loanFullRepay.value = it }
            .doFinally { progress.value = false }
            .bindSubscribe(tag = "getLoanRepay")
    }

    /**
     * Any missing account or breakdown field makes the click return without doing anything, so a
     * click before loading finishes has no effect.
     */
    fun onRepayClick(dvo: CreditFullRepayRequest) {
        val credAccount = accountCr ?: return
        val totalAmount= loanFullRepay.value?.totalAmount ?: return
        val amountCommission= loanFullRepay.value?.cmsAmount ?: return
        val amountPayment= loanFullRepay.value?.principal ?: return
        val amountPenalty= loanFullRepay.value?.penalty ?: return

        val behavior = CreditFullRepayConfirmBehavior(
            accountDbId = dvo.accountDb.id,
            accountDbName = dvo.accountDb.name,
            accountDbNumber = dvo.accountDb.mask,
            accountDbPsys = dvo.accountDb.paySys,
            accountCrId = credAccount.id,
            accountCrName = credAccount.name,
            accountCrNumber = credAccount.mask,
            accountCrPsys = credAccount.paySys,
            totalAmount = totalAmount,
            commission = amountCommission,
            principalAmount = amountPayment,
            penaltyAmount = amountPenalty
        )

        // The popup is shown only after the confirmation session is created successfully.
        makeTransferUseCase.createConfirmationSession(behavior)
            .scheduleOnApi()
            .doOnSuccess { showConfirmPopup(behavior) }
            .bindSubscribe()
    }

    private fun showConfirmPopup(behavior: CreditFullRepayConfirmBehavior) {
        withActivity {
            TransferConfirmPopup.start(it) { makeTransfer(behavior) }
        }
    }

    /**
     * Runs from the popup's confirm callback, after the confirmation session has been created.
     */
    fun makeTransfer(behavior: CreditFullRepayConfirmBehavior) {
        progress.value = true

        behavior
            .onTransferClicked(TransferResultLauncher())
            .scheduleOnDb()
            .invoiceAction()
            .doFinally { progress.value = false }
            .bindSubscribe(tag = "onTransferClicked")
    }

}
