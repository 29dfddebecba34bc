/*
 * Holds one partner work-time entry as optional text, defaulting to null.
 */
package kz.landavo.starbanking.data.model.api.instalments

data class PartnerWorkTimeDto(val time: String? = null)
