/*
 * Runs a four-digit PIN entry screen that takes the PIN twice and, when both entries match, opens
 * SMS verification to save it. onAdd and onRemoveLastSymbol edit one shared buffer and push the
 * dot count, title, error and two validator flags to LiveData. A full buffer with a failed flag is
 * wiped; otherwise the first entry moves to pinToSave and the screen switches to repeat mode.
 */
package kz.landavo.starbanking.ui.screens.product.details.settings.pin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import kz.landavo.starbanking.R
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.sms.SmsLauncher
import kz.landavo.starbanking.ui.screens.sms.SmsVerifierFragment
import kz.landavo.starbanking.utils.DeviceUtils
import kz.landavo.starbanking.utils.extension.addFragment
import kz.landavo.starbanking.utils.extension.name
import kz.landavo.starbanking.utils.localizer.Localizer

class PinViewModel(
    val launcher: PinLauncher,
    val deviceUtils: DeviceUtils = Any().injector.deviceUtils
) : StrongViewModel() {
    private var mode = MODE_SET_PIN
    private val currentEnteredPin = StringBuilder()
    /**
     * Holds the first entry while the repeat is typed, and is what gets passed to the SMS flow.
     */
    private var pinToSave = ""
    private val validator = PinValidator()

    val title = MutableLiveData<String>()
    val dots = MutableLiveData<Int>()
    val error = MutableLiveData<String>()
    val checkedDots = MutableLiveData<Int>()
    val validation1 = MutableLiveData<Boolean>()
    val validation2 = MutableLiveData<Boolean>()

    init {
        title.value = Localizer.getString(R.string.pin_input_code)
        dots.value = PIN_SIZE
    }

    /**
     * Appends unless the buffer is full, then re-validates so both flags describe the current
     * buffer before the full-length check reads them. For example, 1234 then 1234 opens the SMS
     * screen, while 1234 then 1235 returns to the first step with a mismatch error.
     */
    fun onAdd(symbol: String) {
        if (currentEnteredPin.length < PIN_SIZE) {
            currentEnteredPin.append(symbol)
            checkedDots.value = currentEnteredPin.length
        }
        validate()
        if (currentEnteredPin.length == PIN_SIZE) {
            // Either flag being false wipes the entry with a vibration, but the mode is kept, so a
            // failed repeat still keeps pinToSave.
            if (validation1.value == false || validation2.value == false) {
                deviceUtils.vibrate()
                checkedDots.value = 0
                currentEnteredPin.delete(0, currentEnteredPin.length)
                error.value = ""
            } else {
                // The pin is entered once to set it and once more to confirm it
                when (mode) {
                    MODE_SET_PIN -> {
                        setRepeatDefaultMode()
                    }
                    MODE_REPEAT_PIN -> {
                        if (currentEnteredPin.toString() == pinToSave) {
                            openSmsVerifier()
                            checkedDots.value = 0
                            currentEnteredPin.delete(0, currentEnteredPin.length)
                        } else {
                            setPinDefaultMode()
                        }
                    }
                }
            }
        }
    }

    private fun setPinDefaultMode() {
        checkedDots.value = 0
        mode = MODE_SET_PIN
        setValidationDefault()
        title.value = Localizer.getString(R.string.pin_input_code)
        pinToSave = ""
        currentEnteredPin.delete(0, currentEnteredPin.length)
        error.value = Localizer.getString(R.string.pin_mismatch_message)
    }

    private fun setRepeatDefaultMode() {
        checkedDots.value = 0
        mode = MODE_REPEAT_PIN
        setValidationDefault()
        title.value = Localizer.getString(R.string.pin_repeat_input_code)
        // Must be copied before the buffer is cleared on the next line, or the saved PIN would be
        // empty.
        pinToSave = currentEnteredPin.toString()
        currentEnteredPin.delete(0, currentEnteredPin.length)
    }

    /**
     * Builds the SMS screen from the product id and the confirmed PIN, and adds it to the back
     * stack under its name.
     */
    private fun openSmsVerifier() {
        withActivity { activity ->
            val behaviour = PinSmsVerifierBehavior(launcher.productId, pinToSave)
            val smsVerifier = SmsVerifierFragment.newInstance(SmsLauncher(behaviour))
            activity.addFragment(smsVerifier) {
                addToBackStack(smsVerifier.name())
            }
        }
    }

    /**
     * Does nothing on an empty buffer; otherwise drops the last symbol and re-validates so the
     * flags follow the shorter entry.
     */
    fun onRemoveLastSymbol() {
        if (currentEnteredPin.isEmpty()) {
            return
        }
        currentEnteredPin.deleteCharAt(currentEnteredPin.length - 1)
        checkedDots.value = currentEnteredPin.length
        validate()
    }

    /**
     * Clears both flags on a mode change; the next onAdd recomputes them before reading them.
     */
    private fun setValidationDefault() {
        validation1.value = false
        validation2.value = false
    }

    private fun validate() {
        val pin = currentEnteredPin.toString()
        validator.isValid(pin) { correct, alternate ->
            validation1.value = correct
            validation2.value = alternate
        }
    }

    companion object {
        const val PIN_SIZE = 4
        private const val MODE_SET_PIN = 0
        private const val MODE_REPEAT_PIN = 1
    }

    /**
     * Ignores modelClass and always builds a PinViewModel, so it should only be used to request
     * that type.
     */
    class Factory(private val launcher: PinLauncher) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return PinViewModel(launcher) as T
        }
    }
}
