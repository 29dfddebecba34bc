/*
 * Holds an order attachment's id and name as nullable strings that default to null.
 */
package kz.landavo.starbanking.data.model.api.account

data class OrderAttachmentDto(
    val id: String? = null,
    val name: String? = null
)
