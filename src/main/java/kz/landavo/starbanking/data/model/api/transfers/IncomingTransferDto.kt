/*
 * Describes one incoming transfer as Gson reads it from JSON. Every property is nullable and
 * defaults to null, so a key missing from the response leaves that property null instead of
 * failing. Two properties nest other DTOs: the credit account and the country. Every field is
 * marked @Expose, so it is still read by a Gson instance that skips unannotated fields.
 */
package kz.landavo.starbanking.data.model.api.transfers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Property names are the JSON keys in camel case, except the last one: its key is reason but the
 * property is named comment. Renaming either side breaks that mapping. As a data class, it gets
 * value equality and copy over all these properties.
 */
data class IncomingTransferDto(

    @Expose
    @SerializedName("date")
    val date: String? = null,

    @Expose
    @SerializedName("end_date")
    val endDate: String? = null,

    @Expose
    @SerializedName("note")
    val note: String? = null,

    @Expose
    @SerializedName("status")
    val status: Int? = null,

    @Expose
    @SerializedName("amount")
    val amount: Double? = null,

    @Expose
    @SerializedName("currency")
    val currency: String? = null,

    @Expose
    @SerializedName("account_db_id")
    val accountDbId: Int? = null,

    @Expose
    @SerializedName("transact_wait_id")
    val transactWaitId: Int? = null,

    @Expose
    @SerializedName("msg_id")
    val msgId: Int? = null,

    @Expose
    @SerializedName("name")
    val name: String? = null,

    @Expose
    @SerializedName("transfer_type")
    val transferType: String? = null,

    @Expose
    @SerializedName("pay_format")
    val payFormat: String? = null,

    @Expose
    @SerializedName("template_desc")
    val templateDesc: String? = null,

    @Expose
    @SerializedName("msg_text")
    val msgText: String? = null,

    @Expose
    @SerializedName("account_cr")
    val accountCr: IncomeAccountDto? = null,

    @Expose
    @SerializedName("knp")
    val knp: String? = null,

    @Expose
    @SerializedName("kbe")
    val kbe: String? = null,

    @Expose
    @SerializedName("country")
    val country: CountryDto? = null,

    @Expose
    @SerializedName("narrative")
    val narrative: String? = null,

    @Expose
    @SerializedName("refer")
    val refer: String? = null,

    @Expose
    @SerializedName("doc_type")
    val docType: String? = null,

    @Expose
    @SerializedName("doc_date")
    val docDate: String? = null,

    @Expose
    @SerializedName("doc_num")
    val docNum: String? = null,

    @Expose
    @SerializedName("reason")
    val comment: String? = null
)
