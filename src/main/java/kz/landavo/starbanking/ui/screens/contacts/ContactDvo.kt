/*
 * Holds one contact's phone, display name and country code as plain values.
 */
package kz.landavo.starbanking.ui.screens.contacts

data class ContactDvo(val phone: String, val name: String, val countryCode: String)
