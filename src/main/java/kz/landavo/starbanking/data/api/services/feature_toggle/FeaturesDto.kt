/*
 * Payload of the app-component call, holding every Feature under components.
 */
package kz.landavo.starbanking.data.api.services.feature_toggle

data class FeaturesDto(
    val components: List<Feature>
)
