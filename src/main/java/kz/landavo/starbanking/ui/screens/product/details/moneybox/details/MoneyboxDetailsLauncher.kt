/*
 * Carries the chosen category id and name into the moneybox details screen. It is packed into a
 * Parcel by hand so it can travel in a fragment's arguments bundle.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.details

import android.os.Parcel
import android.os.Parcelable

data class MoneyboxDetailsLauncher(
    val categoryId: Long,
    val categoryName: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MoneyboxDetailsLauncher> =
            object : Parcelable.Creator<MoneyboxDetailsLauncher> {
                // Fields are read in the same order writeToParcel writes them, id then name;
                // changing one order without the other would mix up the values.
                override fun createFromParcel(parcel: Parcel): MoneyboxDetailsLauncher {
                    return MoneyboxDetailsLauncher(
                        parcel.readLong(),
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<MoneyboxDetailsLauncher?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(categoryId)
        parcel.writeString(categoryName)
    }
}
