/*
 * Provides the SMS verification step for one service id and signature map. sendSms requests a
 * one-time password for the signature through the data repository. confirm swaps the current
 * screen for a payment result screen that navigates back to paper details on exit. Only serviceId
 * and signature are parceled, and CREATOR must read them in the order writeToParcel wrote them.
 */
package kz.landavo.starbanking.ui.screens.bcc_invest.bag.buy

import android.os.Parcel
import android.os.Parcelable

import io.reactivex.Completable

import kz.landavo.starbanking.Screens
import kz.landavo.starbanking.di.component.injector as componentInjector
import kz.landavo.starbanking.injector.injector
import kz.landavo.starbanking.repository.DataRepository
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.bcc_invest.paperDetails
import kz.landavo.starbanking.ui.screens.payments.payment.result
import kz.landavo.starbanking.ui.screens.payments.payment.result.PayPaymentResultBehavior
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultLauncher
import kz.landavo.starbanking.ui.screens.sms.SmsVerifierBehavior
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.startbanking.core.navigation.Router

internal class SmsSellBehavior(
    val serviceId: String,
    val signature: Map<String, String>
) : SmsVerifierBehavior {

    /**
     * These are getters that look up their dependency on every use, so the Parcel never carries
     * them.
     */
    private val dataRepository: DataRepository get() = Any().componentInjector.dataRepository
    private val router: Router get() = injector.router

    /**
     * The repository's emitted value is discarded, so only success or failure reaches the caller.
     */
    override fun sendSms(): Completable = dataRepository.sendOtp(signature).ignoreElement()

    /**
     * The result screen is opened in doOnSuccess, once the wrapped empty action is emitted.
     */
    override fun confirm(code: String) = VmAction {}.toSingle().doOnSuccess {
        val behavior = object : PayPaymentResultBehavior(serviceId) {
            override fun onExit(successMainTabIdNavigation: Int?, finishActivityOnClose: Boolean) = VmAction {
                // Uses this class's own router property to go back to paper details.
                router.backTo(Screens.BccInvest.paperDetails(null))
            }
        }
        val launcher = PaymentResultLauncher(behavior, onBackClose = true, finishActivityOnClose = false)
        router.replaceScreen(Screens.Payments.result(launcher))
    }




    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(serviceId)
        // Writing the size first tells createFromParcel how many key/value pairs follow.
        writeInt(signature.size)
        signature.forEach { (key, value) ->
            writeString(key)
            writeString(value)
        }
    }

    companion object {
        /**
         * Android finds the static CREATOR field when it rebuilds this object from a Parcel.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<SmsSellBehavior> {

            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                val id = readString()
                val count = readInt()
                // Each iteration reads one key and then its value, matching the write order.
                val map = mutableMapOf<String, String>().apply {
                    (1..count).forEach { _ ->
                        put(readString(), readString())
                    }
                }
                SmsSellBehavior(id, map)
            }

            override fun newArray(size: Int) = arrayOfNulls<SmsSellBehavior?>(size)
        }

    }
}
