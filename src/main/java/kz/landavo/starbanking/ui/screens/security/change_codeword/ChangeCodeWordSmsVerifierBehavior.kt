/*
 * Supplies the SMS verifier screen with the requests for changing the code word. sendSms asks the
 * profile use case to send a one-time code for the new word. confirm then submits the word
 * together with the SMS code. The result is turned into a VmAction that opens the main screen or
 * reports the error. The code word is the only state carried through the Parcel, and the use cases
 * are taken from the injector again when the object is rebuilt.
 */
package kz.landavo.starbanking.ui.screens.security.change_codeword

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import io.reactivex.Completable
import io.reactivex.Single
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.repository.remote.ServerError
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.MainActivity
import kz.landavo.starbanking.ui.screens.MainActivityLauncher
import kz.landavo.starbanking.ui.screens.sms.SmsVerifierBehavior
import kz.landavo.starbanking.usecase.settings.user_profile.UserProfileUseCase
import kz.landavo.starbanking.usecase.universal.UniversalUseCase
import kz.landavo.starbanking.utils.extension.startNewActivity
import kz.landavo.starbanking.utils.extension.toSingle

class ChangeCodeWordSmsVerifierBehavior(private val codeWord: String) : SmsVerifierBehavior {
    private val userProfileUseCase: UserProfileUseCase = injector.userProfileUseCaseImpl
    private val universalUseCase: UniversalUseCase = injector.universalUseCaseImpl
    override fun sendSms(): Completable {
        // The same value fills CODEWORD and CODEWORD_CONFIRM, because matching was already checked
        // in the form.
        return hashMapOf<String, String>(
            "CODEWORD" to codeWord,
            "CODEWORD_CONFIRM" to codeWord
        ).let {
            userProfileUseCase.sendOtp(it)
        }.toCompletable()
    }

    override fun confirm(code: String): Single<VmAction> {
        return hashMapOf<String, String>(
            "CODEWORD" to codeWord,
            "CODEWORD_CONFIRM" to codeWord,
            "ACTION" to "SAVE_CODEWORD",
            "VERIFY_CODE" to code
        ).let { universalUseCase.request(it) }
            .map {
                // The response body is ignored; only success or failure matters from here on.
                return@map Pair<Boolean, Throwable?>(true, null)
            }.onErrorResumeNext { it: Throwable ->
                return@onErrorResumeNext Pair<Boolean, Throwable?>(false, it).toSingle()
            }.flatMap { (res, err) ->
                if (res) {
                    // On success, the main screen is started and the task is cleared, so the user
                    // cannot go back into the code-word flow.
                    openMainScreen()
                } else {
                    // On failure, a ServerError shows its message on the activity. Any other error
                    // is silently dropped, and the activity is closed in both cases.
                    VmAction { activity ->
                        (err as? ServerError)?.handleOnUI(activity)
                        activity.finish()
                    }.toSingle()
                }
            }
    }

    private fun openMainScreen(): Single<VmAction> = VmAction { activity ->
        activity.startNewActivity(MainActivity::class) {
            putExtra("launcher", MainActivityLauncher(false) as Parcelable)
            flags = (Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)

        }
    }.toSingle()

    override fun describeContents() = 0
    /**
     * Only the code word is written, matching the single readString in CREATOR.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(codeWord)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChangeCodeWordSmsVerifierBehavior> = object : Parcelable.Creator<ChangeCodeWordSmsVerifierBehavior> {
            override fun createFromParcel(source: Parcel) =
                ChangeCodeWordSmsVerifierBehavior(source.readString())

            override fun newArray(size: Int) = arrayOfNulls<ChangeCodeWordSmsVerifierBehavior>(size)
        }
    }


}
