/*
 * Gson model of a tariff list; each entry maps trfee to a Double tariff and vdate to validTo as an
 * unparsed string, alongside a currency.
 */
package kz.landavo.starbanking.data.model.api.payments

import com.google.gson.annotations.SerializedName

class ShymGetTariffResponse(
    @SerializedName("tariff")
    val tariff: List<Tariff>? = null,
) {

    class Tariff(
        @SerializedName("trfee")
        val tariff: Double? = null,
        @SerializedName("currency")
        val currency: String? = null,
        @SerializedName("vdate")
        val validTo: String? = null,
    )
}
