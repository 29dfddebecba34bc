/*
 * Describes one image choice for a moneybox, and writes it into a Parcel and reads it back by hand
 * so it can travel in a Bundle. writeToParcel and createFromParcel must keep the same field order:
 * id, image, name, selected, padding, URL.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.details.images

import android.os.Parcel
import android.os.Parcelable
import kz.landavo.starbanking.ui.base.images.ImageLoader

data class MoneyboxImageDvo(
    val id: Long,
    val image: ImageLoader.RequestBuilder,
    val imageName: String? = null,
    val selected: Boolean = false,
    val padding: Int? = null,
    val imageUrl: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeParcelable(image, flags)
        parcel.writeString(imageName)
        // Selected is stored as 1 or 0 and read back as true for any nonzero int.
        parcel.writeInt(if (selected) 1 else 0)
        // Nullable padding: presence flag followed by the value
        padding?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MoneyboxImageDvo> {
        /**
         * Reads fields in write order, so a padding of 8 arrives as 1 then 8, and a null padding
         * as a lone 0.
         */
        override fun createFromParcel(parcel: Parcel): MoneyboxImageDvo =
            MoneyboxImageDvo(
                parcel.readLong(),
                parcel.readParcelable(MoneyboxImageDvo::class.java.classLoader)!!,
                parcel.readString(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<MoneyboxImageDvo?> =
            arrayOfNulls(size)
    }
}
