/*
 * Pairs optional paper and post delivery values, and either may be null.
 */
package kz.landavo.starbanking.data.model.entity

data class DeliveryReferenceEntity(
    val deliveryPaper: String?,
    val deliveryPost: String?
)
