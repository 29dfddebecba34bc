package kz.landavo.starbanking.ui.screens.products.referral.leader

import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.base.adapter.IAdapterItem

internal class ReferralLeaderDvo(
        val id: String,
        val name: String,
        val amount: Amount,
        val position: Int
) : IAdapterItem {
    /**
     * True only for the first position, the top leader.
     */
    val isChempion = position == 1
}
