/*
 * Drives the confirmation screen of a currency exchange between two accounts. It supplies the
 * title, the rows for both accounts, the rate, amounts and commission, and a receipt action once
 * the transfer has succeeded. On confirm it first sends the rate request through the exchange use
 * case and adopts the transaction id that comes back. Only after that does it hand over to the
 * base transfer confirmation flow. The whole state is written to a Parcel and rebuilt from one, so
 * the constructor values and the parcel order must stay in step.
 */
package kz.landavo.starbanking.ui.screens.exchange.preexchange.fix.behaviors

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import io.reactivex.Observable
import io.reactivex.Single
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.base.images.ImageLoader
import kz.landavo.starbanking.ui.screens.MainActivity
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationDivider
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationItemDvo
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationRowDvo
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultActionItemDvo
import kz.landavo.starbanking.ui.screens.transfers.confirmation.behaviors.BaseTransferConfirmationBehavior
import kz.landavo.starbanking.ui.screens.transfers.result.TransferResultLauncher
import kz.landavo.starbanking.usecases.exceptions.RestApiException
import kz.landavo.starbanking.usecases.exchange.ExchangeUseCase
import kz.landavo.starbanking.utils.extension.mask
import kz.landavo.starbanking.utils.extension.startNewActivity
import kz.landavo.starbanking.utils.extension.toObservable
import kz.landavo.starbanking.utils.localizer.Localizer

/**
 * The accountDb* values fill the sender row and the accountCr* values fill the receiver row.
 * transId also reaches the base class as its string transaction id, and commission defaults to a
 * zero amount.
 */
class RequestRateConfirmBehavior(
    private val accountDbId: String,
    private val accountDbName: String,
    private val accountDbNumber: String,
    private val accountDbPsys: ImageLoader.RequestBuilder?,
    private val accountCrId: String,
    private val accountCrName: String,
    private val accountCrNumber: String,
    private val accountCrPsys: ImageLoader.RequestBuilder?,
    private val amount: Amount,
    private val rate: Amount,
    private val convertAmount: Amount,
    private val convertType: String,
    private val transId: Long,
    internal val isFromHistory: Boolean = false,
    private val transferStatus: Int = 0,
    private val commission: Amount = Amount(0.00)
) : BaseTransferConfirmationBehavior(
    transferType = "CONV_TRANSFER",
    isFromHistory = isFromHistory,
    transferStatus = transferStatus,
    transactionId = transId.toString()
) {

    /**
     * Looked up through the injector on every access instead of being stored, so it never becomes
     * part of the parcelled state.
     */
    private val exchangeUseCase: ExchangeUseCase get() = Any().injector.exchangeUseCase

    override fun observeTitle(): Observable<String> =
        Observable.just(Localizer.getString(R.string.shared_confirmation))

    /**
     * Offers the receipt action only when the base class reports a successful transaction, and it
     * carries the storage write permission it needs. For any other status the list is empty.
     */
    override fun createActions(): List<PaymentResultActionItemDvo> {
        val itemList = ArrayList<PaymentResultActionItemDvo>()
        if (isTransSuccess()) {
            itemList.add(
                PaymentResultActionItemDvo(
                    id = "3",
                    name = Localizer.getString(R.string.payments_send_recept),
                    icon = injector.provideImageLoader().load(R.drawable.ic_requis_accent),
                    requiredPermissions = listOf("android.permission.WRITE_EXTERNAL_STORAGE")
                )
            )
        }
        return itemList
    }

    /**
     * The rows come in a fixed order: sender account, divider, receiver account, divider, rate,
     * received amount, sent amount and commission. Both account numbers are masked. The rate uses
     * the dynamic formatter, while the other amounts use the standard one.
     */
    override fun observeConfirmationRows(): Observable<List<PaymentConfirmationItemDvo>> = mutableListOf<PaymentConfirmationItemDvo>(
        PaymentConfirmationRowDvo(
            title = Localizer.getString(R.string.payments_from),
            value = accountDbName,
            subValue = accountDbNumber.mask(),
            icon = accountDbPsys
        ),
        PaymentConfirmationDivider(),
        PaymentConfirmationRowDvo(
            title = Localizer.getString(R.string.shared_where_to),
            value = accountCrName,
            subValue = accountCrNumber.mask(),
            icon = accountCrPsys
        ),
        PaymentConfirmationDivider(),
        PaymentConfirmationRowDvo(
            title = Localizer.getString(R.string.convert_rate),
            value = rate.formattedDynamicAmount()
        ),
        PaymentConfirmationRowDvo(
            title = Localizer.getString(R.string.payments_receiver_amount),
            value = convertAmount.formattedAmount()
        ),
        PaymentConfirmationRowDvo(
            title = Localizer.getString(R.string.payments_sender_amount),
            value = amount.formattedAmount()
        ),
        PaymentConfirmationRowDvo(
            title = Localizer.getString(R.string.payments_commission),
            value = commission.formattedAmount()
        )
    ).toObservable()

    override fun onTransferClicked(launcher: TransferResultLauncher): Single<VmAction> {
        // For a purchase the requested sum is the converted amount, otherwise the source amount
        val amountSum = if (convertType == "BUY") convertAmount else amount
        // Amounts and rate are passed as Double, so the exact Amount value is not carried into the
        // request. For example, with convertType "BUY" the convertAmount value is sent; with
        // "SELL" or any other type the source amount is sent.
        return exchangeUseCase.requestRate(
            accountCrId = accountCrId,
            accountDbId = accountDbId,
            amount = amountSum.value.toDouble(),
            type = convertType,
            rate = rate.value.toDouble(),
            transId = transId
        )
            .map {
                // A failed response aborts the chain with a RestApiException. Its message is the
                // reason when that is a String and an empty string otherwise, so
                // super.onTransferClicked is never reached on failure.
                if (!it.isSuccess) throw RestApiException(
                    if (it.reason != null && it.reason is kotlin.String) (it.reason as kotlin.String?)
                        ?: "" else ""
                )
                // Replaces the id given at construction with the one the server returned, so the
                // base flow that runs next works with the server's transaction.
                transactionId = it.transId.toString()
            }
            .flatMap { super.onTransferClicked(launcher) }
    }

    /**
     * Opens a confirmation session with no argument, then decides where the user goes next:
     * straight back when the screen was opened from history, otherwise to a fresh main screen.
     */
    override fun onCloseClicked(): Single<VmAction> = makeTransferUseCase.createConfirmationSession(null).map {
        VmAction {
            if (isFromHistory) it.onBackPressed()
            else {
                it.startNewActivity(MainActivity::class) {
                    MainActivity.withNavigationArgs(R.id.main_navigation_transfers)(this)
                    // Clearing the task makes the new main screen, opened on the transfers tab,
                    // the only activity left, and the current one is finished as well.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                it.finish()
            }
        }
    }

    override fun describeContents() = 0

    /**
     * The write order must match createFromParcel field by field. The Boolean goes in as 1 or 0
     * because it is written as an Int.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(accountDbId)
            writeString(accountDbName)
            writeString(accountDbNumber)
            writeParcelable(accountDbPsys, flags)
            writeString(accountCrId)
            writeString(accountCrName)
            writeString(accountCrNumber)
            writeParcelable(accountCrPsys, flags)
            writeParcelable(amount, flags)
            writeParcelable(rate, flags)
            writeParcelable(convertAmount, flags)
            writeString(convertType)
            writeLong(transId)
            writeInt(if (isFromHistory) 1 else 0)
            writeInt(transferStatus)
            writeParcelable(commission, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RequestRateConfirmBehavior> {
            // Reads the fields in the order writeToParcel wrote them. The strings, the three
            // amounts and commission are asserted non-null and throw if missing, while the two
            // icon builders may come back null.
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                RequestRateConfirmBehavior(
                    accountDbId = readString()!!,
                    accountDbName = readString()!!,
                    accountDbNumber = readString()!!,
                    accountDbPsys = readParcelable(RequestRateConfirmBehavior::class.java.classLoader),
                    accountCrId = readString()!!,
                    accountCrName = readString()!!,
                    accountCrNumber = readString()!!,
                    accountCrPsys = readParcelable(RequestRateConfirmBehavior::class.java.classLoader),
                    amount = readParcelable(RequestRateConfirmBehavior::class.java.classLoader)!!,
                    rate = readParcelable(RequestRateConfirmBehavior::class.java.classLoader)!!,
                    convertAmount = readParcelable(RequestRateConfirmBehavior::class.java.classLoader)!!,
                    convertType = readString()!!,
                    transId = readLong(),
                    isFromHistory = readInt() != 0,
                    transferStatus = readInt(),
                    commission = readParcelable(RequestRateConfirmBehavior::class.java.classLoader)!!
                )
            }

            // Returns an array of the requested size with every slot empty, as Parcelable.Creator
            // requires.
            override fun newArray(size: Int) = arrayOfNulls<RequestRateConfirmBehavior>(size)
        }
    }
}
