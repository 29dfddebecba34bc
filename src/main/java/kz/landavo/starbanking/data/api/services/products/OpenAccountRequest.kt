/*
 * Carries the currency, division and optional verification code needed to open an account. toMap
 * turns them into form fields for a request, and the Parcelable methods pass the object between
 * Android components. writeToParcel and CREATOR must use the same field order (currency, division,
 * code), or the fields are read back into the wrong slots.
 */
package kz.landavo.starbanking.data.api.services.products

import android.os.Parcel
import android.os.Parcelable
import kz.landavo.starbanking.common.models.Currency

class OpenAccountRequest(val currency: Currency,
                         val division: String,
                         var code: String? = null): Parcelable {

    fun toMap(): Map<String, String> {
        val map = mutableMapOf<String, String>()
        map[CURRENCY] = currency.shortName
        map[DIVISION] = division
        // The action and verify_code fields are added only when code is set. With code null, the
        // map holds just currency and division.
        code?.let {
            map[ACTION] = ACCOUNT_EPV_OPEN
            map[VERIFY_CODE] = it ?: ""
        }
        return map
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeSerializable relies on Currency being Serializable. The cast in createFromParcel
        // assumes the same type comes back.
        out.writeSerializable(currency)
        out.writeString(division)
        out.writeString(code)
    }

    companion object {
        const val CURRENCY = "currency"
        const val DIVISION = "division"

        const val ACTION = "action"
        const val ACCOUNT_EPV_OPEN = "ACCOUNT_EPV_OPEN"
        const val VERIFY_CODE = "verify_code"

        @JvmField
        val CREATOR: Parcelable.Creator<OpenAccountRequest> =
                object : Parcelable.Creator<OpenAccountRequest> {
                    override fun createFromParcel(source: Parcel): OpenAccountRequest {
                        // Reads the fields in the order they were written. readString()!! throws
                        // if the division string is missing from the parcel.
                        return OpenAccountRequest(
                            source.readSerializable() as Currency,
                                source.readString()!!,
                                source.readString())
                    }

                    override fun newArray(size: Int): Array<OpenAccountRequest?> {
                        return arrayOfNulls(size)
                    }
                }
    }
}
