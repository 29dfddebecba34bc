/*
 * Launches the referral invitation flow through the payment request screen with a fixed behavior,
 * no account picker and a localized continue caption. It carries no state, so parceling writes one
 * placeholder int and unparceling consumes it and builds a fresh instance.
 */
package kz.landavo.starbanking.ui.screens.payments.payment

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.screens.payments.PaymentsAccountsBehavior
import kz.landavo.starbanking.ui.screens.payments.payment.request.PaymentRequestBehavior
import kz.landavo.starbanking.ui.screens.products.referral.new_.InviteReferralBehavior
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerBehavior
import kz.landavo.starbanking.utils.localizer.Localizer

class InviteReferralLauncher: PaymentRequestInvoiceLauncher {
    override val behavior: PaymentRequestBehavior = InviteReferralBehavior()
    /**
     * The getter returns false, so this flow does not use the account picker.
     */
    override val accountsPicker: Boolean
        get() = false
    override val accountsDbBehavior: AccountsPickerBehavior = PaymentsAccountsBehavior()

    override fun continueBtnName(context: Context): String {
        return Localizer.getString(R.string.referral_new_title)
    }

    override fun describeContents() : Int = 0

    /**
     * The write and read must stay paired: if either side adds or drops the int, every value read
     * after this object in the parcel comes from the wrong offset.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Dummy value, read back in createFromParcel
        out.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<InviteReferralLauncher> {
        override fun createFromParcel(parcel: Parcel): InviteReferralLauncher {
            // Dummy read to match dummy write
            parcel.readInt()

            return InviteReferralLauncher()
        }

        override fun newArray(size: Int): Array<InviteReferralLauncher?> {
            return arrayOfNulls(size)
        }
    }
}
