package kz.landavo.starbanking.ui.screens.bcc_invest.accounts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds the trading-accounts view model. The screen's view model reads the funds of the whole
 * portfolio, so the account the screen was opened from does not change what it builds.
 */
class TradeAccountsViewModelFactory(private val accountId: String?) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return TradeAccountsViewModel() as T
    }
}
