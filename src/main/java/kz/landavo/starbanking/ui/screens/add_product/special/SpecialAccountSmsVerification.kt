/*
 * SMS step for opening an account: sendSms requests a one-time code using the map form of the
 * request, and confirm stores the entered code on that same request and returns an empty action.
 * The class is Parcelable, and only the request is written to and read from the parcel.
 */
package kz.landavo.starbanking.ui.screens.add_product.special

import android.os.Parcel
import android.os.Parcelable
import io.reactivex.Completable
import io.reactivex.Single
import kz.landavo.starbanking.data.api.services.products.OpenAccountRequest
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.sms.SmsVerifierBehavior
import kz.landavo.starbanking.usecase.settings.user_profile.UserProfileUseCase
import kz.landavo.starbanking.utils.extension.toSingle

class SpecialAccountSmsVerification(val openAccountRequest: OpenAccountRequest) : SmsVerifierBehavior {
    /**
     * This is taken from the injector whenever an instance is built, including one rebuilt from a
     * parcel, so it is never stored in the parcel.
     */
    private val userProfileUseCase: UserProfileUseCase = injector.userProfileUseCaseImpl

    override fun sendSms(): Completable {
        // ignoreElement drops the emitted value and keeps only success or error.
        return userProfileUseCase.sendOtp(openAccountRequest.toMap())
                .ignoreElement()
    }

    override fun confirm(code: String): Single<VmAction> {
        // This mutates the shared request object, so any other holder of the same instance sees
        // the code.
        openAccountRequest.code = code
        return VmAction { }.toSingle()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(openAccountRequest, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<SpecialAccountSmsVerification> {
            override fun createFromParcel(parcel: Parcel): SpecialAccountSmsVerification {
                // The !! throws if the parcel holds null in place of a request.
                val openAccountRequest = parcel.readParcelable<OpenAccountRequest>(SpecialAccountSmsVerification::class.java.classLoader)!!
                return SpecialAccountSmsVerification(openAccountRequest)
            }

            override fun newArray(size: Int): Array<SpecialAccountSmsVerification?> = arrayOfNulls(size)
        }
    }
}
