/*
 * Links the registration sign-up to the shared sms verification screen. sendSms and confirm pass
 * the sign-up key to SignUpUseCase. confirm turns the response into a VmAction for success or
 * failure and logs analytics events. The class is Parcelable so it can be passed to the sms
 * screen, but only key and isCard are written; a restored instance gets a fresh use case from the
 * injector and starts with isSendSmsCalled false.
 */
package kz.landavo.starbanking.ui.screens.auth.registration

import android.os.Parcel
import android.os.Parcelable
import io.reactivex.Completable
import io.reactivex.Single
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.repository.remote.Response
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.sms.SmsVerifierBehavior
import kz.landavo.starbanking.usecases.auth.SignUpUseCase
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.startbanking.core.AnalyticProvider
import kz.landavo.startbanking.core.analytics.AnalyticEvents

class RegistrationSmsVerifierBehavior(private val key: String, private val isCard: Boolean) : SmsVerifierBehavior,
    Parcelable {

    private val registrationUseCase: SignUpUseCase = injector.provideSignUpUseCase()
    /**
     * This flag is not written to the parcel, so a restored instance treats its next sendSms call
     * as the first one again.
     */
    private var isSendSmsCalled = false

    /**
     * The first call is skipped without sending anything; later calls send the sms again.
     */
    override fun sendSms(): Completable {
        return if (isSendSmsCalled) {
            registrationUseCase.sendSms(key)
        } else {
            isSendSmsCalled = true
            Single.just(true).toCompletable()
        }
    }

    /**
     * Function for validate Sms code
     */
    override fun confirm(code: String): Single<VmAction> {
        // doOnError only logs the error; the subscriber of the returned Single still receives it.
        return registrationUseCase.confirmRegistration(key, code)
            .flatMap(::onSuccess)
            .doOnError { onError(it) }
    }

    /**
     * Both branches wrap their work in a VmAction, so the analytics and the success or failure
     * handling run when the action is invoked, not when the response arrives.
     */
    private fun onSuccess(response: Response<String>): Single<VmAction> = with(response.isSuccess) {
        if (this) {
            VmAction {
                // The OTP event is logged only on success, with product_type "CARD" when isCard is
                // true and "current account" otherwise.
                AnalyticProvider.log(
                    AnalyticEvents.REGISTRATION_OTP,
                    hashMapOf("product_type" to (
                            if (isCard) "CARD"
                            else "current account"
                            ))
                )
                onRegistrationSmsConfirmSuccess(response, it)
            }.toSingle()
        } else {
            VmAction { onRegistrationSmsConfirmFailure(response, it) }.toSingle()
        }
    }

    private fun onError(throwable: Throwable) {
        AnalyticProvider.log(
            AnalyticEvents.REGISTRATION_OTP,
            hashMapOf("errorconfirm_type" to (throwable.message ?: ""))
        )
    }


    companion object CREATOR : Parcelable.Creator<RegistrationSmsVerifierBehavior> {
        /**
         * Fields must be read in the order writeToParcel writes them, the string and then the int.
         * Any nonzero int becomes true, so a written 1 restores isCard = true.
         */
        override fun createFromParcel(parcel: Parcel): RegistrationSmsVerifierBehavior =
            RegistrationSmsVerifierBehavior(parcel.readString(), parcel.readInt() != 0)

        override fun newArray(size: Int): Array<RegistrationSmsVerifierBehavior?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(key)
            writeInt(if (isCard) 1 else 0)
        }
    }
}
