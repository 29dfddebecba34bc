/*
 * Wraps the screen to open and an optional product launcher for passing through a Parcel. It
 * writes the enum name, then a 0/1 presence flag, then the nested launcher's fields inline.
 */
package kz.landavo.starbanking.ui.screens.product.details

import android.os.Parcel
import android.os.Parcelable

class DetailsLauncher(
    val type: DetailsLauncherType,
    val productDetailsLauncher: ProductDetailsLauncher?
) : Parcelable {

    companion object {

        /**
         * Intent extra key under which ProductDetailsActivity reads this object.
         */
        const val EXTRA_PRODUCT = "extra_product"

        @JvmField
        val CREATOR = object : Parcelable.Creator<DetailsLauncher> {
            override fun createFromParcel(parcel: Parcel): DetailsLauncher {
                return DetailsLauncher(
                    DetailsLauncherType.valueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        ProductDetailsLauncher.CREATOR.createFromParcel(parcel)
                    }
                )
            }

            override fun newArray(size: Int): Array<DetailsLauncher?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type.name)

        if (productDetailsLauncher == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            productDetailsLauncher.writeToParcel(out, flags)
        }
    }
}
