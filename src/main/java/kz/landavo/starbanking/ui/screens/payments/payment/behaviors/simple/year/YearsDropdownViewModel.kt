/*
 * Builds the list of year choices once, at construction, and stores it in items, so the picker's
 * observer receives it immediately. Entries are strings, newest first.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.behaviors.simple.year

import androidx.lifecycle.MutableLiveData

import java.util.Calendar

import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.utils.year

class YearsDropdownViewModel : StrongViewModel() {

	val items : MutableLiveData<List<YearItemDvo>> = MutableLiveData()
	init {
		val years = mutableListOf<YearItemDvo>()
		val calendar = Calendar.getInstance()
		val currentYear = calendar.year()
		// The current year and the eleven years before it
		for (i in 0..11) {
			years.add(YearItemDvo((currentYear - i).toString()))
		}
		items.value = years
	}
}
