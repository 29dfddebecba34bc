/*
 * Gson-mapped bank name and BIC, both nullable and marked @Expose for exposure-filtered parsing.
 */
package kz.landavo.starbanking.data.model.api.account.info

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BankDto (

    @Expose
    @SerializedName("name")
    val name: String? = null,

    @Expose
    @SerializedName("bic")
    val bic: String? = null

)
