/*
 * Runs SMS verification for one account: sendSms requests a one-time code for accountId, and
 * confirm exchanges the entered code for a token and returns a VmAction that passes the token's
 * URL back to the requesting fragment, then pops the screen. Only accountId is parceled.
 */
package kz.landavo.starbanking.ui.screens.product.details.requisites.virtual

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

import io.reactivex.Completable
import io.reactivex.Single

import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.repository.DataRepository
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.sms.SmsVerifierBehavior
import kz.landavo.starbanking.utils.extension.currentFragment

class VirtualRequisitesSmsBehavior(val accountId: String) : SmsVerifierBehavior {

	/**
	 * Read from the injector on every access rather than stored, so it is never written to the
	 * parcel.
	 */
	val remoteRepository: DataRepository
		get() = injector.dataRepository

	/**
	 * The request payload holds only ACCOUNT_ID, and toCompletable drops the reply, keeping just
	 * success or error.
	 */
	override fun sendSms(): Completable {
		return remoteRepository
			.sendOtp(
				HashMap<String, String>().apply {
					put("ACCOUNT_ID", accountId)
				}
			)
			.toCompletable()
	}

	override fun confirm(code: String): Single<VmAction> {
		return remoteRepository
			.createToken(
				HashMap<String, Any>().apply {
					put("ACTION", "CREATE_TOKEN")
					put("ACCOUNT_ID", accountId)
					put("VERIFY_CODE", code)
				}
			)
			.map { resp ->
				VmAction { activity ->
					activity.currentFragment()?.let {
						// If there is no current fragment or it has no target, no result is
						// delivered, but the back stack below is still popped.
						it.targetFragment?.onActivityResult(
							it.targetRequestCode,
							Activity.RESULT_OK,
							Intent().apply { putExtra(RESULT_URL, resp.url) }
						)
					}
					activity.supportFragmentManager.popBackStack()
				}
			}
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(accountId)
	}

	override fun describeContents(): Int = 0

	companion object {

		/**
		 * Result URL to be obtained in `onActivityResult()`.
		 */
		const val RESULT_URL = "RESULT_URL"

		@JvmField
		val CREATOR = object : Parcelable.Creator<VirtualRequisitesSmsBehavior> {

			override fun createFromParcel(parcel: Parcel): VirtualRequisitesSmsBehavior {
				return VirtualRequisitesSmsBehavior(parcel.readString()!!)
			}

			override fun newArray(size: Int): Array<VirtualRequisitesSmsBehavior?> {
				return arrayOfNulls(size)
			}
		}
	}
}
