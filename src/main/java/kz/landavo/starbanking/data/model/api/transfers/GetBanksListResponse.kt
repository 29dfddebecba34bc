/*
 * Reads the banks from the bank key, and a missing key leaves the default empty list rather than
 * null.
 */
package kz.landavo.starbanking.data.model.api.transfers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kz.landavo.starbanking.repository.remote.Response

class GetBanksListResponse(
        @Expose
        @SerializedName("bank")
        val banks: List<BankItemDto> = ArrayList()) : Response<Any>()
