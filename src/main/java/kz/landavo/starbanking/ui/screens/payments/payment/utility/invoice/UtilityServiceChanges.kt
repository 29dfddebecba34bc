/*
 * Marker type with no members, implemented by service change values.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.utility.invoice

interface UtilityServiceChanges
