/*
 * Gson model of one KNP entry. Every field is nullable and defaults to null, so a key missing from
 * the JSON leaves its property null.
 */
package kz.landavo.starbanking.data.model.api.transfers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class KnpItemDto(

    @SerializedName("code")
    @Expose
    val code: String? = null,

    @SerializedName("description")
    @Expose
    val description: String? = null,

    @SerializedName("type")
    @Expose
    val type: String? = null,

    @SerializedName("direct")
    @Expose
    val direct: String? = null,

    @SerializedName("cust_type")
    @Expose
    val customerType: String? = null
)
