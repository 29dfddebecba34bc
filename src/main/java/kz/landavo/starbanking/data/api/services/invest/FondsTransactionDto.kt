/*
 * Gson model for fund transaction history: success is handed to the Resp base, and the pif_trans
 * array becomes TransactionDto items, each carrying a date, kind, counts, prices, costs and
 * currency.
 */
package kz.landavo.starbanking.data.api.services.invest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kz.landavo.starbanking.data.api.Resp

class FondsTransactionDto(
    success: Boolean? = null,
    @SerializedName("pif_trans")
    @Expose
    val transactions: List<TransactionDto>? = null
) : Resp<Any>(success) {
    /**
     * Properties mirror trn_-prefixed JSON keys with the prefix dropped, except trn_sumopr, which
     * keeps it; all are nullable, and countendprd is Int while the other numeric values are
     * Double.
     */
    class TransactionDto(
        @SerializedName("trn_date")
        @Expose
        val date: String? = null,

        @SerializedName("trn_kind")
        @Expose
        val kind: String? = null,

        @SerializedName("trn_count")
        @Expose
        val count: Double? = null,

        @SerializedName("trn_buyprice")
        @Expose
        val buyprice: Double? = null,

        @SerializedName("trn_countendprd")
        @Expose
        val countendprd: Int? = null,

        @SerializedName("trn_avgprice")
        @Expose
        val avgprice: Double? = null,

        @SerializedName("trn_avgcost")
        @Expose
        val avgcost: Double? = null,

        @SerializedName("trn_owncost")
        @Expose
        val owncost: Double? = null,

        @SerializedName("trn_currency")
        @Expose
        val currency: String? = null,

        @SerializedName("trn_sumopr")
        @Expose
        val trn_sumopr: Double? = null
    )
}
