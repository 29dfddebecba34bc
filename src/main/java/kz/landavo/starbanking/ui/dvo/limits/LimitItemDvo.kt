/*
 * Holds one limit entry for the limits list: type, group, description, date range, five Amount
 * values and an edit flag. It reports view type 1 to the adapter and implements Parcelable by
 * hand. writeToParcel and CREATOR must read and write the same fields in the same order, or every
 * field after a mismatch is decoded wrongly.
 */
package kz.landavo.starbanking.ui.dvo.limits

import android.os.Parcel
import android.os.Parcelable
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.screens.product.details.limits.LimitAdapterItem

data class LimitItemDvo(
    val limitType: String,
    val limitGroup: String,
    val description: String,
    val fromDate: String,
    val toDate: String,
    val amount: Amount,
    val baseAmount: Amount,
    val currentAmount: Amount,
    val restAmount: Amount,
    val maxAmount: Amount,
    val isEditVisible: Boolean
) : LimitAdapterItem, Parcelable {

    override val typeLimitAdapterItem: Int = 1

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(limitType)
        parcel.writeString(limitGroup)
        parcel.writeString(description)
        parcel.writeString(fromDate)
        parcel.writeString(toDate)
        // Each Amount is written through its own Parcelable implementation, and flags are passed
        // down unchanged.
        parcel.writeParcelable(amount, flags)
        parcel.writeParcelable(baseAmount, flags)
        parcel.writeParcelable(currentAmount, flags)
        parcel.writeParcelable(restAmount, flags)
        parcel.writeParcelable(maxAmount, flags)
        // Stored as 1 or 0; the reader treats any nonzero int as true.
        parcel.writeInt(if (isEditVisible) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LimitItemDvo> = object : Parcelable.Creator<LimitItemDvo> {
            override fun createFromParcel(parcel: Parcel): LimitItemDvo {
                // Each Amount is read with this class's class loader so its CREATOR can be found;
                // !! throws if a null string or null Amount comes back.
                return LimitItemDvo(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readParcelable(LimitItemDvo::class.java.classLoader)!!,
                    parcel.readParcelable(LimitItemDvo::class.java.classLoader)!!,
                    parcel.readParcelable(LimitItemDvo::class.java.classLoader)!!,
                    parcel.readParcelable(LimitItemDvo::class.java.classLoader)!!,
                    parcel.readParcelable(LimitItemDvo::class.java.classLoader)!!,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<LimitItemDvo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
