/*
 * Lets a ViewModelProvider build the repayment onboarding view model around the launcher passed in
 * here.
 */
package kz.landavo.starbanking.ui.screens.product.actions.credit.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * create ignores modelClass and always builds a CreditRepaymentOnBoardingViewModel.
 */
class CreditRepaymentOnBoardingFactory(private val launcher: CreditRepaymentOnBoardingLauncher) : ViewModelProvider.Factory {

    /**
     * Each call builds a fresh instance; reuse comes from the provider's ViewModelStore.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
            CreditRepaymentOnBoardingViewModel(launcher) as T
}
