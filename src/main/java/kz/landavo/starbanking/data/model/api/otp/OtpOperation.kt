/*
 * Gson-mapped record with an optional description, operation string and boolean value; every field
 * defaults to null when absent.
 */
package kz.landavo.starbanking.data.model.api.otp

import com.google.gson.annotations.SerializedName

data class OtpOperation(
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("operation")
    val operation: String? = null,
    @SerializedName("value")
    val value: Boolean? = null
)
