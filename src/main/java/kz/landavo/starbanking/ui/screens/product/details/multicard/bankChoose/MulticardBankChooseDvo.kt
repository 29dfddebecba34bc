/*
 * Row data for the bank-choice list, where isSelected drives the check view's selected state.
 */
package kz.landavo.starbanking.ui.screens.product.details.multicard.bankChoose

import kz.landavo.starbanking.coreui.adapter.IAdapterItem

data class MulticardBankChooseDvo(
        val name: String,
        val account: String,
        val isSelected: Boolean
) : IAdapterItem
