/*
 * Holds a provider's service id with optional template, regular, category and product ids
 * defaulting to null.
 */
package kz.landavo.starbanking.ui.screens.payments.providers

data class PaymentProviderDvo(
    val serviceId: String,
    val targetTemplateId: String? = null,
    val regularId: Long? = null,
    val serviceCategoryId: String? = null,
    val productId: Long? = null
)
