/*
 * Gson reads the "disputes" JSON array into a nullable list of DisputDto.
 */
package kz.landavo.starbanking.data.model.api

import com.google.gson.annotations.SerializedName

class DisputesDto (
    @SerializedName("disputes") val disputes: List<DisputDto>? = null
)
