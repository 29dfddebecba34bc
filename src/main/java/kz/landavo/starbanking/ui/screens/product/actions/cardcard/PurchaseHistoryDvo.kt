/*
 * Holds one purchase history row as display-ready values and lets it travel between Android
 * components as a Parcelable. writeToParcel and CREATOR work as a pair: the writer emits ten
 * fields in declaration order, and the creator reads them back in that same order. Any field that
 * is added, removed or reordered must be changed in both places together.
 */
package kz.landavo.starbanking.ui.screens.product.actions.cardcard

import android.os.Parcel
import android.os.Parcelable
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.base.images.ImageLoader

data class PurchaseHistoryDvo(
    val title : String,
    val buyAmount: Amount,
    val feeAmount: Amount,
    val date: String,
    val time: String,
    val icon : ImageLoader.RequestBuilder,
    val repayAmount: Amount,
    val cashbackAmount: Amount,
    val paymentsLeft : Int,
    val paymentsPaid : Int
) : PurchaseHistoryAdapterItem,Parcelable {
    /**
     * Every instance reports ITEM, so this type never acts as a header row.
     */
    override val typePurchaseHistoryAdapterItem get() = PurchaseHistoryAdapterItem.ITEM

    override fun describeContents(): Int = 0

    /**
     * The sequence is a string, two Amounts, two strings, the icon, two Amounts and two ints, and
     * createFromParcel depends on exactly this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeParcelable(buyAmount,flags)
        out.writeParcelable(feeAmount,flags)
        out.writeString(date)
        out.writeString(time)
        out.writeParcelable(icon,flags)
        out.writeParcelable(repayAmount,flags)
        out.writeParcelable(cashbackAmount,flags)
        out.writeInt(paymentsLeft)
        out.writeInt(paymentsPaid)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseHistoryDvo> =
            object : Parcelable.Creator<PurchaseHistoryDvo> {
                // Each read carries !!, so a stream that is missing a value or holds a null fails
                // with a NullPointerException instead of producing a partial object. This class's
                // class loader resolves Amount and RequestBuilder.
                override fun createFromParcel(parcel: Parcel): PurchaseHistoryDvo {
                    return PurchaseHistoryDvo(
                        parcel.readString()!!,
                        parcel.readParcelable<Amount>(PurchaseHistoryDvo::class.java.classLoader)!!,
                        parcel.readParcelable<Amount>(PurchaseHistoryDvo::class.java.classLoader)!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readParcelable<ImageLoader.RequestBuilder>(PurchaseHistoryDvo::class.java.classLoader)!!,
                        parcel.readParcelable<Amount>(PurchaseHistoryDvo::class.java.classLoader)!!,
                        parcel.readParcelable<Amount>(PurchaseHistoryDvo::class.java.classLoader)!!,
                        parcel.readInt(),
                        parcel.readInt()
                    )
                }

                // Returns an array of the requested size filled with nulls, as the
                // Parcelable.Creator contract expects.
                override fun newArray(size: Int): Array<PurchaseHistoryDvo?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
