/*
 * Request body for switchDynamicCvv, carrying the card idn as its only field.
 */
package kz.landavo.starbanking.data.api.services.card

class DynamicCvvSwitchRequest(val idn: String)
