/*
 * Holds one saved template as Gson reads it from JSON, with each property taking the key named in
 * its SerializedName. Every constructor parameter defaults to null, so Kotlin also generates a
 * no-argument constructor, and a key that is absent from the reply leaves its property null.
 */
package kz.landavo.starbanking.data.model.api.templates

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date
import kz.landavo.starbanking.data.model.api.card.AccountDto

class TemplateItemDto(
        @Expose @SerializedName("template_desc") val templateDesc: String? = null,
        @Expose @SerializedName("template_id") val templateId: Long? = null,
        @Expose @SerializedName("cost") val cost: Double? = null,
        @Expose @SerializedName("newInvoice") val newInvoice: Int? = null,
        @Expose @SerializedName("isFavorite") val isFavorite: Int? = null,
        @Expose @SerializedName("date") val date: Date? = null,
        @Expose @SerializedName("desc") val desc: String? = null,
        @Expose @SerializedName("provider") val provider: String? = null,
        @Expose @SerializedName("logo_img") val logoImg: String? = null,
        @Expose @SerializedName("note") val note: String? = null,
        @Expose @SerializedName("redo") val redo: Boolean? = null,
        @Expose @SerializedName("parameters") val parameters: List<Map<String, String>>? = null,
        @Expose @SerializedName("pay_service") val payService: String? = null,
        @Expose @SerializedName("status") val status: Long? = null,
        @Expose @SerializedName("amount") val amount: Double? = null,
        @Expose @SerializedName("cur") val currency: String? = null,
        @Expose @SerializedName("account_db") val accountDb: AccountDto? = null,
        @Expose @SerializedName("account_cr") val accountCr: AccountDto? = null,
        @Expose @SerializedName("account_cr_type") val accountTypeCr: String? = null,
        @Expose @SerializedName("account_db_type") val accountTypeDb: String? = null,
        @Expose @SerializedName("transact_id") val transactId: Long? = null,
        @Expose @SerializedName("transfer_type") val transferType: String? = null,
        @Expose @SerializedName("type") val type: String? = null,
        @Expose @SerializedName("knp") val knp: String? = null,
        @Expose @SerializedName("kbe") val kbe: String? = null,
        @Expose @SerializedName("interbank_type") val interbankType: String? = null,
        @Expose @SerializedName("iswait") val isWait: Int? = null,
        @Expose @SerializedName("narrative") val narrative: String? = null,
        @Expose @SerializedName("is_conv") val isConv: Int? = null,
        @Expose @SerializedName("is_regular") val isRegular: Boolean? = null)
