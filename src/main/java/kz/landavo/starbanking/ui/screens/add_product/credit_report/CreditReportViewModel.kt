package kz.landavo.starbanking.ui.screens.add_product.credit_report

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kz.landavo.starbanking.ui.base.StrongViewModel

/**
 * The credit-report screen's own view model: the two pages (new report, history) carry their own
 * view models, so this one only hosts the screen's activity actions and session handling.
 */
class CreditReportViewModel : StrongViewModel() {
    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return CreditReportViewModel() as T
        }
    }
}
