/*
 * Holds one partner address as optional text, defaulting to null.
 */
package kz.landavo.starbanking.data.model.api.instalments

data class PartnerAddressDto(val address: String? = null)
