/*
 * Gson-parsed status code and description, each null when the JSON omits that key.
 */
package kz.landavo.starbanking.data.model.api.account

import com.google.gson.annotations.SerializedName

data class ReportIsAvailableDto (

    @SerializedName("status")
    val status: Int?,

    @SerializedName("description")
    val description: String?

)
