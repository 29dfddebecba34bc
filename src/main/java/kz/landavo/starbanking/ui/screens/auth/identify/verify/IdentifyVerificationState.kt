/*
 * Declares the integer codes for the verification screen's states, and IntDef lets lint check
 * annotated Int values against them.
 */
package kz.landavo.starbanking.ui.screens.auth.identify.verify

import androidx.annotation.IntDef

@IntDef(
    flag = true,
    value = [
        IdentifyVerificationState.VERIFICATION_IN_PROGRESS,
        IdentifyVerificationState.RETRY_SELFIE_DOC,
        IdentifyVerificationState.ERROR
    ]
)
@Retention(AnnotationRetention.RUNTIME)
annotation class IdentifyVerificationState {
    companion object {
        const val VERIFICATION_IN_PROGRESS = 0
        const val RETRY_SELFIE_DOC = 1
        const val ERROR = 2
    }
}
