package kz.landavo.starbanking.data.model.entity.transfers

/**
 * A country by its code and name.
 */
class CountryModel(
    val code: String,
    val name: String
)
