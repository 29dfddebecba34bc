/*
 * Holds one snapshot of the leader screen: a progress flag, an optional retry error and the list
 * items to show.
 */
package kz.landavo.starbanking.ui.screens.products.referral.leader

import kz.landavo.starbanking.ui.base.adapter.IAdapterItem
import kz.landavo.starbanking.ui.widgets.RetryDvo

data class LeaderScreenState(
        val progress: Boolean,
        val error: RetryDvo?,
        val data: List<IAdapterItem>
)
