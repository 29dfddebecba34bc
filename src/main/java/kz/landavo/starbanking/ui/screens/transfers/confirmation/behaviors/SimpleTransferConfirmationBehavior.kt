/*
 * Supplies a do-nothing transfer confirmation behavior. Each observable emits one blank or empty
 * value, each click handler yields a single VmAction with an empty body, and the result request
 * completes at once. Parceling writes one int that the CREATOR reads back and discards before
 * building a fresh instance, so no state crosses the parcel. The class is open, so subclasses can
 * override only the steps they need.
 */
package kz.landavo.starbanking.ui.screens.transfers.confirmation.behaviors

import android.os.Parcel
import android.os.Parcelable
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationItemDvo
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultDvo
import kz.landavo.starbanking.ui.screens.transfers.result.TransferResultLauncher
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerBehavior
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.extension.toSingle

open class SimpleTransferConfirmationBehavior : TransferConfirmationBehavior {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The value 1 carries no data; createFromParcel reads and ignores it, which keeps the read
        // offset in step with the write.
        parcel.writeInt(1)
    }

    override fun observeTitle(): Observable<String> {
        return Observable.just("")
    }

    override fun observeConfirmationRows(): Observable<List<PaymentConfirmationItemDvo>> {
        return Observable.just(emptyList())
    }

    override fun observeTransferResultDvo(): Observable<Optional<PaymentResultDvo>> {
        // An empty Optional means there is no result to show, and requestTransferResultDvo here
        // completes without loading one.
        return Observable.just(Optional.empty())
    }

    override fun onTransferClicked(launcher: TransferResultLauncher): Single<VmAction> {
        // Each call builds a new VmAction with an empty body, which toSingle turns into the Single
        // return type.
        return VmAction {}.toSingle()
    }

    override fun onRegularClicked(launcher: TransferResultLauncher): Single<VmAction> {
        return VmAction {}.toSingle()
    }

    override fun requestTransferResultDvo(): Completable {
        return Completable.complete()
    }

    override fun onActionClicked(id: String): Single<VmAction> {
        return VmAction {}.toSingle()
    }

    override fun onRepeatClicked(): Single<VmAction> {
        return VmAction {}.toSingle()
    }

    override fun onCloseClicked(): Single<VmAction> {
        return VmAction {}.toSingle()
    }

    companion object CREATOR : Parcelable.Creator<SimpleTransferConfirmationBehavior> {
        override fun createFromParcel(parcel: Parcel): SimpleTransferConfirmationBehavior {
            // Consume the marker written by writeToParcel
            parcel.readInt()
            // The class holds no fields, so a new instance is interchangeable with the one that
            // was written.
            return SimpleTransferConfirmationBehavior()
        }

        override fun newArray(size: Int): Array<SimpleTransferConfirmationBehavior?> {
            // Array slots start as null until the platform fills them.
            return arrayOfNulls(size)
        }
    }
}
