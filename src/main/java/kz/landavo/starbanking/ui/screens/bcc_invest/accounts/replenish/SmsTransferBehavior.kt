/*
 * Drives the SMS verification step of an invest account transfer. sendSms requests a one-time code
 * with the stored signature, and confirm opens the payment result screen for the stored service
 * id.
 */
package kz.landavo.starbanking.ui.screens.bcc_invest.accounts.replenish

import io.reactivex.Completable
import io.reactivex.Single

import kotlinx.parcelize.Parcelize

import kz.landavo.starbanking.Screens
import kz.landavo.starbanking.repository.DataRepository
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.payments.payment.result
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultLauncher
import kz.landavo.starbanking.ui.screens.sms.SmsVerifierBehavior
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.startbanking.core.navigation.Router
import kz.landavo.starbanking.injector.injector as appInjector
import kz.landavo.starbanking.di.component.injector as componentInjector

@Parcelize
class SmsTransferBehavior(
	val serviceId: String,
	val signature: Map<String, String>
) : SmsVerifierBehavior {
	/**
	 * Only completion or failure of the OTP request is kept; its emitted value is dropped.
	 */
	override fun sendSms(): Completable = dataRepository.sendOtp(signature).ignoreElement()
	override fun confirm(code: String): Single<VmAction> =
		VmAction {}.toSingle().doOnSuccess {
			// The result screen receives a result behavior built from serviceId.
			val launcher = PaymentResultLauncher(
				InvestAccountTransferResultBehavior(serviceId),
				onBackClose = true,
				finishActivityOnClose = false
			)
			router.replaceScreen(Screens.Payments.result(launcher))
		}

	/**
	 * Router and repository are resolved from the injectors on each access, so neither is stored
	 * in the parcel.
	 */
	private val router: Router get() = appInjector.router
	private val dataRepository: DataRepository get() = Any().componentInjector.dataRepository
}
