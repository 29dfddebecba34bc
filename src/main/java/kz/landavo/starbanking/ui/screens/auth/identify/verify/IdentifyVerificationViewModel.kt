/*
 * Runs the screen that waits for identity verification. On creation it either shows the rejection
 * state or sends the client for verification and then polls the status. Each result reaches the
 * view through the verify LiveData as a VerifyDvo. Its state is 0 while waiting, 1 when
 * identification must be repeated, and 2 when the client is rejected, and onNextClick reads that
 * state to pick the action. LocalRepository.isSendToVerifyCalled records whether the submission
 * has already succeeded, so a reopened screen goes straight to polling.
 */
package kz.landavo.starbanking.ui.screens.auth.identify.verify

import android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.os.Handler
import androidx.lifecycle.MutableLiveData
import kz.landavo.starbanking.R
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.repository.local.LocalRepository
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.MainActivity
import kz.landavo.starbanking.ui.screens.MainActivityLauncher
import kz.landavo.starbanking.ui.screens.auth.identify.IdentifyActivity
import kz.landavo.starbanking.ui.screens.auth.identify.IdentifyLauncher
import kz.landavo.starbanking.ui.screens.auth.identify.SelfieDocIdentifyBehavior
import kz.landavo.starbanking.ui.screens.auth.identify.onboarding.OnBoardingFragment
import kz.landavo.starbanking.usecases.auth.IdentifyUseCase
import kz.landavo.starbanking.utils.ImageHelper
import kz.landavo.starbanking.utils.extension.nextFragment
import kz.landavo.starbanking.utils.extension.startNewActivity
import kz.landavo.starbanking.utils.localizer.Localizer

class IdentifyVerificationViewModel(
    private val launcher: IdentifyVerificationLauncher,
    private val identifyUseCase: IdentifyUseCase = Any().injector.identifyUseCase,
    private val localRepository: LocalRepository = Any().injector.provideLocalRepository()
) : StrongViewModel(){

    val progress = MutableLiveData<Boolean>()
    val verify = MutableLiveData<VerifyDvo>()
    val pullToRefresh = MutableLiveData<Boolean>()

    /**
     * Used only to schedule the delayed status poll. Its pending callbacks are removed in
     * onCleared, so no poll fires after the ViewModel is gone.
     */
    private val handler = Handler()

    init {
        // status 2 means the client was rejected: show the note and an exit button
        when(launcher.status){
            2 -> setErrorState()
            else -> tryToVerify()
        }
    }

    private fun tryToVerify(){
        // The flag is stored in LocalRepository, so reopening the screen does not resend the
        // request. verify resets it to false when identification has to be redone.
        if(!localRepository.isSendToVerifyCalled){
            sendToVerify()
        } else {
            getVerifyStatus()
        }
    }

    private fun setErrorState(){
        verify.value = VerifyDvo(2, launcher.note ?: "",
            Localizer.getString(R.string.not_client_exit))
    }

    private fun sendToVerify(){
        progress.value = true
        identifyUseCase.sendToVerify()
            .scheduleOnApi()
            .doOnSuccess {
                getVerifyStatus()
                // The flag is set only after a successful send, so a failed send is tried again
                // the next time the screen opens.
                localRepository.isSendToVerifyCalled = true
            }.doFinally {
                progress.value = false
            }.bindSubscribe(tag = "sendToVerify")
    }

    fun getVerifyStatus(){
        progress.value = true
        identifyUseCase.getVerifyStatus()
            .scheduleOnApi()
            .doOnSuccess {
               // A verified client moves on whatever needIdentify says, and the identify images
               // are deleted first.
               if(it.verifiedClient){
                   ImageHelper.cleanIdentifyImages()
                   openNextScreen()
               } else {
                   verify(it.verifiedClient, it.needIdentify)
               }
            }.doFinally {
                progress.value = false
                pullToRefresh.value = false
            }.bindSubscribe(tag = "getVerifyStatus")
    }

    private fun verify(verifiedClient: Boolean, needIdentify: Boolean){
        // verify is only called with verifiedClient false, so these two branches cover every case
        // it receives.
        when {
            (!verifiedClient && needIdentify) -> {
                verify.value = VerifyDvo(
                    state = 1,
                    buttonText = Localizer.getString(R.string.shared_repeat),
                    message = Localizer.getString(R.string.not_client_verification_fail_message)
                )

                // Clearing both upload flags, the send flag and the images makes the next attempt
                // repeat the selfie, document and send steps from the start.
                localRepository.isSelfieUploaded = false
                localRepository.isDocUploaded = false
                localRepository.isSendToVerifyCalled = false
                ImageHelper.cleanIdentifyImages()
            }
            (!verifiedClient && !needIdentify) -> {
                verify.value = VerifyDvo(state = 0,
                    message = Localizer.getString(R.string.not_client_identify_waiting_message),
                    buttonText = "")
                // Each waiting response schedules the next poll, so polling repeats every 10
                // seconds until the status changes or the ViewModel is cleared.
                delayedGetVerifyStatus()
            }
        }
    }

    private fun openNextScreen(){
        withActivity {
            when {
                launcher.showOnboard -> openOnBoarding(it)
                else -> openMainScreen(it)
            }
        }
    }

    private fun openMainScreen(activity: StrongActivity){
        activity.startNewActivity(MainActivity::class) {
            putExtra("launcher", MainActivityLauncher(false))
            // Clearing the task means Back cannot return to the verification flow.
            flags = FLAG_ACTIVITY_CLEAR_TASK or FLAG_ACTIVITY_NEW_TASK
        }
    }

    private fun openOnBoarding(activity: StrongActivity){
        activity.nextFragment(OnBoardingFragment.newInstance())
    }

    private fun openIdentifyScreen(){
        withActivity {
            // The local launcher is not yet in scope inside its own initializer, so
            // launcher.showOnboard here reads the constructor property.
            val launcher = IdentifyLauncher(SelfieDocIdentifyBehavior(),
                launcher.showOnboard, false)

            it.startNewActivity(IdentifyActivity::class) {
                putExtra("EXTRA LAUNCHER", launcher)
                flags = FLAG_ACTIVITY_CLEAR_TASK or FLAG_ACTIVITY_NEW_TASK
            }
        }
    }

    fun onNextClick(){
        // This throws if no state has been posted yet. State 0, the waiting state, has no button
        // action.
        val state = verify.value!!.state
        when(state){
            1 -> openIdentifyScreen()
            2 -> withActivity { it.finish() }
        }
    }

    // polls the verification status again after 10 seconds
    private fun delayedGetVerifyStatus(){
        handler.postDelayed({
            getVerifyStatus()
        }, 10000)
    }

    override fun onCleared() {
        // Passing null removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null)
        super.onCleared()
    }

}
