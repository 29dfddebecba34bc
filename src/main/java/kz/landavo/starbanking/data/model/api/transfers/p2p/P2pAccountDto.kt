/*
 * Holds one side of a P2P transfer as the server describes it: an identifier, a name, a mask, a
 * payment system, a domestic flag and a bank. Every field is nullable and defaults to null when
 * its key is absent.
 */
package kz.landavo.starbanking.data.model.api.transfers.p2p

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kz.landavo.starbanking.data.api.services.p2p.BankDto

class P2pAccountDto(
        @SerializedName("idn")
        @Expose
        val idn:String? = null,
        @SerializedName("name")
        @Expose
        val name:String? = null,
        @SerializedName("mask")
        @Expose
        val mask:String? = null,
        @SerializedName("paysys")
        @Expose
        val paysys:String? = null,
        @SerializedName("isDomestic")
        @Expose
        val isDomestic:Boolean? = null,
        @SerializedName("bank")
        @Expose
        val bank: BankDto? = null
)
