package kz.landavo.starbanking.data.model.entity

/**
 * Модель выбранного подразделения.
 *
 * @param [divisionId] - Код выбранного подразделения.
 */
class SelectedDivisionModel(
        val divisionId: String
)
