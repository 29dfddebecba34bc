/*
 * Carries the card selection into AddCardDetailsFragment as a Parcelable that is written and read
 * by hand.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_card.details

import android.os.Parcel
import android.os.Parcelable

class AddCardDetailsLauncher(
        val cardSystem: String,
        val cardProductCode: String,
        val isJunior: Boolean,
        val currency: String,
        val accountDb: String = ""
) : Parcelable {

    companion object {
        const val CARD_TYPE_ENTITY = "card_type_entity"

        @JvmField
        val CREATOR: Parcelable.Creator<AddCardDetailsLauncher> = object : Parcelable.Creator<AddCardDetailsLauncher> {
            // Fields are read in the same order writeToParcel writes them, so changing one side
            // without the other shifts every later value. isJunior travels as an int, with 1
            // meaning true and 0 meaning false.
            override fun createFromParcel(source: Parcel) = AddCardDetailsLauncher(
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt() != 0,
                    source.readString()!!,
                    source.readString()!!
            )

            override fun newArray(size: Int): Array<AddCardDetailsLauncher?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Every written string comes from a non-null property, which is what the readString()!!
        // calls in createFromParcel rely on.
        writeString(cardSystem)
        writeString(cardProductCode)
        writeInt((if (isJunior) 1 else 0))
        writeString(currency)
        writeString(accountDb)
    }

}
