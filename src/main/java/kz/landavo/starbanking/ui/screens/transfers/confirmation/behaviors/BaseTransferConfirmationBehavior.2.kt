package kz.landavo.starbanking.ui.screens.transfers.confirmation.behaviors

/**
 * Shared by the transfer confirmation behaviors in this package. Declared as a Long so it can be
 * passed directly to delay or timer calls.
 */
const val ACCOUNT_SYNC_DELAY = 3000L
