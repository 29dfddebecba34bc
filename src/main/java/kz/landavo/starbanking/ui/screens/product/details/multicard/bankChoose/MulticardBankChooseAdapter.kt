/*
 * Adapter delegate that inflates one bank-choice row per MulticardBankChooseDvo, shows its name,
 * account and selected state, and passes row taps to the caller.
 */
package kz.landavo.starbanking.ui.screens.product.details.multicard.bankChoose

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import kz.landavo.starbanking.coreui.adapter.IAdapterItem
import kz.landavo.starbanking.databinding.ItemBankChooseBinding

fun multicardBankChooseAdapter(
        onItemClicked: (item: MulticardBankChooseDvo) -> Unit
) = adapterDelegateViewBinding<MulticardBankChooseDvo, IAdapterItem, ItemBankChooseBinding>(
        { inflater, parent -> ItemBankChooseBinding.inflate(inflater, parent, false) }
) {
    // Set once per holder, but item is read at click time, so the callback gets the item bound at
    // that moment.
    binding.root.setOnClickListener { onItemClicked(item) }

    bind {
        binding.check.isSelected = item.isSelected
        binding.name.text = item.name
        binding.account.text = item.account
    }
}
