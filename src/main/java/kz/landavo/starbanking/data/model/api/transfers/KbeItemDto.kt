/*
 * One code and description pair read from JSON; either one is null when its key is absent.
 */
package kz.landavo.starbanking.data.model.api.transfers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class KbeItemDto(
    @Expose
    @SerializedName("code")
    val code: String? = null,

    @Expose
    @SerializedName("description")
    val description: String? = null
)
