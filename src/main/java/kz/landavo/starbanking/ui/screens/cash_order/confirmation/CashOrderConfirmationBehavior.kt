/*
 * Drives the confirmation screen for a cash order request. The constructor values fill a fixed
 * list of display rows, and the same values are sent to the accounts use case when the user
 * confirms. A successful answer shows a dialog that finishes the activity, while a failed one
 * raises an error. All constructor values go through a Parcel, so the behavior can travel between
 * screens. The use case is fetched again from the injector on each construction.
 */
package kz.landavo.starbanking.ui.screens.cash_order.confirmation

import android.os.Parcel
import android.os.Parcelable
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import androidx.appcompat.app.AlertDialog
import io.reactivex.Observable
import io.reactivex.Single
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.di.component.getInjector
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.base.images.ImageLoader
import kz.landavo.starbanking.ui.misc.Truss
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationDivider
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationItemDvo
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationRowDvo
import kz.landavo.starbanking.ui.screens.transfers.confirmation.behaviors.BaseTransferConfirmationBehavior
import kz.landavo.starbanking.ui.screens.transfers.result.TransferResultLauncher
import kz.landavo.starbanking.usecases.exceptions.RestApiException
import kz.landavo.starbanking.utils.extension.mask
import kz.landavo.starbanking.utils.extension.toObservable
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.localizer.Localizer

class CashOrderConfirmationBehavior(
    private val accountDbName: String,
    private val accountDbNumber: String,
    private val accountDbPsys: ImageLoader.RequestBuilder?,
    private val amount: Amount,
    private val commission: Amount?,
    private val date: String,
    private val cityName: String,
    private val branchAddress: String,
    private val branchCode: String,
    private val accountId: String,
    private val account: String
) : BaseTransferConfirmationBehavior() {

    /**
     * Not written to the Parcel; it is looked up from the injector whenever an instance is built,
     * including in createFromParcel.
     */
    private val accountsInfoUseCase = getInjector().accountsInfoUseCase

    override fun observeTitle(): Observable<String> {
        return Observable.just(Localizer.getString(R.string.shared_confirmation));
    }

    /**
     * Rows come in a fixed order: source account with masked number and payment system image,
     * date, city, branch, a divider, the amount, an optional commission and a closing divider. A
     * null commission drops only its row and keeps both dividers.
     */
    override fun observeConfirmationRows(): Observable<List<PaymentConfirmationItemDvo>> {
        val result = mutableListOf<PaymentConfirmationItemDvo>()

        result += PaymentConfirmationRowDvo(
            Localizer.getString(R.string.payments_from),
            accountDbName,
            accountDbNumber.mask(),
            accountDbPsys)

        result += PaymentConfirmationRowDvo(
            Localizer.getString(R.string.shared_date),
            date)

        result += PaymentConfirmationRowDvo(
            Localizer.getString(R.string.shared_city),
            cityName)

        result += PaymentConfirmationRowDvo(
            Localizer.getString(R.string.branch_name),
            branchAddress)

        result += PaymentConfirmationDivider()

        // The amount is drawn at 1.3 times the normal size and in bold; the two pushSpan calls are
        // closed by two popSpan calls before build.
        result += PaymentConfirmationRowDvo(
            Localizer.getString(R.string.payments_amount),
            Truss().pushSpan(RelativeSizeSpan(1.3f)).pushSpan(StyleSpan(android.graphics.Typeface.BOLD)).append(amount.formattedAmount()).popSpan().popSpan().build())

        commission?.let { result += PaymentConfirmationRowDvo(
            Localizer.getString(R.string.payments_commission),
            it.formattedAmount()) }

        result += PaymentConfirmationDivider()

        return result.toObservable()
    }



    override fun onTransferClicked(launcher: TransferResultLauncher): Single<VmAction> {
        // The amount is sent as a Double, together with the raw account, account id, branch code
        // and date.
        return accountsInfoUseCase.doCashOrder(amount.value.toDouble(), account, accountId, branchCode, date)
            .map {
                // An unsuccessful answer fails the Single with the server's reason, or an empty
                // message when there is none. On success transactionId is set to an empty string.
                if (!it.isSuccess) throw RestApiException(if (it.reason != null) it.reason else "")
                transactionId = ""
            }
            .flatMap {
                // The action is given a context that can also be finished: the dialog is built on
                // it, and pressing OK dismisses the dialog and then finishes it.
                VmAction {
                    AlertDialog.Builder(it).setTitle(Localizer.getString(R.string.cash_order_request_accepted))
                        .setMessage(Localizer.getString(R.string.cash_order_request_text))
                        .setPositiveButton(Localizer.getString(R.string.shared_ok)) { dialog, _ ->
                            dialog.dismiss()
                            it.finish();
                        }
                        .show()
                }.toSingle()
            }
    }

    override fun onCloseClicked(): Single<VmAction> {
        // Calls createConfirmationSession with null, then finishes the activity once that call
        // succeeds.
        return makeTransferUseCase.createConfirmationSession(null).map { VmAction { it.finish() } }
    }

    override fun describeContents() = 0

    /**
     * The write order must match the read order in createFromParcel exactly, since the Parcel
     * carries no field names. The image request and the commission may be null here.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountDbName)
        parcel.writeString(accountDbNumber)
        parcel.writeParcelable(accountDbPsys, flags)
        parcel.writeParcelable(amount, flags)
        parcel.writeParcelable(commission, flags)
        parcel.writeString(date)
        parcel.writeString(cityName)
        parcel.writeString(branchAddress)
        parcel.writeString(branchCode)
        parcel.writeString(accountId)
        parcel.writeString(account)
    }

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<CashOrderConfirmationBehavior> = object : Parcelable.Creator<CashOrderConfirmationBehavior> {

            // Reads the fields in the order they were written. Every String and the amount are
            // unwrapped with !!, so a null in one of those slots throws; only the image request
            // and the commission may come back null.
            override fun createFromParcel(parcel: Parcel) = CashOrderConfirmationBehavior(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable<ImageLoader.RequestBuilder>(CashOrderConfirmationBehavior::class.java.classLoader),
                parcel.readParcelable<Amount>(CashOrderConfirmationBehavior::class.java.classLoader)!!,
                parcel.readParcelable<Amount>(CashOrderConfirmationBehavior::class.java.classLoader),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            // Returns an array of the requested size with every element null.
            override fun newArray(size: Int): Array<CashOrderConfirmationBehavior?> {
                return arrayOfNulls(size)
            }

        }

    }

}
