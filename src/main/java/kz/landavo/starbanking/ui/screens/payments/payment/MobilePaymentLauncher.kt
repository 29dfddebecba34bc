/*
 * Configures the payment request screen for a mobile payment, optionally prefilled from a repeat
 * request and optionally set up as a regular payment; both values feed the payment behavior, the
 * account picker behavior and the continue caption. Parceling writes a presence int, then the
 * repeat request if present, then the regular flag, and createFromParcel reads them back in that
 * order.
 */
package kz.landavo.starbanking.ui.screens.payments.payment

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.screens.payments.PaymentsAccountsBehavior
import kz.landavo.starbanking.ui.screens.payments.payment.behaviors.mobile.MobilePaymentBehavior
import kz.landavo.starbanking.ui.screens.payments.payment.request.PaymentRequestBehavior
import kz.landavo.starbanking.ui.screens.payments.repeat.PaymentRepeatRequest
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerBehavior
import kz.landavo.startbanking.core.localization.getStringLocalized

class MobilePaymentLauncher(
    val repeatRequest: PaymentRepeatRequest? = null,
    override val isRegular: Boolean = false,
) : PaymentRequestInvoiceLauncher {
    override val behavior: PaymentRequestBehavior = MobilePaymentBehavior(repeatRequest, isRegular)
    override val accountsPicker: Boolean
        get() = true
    /**
     * The third argument is true when there is no repeat request or its regularId is null; for
     * example, a repeat request with productId 5 and no regularId gives (5, isRegular, true).
     */
    override val accountsDbBehavior: AccountsPickerBehavior = PaymentsAccountsBehavior(
        repeatRequest?.productId, isRegular, repeatRequest?.regularId == null)

    override fun continueBtnName(context: Context): String {
        return context.getStringLocalized(if (isRegular) R.string.shared_next else R.string.payments_pay)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (repeatRequest == null) out.writeInt(0) else {
            out.writeInt(1)
            // The repeat request is written inline rather than through writeParcelable, so
            // createFromParcel must call its CREATOR directly at the same position.
            repeatRequest.writeToParcel(out, flags)
        }
        out.writeInt(if (isRegular) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<MobilePaymentLauncher> {
        override fun createFromParcel(parcel: Parcel): MobilePaymentLauncher {
            return MobilePaymentLauncher(
                if (parcel.readInt() == 0) null else PaymentRepeatRequest.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MobilePaymentLauncher?> {
            return arrayOfNulls(size)
        }
    }
}
