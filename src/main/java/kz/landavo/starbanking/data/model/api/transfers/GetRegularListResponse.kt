/*
 * Reads regular transfers from the regulars key, and as a data class its equals and hashCode cover
 * only regularList.
 */
package kz.landavo.starbanking.data.model.api.transfers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kz.landavo.starbanking.repository.remote.Response

data class GetRegularListResponse(
        @Expose
        @SerializedName("regulars")
        val regularList: List<RegularTransferItemDto>? = null) : Response<Any>()
