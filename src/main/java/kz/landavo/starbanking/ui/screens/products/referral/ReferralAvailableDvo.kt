/*
 * Two flags for the referral entry: whether it is available and whether it is shown.
 */
package kz.landavo.starbanking.ui.screens.products.referral

class ReferralAvailableDvo(
    val isAvailable: Boolean,
    val isVisible: Boolean
)
