/*
 * Carries the secureLink string returned when a P2P transfer is created, or null if it is absent.
 */
package kz.landavo.starbanking.data.model.api.transfers.p2p

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class P2pCreateDto (
        @SerializedName("secureLink")
        @Expose
        val secureLink:String? = null
)
