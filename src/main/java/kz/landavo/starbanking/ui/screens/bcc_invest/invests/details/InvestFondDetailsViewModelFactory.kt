package kz.landavo.starbanking.ui.screens.bcc_invest.invests.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class InvestFondDetailsViewModelFactory(
    private val id: String
) : ViewModelProvider.Factory {

    /**
     * Only request InvestFondDetailsViewModel: modelClass is ignored and the cast is unchecked.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return InvestFondDetailsViewModel(id) as T
    }
}
