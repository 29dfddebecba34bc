/*
 * Bundles the inputs for the add-requisite flow so they can travel as a Parcelable: an IBAN, an
 * IIN, an optional Account3pDvo, an optional TaxPayerDvo and two flags. writeToParcel flattens the
 * fields in a fixed order, and CREATOR reads them back in that same order.
 */
package kz.landavo.starbanking.ui.widgets.pickers.requisite

import android.os.Parcel
import android.os.Parcelable
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.add.requisite.dvo.Account3pDvo
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.add.requisite.dvo.TaxPayerDvo

class AddRequisiteLauncher(val iban: String = "",
                           val iin: String = "",
                           val account3pDvo: Account3pDvo? = null,
                           val taxPayerDvo: TaxPayerDvo? = null,
                           val openKnpKbeNarrativeScreen: Boolean = false,
                           val isEdit: Boolean = false) : Parcelable {

    companion object {

        const val EXTRA_LAUNCHER = "extra_add_requisite"

        @JvmField
        val CREATOR: Parcelable.Creator<AddRequisiteLauncher> = object : Parcelable.Creator<AddRequisiteLauncher> {
            // Reads mirror writeToParcel step for step. The !! on both strings holds because iban
            // and iin are non-null when written.
            override fun createFromParcel(source: Parcel): AddRequisiteLauncher = AddRequisiteLauncher(
                    source.readString()!!,
                    source.readString()!!,
                    if (source.readInt() == 0) null else Account3pDvo.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else TaxPayerDvo.CREATOR.createFromParcel(source),
                    source.readInt() != 0,
                    source.readInt() != 0)
            override fun newArray(size: Int): Array<AddRequisiteLauncher?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(iban)
        dest.writeString(iin)
        if (account3pDvo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            account3pDvo.writeToParcel(dest, flags)
        }
        if (taxPayerDvo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            taxPayerDvo.writeToParcel(dest, flags)
        }
        // Booleans travel as 1 or 0, and the reader treats any non-zero value as true.
        dest.writeInt((if (openKnpKbeNarrativeScreen) 1 else 0))
        dest.writeInt((if (isEdit) 1 else 0))
    }
}
