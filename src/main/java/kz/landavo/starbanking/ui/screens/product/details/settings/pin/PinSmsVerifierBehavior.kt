/*
 * Drives the SMS confirmation for setting a product PIN through UniversalUseCase requests built
 * from one shared field map. The map is seeded with the account id and the new PIN. sendSms adds
 * ACTION=SEND_OTP, and confirm switches ACTION to SET_CODE and adds VERIFY_CODE. The response is
 * turned into a VmAction that, on success, shows the reason as a toast and finishes the activity.
 * Parceling keeps only productId and pin, so the init block rebuilds the map after restore.
 */
package kz.landavo.starbanking.ui.screens.product.details.settings.pin

import android.os.Parcel
import android.os.Parcelable
import android.widget.Toast
import io.reactivex.Completable
import io.reactivex.Single
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.sms.SmsVerifierBehavior
import kz.landavo.starbanking.usecase.universal.UniversalUseCase

class PinSmsVerifierBehavior(
    val productId: Long,
    val pin: String
) : SmsVerifierBehavior {

    private val useCase: UniversalUseCase = injector.getUniversalUseCaseImpl()
    /**
     * Both calls mutate this map. After confirm, VERIFY_CODE stays in it for any later sendSms
     * request.
     */
    private val fields = hashMapOf<String, String>()

    init {
        fields["ACCOUNT_ID"] = productId.toString()
        fields["CODE"] = pin
    }

    override fun sendSms(): Completable {
        fields["ACTION"] = "SEND_OTP"
        return useCase.request(fields).toCompletable()
    }

    override fun confirm(code: String): Single<VmAction> {
        fields["ACTION"] = "SET_CODE"
        fields["VERIFY_CODE"] = code
        // On a failed response the returned action does nothing.
        return useCase.request(fields).map { response ->
            VmAction {
                if (response.isSuccess) {
                    // A reason that is not a String shows an empty toast.
                    Toast.makeText(it, response.reason as? String ?: "", Toast.LENGTH_LONG).show()
                    it.finish()
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel: the long first, then the
     * string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeLong(productId)
            writeString(pin)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PinSmsVerifierBehavior> {
            override fun createFromParcel(parcel: Parcel): PinSmsVerifierBehavior {
                return PinSmsVerifierBehavior(
                    parcel.readLong(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<PinSmsVerifierBehavior?> {
                return arrayOfNulls(size)
            }
        }
    }
}
