/*
 * Runs the push-notification consent screen. Skipping sends a PUSH_REFUSE request through the
 * universal use case. Applying stores pushFl as 1 and sends it, with the device androidId, through
 * the settings use case. Either path logs an analytics event with the choice and then starts the
 * default-account check, while progress tells the UI when work is running.
 */
package kz.landavo.starbanking.ui.screens.push

import androidx.lifecycle.MutableLiveData
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.repository.local.LocalRepository
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.auth.AuthNavigationImpl
import kz.landavo.starbanking.usecase.settings.SettingsUseCase
import kz.landavo.starbanking.usecase.universal.UniversalUseCase
import kz.landavo.startbanking.core.AnalyticProvider
import kz.landavo.startbanking.core.analytics.AnalyticEvents

class PushViewModel(private val launcher: PushDvo) : StrongViewModel() {

    /**
     * Written directly in the refuse and apply chains but posted in the default-account chain.
     */
    val progress = MutableLiveData<Boolean>()

    private val localRepository: LocalRepository = Any().injector.provideLocalRepository()
    private val universalUseCase: UniversalUseCase = Any().injector.universalUseCaseImpl
    private val settingsUseCase: SettingsUseCase = injector.provideSettingsUseCase()
    private val authNavigation = AuthNavigationImpl()

    fun isDevicePushEnabled(): Boolean = localRepository.isDevicePushEnabled

    fun onSkipClicked() {
        refusePush()
    }

    fun onApplyClicked() {
        switchPush()
    }

    private fun checkDefaultAccount() {
        // Uses the launcher's client-verified flag. Posting progress lets the update happen off
        // the main thread.
        authNavigation.checkDefaultAccount(launcher.isClientVerified)
            .scheduleOnApi()
            .invoiceAction()
            .doOnSubscribe { progress.postValue(true) }
            .doFinally { progress.postValue(false) }
            .bindSubscribe(bindName = "openMainScreen")
    }

    private fun refusePush() {
        // Reset before the refusal request is sent.
        localRepository.isPushFlExpired = false

        hashMapOf<String, Any>(
            "ACTION" to "PUSH_REFUSE"
        ).run {
            universalUseCase.request(this)
        }.scheduleOnApi()
            .doOnSubscribe { progress.value = true }
            .doFinally {
                // Runs in doFinally, so the refusal is logged and the account check starts whether
                // the request succeeded or failed.
                progress.value = false
                logPushEvent(false)
                checkDefaultAccount()
            }.bindSubscribe(bindName = "refusePush")
    }

    private fun switchPush() {
        // Stored before the request and read back, so the request sends the string "1".
        localRepository.pushFl = 1
        settingsUseCase.switchPush(localRepository.pushFl.toString(), localRepository.androidId)
            .scheduleOnApi()
            .doOnSubscribe { progress.value = true }
            .doFinally { progress.value = false }
            .doOnSuccess {
                // Unlike refusing, logging and the account check happen only when the request
                // succeeds.
                logPushEvent(true)
                checkDefaultAccount()
            }.bindSubscribe(bindName = "switchPush")
    }


    private fun logPushEvent(isConnected: Boolean) {
        // ORIGIN falls back to an empty string when no last auth screen is stored. VALUE is true
        // for apply and false for skip.
        hashMapOf<String, Any>(
            "ORIGIN" to (localRepository.lastAuthScreen() ?: ""),
            "CONTENT_TYPE" to launcher.key,
            "VALUE" to isConnected
        ).run {
            AnalyticProvider.log(AnalyticEvents.PUSH_SCREEN_EVENT, this)
        }
    }
}
