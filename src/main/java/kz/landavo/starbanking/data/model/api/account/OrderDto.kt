/*
 * Models one order as Gson reads it from the API. Snake_case keys such as pay_amount, account_cr,
 * attachment and parameter map onto camelCase properties. Every property is nullable and defaults
 * to null, so an absent key leaves its property null.
 */
package kz.landavo.starbanking.data.model.api.account

import com.google.gson.annotations.SerializedName

data class OrderDto(
        val id: Long? = null,
        val code: String? = null,
        val type: String? = null,
        val redo: Boolean? = null,
        val date: String? = null,
        val status: Int? = null,
        val channel: String? = null,
        val terminal: String? = null,
        val note: String? = null,
        val amount: Double? = null,
        val currency: String? = null,
        val rate: Double? = null,
        @SerializedName("pay_amount") val payAmount: Double? = null,
        @SerializedName("attachment") val attachments: List<OrderAttachmentDto>? = null,
        @SerializedName("account_cr") val accountCr: OrderAccountDto? = null,
        @SerializedName("parameter") val parameters: List<OrderParamDto>? = null
) {
    /**
     * 0 – принято;
     * 1 – выполнено;
     * 2 – отказ;
     * 3 – в работе;
     * 4 – ошибка
     */
    annotation class Status{
        /**
         * These codes are the values expected in status, but status is a plain Int, so a value
         * outside 0–4 is kept as received.
         */
        companion object {
            const val ACCEPTED = 0
            const val DONE = 1
            const val DECLINED = 2
            const val IN_PROGRESS = 3
            const val ERROR = 4
        }
    }
}
