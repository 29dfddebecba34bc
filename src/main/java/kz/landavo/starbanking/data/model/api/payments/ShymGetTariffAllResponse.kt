/*
 * Gson model whose tariff list holds entries with three optional integers and a nested tariff list
 * of ShymGetTariffResponse.Tariff, so it shares that fee, currency and vdate shape.
 */
package kz.landavo.starbanking.data.model.api.payments

import com.google.gson.annotations.SerializedName

class ShymGetTariffAllResponse(
    @SerializedName("tariff")
    val tariff: List<Tariff>? = null,
) {

    class Tariff(
        @SerializedName("pooln")
        val pooln: Int? = null,
        @SerializedName("tickt")
        val tickt: Int? = null,
        @SerializedName("ptkl")
        val ptkl: Int? = null,
        @SerializedName("tariff")
        val tariff: List<ShymGetTariffResponse.Tariff>? = null,
    )
}
