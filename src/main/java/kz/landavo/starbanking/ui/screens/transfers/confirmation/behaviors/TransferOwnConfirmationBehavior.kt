/*
 * Models a confirmation screen for a transfer between the user's own accounts, and carries its
 * data across Android parcels. Rows for the screen are built from the debit and credit account
 * fields, the amount and an optional commission. On confirm, the own-transfer request is sent and
 * its response is stored in the inherited transferResponse and transactionId. The base class's
 * onTransferClicked then runs with a launcher marking cashback transfers. A separate check
 * compares the current exchange rate with the one captured at setup, and the parcel writer and
 * CREATOR must keep the same field order.
 */
package kz.landavo.starbanking.ui.screens.transfers.confirmation.behaviors

import android.Manifest
import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import androidx.appcompat.app.AlertDialog
import io.reactivex.Observable
import io.reactivex.Single
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.api.transfers.TransferResultResponse
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.di.component.getInjector
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.base.images.ImageLoader
import kz.landavo.starbanking.ui.misc.Truss
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationDivider
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationItemDvo
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationRowDvo
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultActionItemDvo
import kz.landavo.starbanking.ui.screens.transfers.result.TransferResultLauncher
import kz.landavo.starbanking.usecase.rates.RatesUseCase
import kz.landavo.starbanking.usecases.exceptions.RestApiException
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.extension.mask
import kz.landavo.starbanking.utils.extension.toObservable
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.starbanking.utils.optional

/**
 * Holds debit fields (Db prefix) and credit fields (Cr prefix) for one transfer. Passes the fixed
 * type key "OWN_TRANSFER" and the history, status and favourite flags to the base behavior.
 */
class TransferOwnConfirmationBehavior(
    val accountDbId: String,
    val accountDbName: String,
    val accountDbNumber: String,
    val accountDbPsys: ImageLoader.RequestBuilder?,
    val accountCrId: String,
    val accountCrName: String,
    val accountCrNumber: String,
    val accountCrPsys: ImageLoader.RequestBuilder?,
    val amount: Amount,
    val commission: Amount?,
    val email: String,
    val accountDbType: String = "",
    val sendReceipt: Boolean = false,
    override var direction: String,
    val isFromHistory: Boolean = false,
    val transferStatus: Int = 0,
    val isAddedToFavourite: Boolean = false,
    override var transactionId: String? = null,
    val accountCrCurrency: String? = null,
    val rate: Double? = null
) : BaseTransferConfirmationBehavior("OWN_TRANSFER", isFromHistory, transferStatus, isAddedToFavourite) {

    /**
     * Used only by checkExchangeRate, and resolved from the injector when each instance is built,
     * including instances rebuilt from a parcel.
     */
    private val rateUseCase: RatesUseCase = getInjector().provideRatesUseCase()

    override fun observeTitle(): Observable<String> {
        return Observable.just(Localizer.getString(R.string.shared_confirmation))
    }

    /**
     * Emits one fixed list: from-row, divider, to-row, divider, optional amount and commission
     * rows, then the bold, enlarged total row.
     */
    override fun observeConfirmationRows(): Observable<List<PaymentConfirmationItemDvo>> {
        val list = ArrayList<PaymentConfirmationItemDvo>()
        // A cashback source shows its number unmasked; every other source and the destination are
        // masked.
        list.add(PaymentConfirmationRowDvo(
            Localizer.getString(R.string.payments_from),
            accountDbName,
            if (isCashback()) accountDbNumber else accountDbNumber.mask(),
            accountDbPsys
        ))

        list.add(PaymentConfirmationDivider())

        list.add(PaymentConfirmationRowDvo(
            Localizer.getString(R.string.shared_where_to),
            accountCrName,
            accountCrNumber.mask(),
            accountCrPsys
        ))

        list.add(PaymentConfirmationDivider())

        // Amount and commission are listed separately only when a commission exists; otherwise
        // only the total row states the sum.
        if (commission != null) {
            list.add(PaymentConfirmationRowDvo(
                Localizer.getString(R.string.payments_amount),
                amount.formattedAmount()
            ))
            list.add(PaymentConfirmationRowDvo(
                Localizer.getString(R.string.payments_commission),
                commission.formattedAmount()
            ))
        }

        // The sum uses the amount's currency, so amount 1000 with commission 50 gives a total of
        // 1050 in that currency.
        val totalValue = if (commission != null) {
            amount.value + commission.value
        } else {
            amount.value
        }

        // Each pushSpan is matched by a popSpan, so the size and bold spans cover only the
        // formatted total.
        list.add(PaymentConfirmationRowDvo(
            Localizer.getString(R.string.payments_total_amount),
            Truss()
                .pushSpan(RelativeSizeSpan(1.3f))
                .pushSpan(StyleSpan(Typeface.BOLD))
                .append(Amount(totalValue, amount.currency).formattedAmount())
                .popSpan()
                .popSpan()
                .build()
        ))

        return list.toObservable()
    }

    /**
     * A source account typed exactly "bonus" is treated as cashback; the default empty type is
     * not.
     */
    private fun isCashback(): Boolean {
        return accountDbType == "bonus"
    }

    /**
     * Yields no actions unless the base class reports success. Cashback transfers get only the
     * receipt action, while others also get a favourite toggle and a repeat action.
     */
    override fun createActions(): List<PaymentResultActionItemDvo> {
        val list = ArrayList<PaymentResultActionItemDvo>()
        if (isTransSuccess()) {
            if (!isCashback()) {
                // The favourite toggle offers removal or addition depending on the inherited
                // favourite state.
                if (isFavourite) {
                    list.add(PaymentResultActionItemDvo(
                        ACTION_FAVOURITE_REMOVE,
                        Localizer.getString(R.string.shared_remote_from_favourites),
                        list.getInjector().provideImageLoader().load(R.drawable.ic_star_yellow)
                    ))
                } else {
                    list.add(PaymentResultActionItemDvo(
                        ACTION_FAVOURITE_ADD,
                        Localizer.getString(R.string.shared_add_to_favourites),
                        list.getInjector().provideImageLoader().load(R.drawable.ic_star_empty)
                    ))
                }
                list.add(PaymentResultActionItemDvo(
                    ACTION_REPEAT_SUCCESS_TRANSFER,
                    Localizer.getString(R.string.shared_repeat_operation),
                    list.getInjector().provideImageLoader().load(R.drawable.ic_memories_accent)
                ))
            }
            // The receipt action asks for storage write permission before it can run.
            list.add(PaymentResultActionItemDvo(
                ACTION_SEND_RECEIPT,
                Localizer.getString(R.string.payments_send_recept),
                list.getInjector().provideImageLoader().load(R.drawable.ic_requis_accent),
                requiredPermissions = listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            ))
        }
        return list
    }

    /**
     * Both account ids must be decimal integer strings, since toInt() on them runs when this
     * method is called. A non-numeric id throws at once rather than inside the returned Single.
     */
    override fun onTransferClicked(launcher: TransferResultLauncher): Single<VmAction> {
        // The email goes out only when a receipt was requested; otherwise an empty string is sent.
        return makeTransferUseCase.doTransferOwn(
            senderId = accountDbId.toInt(),
            receiverId = accountCrId.toInt(),
            amount = amount.value.toDouble(),
            currency = amount.currency,
            templateSafe = false,
            templateName = "",
            sendReceipt = sendReceipt,
            email = if (sendReceipt) email else ""
        )
            .onErrorResumeNext {
                // A failed request becomes a failure response with the error message and -1. It is
                // stored so the base class can read it, and the map below turns it into an error
                // again.
                TransferResultResponse(false, it.message, -1).apply {
                    transferResponse = this
                }.toSingle()
            }
            .map {
                // Success keeps the returned transaction id as text. Failure raises
                // RestApiException with the reason when it is a String, else with an empty
                // message.
                transferResponse = it
                if (it.isSuccess) {
                    transactionId = it.transactionId.toString()
                } else {
                    throw RestApiException((it.reason as? String) ?: "")
                }
            }
            .flatMap {
                // Runs only after success, handing the base class a launcher that keeps the
                // caller's junior-request flag and product id and adds the cashback flag.
                super.onTransferClicked(
                    TransferResultLauncher(
                        isCashBack = isCashback(),
                        isJuniorMoneyRequest = launcher.isJuniorMoneyRequest,
                        productId = launcher.productId
                    )
                )
            }
    }

    /**
     * Creates a confirmation session with null before closing. The close action finishes the
     * activity for a new transfer, but only pops the fragment back stack when opened from history.
     */
    override fun onCloseClicked(): Single<VmAction> {
        return makeTransferUseCase
            .createConfirmationSession(null)
            .map {
                VmAction { activity ->
                    if (!isFromHistory)
                        activity.finish()
                    else
                        activity.supportFragmentManager.popBackStackImmediate()
                }
            }
    }

    // Warns the user and goes back when the exchange rate changed since the transfer was set up
    override fun checkExchangeRate(): Single<VmAction> {
        // With equal currencies no conversion applies, so a no-op action is returned without a
        // request. A null rate from the server is dropped, and a fetched rate equal to the stored
        // one yields no dialog. Either case is turned into a no-op by defaultIfEmpty. When no rate
        // was stored, any fetched non-null rate differs and shows the dialog.
        return if (amount.currency != accountCrCurrency) {
            rateUseCase.getExchangeRate(amount.currency, accountCrCurrency)
                .map { it.rate.optional() }
                .filterOutOptional()
                .filter { it != rate }
                .map { newRate ->
                    VmAction { activity ->
                        AlertDialog.Builder(activity)
                            .setTitle(Localizer.getString(R.string.conversion_new_rate_title))
                            .setMessage(Localizer.getString(R.string.conversion_new_rate))
                            .setPositiveButton(Localizer.getString(R.string.shared_ok)) { d, _ -> d.dismiss() }
                            .setOnDismissListener {
                                // Going back on dismiss returns the user to the previous step,
                                // whether OK or another dismissal closed the dialog.
                                activity.onBackPressed()
                            }
                            .show()
                    }
                }
                .defaultIfEmpty(VmAction { })
                .toSingle()
        } else {
            VmAction { }.toSingle()
        }
    }

    override fun describeContents() = 0

    /**
     * Writes fields in constructor order; createFromParcel reads them back by position, so both
     * must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(accountDbId)
        out.writeString(accountDbName)
        out.writeString(accountDbNumber)
        out.writeParcelable(accountDbPsys, flags)
        out.writeString(accountCrId)
        out.writeString(accountCrName)
        out.writeString(accountCrNumber)
        out.writeParcelable(accountCrPsys, flags)
        out.writeParcelable(amount, flags)
        out.writeParcelable(commission, flags)
        out.writeString(email)
        out.writeString(accountDbType)
        // Booleans are stored as ints, 1 for true and 0 for false, and read back as "not zero".
        out.writeInt((if (sendReceipt) 1 else 0))
        out.writeString(direction)
        out.writeInt(if (isFromHistory) 1 else 0)
        out.writeInt(transferStatus)
        out.writeInt(if (isAddedToFavourite) 1 else 0)
        out.writeString(transactionId)
        out.writeString(accountCrCurrency)
        // A leading int flags whether a double follows: 1 then the rate, or 0 alone for null,
        // because a double cannot carry null.
        if (rate != null) {
            out.writeInt(1)
            out.writeDouble(rate)
        } else {
            out.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<TransferOwnConfirmationBehavior> {
        /**
         * Strings written as non-null are read with !!, while transactionId and accountCrCurrency
         * stay nullable. The two image builders and the commission may come back null; the amount
         * may not.
         */
        override fun createFromParcel(parcel: Parcel) = TransferOwnConfirmationBehavior(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readParcelable(TransferOwnConfirmationBehavior::class.java.classLoader),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readParcelable(TransferOwnConfirmationBehavior::class.java.classLoader),
            parcel.readParcelable(TransferOwnConfirmationBehavior::class.java.classLoader)!!,
            parcel.readParcelable(TransferOwnConfirmationBehavior::class.java.classLoader),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0)
                null
            else
                parcel.readDouble()
        )

        /**
         * Builds the array form the Parcelable contract needs, with every slot null.
         */
        override fun newArray(size: Int) = arrayOfNulls<TransferOwnConfirmationBehavior?>(size)
    }
}
