package kz.landavo.starbanking.data.model.entity

/**
 * Модель подразделения (области) банка.
 *
 * @param [id] - Код подразделения.
 * @param [name] - Название подразделения.
 */
class DivisionModel(
        val id: String,
        val name: String
)
