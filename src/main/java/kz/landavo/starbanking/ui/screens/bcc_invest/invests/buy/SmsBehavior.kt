/*
 * Supplies the SMS verification steps for a fund purchase. sendSms asks the data repository to
 * send a one-time code for the signature map, and confirm returns an empty action whose success
 * swaps the current screen for the payment result screen. When the user leaves that result screen,
 * the router returns to the invest funds screen.
 */
package kz.landavo.starbanking.ui.screens.bcc_invest.invests.buy

import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.android.parcel.Parcelize
import kz.landavo.starbanking.Screens
import kz.landavo.starbanking.di.component.injector as componentInjector
import kz.landavo.starbanking.injector.injector
import kz.landavo.starbanking.repository.DataRepository
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.bcc_invest.investFonds
import kz.landavo.starbanking.ui.screens.payments.payment.result.PayPaymentResultBehavior
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultLauncher
import kz.landavo.starbanking.ui.screens.payments.payment.result
import kz.landavo.starbanking.ui.screens.sms.SmsVerifierBehavior
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.startbanking.core.navigation.Router

@Parcelize
internal class SmsBehavior(
    val serviceId: String,
    val signature: Map<String, String>
) : SmsVerifierBehavior {
    /**
     * Resolved on every access rather than stored, so only serviceId and signature are held in the
     * parcelled state.
     */
    private val dataRepository: DataRepository get() = Any().componentInjector.dataRepository

    private val router: Router get() = injector.router

    override fun sendSms(): Completable {
        // ignoreElement drops the repository's reply, so callers see only completion or an error.
        return dataRepository.sendOtp(signature).ignoreElement()
    }

    override fun confirm(code: String): Single<VmAction> {
        return VmAction {
        }.toSingle().doOnSuccess {
            val launcher = PaymentResultLauncher(
                object : PayPaymentResultBehavior(serviceId) {
                    override fun onExit(
                        successMainTabIdNavigation: Int?,
                        finishActivityOnClose: Boolean
                    ): VmAction {
                        return VmAction {
                            router.backTo(Screens.BccInvest.investFonds())
                        }
                    }
                },
                onBackClose = true,
                finishActivityOnClose = false
            )
            // Replaces the current screen instead of pushing onto it.
            router.replaceScreen(Screens.Payments.result(launcher))
        }
    }
}
