/*
 * Drives SMS confirmation for switching a product's prolongation on or off. sendSms asks for a
 * one-time code, and confirm sends the prolongation request with the entered code. It then stores
 * the new flag for productId, reports the outcome through isSuccess and returns an action that
 * pops the back stack. Both requests build their fields with prepareFields, differing only in the
 * action name and whether a code is included.
 */
package kz.landavo.starbanking.ui.screens.product.details.settings.decline_prolongation

import io.reactivex.Completable
import io.reactivex.Single

import kotlinx.android.parcel.Parcelize

import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.sms.SmsVerifierBehavior
import kz.landavo.starbanking.usecase.settings.user_profile.UserProfileUseCase
import kz.landavo.starbanking.usecase.universal.UniversalUseCase
import kz.landavo.starbanking.usecases.products.ProductsContentUseCase
import kz.landavo.starbanking.utils.extension.thenTake
import kz.landavo.starbanking.utils.extension.toSingle

@Parcelize
class ProlongSmsVerifierBehavior(
    private val account: String,
    private val status: Boolean,
    private val productId: Long,
    val isSuccess: (Boolean) -> Unit
) : SmsVerifierBehavior {

    /**
     * Fetched from the injector whenever an instance is constructed, including recreation from a
     * parcel, because only the constructor parameters are parcelled.
     */
    private val userProfileUseCase: UserProfileUseCase = injector.userProfileUseCaseImpl
    private val universalUseCase: UniversalUseCase = injector.universalUseCaseImpl
    private val productsContentUseCase: ProductsContentUseCase = injector.provideProductsContentUseCase()

    override fun sendSms(): Completable {
        return userProfileUseCase
            .sendOtp(prepareFields("SEND_OTP", null))
            .ignoreElement()
    }

    override fun confirm(code: String): Single<VmAction> {
        return universalUseCase
            .request(prepareFields("DEPOSETPROLONG", code))
            .flatMap {
                productsContentUseCase
                    .setProlongFl(productId, status)
                    .toSingleDefault(true)
            }
            .doOnSuccess { isSuccess.invoke(true) }
            .doOnError { isSuccess.invoke(false) }
            .flatMap { VmAction { it.supportFragmentManager.popBackStack() }.toSingle() }
    }

    private fun prepareFields(action: String, smsCode: String?): HashMap<String, String> {
        return HashMap<String, String>().apply {
            this["ACTION"] = action
            this["ACCCODE"] = account
            // 1 when prolongation is enabled, otherwise 0
            this["PROLONGFL"] = (status.thenTake { 1 } ?: 0).toString()
            // Only confirm passes a code, so the SEND_OTP request has no VERIFY_CODE; for example
            // confirm("1234") with status true yields PROLONGFL "1" and VERIFY_CODE "1234".
            smsCode?.let { this["VERIFY_CODE"] = it }
        }
    }
}
