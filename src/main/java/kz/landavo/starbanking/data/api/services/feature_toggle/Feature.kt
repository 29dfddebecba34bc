/*
 * One feature-toggle entry as received, with numeric status and description.
 */
package kz.landavo.starbanking.data.api.services.feature_toggle

data class Feature (
    val name: String,
    val status: Int,
    val description: String
)
