/*
 * Describes a simple payment by its service id, an optional repeat request and a regular flag, and
 * builds the payment behavior and account-picker settings from those three values when it is
 * created. The launcher can be passed through a Parcel. `writeToParcel` and the Parcel constructor
 * handle the fields in the same order: the service id, a 0/1 presence marker followed by the
 * repeat request when it is present, and then the regular flag as an int. `behavior` and
 * `accountsDbBehavior` are never written to the Parcel. They are rebuilt from the three restored
 * fields when the launcher is recreated.
 */
package kz.landavo.starbanking.ui.screens.payments.payment

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.screens.payments.PaymentsAccountsBehavior
import kz.landavo.starbanking.ui.screens.payments.payment.behaviors.simple.SimplePaymentBehavior
import kz.landavo.starbanking.ui.screens.payments.payment.request.PaymentRequestBehavior
import kz.landavo.starbanking.ui.screens.payments.repeat.PaymentRepeatRequest
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerBehavior
import kz.landavo.starbanking.utils.localizer.Localizer

class SimplePaymentLauncher(
        private val serviceId: String,
        private val repeatRequest: PaymentRepeatRequest? = null,
        override val isRegular: Boolean = false
) : PaymentRequestInvoiceLauncher {
    override val behavior: PaymentRequestBehavior = SimplePaymentBehavior(serviceId, repeatRequest, isRegular)

    override val accountsPicker: Boolean = false

    /**
     * The third argument is true when there is no repeat request, or when the repeat request has
     * no `regularId`.
     */
    override val accountsDbBehavior: AccountsPickerBehavior = PaymentsAccountsBehavior(
        repeatRequest?.productId,
        isRegular,
        repeatRequest?.regularId == null
    )

    /**
     * The reads must follow the order of `writeToParcel` exactly. A 0 marker gives null and reads
     * none of the request's fields, so the next int read is the regular flag.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt().let { nullityVal ->
                if (nullityVal == 0) null else PaymentRepeatRequest.CREATOR.createFromParcel(parcel)
            },
            parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serviceId)
        if (repeatRequest == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            repeatRequest.writeToParcel(parcel, flags)
        }
        // The flag is stored as an int, and the constructor reads any non-zero value back as true.
        parcel.writeInt(if (isRegular) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun continueBtnName(context: Context) = Localizer.getString(R.string.payments_check)

    @Suppress("MemberVisibilityCanBePrivate")
    companion object CREATOR : Parcelable.Creator<SimplePaymentLauncher> {
        override fun createFromParcel(parcel: Parcel): SimplePaymentLauncher {
            return SimplePaymentLauncher(parcel)
        }

        override fun newArray(size: Int): Array<SimplePaymentLauncher?> {
            return arrayOfNulls(size)
        }
    }
}
