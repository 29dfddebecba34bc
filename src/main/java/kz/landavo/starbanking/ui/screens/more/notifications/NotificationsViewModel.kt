/*
 * Holds the state of the notification settings screen as LiveData that the fragment observes. On
 * creation it sets the title, reads the push flag from local storage and fetches the login-email
 * setting, raising progress until the request ends. Each toggle method raises progress, sends the
 * change and clears progress in doFinally. On error it writes the opposite value back so the
 * observing switch returns to its earlier state. Dependencies default to the injector, and Factory
 * relies on those defaults.
 */
package kz.landavo.starbanking.ui.screens.more.notifications

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kz.landavo.starbanking.R
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.repository.local.LocalRepository
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.popups.DefaultPopup
import kz.landavo.starbanking.usecase.settings.SettingsUseCase
import kz.landavo.starbanking.usecase.settings.notifications.NotificationsUseCase
import kz.landavo.starbanking.utils.localizer.Localizer

class NotificationsViewModel(

    private val notificationUseCase: NotificationsUseCase = Any().injector.provideNotificationsUseCase(),
    private val settingsUseCase: SettingsUseCase = Any().injector.provideSettingsUseCase(),
    private val localRepository: LocalRepository = Any().injector.provideLocalRepository()

) : StrongViewModel() {

    val fragmentTitle = MutableLiveData<String?>()
    val noticeProgress = MutableLiveData<Boolean>()
    val progress = MutableLiveData<Boolean>()
    val noticePush = MutableLiveData<Boolean>()
    val noticeEmailLogin = MutableLiveData<Boolean>()

    init {
        fragmentTitle.value = Localizer.getString(R.string.product_settings_notice_header)
        // Push state comes only from local storage; no request reads it from the server.
        noticePush.value = localRepository.isPushEnabled()
        progress.value = true
        // doFinally clears progress after both success and error, so the overlay never stays up
        // once the call ends.
        notificationUseCase.isEmailLogin
            .scheduleOnApi()
            .doOnSuccess { noticeEmailLogin.postValue(it) }
            .doFinally { progress.value = false }
            .bindSubscribe()
    }

    fun switchEmailLoginNotice(isChecked: Boolean) {
        progress.value = true
        // On success, the response's reason is shown in a popup, and a null response or null
        // reason shows the text "null". On error, the LiveData is set to the opposite value:
        // turning the switch on and failing sets it back to false.
        notificationUseCase.setEmailLogin(isChecked)
            .scheduleOnApi()
            .doOnSuccess { showPopUp(it?.reason.toString()) }
            .doOnError { noticeEmailLogin.value = !isChecked }
            .doFinally { progress.value = false }
            .bindSubscribe()
    }

    /**
     * The stored flag is written before the request. On failure, both the switch and the stored
     * flag are reverted.
     */
    fun switchPushNotice(isChecked: Boolean) {
        progress.value = true
        localRepository.setPushFl(if (isChecked) 1 else 0)
        // The flag goes to the server as the string "1" or "0", together with the Android ID from
        // local storage.
        settingsUseCase.switchPush(
            (if (isChecked) 1 else 0).toString(),
            localRepository.getAndroidId()
        )
            .scheduleOnApi()
            .doOnError {
                // Example: with isChecked true, 1 was stored before the request, so a failure
                // stores 0 and sets noticePush to false.
                localRepository.setPushFl(if (isChecked) 0 else 1)
                noticePush.value = !isChecked
            }
            .doFinally { progress.value = false }
            .bindSubscribe(tag = "switchPush")
    }

    private fun showPopUp(reason: String) {
        // The popup needs an activity, so it is wrapped in a VmAction that receives one rather
        // than being shown directly.
        VmAction { activity ->
            DefaultPopup.showInformationPopup(activity, "", reason, 0)
        }.invokeAction()
    }

    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The requested modelClass is ignored, so this factory always builds a
            // NotificationsViewModel with injected defaults and relies on an unchecked cast.
            return NotificationsViewModel() as T
        }
    }
}
