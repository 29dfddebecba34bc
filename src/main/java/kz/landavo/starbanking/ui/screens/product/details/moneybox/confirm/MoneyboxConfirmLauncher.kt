/*
 * Carries the moneybox choices made earlier in the creation flow to the confirm screen as a
 * Parcelable, so they can travel in a Bundle. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in exactly the same order. The nullable imageId is written as an int flag,
 * followed by the long only when it is present.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.confirm

import android.os.Parcel
import android.os.Parcelable

data class MoneyboxConfirmLauncher(
    val categoryId: Long,
    val categoryName: String,
    val name: String,
    val amount: String,
    val term: String,
    val percent: String,
    val options: String,
    val imageId: Long?,
    val imageName: String?,
    val imageFilePath: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(categoryId)
        parcel.writeString(categoryName)
        parcel.writeString(name)
        parcel.writeString(amount)
        parcel.writeString(term)
        parcel.writeString(percent)
        parcel.writeString(options)
        // A Parcel has no null long. So 1 followed by the value means present, and a lone 0 means
        // null. createFromParcel reads this flag before deciding whether to read a long.
        if (imageId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(imageId)
        }
        // writeString accepts null, so these two nullable strings need no flag.
        parcel.writeString(imageName)
        parcel.writeString(imageFilePath)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MoneyboxConfirmLauncher> =
            object : Parcelable.Creator<MoneyboxConfirmLauncher> {
                // Fields are read in the order writeToParcel wrote them. The six non-null strings
                // are asserted with !!, so a parcel with a null in any of them throws here.
                override fun createFromParcel(parcel: Parcel) = MoneyboxConfirmLauncher(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    // a leading 0 marks a missing imageId
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.readString()
                )

                override fun newArray(size: Int) = arrayOfNulls<MoneyboxConfirmLauncher?>(size)
            }
    }
}
