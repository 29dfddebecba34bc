/*
 * Plain id, name and code strings, all non-null, without Gson key annotations.
 */
package kz.landavo.starbanking.data.model.api.payments

data class KnoDto(
    val id: String,
    val name: String,
    val code: String
)
