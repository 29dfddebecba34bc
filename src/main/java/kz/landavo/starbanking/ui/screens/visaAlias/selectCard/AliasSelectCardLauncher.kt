/*
 * Parcelable screen argument holding the product id to preselect and the behavior that configures
 * the screen. writeToParcel writes the id, then the behavior. CREATOR reads them back in the same
 * order, so the two must stay aligned.
 */
package kz.landavo.starbanking.ui.screens.visaAlias.selectCard

import android.os.Parcel
import android.os.Parcelable
import kz.landavo.starbanking.ui.screens.visaAlias.selectCard.behavior.AliasSelectCardBehavior

class AliasSelectCardLauncher(
    val productId: Long,
    val behavior: AliasSelectCardBehavior
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeLong(productId)
        writeParcelable(behavior, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AliasSelectCardLauncher> {
            override fun createFromParcel(parcel: Parcel) = AliasSelectCardLauncher(
                productId = parcel.readLong(),
                behavior = parcel.readParcelable(AliasSelectCardLauncher::class.java.classLoader)!!
            )

            override fun newArray(size: Int) = arrayOfNulls<AliasSelectCardLauncher>(size)

        }
    }
}
