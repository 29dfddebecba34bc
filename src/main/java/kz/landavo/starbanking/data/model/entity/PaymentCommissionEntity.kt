package kz.landavo.starbanking.data.model.entity

/**
 * Комиссия и кэшбек
 *
 * Информация обо всех комиссиях и кэшбеках.
 */
data class PaymentCommissionEntity(
        /** Размер комиссии */
        val commission: Amount,
        /** Размер кэшбека */
        val cashback: Amount?
)
