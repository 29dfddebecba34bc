/*
 * Holds the orders sent under the key requests; the property is private.
 */
package kz.landavo.starbanking.data.model.api.account

import com.google.gson.annotations.SerializedName

data class OrderResponse(
        @SerializedName("requests") private val orders: List<OrderDto>? = null
)
