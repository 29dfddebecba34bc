/*
 * Holds one mutable safe data object in LiveData, built from the launcher at creation. The
 * checkbox and the date picker change that same object and set it again so observers run again.
 */
package kz.landavo.starbanking.ui.screens.product.actions.prolongation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.transfers.TransferLauncher
import kz.landavo.starbanking.utils.DateUtils

class SafeProlongationViewModel(val launcher: SafeProlongationLauncher) : StrongViewModel() {
    val safeDvo = MutableLiveData<SafeProlongationDvo>()

    init {
        safeDvo.value = SafeProlongationDvo(
            launcher.safeId,
            DateUtils.createFrom(launcher.startDate),
            DateUtils.createFrom(launcher.endDate),
            launcher.safeStatus
        )
    }

    fun onFilterClicked() {
        withActivity {
            val safeValue = safeDvo.value!!
            // The picker opens on the current range, but only its chosen end date is applied; the
            // start date stays.
            DatePickerBottomSheet.show(it,
                startDate = safeValue.startDate.timeInMillis,
                endDate = safeValue.endDate.timeInMillis) { filter ->
                applyNewDates(filter.endDate)
            }
        }
    }

    fun onProlongateCheckedChanged(isChecked: Boolean) {
        val safeValue = safeDvo.value!!
        safeValue.isProlongationChecked = isChecked
        // The same instance is set again, and LiveData still notifies its observers, which is what
        // pushes the change to the view.
        safeDvo.value = safeValue
    }

    private fun applyNewDates(endDate: Long) {
        val safeValue = safeDvo.value!!
        safeValue.endDate = DateUtils.createFrom(endDate)
        safeDvo.value = safeValue
    }

    class Factory(private val launcher: TransferLauncher) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            SafeProlongationViewModel(launcher.safeLauncher!!) as T
    }
}
