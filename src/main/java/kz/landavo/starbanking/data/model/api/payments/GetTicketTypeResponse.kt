/*
 * Gson model of a ticket_types list; each entry pairs a numeric ticket_type id with a name, and
 * the list or any field may be null.
 */
package kz.landavo.starbanking.data.model.api.payments

import com.google.gson.annotations.SerializedName

class GetTicketTypeResponse(
    @SerializedName("ticket_types")
    val ticketType: List<TicketType>? = null,
) {

    data class TicketType(
        @SerializedName("ticket_type")
        val ticketTypeId: Long? = null,
        @SerializedName("name")
        val name: String? = null
    )
}
