/*
 * Exposes the screen state as an observable integer that holds null until a value is set.
 */
package kz.landavo.starbanking.ui.screens.exchange.preexchange

import androidx.lifecycle.MutableLiveData

import kz.landavo.starbanking.ui.base.StrongViewModel

class PreExchangeViewModel : StrongViewModel() {
    val state = MutableLiveData<Int>()

    companion object
}
