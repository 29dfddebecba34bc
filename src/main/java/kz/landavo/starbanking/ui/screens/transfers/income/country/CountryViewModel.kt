/*
 * Loads the country list as soon as it is created, marks the entry matching code, and exposes the
 * list, the selection and a loading flag. A click opens CountriesActivity with a CountryLauncher.
 * The result returned under EXTRA_SELECTED_COUNTRY updates code, the item flags and
 * selectedCountry.
 */
package kz.landavo.starbanking.ui.screens.transfers.income.country

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.usecases.transfers.CountryUseCase
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.extension.def
import kz.landavo.starbanking.utils.extension.startNewActivity
import kz.landavo.starbanking.utils.optional

class CountryViewModel(
    var code: String,
    val countryUseCase: CountryUseCase = Any().injector.countryUseCase
) : StrongViewModel() {

    /**
     * Always builds a CountryViewModel for the given code, whatever modelClass is requested.
     */
    class Factory(private val code: String) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            CountryViewModel(code) as T
    }

    companion object {
        const val EXTRA_SELECTED_COUNTRY = "extra selected country"

        const val COUNTRY_SELECT_REQUEST_CODE = 1235
    }

    val progress = MutableLiveData<Boolean>()

    val items = MutableLiveData<List<CountryDvo>>()
    val selectedCountry = MutableLiveData<Optional<CountryDvo>>().def(Optional.empty())

    init {
        // Set before the request so the flag is true while loading; doFinally resets it after
        // success or error.
        progress.value = true

        countryUseCase.getCountries()
            .scheduleOnApi()
            .map {
                // Missing codes or names become empty strings, and the list is sorted by name, so
                // names Russia and Kazakhstan come out as Kazakhstan, Russia.
                it.map {
                    CountryDvo(it.code ?: "", it.name ?: "")
                }.sortedBy(CountryDvo::name)
            }
            .doOnSuccess {
                // Only the first item whose code equals code is flagged, and that same item is
                // published as selectedCountry.
                it.firstOrNull { it.code == code }?.selected = true
                items.value = it
                selectedCountry.value = it.firstOrNull { it.code == code }.optional()
            }
            .doFinally { progress.value = false }
            .bindSubscribe(tag = "getCountries")
    }

    fun onCountryPickClick() {
        withActivity {
            it.startNewActivity(
                CountriesActivity::class,
                COUNTRY_SELECT_REQUEST_CODE,
                CountriesActivity.args(
                    CountryLauncher(
                        selectedCountry.value?.ifNull?.code ?: "",
                        items.value ?: listOf()
                    )
                )
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Ignores cancelled results, other request codes and results with no data.
        if (resultCode != Activity.RESULT_OK || requestCode != COUNTRY_SELECT_REQUEST_CODE || data == null) {
            return
        }

        val selectedCountry = data.getParcelableExtra<CountryDvo>(EXTRA_SELECTED_COUNTRY)!!

        code = selectedCountry.code
        // Recomputes every flag so that only items matching the new code stay selected.
        items.value?.forEach { it.selected = it.code == code }
        this.selectedCountry.value = selectedCountry.optional()
    }

}
