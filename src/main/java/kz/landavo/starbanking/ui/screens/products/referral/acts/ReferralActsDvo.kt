/*
 * Holds one referral act row's ndoc and displayed title for the list adapter.
 */
package kz.landavo.starbanking.ui.screens.products.referral.acts

import kz.landavo.starbanking.ui.base.adapter.IAdapterItem

data class ReferralActsDvo(
    val ndoc: String,
    val title: String,
) : IAdapterItem
