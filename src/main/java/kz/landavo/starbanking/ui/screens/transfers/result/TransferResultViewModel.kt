/*
 * Drives a transfer result screen. On creation it takes the first transfer session behavior, asks
 * it to request the transfer status over the API, and copies its result into LiveData, plus
 * schedule info for regular transfers. Result-button actions go through the behavior once any
 * required runtime permissions are granted; the clicked action runs again after the permission
 * dialog returns. Closing either updates a junior money request status, or runs the app review
 * process and then the behavior's close action.
 */
package kz.landavo.starbanking.ui.screens.transfers.result

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.rx2.rxSingle
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultActionItemDvo
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultDvo
import kz.landavo.starbanking.ui.screens.regular.RegularInfoDvo
import kz.landavo.starbanking.ui.screens.regular.behaviors.confirmation.BaseRegularTransferConfirmationBehavior
import kz.landavo.starbanking.ui.screens.transfers.confirmation.behaviors.TransferConfirmationBehavior
import kz.landavo.starbanking.usecases.products.JuniorUseCase
import kz.landavo.starbanking.usecases.transfers.MakeTransferUseCase
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.PermissionsUtils
import kz.landavo.starbanking.utils.extension.def
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.remote_config.AppReviewHelper

class TransferResultViewModel(
    val launcher: TransferResultLauncher,
    val makeTransferUseCase: MakeTransferUseCase,
    private val juniorUseCase: JuniorUseCase,
) : StrongViewModel() {

    val progressFull = MutableLiveData<Boolean>().def(false)
    val result = MutableLiveData<PaymentResultDvo>()

    var behavior: TransferConfirmationBehavior? = null

    val regularInfoDvo = MutableLiveData<RegularInfoDvo>()
    /**
     * Stays false until regular schedule info arrives; only the regular-transfer branch below sets
     * it to true.
     */
    val regularVisibility = MutableLiveData<Boolean>().def(false).apply {
        value = false
    }

    init {
        makeTransferUseCase.observeTransferSession()
            .first(Optional.empty())
            .flatMapObservable {
                // The behavior must be stored before requestTransStatus, which reads this field;
                // with the field still null the status request would be skipped.
                behavior = it.get()
                requestTransStatus()
                it.get().observeTransferResultDvo()
            }
            .scheduleOnDb()
            .filterOutOptional()
            .doOnNext { resultDvo ->
                result.value = resultDvo
                behavior?.run {
                    // Regular transfers additionally expose their schedule info
                    if (this is BaseRegularTransferConfirmationBehavior) {
                        // Only behaviors that extend BaseRegularTransferConfirmationBehavior reach
                        // this; others leave regularInfoDvo empty and the regular block hidden.
                        observeRegularInfoDvo()
                            .scheduleOnDb()
                            .doOnNext {
                                regularInfoDvo.value = it
                                regularVisibility.value = true
                            }
                            .bindSubscribe(bindName = "observeRegularInfoDvo")
                    }
                }
            }
            .bindSubscribe(bindName = "observeTransferSession")
    }

    private fun requestTransStatus() {
        behavior?.requestTransferResultDvo()
            ?.scheduleOnApi()
            ?.bindSubscribe(bindName = "requestTransStatus")
    }

    /**
     * Holds the last clicked action so onPermissionActivityResult can run it again after the
     * permission dialog.
     */
    private var lastActionClicked: PaymentResultActionItemDvo? = null

    fun onActionClicked(dvo: PaymentResultActionItemDvo) {
        lastActionClicked = dvo
        if (dvo.requiredPermissions.isNotEmpty()) {
            val permissions = dvo.requiredPermissions.toTypedArray()
            // When a permission is missing, a request popup with request code 1 is shown and the
            // action is not run now; it runs again from onPermissionActivityResult.
            if (!PermissionsUtils.isGranted(context, *permissions)) {
                withActivity {
                    PermissionsUtils.showRequestPopup(it, 1, *permissions)
                }
                return
            }
        }

        // The full-screen progress stays up until the action stream ends; doFinally hides it on
        // success, error or disposal alike.
        progressFull.value = true
        behavior?.onActionClicked(dvo.id)
            ?.scheduleOnDb()
            ?.invoiceAction()
            ?.doFinally {
                progressFull.value = false
            }
            ?.bindSubscribe()
    }

    override fun onPermissionActivityResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onPermissionActivityResult(requestCode, permissions, grantResults)
        // Request code 1 matches the one used in onActionClicked. Permissions are checked again
        // through PermissionsUtils instead of reading grantResults, so a denied request does
        // nothing.
        if (1 == requestCode && PermissionsUtils.isGranted(context, *permissions)) {
            lastActionClicked?.run { onActionClicked(this) }
        }
    }

    /**
     * The status defaults to 1 and is sent as its string form, "1".
     */
    private fun setJuniorMoneyRequestStatus(status: Int = 1) {
        juniorUseCase.setJuniorMoneyRequestStatus(launcher.productId, status.toString())
            .scheduleOnApi()
            .doOnSuccess {
                // On success the progress is hidden and two back-stack entries are popped;
                // doFinally hides the progress again on every outcome.
                progressFull.value = false
                withActivity {
                    it.supportFragmentManager.popBackStack()
                    it.supportFragmentManager.popBackStack()
                }
            }
            .doOnError {
                this.handleError(it)
            }
            .doOnSubscribe {
                progressFull.value = true
            }
            .doFinally {
                progressFull.value = false
            }
            .bindSubscribe(bindName = "getJuniorMoneyRequest")
    }

    fun fetchReviewStatus() {
        // Junior money requests skip the review flow and only update the request status.
        if (launcher.isJuniorMoneyRequest) {
            setJuniorMoneyRequestStatus()
        } else {
            withActivity { activity ->
                rxSingle {
                    AppReviewHelper(
                        if (launcher.isCashBack) "on_success_cashback_transfer" else "on_success_transfer",
                        activity
                    ).startProcess()
                }.map {
                    // blockingGet waits inside map for the behavior's close action. If the
                    // behavior or its action is null, a single back-stack pop is used instead.
                    behavior?.onCloseClicked()?.blockingGet() ?: VmAction {
                        it.supportFragmentManager.popBackStack()
                    }
                }.onErrorResumeNext { t: Throwable ->
                    VmAction {
                        it.supportFragmentManager.popBackStack()
                    }.toSingle()
                }
                    .scheduleOnApi()
                    .doOnSuccess { vmAction ->
                        withActivity { vmAction(it) }
                    }
                    .bindSubscribe(bindName = "fetchReviewStatus")
            }
        }
    }
}
