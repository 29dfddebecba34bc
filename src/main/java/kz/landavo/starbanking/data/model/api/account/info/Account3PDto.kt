/*
 * Describes a looked-up account with its currency, bank and optional recipient; whether the
 * recipient is present decides both isInternal and direction.
 */
package kz.landavo.starbanking.data.model.api.account.info

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Account3PDto (

    @Expose
    @SerializedName("account")
    val account: String? = null,

    @Expose
    @SerializedName("account_currency")
    val currency: String? = null,

    @Expose
    @SerializedName("bank")
    val bank: BankDto? = null,

    @Expose
    @SerializedName("recipient")
    val recipient: RecipientDto? = null
) {
    fun isInternal() = recipient != null
    /**
     * Returns INTERNAL whenever a recipient came back and EXTERNAL otherwise, so it always agrees
     * with isInternal().
     */
    fun direction(): String {
        return if(recipient == null) {
            "EXTERNAL"
        } else {
            "INTERNAL"
        }
    }
}
