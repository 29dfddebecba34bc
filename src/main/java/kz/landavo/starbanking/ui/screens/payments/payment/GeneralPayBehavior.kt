/*
 * Holds a caller-supplied payment request behavior, account-picker flag and continue-button
 * caption, and is Parcelable so it can travel in an Intent; writeToParcel and createFromParcel
 * must keep the same field order of behavior, flag, then title.
 */
package kz.landavo.starbanking.ui.screens.payments.payment

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import kz.landavo.starbanking.ui.screens.payments.PaymentsAccountsBehavior
import kz.landavo.starbanking.ui.screens.payments.payment.request.PaymentRequestBehavior
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerBehavior

class GeneralPayBehavior
    (
    override val behavior: PaymentRequestBehavior,
    override val accountsPicker: Boolean,
    val title: String,
) : PaymentRequestInvoiceLauncher {

    // Not written to the parcel, so each instance, including one rebuilt from a parcel, creates
    // its own.
    override val accountsDbBehavior: AccountsPickerBehavior = PaymentsAccountsBehavior()

    override fun continueBtnName(context: Context): String = title

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(behavior, flags)
        // Stored as 1 or 0; createFromParcel treats any nonzero int as true.
        out.writeInt(if (accountsPicker) 1 else 0)
        out.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<GeneralPayBehavior> {
        override fun createFromParcel(parcel: Parcel): GeneralPayBehavior {
            return GeneralPayBehavior(
                parcel.readParcelable<PaymentRequestBehavior>(
                    GeneralPayBehavior::class.java.classLoader
                )!!,
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GeneralPayBehavior?> = arrayOfNulls(size)
    }
}
