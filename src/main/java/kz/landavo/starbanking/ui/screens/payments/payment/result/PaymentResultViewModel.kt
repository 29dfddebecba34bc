/*
 * Drives the payment result screen by subscribing at creation to the behavior's result stream and
 * publishing each result to LiveData, along with whether it has a status. A
 * PaymentNotFinishedException from that stream shows an information popup and then hands the
 * action from onCancelShowingPaymentResult to invokeAction. Action clicks check the item's
 * required permissions first and remember the item, so a later permission grant can replay the
 * click. fetchReviewStatus runs the review flow and afterwards may call the behavior's exit
 * handler. The Factory builds the view model from a launcher and takes the behavior from it.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.result

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Observable
import kotlinx.coroutines.rx2.rxSingle
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationBehavior
import kz.landavo.starbanking.ui.screens.popups.DefaultPopup
import kz.landavo.starbanking.utils.PermissionsUtils
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.starbanking.utils.remote_config.AppReviewHelper

class PaymentResultViewModel(
        val resultBehavior: PaymentResultBehavior,
        val launcher: PaymentResultLauncher
) : StrongViewModel() {

    companion object {
        /**
         * Request code given to the permission popup and matched in onPermissionActivityResult to
         * replay the remembered action.
         */
        const val PREM_ACTION = 1
    }

    var behavior: PaymentConfirmationBehavior? = null
    /**
     * Set on every click, even one that stops to ask for permissions, so a later grant retries
     * that same item.
     */
    private var lastActionClicked: PaymentResultActionItemDvo? = null

    val result = MutableLiveData<PaymentResultDvo>()
    /**
     * Starts true and turns false whenever a result arrives with a null status.
     */
    val showStatus = MutableLiveData(true)
    val progressFull = MutableLiveData(false)

    init {
        resultBehavior.observeResult().scheduleOnDb()
                .doOnNext { result ->
                    showStatus.postValue(result.status != null)
                    this.result.postValue(result)
                }
                .onErrorResumeNext { throwable: Throwable ->
                    if (throwable is PaymentNotFinishedException) {
                        withActivity { activity ->
                            DefaultPopup.showInformationPopup(
                                    activity,
                                    message = throwable.message.orEmpty(),
                                    title = Localizer.getString(R.string.shared_error),
                                    request = 0
                            )

                            // Runs only in the not-finished case, after the popup is shown.
                            resultBehavior.onCancelShowingPaymentResult().scheduleOnApi()
                                    .doOnSuccess { action ->
                                        invokeAction(action)
                                    }
                                    .bindSubscribe(bindName = "onCancelShowingPaymentResult")
                        }
                    }

                    // The error is re-emitted after any popup handling, so the stream still ends
                    // with it.
                    return@onErrorResumeNext Observable.error<PaymentResultDvo>(throwable)
                }
                .bindSubscribe()
    }

    override fun onPermissionActivityResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onPermissionActivityResult(requestCode, permissions, grantResults)
        // The stored action is retried only when isGranted reports the returned permissions as
        // granted. Otherwise it stays stored.
        if (PermissionsUtils.isGranted(context, *permissions)) {
            when (requestCode) {
                PREM_ACTION -> {
                    lastActionClicked?.let { action -> onActionClicked(action) }
                }
            }
        }
    }

    fun onActionClicked(dvo: PaymentResultActionItemDvo) {
        lastActionClicked = dvo

        if (dvo.requiredPermissions.isNotEmpty()) {
            val permissions = dvo.requiredPermissions.toTypedArray()

            // A missing permission shows the request popup and returns before progress is turned
            // on. The click resumes from onPermissionActivityResult.
            if (!PermissionsUtils.isGranted(context, *permissions)) {
                withActivity {
                    PermissionsUtils.showRequestPopup(it, PREM_ACTION, *permissions)
                }
                return
            }
        }

        // Full-screen progress stays on until the action stream ends, whether by success, error or
        // disposal, because it is reset in doFinally.
        progressFull.value = true

        resultBehavior.onActionClicked(dvo).scheduleOnDb()
                .invoiceAction()
                .doFinally { progressFull.value = false }
                .bindSubscribe(bindName = "onActionClicked")
    }

    fun fetchReviewStatus() {
        withActivity {
            // Review errors are swallowed by the empty handler, and the exit in doFinally runs
            // after success or failure alike.
            rxSingle {
                AppReviewHelper("on_success_payment", it as AppCompatActivity).startProcess()
            }.scheduleOnApi().doFinally {
                // Exit runs only if the launcher allows closing on back or a result has already
                // been received. Otherwise the screen stays open after the review.
                if (launcher.onBackClose || result.value != null) {
                    resultBehavior.onExit(launcher.successMainTabIdNavigation, launcher.finishActivityOnClose)
                            .invoke(it)
                }
            }.bindSubscribe(onError = {}, bindName = "fetchReviewStatus")
        }
    }

    class Factory(val launcher: PaymentResultLauncher) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The behavior is read from the same launcher, so both constructor arguments come from
            // one source.
            return PaymentResultViewModel(launcher.resultBehavior, launcher) as T
        }
    }
}
