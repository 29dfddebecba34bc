/*
 * Runs an SMS one-time-code screen. On creation it asks the launcher's behavior to send a code.
 * Once the send completes, it starts a 60-second countdown: each tick publishes a prompt with the
 * masked login, and the finish sets waitTimeIsUp. Codes caught by the SMS verifier provider are
 * pushed into smsCode, and confirmSms passes a code to the behavior and hands its result to
 * invokeAction. Errors open a repeat/cancel popup, and an OK result carrying that popup's request
 * code sends the SMS again.
 */
package kz.landavo.starbanking.ui.screens.sms

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.text.SimpleDateFormat
import java.util.Date
import kz.landavo.starbanking.R
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.repository.local.LocalRepository
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.misc.Truss
import kz.landavo.starbanking.ui.screens.popups.DefaultPopup
import kz.landavo.starbanking.utils.decoro.MaskUtils
import kz.landavo.starbanking.utils.extension.def
import kz.landavo.starbanking.utils.extension.getSecondsEnding
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.startbanking.core.SmsVerifierProvider
import timber.log.Timber

class SmsVerifierViewModel(
    val launcher: SmsLauncher,
    val localRepository: LocalRepository = Any().injector.provideLocalRepository(),
    private val smsVerifierProvider: SmsVerifierProvider = injector.provideSmsVerifier()
) : StrongViewModel() {

    companion object {
        /**
         * The resend lock lasts 60 000 ms and ticks every 1000 ms, so onTick runs roughly once per
         * second.
         */
        private const val SMS_BLOCK_TIME_IN_MILLIES = 60 * 1000L
        private const val SMS_BLOCK_COUNT_DOWN_INTERVAL = 1000L
        /**
         * This request code tags the error popup, so onActivityResult can tell a repeat answer
         * apart from other results.
         */
        private const val SMS_SEND_OTP_ERROR_REQUEST = 6468
    }

    private var countDownTimer: CountDownTimer? = null
    /**
     * The "ss" pattern keeps only the seconds field of the remaining time; for example, 45 000 ms
     * formats as "45".
     */
    private var simpleDateFormat: SimpleDateFormat = SimpleDateFormat("ss")
    val smsTimer = MutableLiveData<CharSequence>().def("")
    val waitTimeIsUp = MutableLiveData<Boolean>().def(false)
    val progress = MutableLiveData<Boolean>()
    val smsEditAccessibility = MutableLiveData<Boolean>().def(false)

    val smsCode = MutableLiveData<String>()

    /**
     * Sending starts as soon as the view model is built, and the caught-code listener is attached
     * once per instance.
     */
    init {
        sendSms()
        setSmsCaughtListener()
    }

    private fun setSmsCaughtListener() {
        smsVerifierProvider.onSmsCodeCaught {
            Timber.d("setSmsCaughtListener() called")
            smsCode.value = it
        }
    }

    fun sendSms() {
        progress.value = true
        launcher.behavior.sendSms()
            .scheduleOnApi()
            .doOnComplete {
                // The countdown and the code field are enabled only after the send completes.
                initCountDownTimer()
                smsEditAccessibility.value = true
            }
            .doFinally { progress.value = false }
            .bindSubscribe(tag = "sendSms")
    }

    override fun handleError(throwable: Throwable) = withActivity {
        DefaultPopup.showConfirmationPopup(
            activity = it as Activity,
            title = Localizer.getString(R.string.shared_error),
            message = throwable.message ?: throwable.localizedMessage,
            positive = Localizer.getString(R.string.shared_repeat),
            negative = Localizer.getString(R.string.shared_cancel),
            request = SMS_SEND_OTP_ERROR_REQUEST
        )
    }

    fun confirmSms(code: String) {
        progress.value = true
        launcher.behavior.confirm(code)
            .scheduleOnApi()
            .doOnSuccess { invokeAction(it) }
            .doFinally { progress.value = false }
            .bindSubscribe(tag = "confirmSms")
    }

    fun startListenSmsRetriever() {
        smsVerifierProvider.registerReceiver()
    }

    fun stopListenSmsRetriever() {
        smsVerifierProvider.unregisterReceiver()
    }

    override fun onCleared() {
        // Cancelling the timer stops ticks from writing to LiveData after the view model is
        // cleared.
        countDownTimer?.cancel()
        super.onCleared()
    }

    private fun initCountDownTimer() {
        countDownTimer = object : CountDownTimer(SMS_BLOCK_TIME_IN_MILLIES, SMS_BLOCK_COUNT_DOWN_INTERVAL) {
            override fun onFinish() {
                waitTimeIsUp.value = true
            }

            override fun onTick(millisUntilFinished: Long) {
                smsTimer.value = createTimerText(millisUntilFinished)
            }
        }
        countDownTimer!!.start()
        // Resetting waitTimeIsUp to false means a resend clears the expired state until the new
        // countdown finishes.
        waitTimeIsUp.value = false
    }

    private fun createTimerText(millisUntilFinished: Long): CharSequence {
        val timer: String = simpleDateFormat.format(Date(millisUntilFinished))
        // The stored login is shown through a +7 phone mask inside the prompt.
        val maskedPhoneNumber = MaskUtils.maskValue(
            mask = "+7 (###) ### ## ##",
            value = localRepository.login
        )
        // If the formatted seconds cannot be parsed, the count falls back to 0.
        val sec = timer.toIntOrNull() ?: 0
        return Truss()
            .append((Localizer.getString(R.string.sms_verifier_timer_1, maskedPhoneNumber)))
            .append("\n")
            .append(Localizer.getString(R.string.sms_verifier_timer_2))
            .append("\n\n")
            .append(sec.getSecondsEnding(context))
            .build()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK is ignored, so cancelling the popup does not resend.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == SMS_SEND_OTP_ERROR_REQUEST) sendSms()
        else handleSmsVerifierResult(requestCode)?.let { invokeAction(it) }
    }

    class Factory(private val launcher: SmsLauncher) : ViewModelProvider.Factory {
        /**
         * The factory ignores modelClass and always builds this view model with the launcher,
         * leaving the other dependencies to their injector defaults.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            SmsVerifierViewModel(launcher = launcher) as T
    }
}
