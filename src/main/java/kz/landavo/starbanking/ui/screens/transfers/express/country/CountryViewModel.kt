package kz.landavo.starbanking.ui.screens.transfers.express.country

import androidx.lifecycle.MutableLiveData
import kz.landavo.starbanking.ui.base.StrongViewModel

/**
 * The launcher's countries, narrowed by the search text: an entry stays when its name contains the
 * text, case aside. An empty text shows them all.
 */
class CountryViewModel(
    val launcher: CountryLauncher
) : StrongViewModel() {

    val list = MutableLiveData<List<CountryDvo>>()

    init {
        list.value = launcher.countries
    }

    fun search(text: String) {
        val query = text.trim()
        list.value = if (query.isEmpty()) {
            launcher.countries
        } else {
            launcher.countries.filter { it.name.contains(query, ignoreCase = true) }
        }
    }
}
