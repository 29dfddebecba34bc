/*
 * Immutable credited-account record, compared by value across all six fields.
 */
package kz.landavo.starbanking.data.model.entity.transfers

data class IncomeAccountModel(
    val id: Long,
    val kbe: String,
    val country: CountryModel,
    val name: String,
    val value: String,
    val iin: String
)
