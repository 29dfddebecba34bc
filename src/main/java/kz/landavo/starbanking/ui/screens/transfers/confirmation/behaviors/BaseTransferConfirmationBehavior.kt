/*
 * Builds and drives the result screen shown after a transfer confirmation. For a live transfer it
 * fetches the transaction status; for a history entry it uses the status given to the constructor.
 * It then pushes a result model (status row, divider, subclass rows, actions) into a
 * BehaviorSubject that the screen observes. updateRowsEvents sits in front of that pipeline, so
 * any emission on it, such as after a favourite toggle, rebuilds and republishes the whole model.
 * Action clicks come back as string ids and are turned into VmAction singles that run against the
 * activity.
 */
package kz.landavo.starbanking.ui.screens.transfers.confirmation.behaviors

import android.Manifest
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

import java.io.File

import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.api.payments.GetTransactionStatusResponse
import kz.landavo.starbanking.data.model.api.transfers.TransferResultResponse
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.base.images.ImageLoader
import kz.landavo.starbanking.ui.screens.payments.favourite.transfer.TransferBehaviorFromHistoryFactory
import kz.landavo.starbanking.ui.screens.payments.favourite.transfer.TransferNavigation
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationDivider
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationItemDvo
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationRowDvo
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultActionItemDvo
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultDvo
import kz.landavo.starbanking.ui.screens.transfers.result.TransferResultFragment
import kz.landavo.starbanking.ui.screens.transfers.result.TransferResultLauncher
import kz.landavo.starbanking.usecases.transfers.TransfersUseCase
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.optional
import kz.landavo.starbanking.utils.ShareUtils
import kz.landavo.starbanking.utils.ThreadExecutors
import kz.landavo.starbanking.utils.extension.addFragment
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.localizer.Localizer

/**
 * Delay in milliseconds before product balances are requested again after a transfer is submitted.
 */
const val ACCOUNT_SYNC_DELAY = 3000L

abstract class BaseTransferConfirmationBehavior(
    open val transferType: String = "",
    private val isFromHistory: Boolean = false,
    private val transferStatus: Int = 0,
    protected var isFavourite: Boolean = false,
    open var direction: String = "",
    open var transactionId: String? = null,
    open var templateId: Long = 0L
) : TransferConfirmationBehavior {
    /**
     * Starts as an empty Optional, so a subscriber gets a value at once and new subscribers get
     * the latest result.
     */
    protected var transferResultSubject: BehaviorSubject<Optional<PaymentResultDvo>> = BehaviorSubject.createDefault(Optional.empty())

    /**
     * The getter runs on every access, so the use case is looked up again each time rather than
     * held.
     */
    val transfersUseCase: TransfersUseCase
        get() = Any().injector.transfersUseCase
    protected val makeTransferUseCase
        get() = injector.makeTransferUseCase
    protected val templateUseCase
        get() = injector.templateUseCase
    val accountsUseCase
        get() = injector.provideProductsContentUseCase()
    /**
     * Unlike the getters around it, this and threadExecutors are resolved once, when the object is
     * constructed.
     */
    protected val transferNavigation: TransferNavigation = Any().injector.transferNavigationFactory
    protected val threadExecutors: ThreadExecutors = Any().injector.provideThreadExecutors()
    protected val context
        get() = injector.context()
    protected val localRepository
        get() = injector.provideLocalRepository()

    /**
     * Seeded with true so the switchMap in postResultDvo builds rows on first subscription; later
     * emissions force a rebuild.
     */
    protected var updateRowsEvents: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(true)

    protected var transferResponse : TransferResultResponse? = null
    var transactStatusResponse : GetTransactionStatusResponse? = null

    var bankIcon: ImageLoader.RequestBuilder? = null
    private var pdfFile: File? = null

    override fun observeTransferResultDvo(): Observable<Optional<PaymentResultDvo>> =
        transferResultSubject

    /**
     * The returned Completable is the one from postResultDvo, so subscribing to it keeps the
     * result model live.
     */
    override fun requestTransferResultDvo(): Completable =
        if (isFromHistory) {
            postResultDvo()
        }
        else {
            // A null or non-numeric id becomes 0; for example "12a" gives 0, and the status is
            // still requested with it.
            transfersUseCase.getTransStatus(transactionId?.toIntOrNull()?:0, "")
                .flatMapCompletable {
                    transactStatusResponse = it
                    // The result counts as a favourite only on a successful response whose first
                    // reason entry is flagged; an empty reason list gives false.
                    isFavourite = it?.isSuccess == true  && !it.reason.isNullOrEmpty() && it.reason[0].isFavorite
                    postResultDvo()
                }
        }

    private fun postResultDvo(): Completable {
        // switchMap drops the previous row stream on each updateRowsEvents emission; because that
        // subject never completes here, this Completable does not complete either.
        return updateRowsEvents.switchMap { observeConfirmationRows() }
            .flatMapCompletable {rows ->
                transferResultSubject.onNext(
                    PaymentResultDvo(
                        status = null,
                        rows = mutableListOf<PaymentConfirmationItemDvo>().apply {
                            add(PaymentConfirmationRowDvo(
                                Localizer.getString(R.string.shared_status),
                                getTransactMessage()))
                            add(PaymentConfirmationDivider())
                            addAll(rows)
                        },
                        checks = listOf(),
                        actions = createActions()
                    ).optional()
                )
                Completable.complete()
            }
    }

    /**
     * A failed transfer gets an empty list; a successful one gets exactly three actions: one
     * favourite toggle, repeat, and send receipt.
     */
    open fun createActions(): List<PaymentResultActionItemDvo> {
        val actions = mutableListOf<PaymentResultActionItemDvo>()

        if (isTransSuccess()) {
            if (isFavourite) {
                actions.add(PaymentResultActionItemDvo(
                    ACTION_FAVOURITE_REMOVE,
                    Localizer.getString(R.string.shared_remote_from_favourites),
                    actions.injector.provideImageLoader().load(R.drawable.ic_star_yellow)
                ))
            }
            else {
                actions.add(PaymentResultActionItemDvo(
                    ACTION_FAVOURITE_ADD,
                    Localizer.getString(R.string.shared_add_to_favourites),
                    actions.injector.provideImageLoader().load(R.drawable.ic_star_empty)
                ))
            }
            actions.add(PaymentResultActionItemDvo(
                ACTION_REPEAT_SUCCESS_TRANSFER,
                Localizer.getString(R.string.shared_repeat_operation),
                actions.injector.provideImageLoader().load(R.drawable.ic_memories_accent)
            ))

            actions.add(PaymentResultActionItemDvo(
                ACTION_SEND_RECEIPT,
                Localizer.getString(R.string.payments_send_recept),
                actions.injector.provideImageLoader().load(R.drawable.ic_requis_accent),
                false,
                listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            ))

        }
        return actions
    }

    protected open fun getTransactMessage(): String {
        return if(isTransSuccess()) {
            Localizer.getString(R.string.transfers_status_success)
        }
        else{
            transErrorMessage()
        }
    }

    final override fun onActionClicked(id: String): Single<VmAction> =
        when (id) {
            ACTION_FAVOURITE_ADD -> {
                // Parsed as Long here, unlike the Int parse in requestTransferResultDvo; null or
                // non-numeric ids give 0 and skip the server call.
                val transactId = transactionId?.toLongOrNull() ?: 0L

                if (transactId > 0)
                    // Create the template, then reload the TRANSFERS templates, then show the
                    // toast; a failure anywhere stops the chain before the state changes below.
                    templateUseCase.createTemplate(transactId)
                        .andThen(
                            templateUseCase.requestTemplates("TRANSFERS")
                        )
                        .andThen(
                            VmAction {
                                Toast.makeText(it, Localizer.getString(R.string.transfers_added_to_favourites), Toast.LENGTH_SHORT).show()
                            }
                            .toSingle()
                        )
                        .doOnSuccess {
                            isFavourite = true
                            // Re-emitting makes postResultDvo republish the model, which swaps the
                            // add action for remove.
                            updateRowsEvents.onNext(true)
                        }
                else
                    VmAction { }.toSingle()
            }
            ACTION_FAVOURITE_REMOVE -> {
                val transactId = transactionId?.toLongOrNull() ?: 0L

                if (transactId > 0)
                    templateUseCase.deleteTransactionTemplate(transactId)
                        .andThen(
                            templateUseCase.requestTemplates("TRANSFERS")
                        )
                        .andThen(
                            VmAction {
                                Toast.makeText(it, Localizer.getString(R.string.transfers_removed_from_favourites), Toast.LENGTH_SHORT).show()
                            }
                                .toSingle()
                        )
                        .doOnSuccess {
                            // Mirror of the add branch: the flag is cleared only after deletion
                            // and the reload succeed.
                            isFavourite = false
                            updateRowsEvents.onNext(true)
                        }
                else
                    VmAction { }.toSingle()
            }
            ACTION_SEND_RECEIPT -> {
                val sharedReceipt: (StrongActivity) -> Unit = { activity: StrongActivity ->
                    ShareUtils.share(activity, pdfFile, Localizer.getString(R.string.payments_send_receipt))
                }
                // The receipt file is cached after the first successful download, so later clicks
                // share it without another request.
                if (pdfFile != null) {
                    VmAction(sharedReceipt).toSingle()
                } else {
                    transfersUseCase
                        .createReceipt(transactionId?.toLongOrNull() ?: 0L, transferType, direction)
                        .map {
                            pdfFile = it
                            return@map VmAction(sharedReceipt)
                        }
                }
            }
            ACTION_REPEAT_SUCCESS_TRANSFER -> onRepeatClicked()
            else -> VmAction { }.toSingle()

        }

    override fun onCloseClicked(): Single<VmAction> =
        makeTransferUseCase.createConfirmationSession(null)
            .map {
                // Opens a confirmation session with null first, then pops two back-stack entries
                // immediately, one after the other, on the activity.
                VmAction { activity ->
                    activity.supportFragmentManager.popBackStackImmediate()
                    activity.supportFragmentManager.popBackStackImmediate()
                }
            }

    override fun onRegularClicked(launcher: TransferResultLauncher): Single<VmAction> {
        return VmAction { }.toSingle()
    }

    override fun onRepeatClicked(): Single<VmAction> =
        TransferBehaviorFromHistoryFactory().create(this)
            .flatMap {
                transferNavigation.goTo(it)
            }

    override fun onTransferClicked(launcher: TransferResultLauncher): Single<VmAction> {
        // Scheduled before the fragment is shown, so balances refresh about three seconds later
        // whether or not the user stays on the screen.
        startDelayedAccountsFetching()
        return VmAction { activity ->
            activity.addFragment(TransferResultFragment(launcher)) { addToBackStack(TransferResultFragment::class.java.canonicalName)}
        }.toSingle()
    }

    /**
     * History entries count status 0 or 1 as success. Live transfers succeed when the status
     * response is successful with no reasons, or successful with a first reason whose status is 0
     * or 1. Example: isSuccess true with reason[0].status 2 gives false, and it does not fall back
     * to transferResponse because the let block returned a non-null value.
     */
    protected open fun isTransSuccess(): Boolean {
        if (isFromHistory) {
            return transferStatus == 0 || transferStatus == 1
        }
        else {
            if (transactStatusResponse != null && transactStatusResponse!!.isSuccess && transactStatusResponse!!.reason.isEmpty()){
                return true
            }
            else{
                // Without a status response, fall back to the transfer response
                return (transactStatusResponse?.let {
                    it.isSuccess == true && it.reason.isNotEmpty()
                            && (it.reason[0].status == 1 || it.reason[0].status == 0)
                } ?: transferResponse?.isSuccess) == true
            }
        }
    }

    /**
     * The server reason text is used only when there is no status response and
     * transferResponse.reason is a non-empty String; in every other case the generic failed string
     * is returned.
     */
    protected fun transErrorMessage(): String{
        var errorMessage = Localizer.getString(R.string.transfers_status_failed)
        if (transactStatusResponse == null){
            val errorReason = transferResponse?.reason
            if (errorReason is String){
                if (errorReason.isNotEmpty()){
                    errorMessage = errorReason
                }
            }
        }
        return errorMessage
    }

    private fun startDelayedAccountsFetching(){
        // Posted on the main looper; the request itself is moved to the API scheduler.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                accountsUseCase.requestProducts()
                    .subscribeOn(threadExecutors.apiThreadExecutor.scheduler)
                    .subscribe({}, {})
            },
            ACCOUNT_SYNC_DELAY
        )

    }

    companion object {
        /**
         * Ids are compared as strings in onActionClicked; ids with no matching branch fall to the
         * no-op else branch.
         */
        const val ACTION_FAVOURITE_ADD = "1"
        const val ACTION_REPEAT_SUCCESS_TRANSFER = "2"
        const val ACTION_SEND_RECEIPT = "3"
        const val ACTION_REPEAT_FAILED = "4"
        const val ACTION_FAVOURITE_REMOVE = "5"
    }
}
