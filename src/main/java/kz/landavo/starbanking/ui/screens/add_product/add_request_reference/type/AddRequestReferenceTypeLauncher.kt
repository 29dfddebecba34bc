/*
 * Parcelable arguments for the reference type screen: an optional IBAN and a product Type, with
 * SprCode mapping reference codes to localized descriptions. The fields are written and read in
 * the same order, iban first, then the Type name.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_request_reference.type

import android.os.Parcel
import android.os.Parcelable
import kz.landavo.starbanking.R
import kz.landavo.starbanking.utils.localizer.Localizer

class AddRequestReferenceTypeLauncher(
    val iban: String?,
    val type: Type
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(iban)
        // The enum is stored by name, so renaming a Type constant breaks reading parcels written
        // earlier.
        dest.writeString(type.name)
    }

    enum class Type { more, account, card, deposit, credit }
    enum class SprCode(val descRes: Int) {
        SPR1(R.string.report_for_account),
        SPR2(R.string.report_for_account_balance),
        SPR3(R.string.report_indebtedness),
        SPR4(R.string.report_not_indebtedness);

        /**
         * The text is fetched from Localizer on each read, so it follows the current language.
         */
        val desc get() = Localizer.getString(descRes)
    }

    companion object CREATOR : Parcelable.Creator<AddRequestReferenceTypeLauncher> {
        override fun createFromParcel(parcel: Parcel): AddRequestReferenceTypeLauncher {
            return AddRequestReferenceTypeLauncher(
                parcel.readString(),
                Type.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<AddRequestReferenceTypeLauncher?> {
            return arrayOfNulls(size)
        }
    }
}
