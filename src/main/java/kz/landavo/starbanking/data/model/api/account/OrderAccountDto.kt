/*
 * Holds an order account's id, name, value, paysys and type as nullable strings defaulting to
 * null.
 */
package kz.landavo.starbanking.data.model.api.account

data class OrderAccountDto(
    val id: String? = null,
    val name: String? = null,
    val value: String? = null,
    val paysys: String? = null,
    val type: String? = null
)
