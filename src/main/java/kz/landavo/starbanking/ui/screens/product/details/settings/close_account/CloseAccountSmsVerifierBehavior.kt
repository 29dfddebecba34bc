/*
 * Drives the SMS confirmation step for closing an account. sendSms asks the product actions use
 * case to send a code for the account id and reason. confirm submits the entered code. On success
 * it yields an action that finishes the activity with RESULT_OK and the response reason as a
 * MESSAGE extra. Only the id and reason are parcelled.
 */
package kz.landavo.starbanking.ui.screens.product.details.settings.close_account

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import io.reactivex.Completable
import io.reactivex.Single
import kz.landavo.starbanking.di.component.getInjector
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.sms.SmsVerifierBehavior
import kz.landavo.starbanking.usecase.products.actions.ProductActionsUseCase
import kz.landavo.starbanking.utils.extension.toSingle

class CloseAccountSmsVerifierBehavior(
    private val accountId: Long,
    private val reason: String
) : SmsVerifierBehavior {

    /**
     * Obtained from the injector at construction, including when the object is rebuilt from a
     * parcel.
     */
    private val productActionsUseCase: ProductActionsUseCase = getInjector().provideProductActionsUseCase()

    override fun sendSms(): Completable {
        return productActionsUseCase.sendSms(
            mapOf(
                "ACCOUNT_ID" to accountId.toString(),
                "REASON" to reason
            )
        )
    }

    override fun confirm(code: String): Single<VmAction> {
        return productActionsUseCase.closeAccount(
            accountId.toInt(),
            reason,
            code
        ).flatMap { response ->
            if (response.isSuccess) {
                VmAction {
                    val intent = Intent()
                    intent.putExtra("MESSAGE", response.reason)
                    it.setResult(Activity.RESULT_OK, intent)
                    it.finish()
                }.toSingle()
            } else VmAction{}.toSingle()
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            // The write order, the long and then the string, must match the read order in
            // createFromParcel.
            writeLong(accountId)
            writeString(reason)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CloseAccountSmsVerifierBehavior> {
            override fun createFromParcel(parcel: Parcel): CloseAccountSmsVerifierBehavior =
                CloseAccountSmsVerifierBehavior(
                    accountId = parcel.readLong(),
                    reason = parcel.readString()!!
                )

            override fun newArray(size: Int): Array<CloseAccountSmsVerifierBehavior?> = arrayOfNulls(size)
        }
    }

}
