/*
 * Drives the SMS verification step for a brokerage refill. sendSms asks the data repository for a
 * one-time code, using a request map built from the four constructor values. confirm returns an
 * action that closes the current screen and opens a payment result screen. The class is Parcelable
 * so it can be handed between screens. writeToParcel and CREATOR must handle the fields in the
 * same order.
 */
package kz.landavo.starbanking.ui.screens.payments

import android.os.Parcel
import android.os.Parcelable
import io.reactivex.Completable
import io.reactivex.Single
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.repository.DataRepository
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.payments.payment.result.PayPaymentResultBehavior
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultFragment
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultLauncher
import kz.landavo.starbanking.ui.screens.sms.SmsVerifierBehavior
import kz.landavo.starbanking.utils.extension.addFragment
import kz.landavo.starbanking.utils.extension.name
import kz.landavo.starbanking.utils.extension.toSingle

class BrokerRefillSmsBehavior(
        private val accountDb: Long,
        private val tradeAccountId: String,
        private val beneficiaryId: String,
        private val amount: Double
) : SmsVerifierBehavior {

    /**
     * The repository is fetched through the injector on every access and never stored. It is
     * therefore not part of the parcelled state.
     */
    private val dataRepository: DataRepository
        get() = Any().injector.dataRepository

    /**
     * Whatever sendOtp returns is dropped; only completion or error reaches the caller.
     */
    override fun sendSms(): Completable {
        return dataRepository
                .sendOtp(prepareDataForRefill())
                .toCompletable()
    }

    override fun confirm(code: String): Single<VmAction> {
        // The lambda receives the host that runs the action. Going back first removes the current
        // screen, and then the result screen is pushed on top.
        return VmAction {
            it.onBackPressed()
            // This service code matches the SERVICE_CODE sent in the OTP request.
            val launcher = PaymentResultLauncher(PayPaymentResultBehavior("BCC_INVEST"))
            val fragment = PaymentResultFragment(launcher)
            // The fragment's name is used as the back-stack entry, so pressing back from the
            // result screen returns to the previous screen.
            it.addFragment(fragment) { addToBackStack(fragment.name()) }
        }.toSingle()
    }

    /**
     * Numbers are sent as their Kotlin string forms. For example, accountDb 42 becomes "42", and
     * amount 1500.0 becomes "1500.0", not "1500".
     */
    private fun prepareDataForRefill(): HashMap<String, String> {
        return HashMap<String, String>().apply {
            put("SERVICE_CODE", "BCC_INVEST")
            put("ASERH", tradeAccountId)
            put("INBNF", beneficiaryId)
            put("ACCOUNT_DB", accountDb.toString())
            put("SEND_RECEIPT", "off")
            put("AMOUNT", amount.toString())
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The fields are written as long, string, string, double. createFromParcel reads them back in
     * exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(accountDb)
            writeString(tradeAccountId)
            writeString(beneficiaryId)
            writeDouble(amount)
        }
    }

    /**
     * Android looks up a static CREATOR on Parcelable classes, and a companion object with this
     * name provides it.
     */
    companion object CREATOR : Parcelable.Creator<BrokerRefillSmsBehavior> {
        override fun createFromParcel(parcel: Parcel): BrokerRefillSmsBehavior {
            // The !! throws if a string comes back null. writeToParcel only writes non-null
            // strings, so a matching parcel never triggers it.
            return BrokerRefillSmsBehavior(
                    accountDb = parcel.readLong(),
                    tradeAccountId = parcel.readString()!!,
                    beneficiaryId = parcel.readString()!!,
                    amount = parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<BrokerRefillSmsBehavior?> {
            return arrayOfNulls(size)
        }
    }
}
