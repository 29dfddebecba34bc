/*
 * Holds a cashback account's balance, currency, blocked amount, type, visibility and status as one
 * plain value.
 */
package kz.landavo.starbanking.data.model.api.account

/**
 * Every property is nullable and defaults to null, so an instance can be built from whichever
 * values are present.
 */
data class Cashback(
        val id: Long? = null,
        val balance: String? = null,
        val currency: String? = null,
        val blocked: String? = null,
        val module: String? = null,
        val type: String? = null,
        val visible: Boolean? = null,
        val account20: String? = null,
        val accountStatus: String? = null
)
