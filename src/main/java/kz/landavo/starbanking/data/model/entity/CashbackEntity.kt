/*
 * Immutable record of a cashback account's identifiers, status, limits and balance; as a data
 * class, it compares by value.
 */
package kz.landavo.starbanking.data.model.entity

data class CashbackEntity(
    val id: Long,
    val type: String,
    val account20: String,
    val accountStatus: String,
    val module: String,
    val currency: String,
    val limitTransfer: Double,
    val limitMonth: Double,
    val visible: Boolean,
    val balance: String,
    val blocked: String
)
