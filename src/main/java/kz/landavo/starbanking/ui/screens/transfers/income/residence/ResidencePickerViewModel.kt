/*
 * Holds two fixed residence options and the current selection as LiveData for the picker view. The
 * selection is set either by the dropdown callback after a tap or by looking up a code from
 * outside.
 */
package kz.landavo.starbanking.ui.screens.transfers.income.residence

import androidx.lifecycle.MutableLiveData
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.extension.def
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.starbanking.utils.optional

class ResidencePickerViewModel : StrongViewModel() {

    val items = MutableLiveData<List<ResidenceDvo>>()
    val selectedResidence = MutableLiveData<Optional<ResidenceDvo>>().def(Optional.empty())

    private var residence: String = ""

    init {
        items.value = listOf(
            ResidenceDvo("1", Localizer.getString(R.string.shared_resident)),
            ResidenceDvo("2", Localizer.getString(R.string.shared_non_resident))
        )
    }

    fun onPickResidenceClick(verticalOffset: Int) {
        withActivity {
            // The offset from the view sets where the dropdown appears. The picked item is stored
            // as the new selection, which the view's observer renders.
            ResidenceDropdownPickerView.start(it, ResidenceDropdownPickerView.Launcher(verticalOffset)) { dvo ->
                selectedResidence.value = dvo.optional()
            }
        }
    }

    fun setResidence(residence: String) {
        this.residence = residence
        if (!items.value.isNullOrEmpty()) {
            // For example, setResidence("2") selects the non-resident entry. An unmatched code
            // such as "3" makes find return null, and that null is wrapped by optional().
            selectedResidence.value = items.value?.find { it.code == residence }.optional()
        }
    }
}
