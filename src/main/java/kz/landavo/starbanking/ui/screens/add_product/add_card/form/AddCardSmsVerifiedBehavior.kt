/*
 * Runs the SMS confirmation step for adding a card. One map builder turns the constructor fields
 * into request parameters. sendSms passes that map to request a one-time code, and confirm sends
 * the same map plus the action and the entered code. On success, confirm restarts the app on the
 * main screen. The class is Parcelable so it can be passed between screens, which means
 * writeToParcel and createFromParcel must keep the same field order.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_card.form

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.widget.Toast
import io.reactivex.Completable
import io.reactivex.Single
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.MainActivity
import kz.landavo.starbanking.ui.screens.MainActivityLauncher
import kz.landavo.starbanking.ui.screens.add_product.AddProductActivity
import kz.landavo.starbanking.ui.screens.sms.SmsVerifierBehavior
import kz.landavo.starbanking.usecase.settings.user_profile.UserProfileUseCase
import kz.landavo.starbanking.usecase.universal.UniversalUseCase
import kz.landavo.starbanking.utils.extension.startNewActivity
import kz.landavo.starbanking.utils.extension.toSingle

class AddCardSmsVerifiedBehavior(
    private val currency: String,
    private val productCode: String,
    private val division: String,
    private val pin: Boolean,
    private val codeWord: String,
    private val accountDb: String,
    private val action: String,
    private val reissueReason: String? = null,
    private val accountId: String? = null
) : SmsVerifierBehavior {
    private val userProfileUseCase: UserProfileUseCase = injector.userProfileUseCaseImpl

    private val universalUseCase: UniversalUseCase = injector.universalUseCaseImpl

    private fun getContext() = injector.context()

    override fun sendSms(): Completable = userProfileUseCase.sendOtp(prepareDataForAction()).toCompletable()

    /**
     * The result is an action that runs later against an Activity. A failed response yields an
     * action with an empty body, so the user stays on the code screen.
     */
    override fun confirm(code: String): Single<VmAction> {
        val params = prepareDataForAction().apply {
            put("ACTION", action)
            put("VERIFY_CODE", code)
        }

        return universalUseCase.request(params).flatMap {
            if (it.isSuccess) {
                // The reason is shown only when it is a non-empty String; a reason of any other
                // type is ignored.
                if (it.reason is String && (it.reason as String).isNotEmpty()) {
                    Toast.makeText(getContext(), it.reason as String, Toast.LENGTH_LONG).show()
                }

                openMainScreen()
            } else
                VmAction {}.toSingle()
        }
    }

    /**
     * A new map is built on each call, so adding ACTION and VERIFY_CODE in confirm leaves sendSms
     * untouched. An empty division or accountDb and a null reissueReason or accountId are left out
     * instead of being sent blank. For example, pin=true with division "" gives PIN=YES and no
     * DIVISION key.
     */
    private fun prepareDataForAction(): HashMap<String, String> = HashMap<String, String>().apply {
        put("CURRENCY", currency)
        put("PRODUCT_CODE", productCode)
        put("CODEWORD", codeWord)
        if (division.isNotEmpty()) put("DIVISION", division)
        put("PIN", if (pin) "YES" else "NO")
        if (accountDb.isNotEmpty()) put("COMMISSION_ACCOUNT", accountDb)
        if (reissueReason != null) put("REISSUE_REASON", reissueReason)
        if (accountId != null) put("ACCOUNT_ID", accountId)
    }

    // Restarts the task on the main screen and opens the add-product screen on top of it
    private fun openMainScreen(): Single<VmAction> = VmAction {
        (it as Activity).run {
            startNewActivity(MainActivity::class) {
                putExtra("launcher", MainActivityLauncher(false))
                // NEW_TASK together with CLEAR_TASK drops the back stack so the form cannot be
                // reached with Back; the add-product screen is then opened on top.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            startNewActivity(AddProductActivity::class) {
                AddProductActivity.args(AddProductActivity.Launcher(true))(this)
            }
        }
    }.toSingle()

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currency)
        parcel.writeString(productCode)
        parcel.writeString(division)
        // The boolean is written as an int, and createFromParcel turns it back with != 0.
        parcel.writeInt(if (pin) 1 else 0)
        parcel.writeString(codeWord)
        parcel.writeString(accountDb)
        parcel.writeString(action)
        parcel.writeString(reissueReason)
        parcel.writeString(accountId)
    }

    /**
     * The companion object is named CREATOR so Android can find the Parcelable factory.
     */
    companion object CREATOR : Parcelable.Creator<AddCardSmsVerifiedBehavior> {
        /**
         * The reads follow exactly the order used in writeToParcel; reordering either side shifts
         * every later field.
         */
        override fun createFromParcel(parcel: Parcel): AddCardSmsVerifiedBehavior =
                AddCardSmsVerifiedBehavior(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                )

        override fun newArray(size: Int): Array<AddCardSmsVerifiedBehavior?> = arrayOfNulls(size)
    }
}
