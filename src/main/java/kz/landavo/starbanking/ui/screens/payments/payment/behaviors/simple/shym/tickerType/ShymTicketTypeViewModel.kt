/*
 * Loads the dropdown choices for one service code and publishes them through items.
 * launcher.isTicket selects whether ticket types or person types are requested, and both results
 * are mapped to ShymTicketTypeDvo pairs of id and label. The Factory exists because the
 * constructor needs the launcher, while shymUseCase falls back to the injector.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.behaviors.simple.shym.tickerType

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Single

import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.usecases.payments.ShymUseCase

class ShymTicketTypeViewModel(
	val launcher: ShymTickerTypeDropdownPickerView.Launcher,
	shymUseCase: ShymUseCase = Any().injector.shymUseCase()
) :
	StrongViewModel() {

	val items = MutableLiveData<List<ShymTicketTypeDvo>>()

	class Factory(val launcher: ShymTickerTypeDropdownPickerView.Launcher) :
		ViewModelProvider.Factory {
		@Suppress("UNCHECKED_CAST")
		override fun <T : ViewModel> create(modelClass: Class<T>): T =
			ShymTicketTypeViewModel(launcher) as T
	}

	init {
		// Ticket types or person types, both shown as the same dropdown items
		val single: Single<List<ShymTicketTypeDvo>> = when (launcher.isTicket) {
			true -> {
				// ticketTypeId and name are forced with !!, so one record missing either makes the
				// mapping throw and the Single fails instead of emitting.
				shymUseCase.getTicketType(launcher.serviceCode).map { it.map { ShymTicketTypeDvo(it.ticketTypeId!!, it.name!!) } }
			}
			else -> {
				// The label joins name and description, so name "Adult" with description "18+"
				// becomes "Adult (18+)".
				shymUseCase.shymGetPersonType(launcher.serviceCode).map { it.map { ShymTicketTypeDvo(it.personTypeId!!, "${it.name} (${it.description})") } }
			}
		}
		// items is written only in doOnSuccess, so on an error it stays unset and observers
		// receive nothing.
		bindSubscribe(single.scheduleOnApi().doOnSuccess
        { items.value = it })
    }
}
