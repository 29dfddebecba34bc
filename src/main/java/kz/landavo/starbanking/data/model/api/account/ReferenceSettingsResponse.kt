/*
 * Holds the reference setting entries read from the key data.
 */
package kz.landavo.starbanking.data.model.api.account

class ReferenceSettingsResponse(
        val data: List<ReferenceSettingsDto>
)
