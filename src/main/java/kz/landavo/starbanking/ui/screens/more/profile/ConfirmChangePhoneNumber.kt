/*
 * Drives the SMS check for changing the login phone number and is parcelable so it can be handed
 * to the verification screen. sendSms asks for a one-time code for the stored phone. confirm
 * submits the entered code through changeLogin and turns the outcome into a VmAction for a
 * StrongActivity to run: success starts MainActivity in a fresh task, and failure passes any
 * ServerError to handleOnUI and finishes the activity. The phone string is its only state and the
 * only value parcelled.
 */
package kz.landavo.starbanking.ui.screens.more.profile

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import io.reactivex.Completable
import io.reactivex.Single
import kz.landavo.starbanking.di.component.getInjector
import kz.landavo.starbanking.repository.remote.ServerError
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.MainActivity
import kz.landavo.starbanking.ui.screens.MainActivityLauncher
import kz.landavo.starbanking.ui.screens.sms.SmsVerifierBehavior
import kz.landavo.starbanking.usecase.settings.user_profile.UserProfileUseCase
import kz.landavo.starbanking.utils.extension.startNewActivity
import kz.landavo.starbanking.utils.extension.toSingle

class ConfirmChangePhoneNumber(val phone: String) : SmsVerifierBehavior, Parcelable {

    /**
     * Fetched from the injector on every access instead of being stored, so it is never written to
     * the parcel.
     */
    private val userUseCase: UserProfileUseCase
        get() = getInjector().provideUserProfileUseCase()

    override fun sendSms(): Completable {
        return userUseCase.sendOtp(mapOf("PHONE" to phone)).toCompletable()
    }

    /**
     * Both outcomes are folded into a (succeeded, error) pair so an error reaches flatMap as a
     * value instead of ending the Single; for example, a rejected code gives (false, error) and
     * becomes the finishing action.
     */
    override fun confirm(code: String): Single<VmAction> {
        return userUseCase.changeLogin(phone, code)
            .map { Pair<Boolean, Throwable?>(true, null) }
            .onErrorResumeNext { it: Throwable -> Pair<Boolean, Throwable?>(false, it).toSingle() }
            .flatMap { resp ->
                if (resp.first)
                    openMainScreen()
                else
                    VmAction {
                        (resp.second as? ServerError)?.handleOnUI(it)
                        // Runs for every failure; errors that are not a ServerError reach no
                        // handler before the finish.
                        it.finish()
                    }
                        .toSingle()
            }
    }

    private fun openMainScreen(): Single<VmAction> {
        return VmAction { act: StrongActivity ->
            act.startNewActivity(MainActivity::class) {
                putExtra("launcher", MainActivityLauncher(false))
                // NEW_TASK with CLEAR_TASK empties the current task, so MainActivity is left alone
                // in it and Back cannot return to the verification flow.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        }.toSingle()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(phone)
    }


    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ConfirmChangePhoneNumber> = object : Parcelable.Creator<ConfirmChangePhoneNumber> {
            // Reads back the single string that writeToParcel wrote.
            override fun createFromParcel(parcel: Parcel) = ConfirmChangePhoneNumber(parcel.readString())

            override fun newArray(size: Int): Array<ConfirmChangePhoneNumber?> {
                return arrayOfNulls(size)
            }
        }

    }
}
