/*
 * Holds one name/value pair from an order's parameter list; either may be null.
 */
package kz.landavo.starbanking.data.model.api.account

data class OrderParamDto(
        val name: String? = null,
        val value: String? = null
)
