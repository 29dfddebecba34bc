/*
 * Declares a marker type for receiver accounts, with no members.
 */
package kz.landavo.starbanking.ui.screens.transfers.request.receiver

interface AccountCr
