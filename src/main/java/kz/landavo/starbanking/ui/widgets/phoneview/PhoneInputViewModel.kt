/*
 * Holds the phone input's state as LiveData and checks numbers through juniorUseCase.juniorCheck.
 * Each edit sets validation to a loading state. When the number is valid, the lookup runs on the
 * API scheduler, publishes its result as validation and keeps progress raised until it finishes.
 * Picking a contact fills phone and name, then runs the same lookup.
 */
package kz.landavo.starbanking.ui.widgets.phoneview

import androidx.lifecycle.MutableLiveData
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.add_product.add_card.details.junior.PhoneValidation
import kz.landavo.starbanking.ui.screens.contacts.ContactDvo
import kz.landavo.starbanking.ui.screens.contacts.PickContactFragment
import kz.landavo.starbanking.usecases.products.JuniorUseCase
import kz.landavo.starbanking.utils.extension.def

class PhoneInputViewModel(
    private val juniorUseCase: JuniorUseCase = Any().injector.juniorUseCase
) : StrongViewModel() {

    val progress = MutableLiveData<Boolean>()

    val phone = MutableLiveData<String>().def("")
    val name = MutableLiveData<String>().def("")

    val validation = MutableLiveData<PhoneValidation>()

    fun onPhoneChanged(newPhone: String) {
        validation.value = PhoneValidation("loading")
        if(isPhoneValid(newPhone))fetchAccount(getValidPhone(newPhone))
    }

    fun openContacts() {
        withActivity { PickContactFragment.start(it, ::handleContact) }
    }

    internal fun handleContact(contact: ContactDvo?) {
        if (contact != null) {
            name.value = ""
            // The phone value gets a leading 7, while fetchAccount receives the contact number
            // without it.
            phone.value = "7" + contact.phone
            name.value = contact.name
            fetchAccount(contact.phone)
        }
    }

    private fun fetchAccount(login: String) {
        progress.value = true
        juniorUseCase.juniorCheck(login)
            .scheduleOnApi()
            .doOnSuccess { validation.value = PhoneValidation(it) }
            .doFinally { progress.value = false }
            .bindSubscribe(tag = "juniorCheck")
    }

    fun isPhoneValid(phone: String): Boolean {
        return getValidPhone(phone).length == 10
    }

    fun getValidPhone(phone: String): String {
        val onlyDigit = getOnlyDigit(phone)
        // Keeps the last ten digits only when there are more than ten. For example, "+7 701 123 45
        // 67" gives 77011234567, which is 11 digits, and becomes "7011234567". Exactly ten digits
        // yield "", so isPhoneValid is false for them.
        return if (onlyDigit.length > 10) onlyDigit.substring(onlyDigit.length - 10, onlyDigit.length) else ""
    }

    private fun getOnlyDigit(phone: String) : String{
        return phone.replace("\\D".toRegex(), "")
    }
}
