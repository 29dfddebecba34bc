/*
 * Sends and checks the SMS code for opening an account in one currency, then hands control to a
 * navigation strategy. sendSms posts only the currency to the OTP use case, while confirm posts
 * the currency, the fixed action "ACCOUNT_OPEN" and the entered code to the generic request use
 * case. Only a successful response runs navigation.navigate(). The object travels between screens
 * as a Parcelable holding the currency and the navigation.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_account

import android.os.Parcel
import android.os.Parcelable

import io.reactivex.Completable
import io.reactivex.Single

import kz.landavo.starbanking.di.component.getInjector
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.sms.SmsVerifierBehavior
import kz.landavo.starbanking.usecase.settings.user_profile.UserProfileUseCase
import kz.landavo.starbanking.usecase.universal.UniversalUseCase
import kz.landavo.starbanking.utils.extension.toSingle

class AddAccountSmsVerifierBehavior(
        private val currency: String,
        private val navigation: AddAccountNavigation
) : SmsVerifierBehavior, Parcelable {
    /**
     * The use cases come from the injector at construction and are not parcelled, so a copy
     * rebuilt by CREATOR fetches them again.
     */
    private val userProfileUseCase: UserProfileUseCase = getInjector().userProfileUseCaseImpl
    private val universalUseCase: UniversalUseCase = getInjector().universalUseCaseImpl

    override fun sendSms(): Completable = with(hashMapOf<String, String>()) {
        this["CURRENCY"] = this@AddAccountSmsVerifierBehavior.currency
        userProfileUseCase.sendOtp(this).toCompletable()
    }

    override fun confirm(code: String): Single<VmAction> = with(hashMapOf<String, String>()) {
        this["CURRENCY"] = this@AddAccountSmsVerifierBehavior.currency
        this["ACTION"] = "ACCOUNT_OPEN"
        this["VERIFY_CODE"] = code
        // A failed response maps to an empty VmAction, so the Single still emits a value instead
        // of an error and the user stays on the screen.
        universalUseCase.request(this).flatMap {
            if (it.isSuccess) {
                navigation.navigate()
            } else {
                VmAction {}.toSingle()
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(currency)
        writeParcelable(navigation, flags)
    }

    companion object CREATOR : Parcelable.Creator<AddAccountSmsVerifierBehavior> {
        /**
         * Reads must follow the write order in writeToParcel, currency first and navigation
         * second; the !! throws if either value comes back null.
         */
        override fun createFromParcel(source: Parcel) = AddAccountSmsVerifierBehavior(
                source.readString()!!,
                source.readParcelable(AddAccountSmsVerifierBehavior::class.java.classLoader)!!
        )

        override fun newArray(size: Int) = arrayOfNulls<AddAccountSmsVerifierBehavior?>(size)
    }
}
