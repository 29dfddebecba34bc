/*
 * Describes the Gson-mapped reply for securities transactions: the success flag is passed up to
 * Resp, and the "paper_trans" list is read into TransactionDto entries.
 */
package kz.landavo.starbanking.data.api.services.invest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kz.landavo.starbanking.data.api.Resp

/**
 * Both parameters default to null, so a reply that lacks either key still deserializes.
 */
class PapersTransactionResponse(
    success: Boolean? = null,
    @SerializedName("paper_trans") @Expose val transactions: List<TransactionDto>? = null
) : Resp<Any>(success) {

    /**
     * Each of the nine fields is nullable with a null default, so a transaction without a given
     * trn_ key keeps that field null.
     */
    class TransactionDto(
        @SerializedName("trn_date") @Expose val date: String? = null,
        @SerializedName("trn_kind") @Expose val kind: String? = null,
        @SerializedName("trn_count") @Expose val count: Int? = null,
        @SerializedName("trn_buyprice") @Expose val buyprice: Double? = null,
        @SerializedName("trn_countendprd") @Expose val countendprd: Int? = null,
        @SerializedName("trn_avgprice") @Expose val avgprice: Double? = null,
        @SerializedName("trn_avgcost") @Expose val avgcost: Double? = null,
        @SerializedName("trn_owncost") @Expose val owncost: Double? = null,
        @SerializedName("trn_currency") @Expose val currency: String? = null
    )

}
