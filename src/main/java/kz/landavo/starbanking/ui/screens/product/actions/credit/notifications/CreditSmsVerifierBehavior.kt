/*
 * Drives the SMS confirmation for an early credit repayment. sendSms asks the backend to send a
 * one-time code, and confirm sends the same account, amount and iban fields plus the entered code.
 * After confirmation succeeds, confirm clears the linked notification and turns the server's
 * reason text into a VmAction. That action shows an alert that cannot be cancelled and then
 * restarts the main screen in a new task. The four constructor values are written to a Parcel and
 * read back in the same order.
 */
package kz.landavo.starbanking.ui.screens.product.actions.credit.notifications

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import kz.landavo.starbanking.coreui.ext.showAlert
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.repository.remote.Response
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.MainActivity
import kz.landavo.starbanking.ui.screens.MainActivityLauncher
import kz.landavo.starbanking.ui.screens.sms.SmsVerifierBehavior
import kz.landavo.starbanking.usecase.universal.UniversalUseCase
import kz.landavo.starbanking.usecases.CreditUseCase
import kz.landavo.starbanking.utils.extension.startNewActivity

class CreditSmsVerifierBehavior(
	private val accountId: String,
	private val amount: Amount,
	private val iban: String,
	private val notificationId: String
) : SmsVerifierBehavior {

	private val creditUseCase: CreditUseCase = injector.creditUseCase

	private val universalUseCase: UniversalUseCase = injector.universalUseCaseImpl

	override fun sendSms(): Completable {
		// Only success or failure matters here, so the response body is dropped.
		return universalUseCase.request(prepareFields("SEND_OTP"))
			.ignoreElement()
	}

	override fun confirm(code: String): Single<VmAction> {
		return universalUseCase.request(prepareFields("MAKEEARLYREPAYMENTEX", code))
			.flatMap {
				// The notification is cleared only after the confirm request succeeds.
				// toSingleDefault(it) passes the confirmation response on, so the map below still
				// reads its reason.
				creditUseCase.creditClearNotify(notificationId, null)
					.toSingleDefault(it)
					.subscribeOn(Schedulers.io())
			}.map {
				// The server's reason text becomes the message of the alert.
				val msg = (it as Response<String>).reason
				VmAction { activity ->
					activity.showAlert(
						cancelable = false,
						message = msg,
						positiveCallback = {
							activity.startNewActivity(MainActivity::class) {
								putExtra("launcher", MainActivityLauncher(false))
								// задаем флаги для удаления активити
								flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
							}
						}
					)
				}
			}
	}



	private fun prepareFields(action: String, code: String? = null): HashMap<String, String> {
		return hashMapOf<String, String>().apply {
			put("ACTION", action)
			put("ACCOUNT_ID", accountId)
			put("AMOUNT", amount.value.toDouble().toString())
			put("ACCCODE", iban)
			put("commit", "1")
			code?.let {
				put("VERIFY_CODE", it)
			}
		}
	}


	override fun describeContents(): Int {
		return 0
	}

	/**
	 * The order here must match createFromParcel: accountId, amount, iban, notificationId.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(accountId)
		parcel.writeParcelable(amount, flags)
		parcel.writeString(iban)
		parcel.writeString(notificationId)
	}

	companion object CREATOR : Parcelable.Creator<CreditSmsVerifierBehavior> {
		override fun createFromParcel(parcel: Parcel): CreditSmsVerifierBehavior {
			// Reads the fields in the order writeToParcel wrote them. amount is loaded with this
			// class's classloader.
			return CreditSmsVerifierBehavior(
				parcel.readString(),
				parcel.readParcelable(CreditSmsVerifierBehavior::class.java.classLoader),
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<CreditSmsVerifierBehavior?> {
			return arrayOfNulls(size)
		}
	}

}
