/*
 * Drives the cash-order confirmation screen. It takes the current transfer session once, treats it
 * as a TransferConfirmationBehavior, and mirrors that behavior's title and confirmation rows into
 * LiveData for the view. The progress flag stays true until the first rows arrive. It is raised
 * again while onTransferClicked runs the transfer, and that result is handed to invokeAction.
 */
package kz.landavo.starbanking.ui.screens.cash_order.confirmation

import androidx.lifecycle.MutableLiveData
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationItemDvo
import kz.landavo.starbanking.ui.screens.transfers.confirmation.behaviors.TransferConfirmationBehavior
import kz.landavo.starbanking.ui.screens.transfers.result.TransferResultLauncher
import kz.landavo.starbanking.usecases.transfers.MakeTransferUseCase
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.extension.def
import timber.log.Timber

class CashOrderConfirmationViewModel(
    val makeTransferUseCase: MakeTransferUseCase
) : StrongViewModel() {

    /**
     * Set only once a session is present; until then onTransferClicked does nothing, because its
     * safe-call chain stops at null.
     */
    private var behavior: TransferConfirmationBehavior? = null
    val progress = MutableLiveData<Boolean>().def(true)
    val rows = MutableLiveData<List<PaymentConfirmationItemDvo>>()
    val title = MutableLiveData<String>()

    init {

        progress.value = true

        makeTransferUseCase
            .observeTransferSession()
            .first(Optional.empty())
            .scheduleOnDb()
            .doOnSuccess {
                if (it.isNotPresent()) {
                    Timber.d("transfer session is not presented")
                } else {

                    // The session must be a TransferConfirmationBehavior; any other type makes
                    // this cast throw.
                    behavior = it.get() as TransferConfirmationBehavior

                    behavior!!
                        .observeTitle()
                        .scheduleOnDb()
                        .doOnNext {
                            title.value = it
                        }
                        .bindSubscribe(bindName = "observeTitle")

                    behavior!!
                        .observeConfirmationRows()
                        .scheduleOnDb()
                        .doOnNext {
                            // The first batch of rows marks the initial load as finished.
                            progress.value = false
                            rows.value = it
                        }
                        .doOnError { onNextStub(it) }
                        .bindSubscribe(bindName = "observeConfirmationRows")
                }
            }
            .bindSubscribe()
    }

    fun onTransferClicked() {
        progress.value = true
        behavior?.onTransferClicked(TransferResultLauncher())
            ?.scheduleOnApi()
            ?.doOnSuccess {
                progress.value = false
                invokeAction(it)
            }
            ?.doOnError { progress.value = false }
            ?.bindSubscribe(bindName = "onTransferClicked")
    }
}
