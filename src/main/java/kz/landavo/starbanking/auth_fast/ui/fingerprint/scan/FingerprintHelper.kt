/*
 * Wraps the androidx BiometricPrompt for a fragment. startListening checks availability through
 * FingerprintUtils, then builds the prompt settings and a prompt bound to the fragment, and
 * authenticates with the given crypto object. The prompt's results come back through the
 * AuthenticationCallback overrides and are passed on to Callback. stopListening cancels a running
 * prompt. onDestroy drops the fragment, callback and prompt, so later starts return early because
 * the availability check fails.
 */
package kz.landavo.starbanking.auth_fast.ui.fingerprint.scan

import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.os.CancellationSignal
import androidx.fragment.app.Fragment
import javax.crypto.Cipher
import kz.landavo.starbanking.auth_fast.utils.FingerprintUtils

@Suppress("DEPRECATION")
class FingerprintHelper(private var fragment: Fragment?,
                        private var mCallback: Callback?,
                        private val title: String,
                        private val subTitle: String,
                        private val negative: String) : BiometricPrompt.AuthenticationCallback() {

    private var mBiometricPrompt: BiometricPrompt? = null
    private var mCancellationSignal: CancellationSignal? = null

    private val isFingerprintAuthAvailable: Boolean
        get() = FingerprintUtils.isFingerprintAuthAvailable(fragment?.context)

    fun startListening(cryptoObject: BiometricPrompt.CryptoObject?) {
        // When fingerprint login is unavailable this returns without calling any Callback method,
        // so the caller is not notified.
        if (!isFingerprintAuthAvailable) {
            return
        }

        // stopListening uses a non-null signal to tell that a prompt was started.
        mCancellationSignal = CancellationSignal()

        val promptInfo = createPromptInfo()

        mBiometricPrompt = createBiometricPrompt()
        // The crypto object must not be null, or !! throws here. The prompt is null once the
        // fragment has been cleared.
        mBiometricPrompt?.authenticate(promptInfo, cryptoObject!!)
    }

    /**
     * build() requires the negative button text. With confirmation off, the prompt finishes as
     * soon as a finger is recognised.
     */
    private fun createPromptInfo() = BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setSubtitle(subTitle)
            .setConfirmationRequired(false)
            .setNegativeButtonText(negative)
            .build()

    /**
     * The main executor makes all three callbacks run on the main thread.
     */
    private fun createBiometricPrompt() = fragment?.let { BiometricPrompt(it, ContextCompat.getMainExecutor(it.context), this) }

    fun stopListening() {
        if (mCancellationSignal != null) {
            mCancellationSignal?.cancel()
            mBiometricPrompt?.cancelAuthentication()
        }
        // Clearing the signal makes a repeated stop a no-op.
        mCancellationSignal = null
    }

    /**
     * Cancellation and the negative button also arrive here; the error code and text are
     * discarded.
     */
    override fun onAuthenticationError(errMsgId: Int, errString: CharSequence) {
        mCallback?.onError()
    }

    /**
     * Called for a finger that does not match, while the prompt stays open.
     */
    override fun onAuthenticationFailed() {
        mCallback?.onFailed()
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        mCallback?.onAuthenticated(result.cryptoObject?.cipher)
    }

    fun onDestroy() {
        mCallback = null
        fragment = null
        mBiometricPrompt = null
    }

    interface Callback {
        fun onAuthenticated(cipher: Cipher?)
        fun onError()
        fun onFailed()
    }

}
