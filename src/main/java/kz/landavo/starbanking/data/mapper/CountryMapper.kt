/*
 * Builds a CountryModel from a country DTO, giving an empty code and name when the DTO or either
 * field is null.
 */
package kz.landavo.starbanking.data.mapper

import kz.landavo.starbanking.data.model.api.transfers.CountryDto
import kz.landavo.starbanking.data.model.entity.transfers.CountryModel

class CountryMapper {
    fun mapCountryDtoToModel(dto: CountryDto?): CountryModel {
        return CountryModel(
            dto?.code ?: "",
            dto?.name ?: ""
        )
    }
}
