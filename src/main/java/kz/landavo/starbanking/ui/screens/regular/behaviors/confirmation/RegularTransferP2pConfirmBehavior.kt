/*
 * Drives the confirmation step of a card-to-card transfer and the result it reports afterwards.
 * The confirmation rows come from the account, amount and commission fields passed in. On confirm,
 * a bottom-sheet dialog runs the transfer and hands back a result code and an order id, which are
 * stored on this object. From there the code either shows an error popup or loads the transaction
 * status and opens the result screen. requestTransferResultDvo later reuses the same order id and
 * rows to publish the result model, and the whole state is written to and read from a Parcel.
 */
package kz.landavo.starbanking.ui.screens.regular.behaviors.confirmation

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
import kz.landavo.starbanking.data.model.api.transfers.p2p.P2pCreateRequest
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.base.images.ImageLoader
import kz.landavo.starbanking.ui.misc.Truss
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationDivider
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationItemDvo
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationRowDvo
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultActionItemDvo
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultChecksItemDvo
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultDvo
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultStatusDvo
import kz.landavo.starbanking.ui.screens.popups.DefaultPopup
import kz.landavo.starbanking.ui.screens.transfers.confirmation.behaviors.BaseTransferConfirmationBehavior
import kz.landavo.starbanking.ui.screens.transfers.p2p.P2pBottomSheetDialog
import kz.landavo.starbanking.ui.screens.transfers.p2p.P2pLauncher
import kz.landavo.starbanking.ui.screens.transfers.result.TransferResultFragment
import kz.landavo.starbanking.ui.screens.transfers.result.TransferResultLauncher
import kz.landavo.starbanking.utils.optional
import kz.landavo.starbanking.utils.extension.addFragment
import kz.landavo.starbanking.utils.extension.name
import kz.landavo.starbanking.utils.extension.toObservable
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.localizer.Localizer

/**
 * The Db fields fill the "from" row and the Cr fields the "where to" row. resultCode and orderId
 * start empty and are set only by the dialog callback in onTransferClicked. They are parcelled so
 * that they survive recreation.
 */
class RegularTransferP2pConfirmBehavior(
    private val accountDbName: String, private val accountDbMask: String,
    private val accountDbPaySys: ImageLoader.RequestBuilder?, private val accountCrName: String,
    private val accountCrMask: String, private val accountCrPaySys: ImageLoader.RequestBuilder?,
    val amount: Amount, private val commission: Amount?,
    private val isAddedToFavourite: Boolean, val request: P2pCreateRequest,
    private val holder: String = "", private var resultCode: String = "", private var orderId: String = "",
    private val isDomestic: Boolean = true, override var transactionId: String? = null,
    override var direction: String
) : BaseTransferConfirmationBehavior("CARD_TRANSFER", isFavourite = isAddedToFavourite), Parcelable {

    /**
     * Only the exact code "00" counts as success. For example, "00" gives true, while "05" or an
     * empty code (nothing returned yet) gives false.
     */
    override fun isTransSuccess() = resultCode.isNotEmpty() && resultCode == "00"

    /**
     * Each emission of updateRowsEvents fetches the status for the stored orderId and caches it in
     * transactStatusResponse. It then rebuilds the rows and pushes a new PaymentResultDvo into
     * transferResultSubject. The completable itself finishes when updateRowsEvents completes, not
     * after one result.
     */
    override fun requestTransferResultDvo(): Completable =
        updateRowsEvents
            .flatMapSingle { transfersUseCase.getTransStatus(0, orderId) }
            .map { transactStatusResponse = it }
            .flatMapCompletable {
                // The status text has three cases: success, a failure whose status response
                // carries a reason (the P2P error message), or the generic failed text.
                observeConfirmationRows().flatMapCompletable { rows ->
                    val resultStatus = PaymentResultStatusDvo(
                        if (isTransSuccess()) "SUCCESS" else "FAILED",
                        if (isTransSuccess())
                            Localizer.getString(R.string.transfers_status_success)
                        else if(transactStatusResponse != null && transactStatusResponse?.reason !=null) Localizer.getString(R.string.transfers_p2p_error_message) else
                            Localizer.getString(R.string.transfers_status_failed)
                    )

                    // The result screen gets no check items for this transfer type.
                    val criteria = emptyList<PaymentResultChecksItemDvo>()

                    val actions = ArrayList<PaymentResultActionItemDvo>()

                    // Follow-up actions appear only after a successful transfer: id "2" repeats
                    // the operation and id "3" sends the receipt.
                    if (isTransSuccess()) {
                        actions.add(
                            PaymentResultActionItemDvo(
                                "2",
                                Localizer.getString(R.string.shared_repeat_operation),
                                injector.provideImageLoader().load(R.drawable.ic_memories_accent)
                            )
                        )
                        // The receipt action declares a storage-write permission that must be
                        // granted before it runs.
                        val requiredPermissions =
                            listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

                        actions.add(
                            PaymentResultActionItemDvo(
                                "3",
                                Localizer.getString(R.string.payments_send_recept),
                                injector.provideImageLoader().load(R.drawable.ic_requis_accent),
                                requiredPermissions = requiredPermissions
                            )
                        )
                    }

                    // The model is wrapped with optional() before being emitted on the subject.
                    transferResultSubject.onNext(
                        PaymentResultDvo(
                            resultStatus,
                            rows,
                            criteria,
                            actions
                        ).optional()
                    )

                    Completable.complete()
                }
            }

    override fun observeTitle(): Observable<String> = Observable.just(Localizer.getString(R.string.shared_confirmation))

    /**
     * The row order is fixed: from, divider, where to, divider. Next comes the receiver name and a
     * divider only for non-domestic transfers. Separate amount and commission rows appear only
     * when a commission exists, and a total row always comes last.
     */
    override fun observeConfirmationRows(): Observable<List<PaymentConfirmationItemDvo>> {
        val rows = mutableListOf<PaymentConfirmationItemDvo>().apply {
            add(
                PaymentConfirmationRowDvo(
                    Localizer.getString(R.string.payments_from),
                    accountDbName, accountDbMask, accountDbPaySys
                )
            )
            add(PaymentConfirmationDivider())
            add(
                PaymentConfirmationRowDvo(
                    Localizer.getString(R.string.shared_where_to),
                    accountCrName, accountCrMask, accountCrPaySys
                )
            )
            add(PaymentConfirmationDivider())
            if (!isDomestic) {
                add(
                    PaymentConfirmationRowDvo(
                        Localizer.getString(R.string.transfer_fio_receiver),
                        holder
                    )
                )
                add(PaymentConfirmationDivider())
            }
            // Without a commission, no separate amount row is shown; the total row alone carries
            // the amount.
            if(commission!=null) {
                add(
                    PaymentConfirmationRowDvo(
                        Localizer.getString(R.string.payments_amount),
                        amount.formattedAmount()
                    )
                )
                add(
                    PaymentConfirmationRowDvo(
                        Localizer.getString(R.string.payments_commission),
                        commission.formattedAmount()
                    )
                )
            }
            // For example, an amount of 1000 with a commission of 50 gives a total of 1050. With
            // no commission, the total equals the amount. The total is always labelled with the
            // amount's currency.
            val totalValue = if(commission != null) amount.value.add(commission.value) else amount.value
            // The total is drawn 1.3 times larger and in bold. The two pushSpan calls are closed
            // by the two popSpan calls, so the spans cover only the formatted amount.
            add(
                PaymentConfirmationRowDvo(
                    Localizer.getString(R.string.payments_total_amount),
                    Truss()
                        .pushSpan(RelativeSizeSpan(1.3f)).pushSpan(StyleSpan(Typeface.BOLD))
                        .append(
                            Amount(
                                totalValue,
                                amount.currency
                            ).formattedAmount()
                        )
                        .popSpan().popSpan()
                        .build()
                )
            )
        }

        return rows.toObservable()
    }

    /**
     * The launcher parameter is shadowed inside the action: the dialog receives a P2pLauncher
     * built around this behavior. The callback stores resultCode and orderId first, so that
     * isTransSuccess, openTransferResultScreen and requestTransferResultDvo all read the new
     * values.
     */
    override fun onTransferClicked(launcher: TransferResultLauncher): Single<VmAction> {
        return VmAction { activity ->
            val launcher = P2pLauncher(this)
            P2pBottomSheetDialog.start(activity, launcher) { resultCode, response ->
                this.resultCode = resultCode
                this.orderId = response

                // An empty code together with an empty response is treated as a server failure and
                // gets a generic internal-error popup.
                if(resultCode.isEmpty() && response.isEmpty()) {
                    //server error
                    DefaultPopup.showInformationPopup(activity, Localizer.getString(R.string.shared_error),
                        Localizer.getString(R.string.local_errors_internal_server_error_message), 0)
                }else {
                    // This text is used as a translation key prefix. For result code "05", the key
                    // looked up is this string followed by "05".
                    val errorText = Localizer.getString(R.string.transfers_p2p_error)
                    when {
                        (!isTransSuccess()) -> {

                            //check error code and show error
                            showP2pCodeError(activity, errorText + this@RegularTransferP2pConfirmBehavior.resultCode)
                        }
                        else -> {
                            // Here the response string is the order id. If the status request
                            // fails, an unsuccessful response with an empty reason list is cached
                            // instead, so the result screen still opens.
                            transfersUseCase.getTransStatus(0, response)
                                .onErrorResumeNext {
                                    transactStatusResponse = GetTransactionStatusResponse(
                                        false,
                                        arrayListOf()
                                    )
                                    transactStatusResponse!!.toSingle()
                                }
                                .map {
                                    transactStatusResponse = it
                                    // The transaction id and favourite flag are taken from the
                                    // first reason entry, and only when the status is successful
                                    // and that list is non-empty.
                                    if(it.isSuccess && it.reason.isNotEmpty()) {
                                        transactionId = it.reason[0].transactId.toString()
                                        isFavourite = transactStatusResponse?.reason?.get(0)?.isFavorite ?: false
                                    }

                                    // The products are refreshed three seconds later in a separate
                                    // subscription that nothing waits on or disposes.
                                    Single.just(true).delay(3,TimeUnit.SECONDS).map {
                                        accountsUseCase.requestProducts()
                                    }.subscribe()

                                    // The result screen opens after any status outcome, including
                                    // the substituted failure response.
                                    openTransferResultScreen(activity)
                                }
                                .subscribe()
                        }
                    }
                }
            }
        }.toSingle()
    }

    /**
     * errorTextKey is a translation key resolved through localRepository, not text shown as is.
     */
    private fun showP2pCodeError(activity: StrongActivity, errorTextKey: String) {
        DefaultPopup.showInformationPopup(activity, Localizer.getString(R.string.shared_error),
            localRepository.getTranslationTextString(errorTextKey), 0)
    }

    /**
     * The result fragment is added to the back stack under its own name, so pressing back returns
     * to this confirmation screen.
     */
    private fun openTransferResultScreen(activity: StrongActivity) {
        // The result screen receives resultCode and orderId.
        val launcher = TransferResultLauncher(resultCode = resultCode, orderId = orderId)
        val fragment = TransferResultFragment(launcher)
        activity.addFragment(fragment) {
            addToBackStack(fragment.name())
        }
    }

    override fun describeContents(): Int = 0

    /**
     * The write order must match the read order in createFromParcel exactly. Booleans are stored
     * as 1 or 0, and request is written inline with no null marker.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(accountDbName)
        writeString(accountDbMask)
        writeParcelable(accountDbPaySys, flags)
        writeString(accountCrName)
        writeString(accountCrMask)
        writeParcelable(accountCrPaySys, flags)
        writeParcelable(amount, flags)
        writeParcelable(commission, flags)
        writeInt(if (isAddedToFavourite) 1 else 0)
        request.writeToParcel(this, flags)
        writeString(holder)
        writeString(resultCode)
        writeString(orderId)
        writeInt(if (isDomestic) 1 else 0)
        writeString(transactionId)
        writeString(direction)
    }

    companion object CREATOR : Parcelable.Creator<RegularTransferP2pConfirmBehavior> {

        /**
         * Arguments are read in the same order they were written and passed positionally to the
         * constructor. Any non-zero int reads as true, and request is rebuilt through its own
         * CREATOR.
         */
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            RegularTransferP2pConfirmBehavior(
                readString(),
                readString(),
                readParcelable(RegularTransferP2pConfirmBehavior::class.java.classLoader),
                readString(),
                readString(),
                readParcelable(RegularTransferP2pConfirmBehavior::class.java.classLoader),
                readParcelable(RegularTransferP2pConfirmBehavior::class.java.classLoader),
                readParcelable(RegularTransferP2pConfirmBehavior::class.java.classLoader),
                readInt() != 0,
                P2pCreateRequest.CREATOR.createFromParcel(parcel),
                readString(),
                readString(),
                readString(),
                readInt() != 0,
                readString(),
                readString()
            )
        }

        /**
         * Returns an array of the given size with every slot null.
         */
        override fun newArray(size: Int) = arrayOfNulls<RegularTransferP2pConfirmBehavior>(size)
    }
}
