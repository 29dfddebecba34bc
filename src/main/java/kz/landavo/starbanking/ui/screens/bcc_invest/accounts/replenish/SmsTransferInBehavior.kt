/*
 * Provides SMS verification for moving funds into an investment account, and can be passed between
 * screens as a Parcelable. sendSms requests an OTP using the signature map. confirm emits an empty
 * VmAction and, on success, swaps the current screen for a payment result screen built from
 * serviceId. writeToParcel writes serviceId, then the entry count, then the key/value pairs.
 * createFromParcel reads them back in the same order, so the two methods must change together.
 */
package kz.landavo.starbanking.ui.screens.bcc_invest.accounts.replenish

import android.os.Parcel
import android.os.Parcelable
import io.reactivex.Completable
import io.reactivex.Single
import kz.landavo.starbanking.Screens
import kz.landavo.starbanking.di.component.injector as componentInjector
import kz.landavo.starbanking.injector.injector
import kz.landavo.starbanking.repository.DataRepository
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.payments.payment.result
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultLauncher
import kz.landavo.starbanking.ui.screens.sms.SmsVerifierBehavior
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.startbanking.core.navigation.Router

internal class SmsTransferInBehavior(
    val serviceId: String,
    val signature: Map<String, String>
) : SmsVerifierBehavior, Parcelable {

    /**
     * The repository is looked up through the component injector on every access instead of being
     * stored, so it never becomes part of the parcelled state.
     */
    private val dataRepository: DataRepository
        get() = Any().componentInjector.dataRepository

    private val router: Router
        get() = injector.router

    /**
     * ignoreElement discards the OTP response value, so callers only see completion or an error.
     */
    override fun sendSms(): Completable {
        return dataRepository.sendOtp(signature)
            .ignoreElement()
    }

    override fun confirm(code: String): Single<VmAction> {
        return VmAction {}.toSingle()
            .doOnSuccess {
                // replaceScreen puts the result screen in place of the current screen instead of
                // stacking it on top.
                router.replaceScreen(
                    Screens.Payments.result(
                        PaymentResultLauncher(
                            InvestAccountTransferInResultBehavior(serviceId),
                            onBackClose = true,
                            finishActivityOnClose = false
                        )
                    )
                )
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(serviceId)
            // The count is written before the pairs so the reader knows how many to read. For
            // example, two entries are written as serviceId, 2, k1, v1, k2, v2.
            writeInt(signature.size)
            signature.forEach {
                writeString(it.key)
                writeString(it.value)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<SmsTransferInBehavior> {

        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(source: Parcel): SmsTransferInBehavior = with(source) {
            // List(readInt()) runs the pair reader once per written entry, which consumes the
            // parcel in the order writeToParcel produced it.
            SmsTransferInBehavior(
                serviceId = readString()!!,
                signature = List(readInt()) { readString() to readString() }.toMap() as Map<String, String>
            )
        }

        override fun newArray(size: Int): Array<SmsTransferInBehavior?> {
            return arrayOfNulls(size)
        }
    }
}
