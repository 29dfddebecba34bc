/*
 * Drives SMS verification for issuing a junior card. It builds one request map from the
 * constructor values and sends it to request an OTP. It then resends the same map, plus an action
 * and the entered code, through the universal request use case. On success it shows any server
 * reason as a toast, stores the junior phone locally and returns an action that restarts the main
 * screen and opens the add-product screen. Dependencies come from the injector on each access, so
 * the parcelable object holds only form values.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_card.details.junior

import android.content.Context
import android.content.Intent
import android.widget.Toast
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.android.parcel.Parcelize
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.repository.local.LocalRepository
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.MainActivity
import kz.landavo.starbanking.ui.screens.MainActivityLauncher
import kz.landavo.starbanking.ui.screens.add_product.AddProductActivity
import kz.landavo.starbanking.ui.screens.sms.SmsVerifierBehavior
import kz.landavo.starbanking.usecase.settings.user_profile.UserProfileUseCase
import kz.landavo.starbanking.usecase.universal.UniversalUseCase
import kz.landavo.starbanking.utils.extension.startNewActivity
import kz.landavo.starbanking.utils.extension.toSingle

@Parcelize
class OpenJuniorCardSmsBehavior(
    val productCode: String,
    val currency: String,
    val codeWord: String,
    val accountDb: String,
    val firstNameLatin: String,
    val lastNameLatin: String,
    val phone: String,
    val firstName: String,
    val lastName: String,
    val birthDate: String,
    val isForeign: Boolean
) : SmsVerifierBehavior {

    private val userProfileUseCase: UserProfileUseCase
        get() = injector
            .userProfileUseCaseImpl

    private val universalUseCase: UniversalUseCase
        get() = injector
            .universalUseCaseImpl

    private val localRepository: LocalRepository
        get() = injector
            .provideLocalRepository()

    private val context: Context
        get() = injector.context()

    override fun sendSms(): Completable =
        userProfileUseCase.sendOtp(prepareDataForAction())
            .toCompletable()

    /**
     * Confirm sends the same fields as the OTP request plus ACTION and VERIFY_CODE; a failed
     * response yields a no-op action, so the user stays on the current screen.
     */
    override fun confirm(code: String): Single<VmAction> {
        val data = prepareDataForAction().apply {
            put("ACTION", "CARD_ISSUE")
            put("VERIFY_CODE", code)
        }
        return universalUseCase.request(data)
            .flatMap {
                if (it.isSuccess) {
                    // The reason is shown only when it is a non-empty String; a reason of any
                    // other type is ignored.
                    if (!(it.reason as? String).isNullOrEmpty()) {
                        Toast.makeText(context, it.reason as String, Toast.LENGTH_LONG).show()
                    }
                    localRepository.juniorPhone = phone
                    openMainScreen()
                } else {
                    VmAction {}.toSingle()
                }
            }
    }

    /**
     * A new map is built on each call, so the keys confirm adds never reach a later sendSms call;
     * DIVISION, PIN and the empty middle name are fixed, and FOREIGN becomes "true" or "false".
     */
    private fun prepareDataForAction(): HashMap<String, String> =
        HashMap<String, String>().apply {
            put("PRODUCT_CODE", productCode)
            put("CURRENCY", currency)
            put("CODEWORD", codeWord)
            put("DIVISION", "OPR")
            put("PIN", "NO")
            put("COMMISSION_ACCOUNT", accountDb)
            put("LASTNAME_LATIN", lastNameLatin)
            put("FIRSTNAME_LATIN", firstNameLatin)
            put("CHLD_PHONE_NUM", phone)
            put("CHLD_FIRSTNAME", firstName)
            put("CHLD_MIDDLENAME", "")
            put("CHLD_LASTNAME", lastName)
            put("CHLD_BIRTH_DATE", birthDate)
            put("FOREIGN", isForeign.toString())
        }

    // Restarts the main screen as a fresh task and opens the junior product screen on top of it
    private fun openMainScreen(): Single<VmAction> = VmAction {
        it.startNewActivity(MainActivity::class) {
            putExtra("launcher", MainActivityLauncher(false))
            // Combining CLEAR_TASK with NEW_TASK drops the existing back stack, so the main screen
            // becomes the task root before the second activity is started above it.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        it.startNewActivity(AddProductActivity::class) {
            // Launcher(true) is written into this intent through the activity's own args helper
            // rather than through a raw extra key.
            AddProductActivity.args(AddProductActivity.Launcher(true)).invoke(this)
        }
    }.toSingle()
}
