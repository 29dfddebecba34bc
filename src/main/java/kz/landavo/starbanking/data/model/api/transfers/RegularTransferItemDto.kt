/*
 * Describes one regular transfer entry as Gson reads it from JSON. Each property maps to a JSON
 * key through @SerializedName. @Expose keeps the property in play when Gson is built to skip
 * fields without that annotation. Start and end dates become java.util.Date using whatever date
 * format the Gson instance is set up with. The debit and credit accounts arrive as nested
 * AccountDto objects, and parameters is an open string-to-string map.
 */
package kz.landavo.starbanking.data.model.api.transfers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date
import kz.landavo.starbanking.data.model.api.card.AccountDto

/**
 * Every property is nullable and defaults to null, so a key absent from the JSON stays null.
 * Because all defaults are present, Kotlin also emits a no-argument constructor for this class.
 */
data class RegularTransferItemDto (
    @Expose
    @SerializedName("regular_desc")
    val regularDesc: String? = null,

    @Expose
    @SerializedName("desc")
    val desc: String? = null,

    @Expose
    @SerializedName("regular_id")
    val regularId: Long? = null,

    @Expose
    @SerializedName("start_date")
    val startDate: Date? = null,

    @Expose
    @SerializedName("end_date")
    val endDate: Date? = null,

    @Expose
    @SerializedName("name")
    val name: String? = null,

    @Expose
    @SerializedName("parameters")
    val parameters: Map<String, String>? = null,

    @Expose
    @SerializedName("status")
    val status: Long? = null,

    @Expose
    @SerializedName("transfer_type")
    val transferType: String? = null,

    @Expose
    @SerializedName("service_code")
    val serviceCode: String? = null,

    /**
     *  Периодичность операции
     */
    @Expose
    @SerializedName("period")
    val period: String? = null,

    /**
     *  Название периодичности операции
     */
    @Expose
    @SerializedName("period_name")
    val periodName: String? = null,

    /**
     *  Параметры даты
     */
    @Expose
    @SerializedName("period_date")
    val periodDate: String? = null,

    @Expose
    @SerializedName("amount")
    val amount: Double? = null,

    /**
     *  Счет дебет
     */
    @Expose
    @SerializedName("account_db")
    val accountDb: AccountDto? = null,

    /**
     *  Счет кредит
     */
    @Expose
    @SerializedName("account_cr")
    val accountCr: AccountDto? = null
)
