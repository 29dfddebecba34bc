/*
 * Drives the confirmation step of a preferential-rate currency exchange between a debit and a
 * credit account, plugging into BaseTransferConfirmationBehavior through its overridden hooks. The
 * screen gets a fixed title, a list of rows describing both accounts and the amount, and a receipt
 * action once the transaction has succeeded. A transfer click first calls the exchange use case,
 * keeps the returned transaction id, and only then hands off to the base implementation. The class
 * is Parcelable, so writeToParcel and CREATOR must read and write the same fields in the same
 * order.
 */
package kz.landavo.starbanking.ui.screens.exchange.preferential.behaviors

import android.Manifest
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
import kz.landavo.starbanking.usecases.exchange.PrefExchangeUseCase
import kz.landavo.starbanking.utils.extension.mask
import kz.landavo.starbanking.utils.extension.startNewActivity
import kz.landavo.starbanking.utils.extension.toObservable
import kz.landavo.starbanking.utils.localizer.Localizer

class PrefRateConfirmBehavior(val accountDbId: String,
                              val accountDbName: String,
                              val accountDbNumber: String,
                              val accountDbPsys: ImageLoader.RequestBuilder?,
                              val accountCrId: String,
                              val accountCrName: String,
                              val accountCrNumber: String,
                              val accountCrPsys: ImageLoader.RequestBuilder?,
                              val amount: Amount,
                              val convertType: String): BaseTransferConfirmationBehavior() {

    /**
     * Looked up from the injector on every access through a throwaway Any() receiver, so nothing
     * is cached in this object.
     */
    private val exchangeUseCase: PrefExchangeUseCase
        get() = Any().injector.prefExchangeUseCase

    override fun observeTitle(): Observable<String> {
        return Observable.just(Localizer.getString(R.string.shared_confirmation))
    }

    override fun createActions(): List<PaymentResultActionItemDvo> {
        val actions = ArrayList<PaymentResultActionItemDvo>()
        // Until the transaction has succeeded the list stays empty. After success it holds one
        // receipt action, which asks for external storage write permission.
        if (isTransSuccess()) {
            actions += PaymentResultActionItemDvo("3", Localizer.getString(R.string.payments_send_recept), actions.injector.provideImageLoader().load(R.drawable.ic_requis_accent), requiredPermissions = listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
        }

        return actions
    }

    override fun observeConfirmationRows(): Observable<List<PaymentConfirmationItemDvo>> {
        val rows = ArrayList<PaymentConfirmationItemDvo>()

        rows += PaymentConfirmationRowDvo(
                title = Localizer.getString(R.string.payments_from),
                value = accountDbName,
                subValue = accountDbNumber.mask(),
                icon = accountDbPsys
        )
        rows += PaymentConfirmationDivider()
        rows += PaymentConfirmationRowDvo(
                title = Localizer.getString(R.string.shared_where_to),
                value = accountCrName,
                subValue = accountCrNumber.mask(),
                icon = accountCrPsys
        )
        rows += PaymentConfirmationDivider()
        // The label depends on convertType: only the exact value "BUY" picks the credit-account
        // label, and any other value, including an empty one, falls back to the debit-account
        // label.
        rows += PaymentConfirmationRowDvo(
                if (convertType == "BUY") Localizer.getString(R.string.convert_credit_account) else Localizer.getString(R.string.convert_debit_account),
                amount.formattedAmount()
        )

        // Emits one list of five items in a fixed order: source row, divider, destination row,
        // divider, amount row.
        return rows.toObservable()
    }

    override fun onTransferClicked(launcher: TransferResultLauncher): Single<VmAction> {
        // The Amount value is converted to Double for the request, so any precision beyond a
        // double is lost here.
        return exchangeUseCase.requestPrefRate(accountDbId, accountCrId, convertType, amount.value.toDouble())
                .map {
                    if (it.isSuccess) {
                        // Kept in the inherited transactionId before flatMap runs the base
                        // implementation.
                        transactionId = it.transId.toString()
                    } else {
                        // The reason becomes the message only when it is a String; a null or
                        // non-String reason gives an empty message. Throwing inside map turns the
                        // Single into an error, so super.onTransferClicked is skipped.
                        val message = if (it.reason != null && it.reason is String) it.reason as? String else ""
                        throw RestApiException(message ?: "")
                    }
                }
                .flatMap { super.onTransferClicked(launcher) }
    }

    override fun onCloseClicked(): Single<VmAction> {
        // Clears the confirmation session by passing null before navigating away.
        return makeTransferUseCase.createConfirmationSession(null)
                .map {
                    VmAction {
                        it.startNewActivity(MainActivity::class) {
                            MainActivity.withNavigationArgs(R.id.main_navigation_transfers)(this)
                            // CLEAR_TASK together with NEW_TASK drops the existing back stack, so
                            // MainActivity opens in a fresh task on the transfers destination.
                            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                        it.finish()
                    }
                }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes ten values: strings, then a nullable icon, for each account, then the amount and the
     * convert type. createFromParcel reads them back positionally, so any reordering here must be
     * mirrored there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountDbId)
        parcel.writeString(accountDbName)
        parcel.writeString(accountDbNumber)
        parcel.writeParcelable(accountDbPsys, flags)
        parcel.writeString(accountCrId)
        parcel.writeString(accountCrName)
        parcel.writeString(accountCrNumber)
        parcel.writeParcelable(accountCrPsys, flags)
        parcel.writeParcelable(amount, flags)
        parcel.writeString(convertType)
    }

    companion object CREATOR : Parcelable.Creator<PrefRateConfirmBehavior> {
        override fun createFromParcel(parcel: Parcel): PrefRateConfirmBehavior {
            // Reads mirror the write order. The icons may come back null, but the !! on every
            // string and on the amount throws if the parcel lacks them.
            return PrefRateConfirmBehavior(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readParcelable(PrefRateConfirmBehavior::class.java.classLoader),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readParcelable(PrefRateConfirmBehavior::class.java.classLoader),
                    parcel.readParcelable<Amount>(PrefRateConfirmBehavior::class.java.classLoader)!!,
                    parcel.readString()!!
            )
        }

        /**
         * Required by Parcelable.Creator; returns an array of the requested size with every slot
         * null.
         */
        override fun newArray(size: Int): Array<PrefRateConfirmBehavior?> {
            return arrayOfNulls(size)
        }
    }
}
