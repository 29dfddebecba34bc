/*
 * Gson response envelope with a success flag, a reason of caller-chosen type T, a timeout and a
 * code, each null when absent.
 */
package kz.landavo.starbanking.data.api

import com.google.gson.annotations.SerializedName

open class Resp<T>(
    @SerializedName("success") val success: Boolean? = null,
    @SerializedName("reason") val reason: T? = null,
    @SerializedName("timeout") val timeout: String? = null,
    @SerializedName("code") val code: String? = null
)
