/*
 * Supplies the content of an account-opening confirmation screen: a fixed localized title and a
 * list of label/value rows built from the three constructor values. It is Parcelable, so
 * writeToParcel and CREATOR.createFromParcel must handle the three strings in the same order:
 * operation type, account, currency. The rows are read through the TransferConfirmationBehavior
 * methods as RxJava Observables.
 */
package kz.landavo.starbanking.ui.screens.product.details.multicard.confirmation

import android.os.Parcel
import android.os.Parcelable
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationItemDvo
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationRowDvo
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultDvo
import kz.landavo.starbanking.ui.screens.transfers.confirmation.behaviors.TransferConfirmationBehavior
import kz.landavo.starbanking.ui.screens.transfers.result.TransferResultLauncher
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.extension.toObservable
import kz.landavo.starbanking.utils.localizer.Localizer

class MulticardOpenAccConfirmationBehavior(
    private val operationType: String?,
    private val account: String?,
    private val currency: String,
) : TransferConfirmationBehavior, Parcelable {

    override fun observeTitle(): Observable<String> =
        Observable.just(Localizer.getString(R.string.shared_confirmation))

    /**
     * Rows always follow the order operation type, account, currency, and null values are skipped
     * rather than shown empty. For example, if operationType is null and account is set, the list
     * holds two rows: the account row, then the currency row. The currency row is always present,
     * so the list is never empty.
     */
    override fun observeConfirmationRows(): Observable<List<PaymentConfirmationItemDvo>> = buildList {
        operationType?.let { add(PaymentConfirmationRowDvo(Localizer.getString(R.string.shared_type_operation), it)) }
        account?.let { add(PaymentConfirmationRowDvo(Localizer.getString(R.string.account_open_secondary_header_tv), it)) }
        add(PaymentConfirmationRowDvo(Localizer.getString(R.string.account_open_currency), currency))
    }.toObservable()

    override fun onTransferClicked(launcher: TransferResultLauncher): Single<VmAction> = TODO("Not yet implemented")

    override fun onRegularClicked(launcher: TransferResultLauncher): Single<VmAction> = TODO("Not yet implemented")

    override fun observeTransferResultDvo(): Observable<Optional<PaymentResultDvo>> = TODO("Not yet implemented")

    override fun requestTransferResultDvo(): Completable = TODO("Not yet implemented")

    override fun onActionClicked(id: String): Single<VmAction> = TODO("Not yet implemented")

    override fun onRepeatClicked(): Single<VmAction> = TODO("Not yet implemented")

    override fun onCloseClicked(): Single<VmAction> = TODO("Not yet implemented")

    override fun describeContents(): Int = 0

    /**
     * The write order must match the read order in createFromParcel. Swapping two writes would
     * silently swap operation type and account when the object is restored.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(operationType)
        parcel.writeString(account)
        parcel.writeString(currency)
    }

    companion object CREATOR : Parcelable.Creator<MulticardOpenAccConfirmationBehavior> {
        /**
         * Currency is read with !! because the constructor requires a non-null value.
         * writeToParcel always writes a non-null currency, so a parcel from it restores. A parcel
         * holding null in the third slot would throw here.
         */
        override fun createFromParcel(parcel: Parcel): MulticardOpenAccConfirmationBehavior {
            return MulticardOpenAccConfirmationBehavior(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<MulticardOpenAccConfirmationBehavior?> {
            return arrayOfNulls(size)
        }
    }

}
