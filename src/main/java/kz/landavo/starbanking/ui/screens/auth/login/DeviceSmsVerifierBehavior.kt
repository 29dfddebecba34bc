/*
 * Confirms a device-login SMS code for a given token and, on success, hands the sign-in response
 * to the auth navigation. confirm sends the token and code through the registration use case. A
 * successful response starts a background help-session request whose session code is stored on the
 * P2P interceptor, then saves the typed password and navigates. A failed response resolves to an
 * empty action. Token and password are carried through Parcel so the behavior can be restored.
 */
package kz.landavo.starbanking.ui.screens.auth.login

import android.os.Parcel
import android.os.Parcelable

import io.reactivex.Completable
import io.reactivex.Single

import kz.landavo.starbanking.data.model.api.auth.SignInResponse
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.repository.DataRepository
import kz.landavo.starbanking.repository.remote.P2pInterceptor
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.auth.AuthNavigationImpl
import kz.landavo.starbanking.ui.screens.sms.SmsVerifierBehavior
import kz.landavo.starbanking.usecase.registration.RegistrationUseCase
import kz.landavo.starbanking.utils.ThreadExecutors
import kz.landavo.starbanking.utils.extension.toSingle

class DeviceSmsVerifierBehavior(
    private val token: String,
    private val password: String = ""
) : SmsVerifierBehavior {

    private val executors: ThreadExecutors = injector.provideThreadExecutors()
    private val registrationUseCase: RegistrationUseCase = injector.registrationUseCase
    private val p2pInterceptor: P2pInterceptor = Any().injector.p2pInterceptor
    private val dateRepository: DataRepository = Any().injector.dataRepository
    private val authNavigation = AuthNavigationImpl()

    /**
     * Completes at once with no request, so only confirm does real work for this behavior.
     */
    override fun sendSms(): Completable = Completable.complete()

    override fun confirm(code: String): Single<VmAction> {
        // An unsuccessful response does not become an error: the Single still succeeds, with a
        // no-op VmAction.
        return registrationUseCase.confirmAuth(token, code).flatMap { response ->
            if (response.isSuccess) {
                // This is not chained into the result, so navigation does not wait for it. The
                // session code reaches p2pInterceptor only if that call succeeds.
                connectHelp()
                onSignInSuccess(response)
            } else {
                VmAction {  }.toSingle()
            }
        }
    }

    private fun connectHelp() {
        dateRepository
                .connectHelp()
                .subscribeOn(executors.apiThreadExecutor.scheduler)
                .doOnSuccess { response -> p2pInterceptor.setSessionCode(response.sessionCode) }
                .subscribe()
    }

    private fun onSignInSuccess(signInResponse: SignInResponse): Single<VmAction> {
        // the forced password change that may follow starts from the password just typed
        authNavigation.setLastPassword(password)
        return authNavigation.navigate(signInResponse)
    }

    override fun describeContents(): Int = 0

    /**
     * Token is written first and password second; createFromParcel reads them back in this same
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(token)
        dest.writeString(password)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DeviceSmsVerifierBehavior> {
            override fun createFromParcel(parcel: Parcel): DeviceSmsVerifierBehavior {
                // Both reads use !!, so a null string read from the parcel throws here.
                return DeviceSmsVerifierBehavior(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<DeviceSmsVerifierBehavior?> = arrayOfNulls(size)
        }
    }
}
