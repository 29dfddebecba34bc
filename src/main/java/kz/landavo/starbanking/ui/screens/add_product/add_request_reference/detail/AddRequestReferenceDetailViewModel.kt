/*
 * Holds the sheet's title and its item list so the fragment can observe the list; the Factory is
 * how the fragment creates it.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_request_reference.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.add_product.add_request_reference.AddRequestReferenceValueFields

class AddRequestReferenceDetailViewModel: StrongViewModel() {
    var title: String = ""
    var list = MutableLiveData<List<AddRequestReferenceValueFields>>()
    class Factory: ViewModelProvider.Factory {
        // Always returns this view model, whatever modelClass asks for.
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return AddRequestReferenceDetailViewModel() as T
        }
    }
}
