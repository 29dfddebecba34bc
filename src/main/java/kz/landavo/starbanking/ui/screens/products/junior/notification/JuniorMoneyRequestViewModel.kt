/*
 * Drives a screen that shows a money request tied to a junior card and lets the user accept it
 * with a transfer or decline it. On creation it loads the request, then refreshes the junior cards
 * and watches the stored list for the card whose product id matches the request's sender account
 * id. Accepting fetches a commission, then builds a confirmation session and opens a popup whose
 * confirm action runs the transfer. Declining posts a status and leaves the screen. Every network
 * call drives the shared progress value.
 */
package kz.landavo.starbanking.ui.screens.products.junior.notification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kz.landavo.starbanking.coreui.ext.safeValue
import kz.landavo.starbanking.data.model.api.account.JuniorMoneyRequest
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.data.model.entity.CommissionAmount
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.repository.local.LocalRepository
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.products.ProductDvoMapper
import kz.landavo.starbanking.ui.screens.products.junior.JuniorCabinetCardDvo
import kz.landavo.starbanking.ui.screens.transfers.confirmation.TransferConfirmPopup
import kz.landavo.starbanking.ui.screens.transfers.confirmation.behaviors.TransferOwnConfirmationBehavior
import kz.landavo.starbanking.ui.screens.transfers.result.TransferResultLauncher
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.usecases.products.JuniorUseCase
import kz.landavo.starbanking.usecases.products.ProductsContentUseCase
import kz.landavo.starbanking.usecases.transfers.MakeTransferUseCase
import kz.landavo.starbanking.utils.extension.filterOutOptional

class JuniorMoneyRequestViewModel(
    val launcher: JuniorMoneyRequestLauncher,
    private val juniorUseCase: JuniorUseCase,
    private val transferUseCase: MakeTransferUseCase,
    private val accountsUseCase: ProductsContentUseCase,
    private val productDvoMapper: ProductDvoMapper,
    private val localRepository: LocalRepository,
) : StrongViewModel() {
    /**
     * Stays null until the observed card list holds a card whose product id equals the request's
     * sender account id. Until then, createTransfer sends the string "null" as accountCrId and
     * getCommission sends 0.
     */
    var juniorCabinetCardDvo = null as JuniorCabinetCardDvo?
    var selectedAccount = null as AccountItemDvo?
    val progress: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Holds the loaded request. When its moneyRequest amount is missing, the commission and
     * transfer use 0.0. When its currency is missing, the transfer amount uses "KZT".
     */
    val data: MutableLiveData<JuniorMoneyRequest> = MutableLiveData()
    /**
     * Starts at zero and is replaced by the in-progress, success or failed states in
     * getCommission. createTransfer reads only its amount.
     */
    var commission = CommissionAmount(Amount.ZERO)

    companion object {
        // Default status for setJuniorMoneyRequestStatus. It is sent as its string form "2" when
        // the user declines.
        const val NOT_ACCEPTED = 2
    }

    init {
        // Loading starts as soon as the factory builds the model, so the screen needs no separate
        // start call.
        getJuniorMoneyRequestDetail()
    }

    private fun getJuniorMoneyRequestDetail() {
        juniorUseCase.getJuniorMoneyRequest(launcher.productId).scheduleOnApi()
                .doOnSuccess {
                    data.value = it
                    // The card lookup reads data.value, so it runs only after data is set.
                    // Progress stays on until the junior card refresh finishes.
                    getJuniorCardDetail()
                }.doOnError {
                    progress.value = false
                    handleError(it)
                }.doOnSubscribe {
                    progress.value = true
                }.bindSubscribe(tag = "getJuniorMoneyRequest")
    }

    private fun getJuniorCardDetail() {
        // Only refreshes the cards; the matching card is picked from the stored list observed
        // below.
        accountsUseCase.requestJuniorCards().scheduleOnApi()
                .doFinally { progress.safeValue = false }
                .bindSubscribe()

        accountsUseCase.observeJuniorCards().scheduleOnDb()
                .doOnNext {
                    // Runs again on each emission of the stored list, so a later refresh can fill
                    // or replace the matched card.
                    juniorCabinetCardDvo = it.map { item -> productDvoMapper.toJuniorCabinetCardDvo(item) }
                            .find { card -> card.product.id == data.value?.moneyRequest?.senderAccountId?.toLong() }
                }.bindSubscribe()
    }

    private fun createTransfer() {
        // The selected account fills the accountDb fields and the matched junior card fills the
        // accountCr fields. The amount and currency come from the loaded request.
        transferUseCase.createConfirmationSession(
                TransferOwnConfirmationBehavior(
                        accountDbId = selectedAccount?.id.orEmpty(),
                        accountDbName = selectedAccount?.name.orEmpty(),
                        accountDbNumber = selectedAccount?.mask.orEmpty(),
                        accountDbPsys = selectedAccount?.paySys,
                        accountCrId = juniorCabinetCardDvo?.product?.id.toString(),
                        accountCrName = juniorCabinetCardDvo?.name.orEmpty(),
                        accountCrNumber = juniorCabinetCardDvo?.product?.mask.orEmpty(),
                        accountCrPsys = juniorCabinetCardDvo?.product?.icon,
                        amount = Amount(data.value?.moneyRequest?.amount ?: .0, data.value?.moneyRequest?.currency
                                ?: "KZT"),
                        commission = commission.amount,
                        email = localRepository.getEmail(),
                        sendReceipt = false,
                        accountDbType = "",
                        direction = "INTERNAL",
                        accountCrCurrency = data.value?.moneyRequest?.currency
                )).scheduleOnApi().doOnSuccess { session ->
            withActivity {
                // Confirming in the popup runs doTransfer, which picks up the session created here
                // through observeTransferSession.
                TransferConfirmPopup.start(it) {
                    doTransfer()
                }
            }
        }.bindSubscribe(tag = "onOpenClicked")
    }

    internal fun doTransfer() {
        // Takes the first present session, or fails if the stream ends without one. It then
        // submits it with a result launcher marked as a junior money request for this product.
        transferUseCase.observeTransferSession().filterOutOptional().firstOrError().flatMap {
            it.onTransferClicked(
                    TransferResultLauncher(
                            isJuniorMoneyRequest = true,
                            productId = launcher.productId
                    )
            )
        }.scheduleOnApi()
                .invoiceAction()
                .doOnSubscribe {
                    // postValue is used because these callbacks may run off the main thread.
                    progress.postValue(true)
                }
                .doFinally {
                    progress.postValue(false)
                }.bindSubscribe()
    }

    fun onAcceptClicked() {
        getCommission()
    }

    fun onDeclineClicked() {
        setJuniorMoneyRequestStatus()
    }

    fun getCommission() {
        // Marks the commission as in progress before the request is sent, so readers see the
        // pending state.
        commission = CommissionAmount.inProgress()

        transferUseCase.getCommission(
                "ACCOUNT",
                "INTERNAL",
                selectedAccount?.id.orEmpty().toInt(),
                juniorCabinetCardDvo?.product?.id?.toInt() ?: 0,
                data.value?.moneyRequest?.amount ?: .0
        ).scheduleOnApi().doOnSuccess {
            // The transfer is created only after a commission arrives. On error the state becomes
            // failed and no popup opens.
            commission = CommissionAmount.inSuccess(it)
            createTransfer()
        }
        .doOnSubscribe { progress.postValue(true) }
        .doOnError { commission = CommissionAmount.inFailed() }
        .doFinally { progress.postValue(false) }
        .bindSubscribe()
    }

    private fun setJuniorMoneyRequestStatus(status: Int = NOT_ACCEPTED) {
        juniorUseCase.setJuniorMoneyRequestStatus(launcher.productId, status.toString())
                .scheduleOnApi()
                .doOnSuccess {
                    progress.value = false
                    // On success the screen closes through the same double back-stack pop as the
                    // back button.
                    onBackClicked()
                }.doOnError {
                    handleError(it)
                }.doOnSubscribe {
                    progress.value = true
                }.doFinally {
                    progress.value = false
                }
                .bindSubscribe(tag = "getJuniorMoneyRequest")
    }

    fun onBackClicked() {
        // Pops two entries off the back stack
        withActivity {
            // popBackStackImmediate runs synchronously, so the second pop acts on the state left
            // by the first.
            it.supportFragmentManager.popBackStackImmediate()
            it.supportFragmentManager.popBackStackImmediate()
        }
    }

    class Factory(private val launcher: JuniorMoneyRequestLauncher) : ViewModelProvider.Factory {
        /**
         * Pulls every dependency from the injector. The unchecked cast returns this model whatever
         * modelClass is requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return JuniorMoneyRequestViewModel(
                    launcher,
                    injector.juniorUseCase,
                    injector.makeTransferUseCase,
                    injector.provideProductsContentUseCase(),
                    injector.provideHomeDvoMapper(),
                    injector.provideLocalRepository()
            ) as T
        }
    }
}
