/*
 * Reads the current transfer session once and exposes what its behavior emits as LiveData for the
 * confirmation popup. When a session exists, its behavior is stored and subscribed for the title,
 * the confirmation rows, an exchange-rate check and, for regular transfers only, the regular info
 * block. The progress flag is true from creation until the first rows arrive, and is set again
 * when a transfer starts. onTransferClicked depends on the stored behavior, so it starts a
 * transfer only after a session has been loaded.
 */
package kz.landavo.starbanking.ui.screens.transfers.confirmation

import androidx.lifecycle.MutableLiveData
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationItemDvo
import kz.landavo.starbanking.ui.screens.regular.RegularInfoDvo
import kz.landavo.starbanking.ui.screens.regular.behaviors.confirmation.BaseRegularTransferConfirmationBehavior
import kz.landavo.starbanking.ui.screens.transfers.confirmation.behaviors.TransferConfirmationBehavior
import kz.landavo.starbanking.ui.screens.transfers.result.TransferResultLauncher
import kz.landavo.starbanking.usecases.transfers.MakeTransferUseCase
import kz.landavo.starbanking.utils.Optional
import timber.log.Timber

class TransferConfirmationViewModel(
        val makeTransferUseCase: MakeTransferUseCase
) : StrongViewModel() {
    /**
     * Behavior taken from the current transfer session
     */
    private var behavior: TransferConfirmationBehavior? = null

    /**
     * True from the start, so the popup shows progress until the behavior emits its first rows.
     */
    val progress = MutableLiveData(true)
    val rows = MutableLiveData<List<PaymentConfirmationItemDvo>>()
    val title = MutableLiveData<String>()
    val regularInfoDvo = MutableLiveData<RegularInfoDvo>()
    /**
     * Stays false for behaviors that are not regular transfers, keeping the regular block hidden.
     */
    val regularContainerVisibility = MutableLiveData(false)

    init {

        progress.value = true

        regularContainerVisibility.value = false

        // first(Optional.empty()) takes only the first session emission, or an empty Optional if
        // the stream completes without one; later session changes are not followed.
        bindSubscribe(
                makeTransferUseCase.observeTransferSession()
                        .first(Optional.empty())
                        .scheduleOnDb()
                        .doOnSuccess { session ->
                            if (session.isNotPresent()) {
                                // Without a session nothing else is subscribed, so rows never
                                // arrive and progress stays true.
                                Timber.d("transfer session is not presented")
                                return@doOnSuccess
                            }
                            // Kept in the property so onTransferClicked can reach the same
                            // behavior later.
                            behavior = session.get()
                            bindSubscribe(
                                    behavior!!.observeTitle()
                                            .scheduleOnDb()
                                            .doOnNext { title.value = it },
                                    bindName = "observeTitle"
                            )
                            bindSubscribe(
                                    behavior!!.observeConfirmationRows()
                                            .scheduleOnDb()
                                            .doOnNext {
                                                // Any rows emission, including later ones, clears
                                                // the progress flag and replaces the whole list.
                                                progress.value = false
                                                rows.value = it
                                            }
                                            .doOnError { onNextStub(it) },
                                    bindName = "observeConfirmationRows"
                            )
                            // The empty onError handler means nothing of this view model's own
                            // runs when the rate check fails.
                            bindSubscribe(
                                    behavior!!.checkExchangeRate()
                                            .scheduleOnApi()
                                            .invoiceAction(),
                                    bindName = "checkExchangeRate",
                                    onError = { },
                            )
                            /**
                             * Regular block
                             */
                            val regularBehavior = behavior
                            if (regularBehavior is BaseRegularTransferConfirmationBehavior) {
                                bindSubscribe(
                                        regularBehavior.observeRegularInfoDvo()
                                                .scheduleOnDb()
                                                .doOnNext {
                                                    regularInfoDvo.value = it
                                                    // The container is shown only once info has arrived,
                                                    // never before.
                                                    regularContainerVisibility.value = true
                                                },
                                        bindName = "observeRegularInfoDvo"
                                )
                            }
                        }
        )

    }

    /**
     * If no behavior was loaded, the safe-call chain yields null and nothing is subscribed, but
     * progress has already been set to true. A new TransferResultLauncher is created on each
     * click.
     */
    fun onTransferClicked() {
        progress.value = true
        behavior?.onTransferClicked(TransferResultLauncher())
                ?.scheduleOnApi()
                ?.doOnSuccess { action ->
                    progress.value = false
                    // Progress is cleared only on success, just before the returned action is
                    // invoked.
                    invokeAction(action)
                }
                ?.let { bindSubscribe(it, bindName = "onTransferClicked") }
    }
}
