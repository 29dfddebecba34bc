/*
 * Parcelable SMS-verification behavior for inviting a referral. sendSms requests a one-time code,
 * and confirm submits the invite with that code and then returns a UI action. Both calls build
 * their request parameters from the same base fields. confirm turns any request failure into a
 * normal result, so the returned Single picks between moving forward and going back instead of
 * failing.
 */
package kz.landavo.starbanking.ui.screens.products.referral.new_

import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.android.parcel.Parcelize
import kz.landavo.starbanking.di.component.getInjector
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.sms.SmsVerifierBehavior
import kz.landavo.starbanking.usecase.settings.user_profile.UserProfileUseCase
import kz.landavo.starbanking.usecases.exceptions.UIExceptionHandler
import kz.landavo.starbanking.usecases.referral.ReferralUseCase
import kz.landavo.starbanking.utils.extension.fadeAnimations
import kz.landavo.starbanking.utils.extension.nextFragment
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.startbanking.core.AnalyticProvider
import kz.landavo.startbanking.core.analytics.AnalyticEvents

@Parcelize
class ReferralSmsBehavior(
    val productCode: String,
    val productName: String,
    val phone: String,
    val name: String,
    val city: String
) : SmsVerifierBehavior {

    /**
     * Base request parameters shared by both calls. Each call copies them with toMutableMap before
     * adding keys, so this map itself never changes.
     */
    val fields: Map<String, String> by lazy {
        mapOf(
            "PRODUCT_CODE" to productCode,
            "referral" to phone,
            "NAME" to name,
            "CITY" to city
        )
    }

    private val userUseCase: UserProfileUseCase
        get() = getInjector().provideUserProfileUseCase()

    private val referralUseCase: ReferralUseCase
        get() = getInjector().referralUseCase

    override fun sendSms(): Completable {
        return userUseCase
            .sendOtp(fields.toMutableMap().apply { put("FIRST_INVITE", "1") })
            .ignoreElement()
    }

    override fun confirm(code: String): Single<VmAction> {
        // Errors are caught below and mapped to a false flag, so this Single emits an action
        // instead of an error.
        return referralUseCase
            .invite(fields.toMutableMap().apply {
                if (code.isNotEmpty()) {
                    put("VERIFY_CODE", code)
                }
                // For example, code "1234" sends VERIFY_CODE=1234 with FIRST_INVITE=1, while an
                // empty code leaves out VERIFY_CODE and sends FIRST_INVITE=0.
                put("FIRST_INVITE", if (code.isEmpty()) "0" else "1")
            })
            .map { Pair<Boolean, Throwable?>(true, null) }
            .onErrorResumeNext { it: Throwable -> Pair<Boolean, Throwable?>(false, it).toSingle() }
            .flatMap { resp ->
                if (resp.first) {

                    // Logged only when the invite request succeeded.
                    AnalyticProvider.log(AnalyticEvents.REFFERAL_SUCCESS_INVITED)

                    VmAction {
                        it.nextFragment(
                            InviteReferralResultFragment.newInstance(
                                InviteReferralResultFragment.Launcher(
                                    productName
                                )
                            )
                        ) {
                            fadeAnimations()
                        }
                    }.toSingle()
                } else {
                    // On failure the error is shown only if it is a UIExceptionHandler, but the
                    // back stack is popped in every failure case.
                    VmAction {
                        (resp.second as? UIExceptionHandler)?.handleOnUI(it)
                        it.supportFragmentManager.popBackStack()
                    }.toSingle()
                }
            }
    }
}
