/*
 * Drives the confirmation and result steps of a card-to-card transfer. It builds the rows shown
 * before sending: payer, recipient, optional holder name, amount with commission, and total. It
 * then opens a P2P bottom sheet whose callback stores a result code and order id. Those values
 * feed a transaction status query, the result screen and the result model. The fields resultCode,
 * orderId, transactionId, transactStatusResponse and isFavourite are shared between these steps,
 * so the result only reflects a transfer after the dialog callback has run. The object also
 * travels through a Parcel, and writeToParcel and the Parcel constructor must keep the same field
 * order.
 */
package kz.landavo.starbanking.ui.screens.transfers.confirmation.behaviors

import android.Manifest
import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.util.concurrent.TimeUnit

import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.api.payments.GetTransactionStatusResponse
import kz.landavo.starbanking.data.model.api.payments.TransactionDetails
import kz.landavo.starbanking.data.model.api.transfers.p2p.P2pCreateRequest
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.di.component.getInjector
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.base.images.ImageLoader
import kz.landavo.starbanking.ui.misc.Truss
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationDivider
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationItemDvo
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationRowDvo
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultActionItemDvo
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultDvo
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultStatusDvo
import kz.landavo.starbanking.ui.screens.popups.DefaultPopup
import kz.landavo.starbanking.ui.screens.transfers.p2p.P2pBottomSheetDialog
import kz.landavo.starbanking.ui.screens.transfers.p2p.P2pLauncher
import kz.landavo.starbanking.ui.screens.transfers.result.TransferResultFragment
import kz.landavo.starbanking.ui.screens.transfers.result.TransferResultLauncher
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.utils.optional
import kz.landavo.starbanking.utils.extension.addFragment
import kz.landavo.starbanking.utils.extension.name
import kz.landavo.starbanking.utils.extension.toObservable
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.localizer.Localizer

/**
 * Confirmation behavior for P2P transfer
 */
open class TransferP2pConfirmBehavior(
    private val accountDbName: String, // плательщик
    private val accountDbMask: String, // плательщик
    private val accountDbPaySys: ImageLoader.RequestBuilder?, // плательщик
    private val accountCrName: String, // получатель
    private val accountCrMask: String, // получатель
    private val accountCrPaySys: ImageLoader.RequestBuilder?, // получатель
    open val amount: Amount, //сумма
    private val commission: Amount?, //комиссия
    private val isAddedToFavourite: Boolean, //добавить в избранное или нет
    open val request: P2pCreateRequest,
    private val holder: String = "",
    private var resultCode : String = "",
    private var orderId : String = "",
    private val isDomestic : Boolean = true,
    override var transactionId: String? = null,
    override var direction: String,
    var accountDb : AccountItemDvo? = null,//плательщик
    var accountCr : AccountItemDvo? = null, //получатель
    private val isPhone : Boolean = false,
    override val transferType: String = "CARD_TRANSFER",
    open val isFromHistory: Boolean = false,
    open val transferStatus: Int = 0
): BaseTransferConfirmationBehavior(transferType, isFromHistory, transferStatus, isAddedToFavourite) {

    /**
     * Restores the object by reading values in exactly the order writeToParcel writes them; moving
     * any single read shifts every later one. Strings read with !! throw if a null was written, so
     * only the payment system loaders, commission and transactionId may come back null. Each
     * account item is preceded by a 0/1 presence flag.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readParcelable(TransferP2pConfirmBehavior::class.java.classLoader),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readParcelable(TransferP2pConfirmBehavior::class.java.classLoader),
        parcel.readParcelable<Amount>(TransferP2pConfirmBehavior::class.java.classLoader)!!,
        parcel.readParcelable(TransferP2pConfirmBehavior::class.java.classLoader),
        parcel.readInt() != 0,
        P2pCreateRequest.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else AccountItemDvo.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) AccountItemDvo.CREATOR.createFromParcel(parcel) else null,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt()
    ) {
    }

    /**
     * Only the result code "00" counts as success. Until the P2P dialog reports back, resultCode
     * stays empty and this returns false. A transfer by phone has no such dialog: its status
     * answer decides, as for the other transfers.
     */
    override fun isTransSuccess(): Boolean {
        // A phone transfer skips the result-code check and takes the base class answer instead.
        if (isPhone) return super.isTransSuccess()
        return resultCode.isNotEmpty() && resultCode.equals("00")
    }

    /**
     * For every event on updateRowsEvents, queries the status again and emits a fresh result
     * model. transactionId is parsed to an Int, and 0 is sent when it is null or not numeric.
     * Unlike getTransferStatus, there is no fallback here, so a failed status call ends the
     * returned Completable with an error.
     */
    override fun requestTransferResultDvo(): Completable {
        //GetTranStatus
        return updateRowsEvents
            .flatMapSingle { transfersUseCase.getTransStatus(transactionId?.toIntOrNull() ?: 0, orderId) }
            .map {
                // Stores the response as a side effect and yields Unit; the value only triggers
                // the next step.
                transactStatusResponse = it
            }
            .flatMapCompletable {
                observeConfirmationRows()
                    .flatMapCompletable { rows ->
                        val error: Int
                        // Message choice: success gives the success text. Otherwise, a stored
                        // response with a non-null reason gives the P2P error text. If no response
                        // is stored, or its reason is null, the generic failure text is used.
                        if (isTransSuccess()) {
                            error = R.string.transfers_status_success
                        } else {
                            if (transactStatusResponse != null) {
                                if (transactStatusResponse?.reason != null) {
                                    error = R.string.transfers_p2p_error_message
                                } else {
                                    error = R.string.transfers_status_failed
                                }
                            } else {
                                error = R.string.transfers_status_failed
                            }
                        }
                        // The status flag is checked again with isTransSuccess, so it always
                        // agrees with the message picked above. The rows are the same ones the
                        // confirmation screen shows.
                        transferResultSubject.onNext(
                            PaymentResultDvo(
                                PaymentResultStatusDvo(if (isTransSuccess()) PaymentResultStatusDvo.SUCCESS else PaymentResultStatusDvo.FAILED, Localizer.getString(error)),
                                rows,
                                emptyList(),
                                getResultActionItemDvoList()
                            ).optional()
                        )
                        // Each inner step completes right after emitting, so the outer Completable
                        // finishes only when updateRowsEvents completes.
                        Completable.complete()
                    }
            }
    }


    override fun observeTitle(): Observable<String> {
        return Observable.just(Localizer.getString(R.string.shared_confirmation))
    }

    /**
     * Builds a new list on each call, in this order: header rows, then the holder row when
     * isDomestic is false, then amount and commission when a commission exists, then the total.
     */
    override fun observeConfirmationRows(): Observable<List<PaymentConfirmationItemDvo>> {
        val rows = mutableListOf<PaymentConfirmationItemDvo>()
        rows.setHeaderConfirmationRows()
        if (!isDomestic) {
            rows.setDomesticConfirmationRows()
        }
        if (commission != null) rows.setCommissionConfirmationRows()
        rows.setTotalAmountConfirmationRows()
        return rows.toObservable()
    }

    /**
     * The work is deferred inside a VmAction that receives the activity; nothing happens until
     * that action is run.
     */
    override fun onTransferClicked(launcher: TransferResultLauncher): Single<VmAction> {
        return VmAction { activity ->
            P2pBottomSheetDialog.start(activity, P2pLauncher(this)) { code, orderId ->
                resultCode = code
                this.orderId = orderId
                // With neither a code nor an order id, only a generic server error popup appears,
                // and no status query is made.
                if (code.isEmpty() && orderId.isEmpty()) {
                    DefaultPopup.showInformationPopup(activity, Localizer.getString(R.string.shared_error),
                        Localizer.getString(R.string.local_errors_internal_server_error_message), 0)
                    return@start
                } else {
                    // The error key is the localized prefix followed by the raw code; for example,
                    // a code "05" becomes the prefix with "05" appended.
                    val errorKeyPrefix = Localizer.getString(R.string.transfers_p2p_error)
                    if (!isTransSuccess()) {
                        showP2pCodeError(activity, errorKeyPrefix + resultCode)
                        return@start
                    }
                }
                // Reached only when isTransSuccess returns true.
                getTransferStatus(activity)
            }
        }.toSingle()
    }

    /**
     * Asks for the final status and then opens the result screen. If the call fails, a response
     * with false and no details replaces it, so the screen opens in either case.
     */
    protected fun getTransferStatus(activity: StrongActivity) {
        transfersUseCase
            .getTransStatus(transactionId?.toIntOrNull() ?: 0, orderId)
            .onErrorResumeNext { error ->
                transactStatusResponse = GetTransactionStatusResponse(false, arrayListOf<TransactionDetails>())
                transactStatusResponse!!.toSingle()
            }
            .map {
                transactStatusResponse = it
                // The transaction id and favourite flag are taken from the first detail, and only
                // when the response reports success and has details.
                if (it.isSuccess() && !it.reason.isEmpty()) {
                    transactionId = it.reason[0].transactId.toString()
                    isFavourite = transactStatusResponse?.reason?.get(0)?.isFavorite() ?: false
                }
                // Refreshes the products three seconds later on a subscription that is not kept,
                // without holding up the result screen.
                Single.just(true)
                    .delay(3, TimeUnit.SECONDS)
                    .map { accountsUseCase.requestProducts() }
                    .subscribe()
                openTransferResultScreen(activity)
            }
            .subscribe()
    }

    /**
     * The message text is looked up in the local translations by the composed key, not through
     * Localizer.
     */
    private fun showP2pCodeError(activity: StrongActivity, errorKey:String){
        val errorTitle = Localizer.getString(R.string.shared_error)
        val errorText = localRepository.getTranslationTextString(errorKey)
        DefaultPopup.showInformationPopup(activity, errorTitle, errorText, 0)
    }

    private fun openTransferResultScreen(activity: StrongActivity) {
        // The result screen receives only the result code and order id.
        val launcher = TransferResultLauncher(resultCode = resultCode, orderId = orderId)
        val fragment = TransferResultFragment(launcher)
        // Added to the back stack under the fragment's name, so back navigation returns to this
        // screen.
        activity.addFragment(fragment) { addToBackStack(fragment.name()) }
    }


    /**
     * Always returns three actions in this order: a favourite toggle, repeat, and send receipt.
     * The toggle offers removal when isFavourite is set, for example after getTransferStatus read
     * it from the status details, and addition otherwise.
     */
    private fun getResultActionItemDvoList(): List<PaymentResultActionItemDvo> {
        val loader = getInjector(this).provideImageLoader()
        val actionItems = mutableListOf<PaymentResultActionItemDvo>()
        if (isFavourite) {
            actionItems.add(
                PaymentResultActionItemDvo(ACTION_FAVOURITE_REMOVE,
                    Localizer.getString(R.string.shared_remote_from_favourites),
                    loader.load(R.drawable.ic_star_yellow))
            )
        } else {
            actionItems.add(PaymentResultActionItemDvo(ACTION_FAVOURITE_ADD,
                Localizer.getString(R.string.shared_add_to_favourites),
                loader.load(R.drawable.ic_star_empty)))
        }

        actionItems.add(PaymentResultActionItemDvo(ACTION_REPEAT_SUCCESS_TRANSFER,
            Localizer.getString(R.string.shared_repeat_operation),
            loader.load(R.drawable.ic_memories_accent)))

        // Sending a receipt declares WRITE_EXTERNAL_STORAGE as required, so the permission is
        // asked for before the action runs.
        actionItems.add(PaymentResultActionItemDvo(ACTION_SEND_RECEIPT,
            Localizer.getString(R.string.payments_send_recept),
            loader.load(R.drawable.ic_requis_accent),
            requiredPermissions = listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)))
        return actionItems
    }

    /**
     * Adds the payer row and the recipient row, each followed by a divider.
     */
    private fun MutableList<PaymentConfirmationItemDvo>.setHeaderConfirmationRows() {
        add(PaymentConfirmationRowDvo(
            Localizer.getString(R.string.payments_from),
            accountDbName,
            accountDbMask,
            accountDbPaySys))

        add(PaymentConfirmationDivider())

        add(PaymentConfirmationRowDvo(
            Localizer.getString(R.string.shared_where_to),
            accountCrName,
            accountCrMask,
            accountCrPaySys))

        add(PaymentConfirmationDivider())
    }

    /**
     * Adds the card holder name and a divider; it is called only when isDomestic is false.
     */
    private fun MutableList<PaymentConfirmationItemDvo>.setDomesticConfirmationRows() {
        // иностранные транзакции p2p
       add(PaymentConfirmationRowDvo(
           Localizer.getString(R.string.transfer_fio_receiver),
           holder))
        add(PaymentConfirmationDivider())
    }

    /**
     * Called only when commission is non-null, so the empty-string fallback is not reached from
     * observeConfirmationRows.
     */
    private fun MutableList<PaymentConfirmationItemDvo>.setCommissionConfirmationRows() {
        add(PaymentConfirmationRowDvo(
            Localizer.getString(R.string.payments_amount),
            amount.formattedAmount()
        ))

        add(PaymentConfirmationRowDvo(
            Localizer.getString(R.string.payments_commission),
            commission?.formattedAmount() ?: ""))
    }

    /**
     * The total adds the commission to the amount and keeps the amount's currency. For example,
     * 1000 with a commission of 150 gives 1150, and with no commission it gives 1000. The text is
     * bold at 1.3 times size, and the two pushSpan calls are closed by the two popSpan calls.
     */
    private fun MutableList<PaymentConfirmationItemDvo>.setTotalAmountConfirmationRows() {

        add(PaymentConfirmationRowDvo(
            Localizer.getString(R.string.payments_total_amount),
            Truss().pushSpan(RelativeSizeSpan(1.3f))
                .pushSpan(StyleSpan(Typeface.BOLD))
                .append(
                    Amount(
                        value = if (commission != null)amount.value.add(commission.value) else amount.value,
                        currency = amount.currency
                    ).formattedAmount()
                )
                .popSpan()
                .popSpan()
                .build()))
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match the Parcel constructor read for read. Booleans are written as 1 or 0,
     * and each nullable account item as a 0 flag or a 1 flag followed by its data.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountDbName)
        parcel.writeString(accountDbMask)
        parcel.writeParcelable(accountDbPaySys, flags)
        parcel.writeString(accountCrName)
        parcel.writeString(accountCrMask)
        parcel.writeParcelable(accountCrPaySys, flags)
        parcel.writeParcelable(amount, flags)
        parcel.writeParcelable(commission, flags)
        parcel.writeInt(if (isAddedToFavourite) 1 else 0)
        request.writeToParcel(parcel, flags)
        parcel.writeString(holder)
        parcel.writeString(resultCode)
        parcel.writeString(orderId)
        parcel.writeInt(if (isDomestic) 1 else 0)
        parcel.writeString(transactionId)
        parcel.writeString(direction)
        val accountDb = this.accountDb
        if (accountDb == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            accountDb.writeToParcel(parcel, flags)
        }
        val accountCr = this.accountCr
        if (accountCr == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            accountCr.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isPhone) 1 else 0)
        parcel.writeString(transferType)
        parcel.writeInt(if (isFromHistory) 1 else 0)
        parcel.writeInt(transferStatus)
    }

    /**
     * Android looks up the Parcelable factory by the CREATOR name, which this companion provides.
     */
    companion object CREATOR : Parcelable.Creator<TransferP2pConfirmBehavior> {
        override fun createFromParcel(parcel: Parcel): TransferP2pConfirmBehavior {
            return TransferP2pConfirmBehavior(parcel)
        }

        /**
         * Returns an array of the given size with every slot null.
         */
        override fun newArray(size: Int): Array<TransferP2pConfirmBehavior?> {
            return arrayOfNulls(size)
        }
    }

}
