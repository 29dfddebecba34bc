/*
 * Verifies a payment by SMS. sendSms asks the data repository to send a one-time code for the
 * payment fields. confirm yields an action that opens the payment result screen for serviceId.
 * Only fields and serviceId are parceled.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.behaviors.simple

import android.os.Parcel
import android.os.Parcelable
import io.reactivex.Completable
import io.reactivex.Single
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.repository.DataRepository
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.payments.payment.result.PayPaymentResultBehavior
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultFragment
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultLauncher
import kz.landavo.starbanking.ui.screens.sms.SmsVerifierBehavior
import kz.landavo.starbanking.utils.extension.addFragment
import kz.landavo.starbanking.utils.extension.toSingle
import java.util.LinkedHashMap

class RegularSmsBehavior(val fields : Map<String, String>, val serviceId: String) : SmsVerifierBehavior {

    /**
     * Looked up through the injector on every access rather than stored, so it is not part of the
     * parceled state.
     */
    private val dataRepository: DataRepository
        get() = Any().injector.dataRepository

    /**
     * Only completion or failure of the OTP request is passed on; the value sendOtp emits is
     * dropped.
     */
    override fun sendSms(): Completable {
        return dataRepository.sendOtp(fields)
            .ignoreElement()
    }

    /**
     * The returned action adds the result fragment and puts it on the back stack under its class
     * name, so pressing back removes it.
     */
    override fun confirm(code: String): Single<VmAction> {
        return VmAction { activity: StrongActivity ->
            activity.addFragment(PaymentResultFragment(PaymentResultLauncher(PayPaymentResultBehavior(serviceId)))) {
                addToBackStack(PaymentResultFragment::class.java.canonicalName)
            }
        }.toSingle()
    }

    override fun describeContents(): Int = 0
    /**
     * Writes the entry count, then each key and value, then serviceId. For fields {a=1, b=2} and
     * serviceId s, the parcel holds 2, a, 1, b, 2, s. createFromParcel must read them in this same
     * order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.fields.size)
        for ((key, value) in this.fields) {
            out.writeString(key)
            out.writeString(value)
        }
        out.writeString(serviceId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegularSmsBehavior> =
            object : Parcelable.Creator<RegularSmsBehavior> {
                override fun createFromParcel(parcel: Parcel): RegularSmsBehavior {
                    val size = parcel.readInt()
                    // LinkedHashMap keeps the entries in their written order, and each !! throws
                    // if a string comes back null.
                    val map = LinkedHashMap<String, String>(size)
                    repeat(size) {
                        map[parcel.readString()!!] = parcel.readString()!!
                    }
                    return RegularSmsBehavior(map, parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<RegularSmsBehavior?> = arrayOfNulls(size)
            }
    }
}
