/*
 * Fills the profile screen's LiveData: init copies IIN, name and login from LocalRepository and
 * starts the e-mail load. Both e-mail calls set progress true on subscribe and false when they
 * finish. On success each writes the address to LocalRepository and to profileEmail alike.
 * changePhone makes no server call itself; it opens the SMS verifier with a
 * ConfirmChangePhoneNumber for the new number.
 */
package kz.landavo.starbanking.ui.screens.more.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.repository.local.LocalRepository
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.sms.SmsLauncher
import kz.landavo.starbanking.ui.screens.sms.SmsVerifierFragment
import kz.landavo.starbanking.usecase.settings.user_profile.UserProfileUseCase
import kz.landavo.starbanking.utils.extension.addFragment
import kz.landavo.starbanking.utils.extension.name

/**
 * The client's profile (name, IIN and login as the sign-in left them, e-mail from the server) and
 * its two changes: the e-mail (SET_DEFAULT_EMAIL) and the login phone (SMS code, then CHANGE_LOGIN).
 */
class ProfileViewModel(
    private val localRepository: LocalRepository,
    private val userProfileUseCase: UserProfileUseCase
) : StrongViewModel() {

    val progress = MutableLiveData<Boolean>()
    val profileIin = MutableLiveData<String>()
    val profileFio = MutableLiveData<String>()
    val profileLogin = MutableLiveData<String>()
    val profileEmail = MutableLiveData<String>()

    init {
        profileIin.value = localRepository.iin
        profileFio.value = localRepository.fio
        profileLogin.value = localRepository.login
        loadEmail()
    }

    /**
     * Runs once, from init, and the server's address replaces the locally stored one.
     */
    private fun loadEmail() {
        userProfileUseCase.defaultEmail
            .scheduleOnApi()
            .doOnSubscribe { progress.value = true }
            .doFinally { progress.value = false }
            .bindSubscribe(onNext = { email ->
                localRepository.email = email
                profileEmail.value = email
            }, bindName = "loadEmail")
    }

    /**
     * The local copy and the LiveData change only after the server accepts the address, and only
     * then does the screen go back.
     */
    fun changeEmail(email: String) {
        userProfileUseCase.setDefaultEmail(email)
            .scheduleOnApi()
            .doOnSubscribe { progress.value = true }
            .doFinally { progress.value = false }
            .bindSubscribe(onNext = {
                localRepository.email = email
                profileEmail.value = email
                navigateBack()
            }, bindName = "changeEmail")
    }

    /**
     * The SMS screen sends the code to the new number and confirms the change with it.
     */
    fun changePhone(phone: String) {
        withActivity {
            val fragment = SmsVerifierFragment.newInstance(SmsLauncher(ConfirmChangePhoneNumber(phone)))
            // The fragment is added to the back stack under its name, so back returns to the
            // profile.
            it.addFragment(fragment) { addToBackStack(fragment.name()) }
        }
    }

    /**
     * Takes both dependencies from injector and ignores modelClass.
     */
    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ProfileViewModel(
            injector.provideLocalRepository(),
            injector.provideUserProfileUseCase()
        ) as T
    }
}
