package kz.landavo.starbanking.ui.screens.product.actions.installment.deatils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class RepayInstallmentViewModelFactory(private val launcher: RepayInstallmentDetailsLauncher) : ViewModelProvider.Factory {

    /**
     * create ignores modelClass and always builds the details view model for the launcher's
     * product.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
            RepayInstallmentDetailsViewModel(launcher) as T
}
