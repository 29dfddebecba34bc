/*
 * Builds a RepayInstallmentViewModel from the repayLauncher of a TransferLauncher whatever model
 * class is requested; the launcher must carry a non-null repayLauncher, which is asserted with !!.
 */
package kz.landavo.starbanking.ui.screens.product.actions.installment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import kz.landavo.starbanking.ui.screens.transfers.TransferLauncher

class RepayInstallmentViewModelFactory(private val launcher: TransferLauncher) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
            RepayInstallmentViewModel(launcher.repayLauncher!!) as T
}
