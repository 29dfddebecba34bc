/*
 * Gson model for the securities list reply: the server's success flag is passed to the Resp base,
 * and paper_list becomes a list of PaperDto, one per security.
 */
package kz.landavo.starbanking.data.api.services.invest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kz.landavo.starbanking.data.api.Resp

/**
 * paperList is null when paper_list is absent, so callers must null-check it before iterating.
 */
class AllPapersResponse(
    success: Boolean? = null,
    @SerializedName("paper_list")
    @Expose
    val paperList: List<PaperDto>? = null
) : Resp<Any>(success) {
    /**
     * Every PaperDto field is nullable with a null default, so a key missing from an entry leaves
     * that property null instead of failing the parse.
     */
    class PaperDto(
        @SerializedName("code")
        @Expose
        val code: String? = null,

        @SerializedName("nsin")
        @Expose
        val nsin: String? = null,

        @SerializedName("tiker")
        @Expose
        val tiker: String? = null,

        @SerializedName("idTerminal")
        @Expose
        val idTerminal: String? = null,

        @SerializedName("kind")
        @Expose
        val kind: String? = null,

        @SerializedName("local")
        @Expose
        val local: Int? = null,

        @SerializedName("name")
        @Expose
        val name: String? = null,

        @SerializedName("issuer")
        @Expose
        val issuer: String? = null,

        @SerializedName("denomination")
        @Expose
        val denomination: Double? = null,

        @SerializedName("relative_income")
        @Expose
        val relativeIncome: Double? = null,

        @SerializedName("currency")
        @Expose
        val currency: String? = null
    )
}
