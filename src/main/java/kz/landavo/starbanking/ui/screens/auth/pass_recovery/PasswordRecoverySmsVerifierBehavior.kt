/*
 * Password-recovery SMS behavior for the shared SMS screen. confirm sends the key and code to
 * PassRecoveryUseCase, triggers a logout on success and turns the response into an action through
 * onPasswordRecoverySmsConfirmed. sendSms skips the first request and asks the use case for an SMS
 * only on later calls. The key and the sent flag are parceled together so the behavior survives
 * recreation.
 */
package kz.landavo.starbanking.ui.screens.auth.pass_recovery

import android.os.Parcel
import android.os.Parcelable
import io.reactivex.Completable
import io.reactivex.Single
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.sms.SmsVerifierBehavior
import kz.landavo.starbanking.usecase.settings.SettingsUseCase
import kz.landavo.starbanking.usecases.auth.PassRecoveryUseCase

class PasswordRecoverySmsVerifierBehavior(
    private val key: String,
    private var isSendSmsCalled: Boolean = false
) : SmsVerifierBehavior {

    private val passRecoveryUseCase: PassRecoveryUseCase = injector.providePassRecoveryUseCase()
    private val settingsUseCase: SettingsUseCase = Any().injector.provideSettingsUseCase()

    override fun confirm(code: String): Single<VmAction> =
        passRecoveryUseCase
            .confirmPassRecovery(key, code)
            .map {
                if (it.isSuccess) {
                    // The logout is subscribed without being awaited, and the response passes on
                    // unchanged whatever its outcome.
                    settingsUseCase
                        .logout()
                        .subscribe()
                }
                it
            }
            .flatMap(::onPasswordRecoverySmsConfirmed)

    /**
     * The first call only sets the flag and completes at once; a second call, such as a resend,
     * calls passRecoveryUseCase.sendSms(key).
     */
    override fun sendSms(): Completable = if (isSendSmsCalled) {
        passRecoveryUseCase.sendSms(key)
    } else {
        isSendSmsCalled = true
        Single.just(true).toCompletable()
    }

    /**
     * The key and then the flag are written in the same order that createFromParcel reads them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeInt(if (isSendSmsCalled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PasswordRecoverySmsVerifierBehavior> {
            override fun createFromParcel(parcel: Parcel): PasswordRecoverySmsVerifierBehavior {
                return PasswordRecoverySmsVerifierBehavior(parcel.readString(), parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<PasswordRecoverySmsVerifierBehavior?> {
                return arrayOfNulls(size)
            }
        }
    }
}
