package kz.landavo.starbanking.ui.screens.products.referral.acts

import kz.landavo.starbanking.ui.base.adapter.IAdapterItem

/**
 * A header row of the acts list; only the title is shown.
 */
data class ReferralActsTitleDvo(
    val title: String,
) : IAdapterItem
