/*
 * Builds a ContactsViewModel for any class asked for, so only ContactsViewModel should be
 * requested from it.
 */
package kz.landavo.starbanking.ui.screens.contacts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ContactsViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ContactsViewModel() as T
}
