/*
 * Builds the accelerator edit view model from the fields carried by a fragment launcher.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.accelerators.edit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AcceleratorEditViewModelFactory(val launcher: AcceleratorEditFragment.Launcher) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not consulted. The launcher's six fields go to the constructor in this
        // order, and the result is cast to T unchecked.
        return AcceleratorEditViewModel(
            launcher.id,
            launcher.account,
            launcher.accountCrId,
            launcher.cardIban,
            launcher.cardId,
            launcher.productEndDate
        ) as T
    }

}
