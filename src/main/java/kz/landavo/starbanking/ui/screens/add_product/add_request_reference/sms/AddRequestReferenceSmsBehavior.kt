/*
 * Stands in for SMS verification in the reference-request flow: sending succeeds at once, and any
 * code is confirmed with an empty VmAction, without contacting anything. It is Parcelable but
 * holds no state, so the parcel carries only a placeholder.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_request_reference.sms

import android.os.Parcel
import android.os.Parcelable
import io.reactivex.Completable
import io.reactivex.Single
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.sms.SmsVerifierBehavior
import kz.landavo.starbanking.utils.extension.toSingle

class AddRequestReferenceSmsBehavior : SmsVerifierBehavior, Parcelable {

    override fun sendSms(): Completable {
        return VmAction {}.toSingle().toCompletable()
    }

    override fun confirm(code: String): Single<VmAction> {
        return VmAction {}.toSingle()
    }

    override fun describeContents() = 0
    /**
     * Writes the placeholder int 1, which createFromParcel reads back and discards.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<AddRequestReferenceSmsBehavior> {
            override fun createFromParcel(parcel: Parcel): AddRequestReferenceSmsBehavior {
                // Reads the placeholder so the parcel position stays aligned with what
                // writeToParcel wrote.
                parcel.readInt()
                return AddRequestReferenceSmsBehavior()
            }

            override fun newArray(size: Int) = arrayOfNulls<AddRequestReferenceSmsBehavior?>(size)
        }
    }
}
