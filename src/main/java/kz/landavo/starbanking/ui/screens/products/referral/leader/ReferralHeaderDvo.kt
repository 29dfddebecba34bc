/*
 * Adapter list item pairing a total Amount with a single ReferralLeaderDvo, held in me.
 */
package kz.landavo.starbanking.ui.screens.products.referral.leader

import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.base.adapter.IAdapterItem

internal class ReferralHeaderDvo(
        val totalAmount: Amount,
        val me: ReferralLeaderDvo
) : IAdapterItem
