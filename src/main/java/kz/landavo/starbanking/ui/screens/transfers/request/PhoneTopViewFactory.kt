/*
 * Always supplies the phone-number view at the top of a transfer screen, whatever behavior is
 * passed in, and is parceled without carrying any real state.
 */
package kz.landavo.starbanking.ui.screens.transfers.request

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import kz.landavo.starbanking.ui.screens.transfers.behaviors.TransferBehavior
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.phone.TransferPhoneTopView

class PhoneTopViewFactory: ViewFactory, Parcelable {

    companion object CREATOR : Parcelable.Creator<PhoneTopViewFactory> {
        override fun createFromParcel(parcel: Parcel): PhoneTopViewFactory {
            // The int is read only to consume the placeholder that writeToParcel writes, and its
            // value is not used.
            parcel.readInt()
            return PhoneTopViewFactory()
        }

        override fun newArray(size: Int): Array<PhoneTopViewFactory?> {
            return arrayOfNulls(size)
        }
    }

    override fun createView(context: Context, transferBehavior: TransferBehavior): ViewFactoryItem {
        return TransferPhoneTopView(context)
    }

    /**
     * The position is fixed at Top, so it is never written to the parcel.
     */
    override val position: ViewFactory.Position
        get() = ViewFactory.Position.Top

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

}
