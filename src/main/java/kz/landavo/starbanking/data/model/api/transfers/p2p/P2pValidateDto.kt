/*
 * Holds the server's verdict on a proposed P2P transfer: the fee, the direction, the transfer type
 * and both accounts as P2pAccountDto. All of these fields are nullable.
 */
package kz.landavo.starbanking.data.model.api.transfers.p2p

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "domestic" is read into the property idn, not a key named idn.
 */
class P2pValidateDto (
        @SerializedName("fee")
        @Expose
        val fee:Double? = null,
        @SerializedName("domestic")
        @Expose
        val idn:Boolean? = null,
        @SerializedName("direction")
        @Expose
        val direction:String? = null,
        @SerializedName("transferType")
        @Expose
        val transferType:String? = null,
        @SerializedName("debit")
        @Expose
        val debit:P2pAccountDto? = null,
        @SerializedName("credit")
        @Expose
        val credit:P2pAccountDto? = null)
