/*
 * Supplies the behaviour of the PDF screen for a partial credit repayment: the accept button is
 * shown, and accepting opens SMS verification. The same four values (account id, amount, IBAN,
 * notification id) are handed on to a CreditSmsVerifierBehavior. The class is Parcelable, so it
 * can travel inside fragment arguments or saved state. writeToParcel and CREATOR must keep the
 * same field order.
 */
package kz.landavo.starbanking.ui.screens.product.actions.credit.pdf

import android.os.Parcel
import android.os.Parcelable
import io.reactivex.Single
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.pdf.behavior.PdfBehavior
import kz.landavo.starbanking.ui.screens.product.actions.credit.notifications.CreditSmsVerifierBehavior
import kz.landavo.starbanking.ui.screens.sms.SmsLauncher
import kz.landavo.starbanking.ui.screens.sms.SmsVerifierFragment
import kz.landavo.starbanking.utils.extension.addFragment
import kz.landavo.starbanking.utils.extension.toSingle

class CreditPartRepaymentPdfBehavior(
    private val accountId: String,
    private val amount: Amount,
    private val iban: String,
    private val notificationId: String
) : PdfBehavior {

    override fun acceptBtnVisible(): Boolean = true

    /**
     * Wraps the action in a Single. When the activity runs the action, it builds the verifier
     * behaviour and adds the SMS fragment. The transaction is put on the back stack without a
     * name, so pressing back pops the verifier.
     */
    override fun onAcceptClicked(): Single<VmAction> {
        return VmAction { it: StrongActivity ->
            val behavior = CreditSmsVerifierBehavior(accountId, amount, iban, notificationId)
            it.addFragment(
                SmsVerifierFragment.newInstance(
                    SmsLauncher(behavior)
                )
            ) {
                addToBackStack(null)
            }
        }.toSingle()
    }

    override fun describeContents(): Int = 0

    /**
     * Write order is accountId, amount, iban, notificationId. CREATOR reads the fields back in
     * this exact order, so both must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accountId)
        dest.writeParcelable(amount, flags)
        dest.writeString(iban)
        dest.writeString(notificationId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CreditPartRepaymentPdfBehavior> {
            // Reads the fields in writeToParcel order. The !! makes a null value fail at once with
            // a NullPointerException instead of producing a half-filled behaviour.
            override fun createFromParcel(parcel: Parcel) = CreditPartRepaymentPdfBehavior(
                parcel.readString()!!,
                parcel.readParcelable(CreditPartRepaymentPdfBehavior::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<CreditPartRepaymentPdfBehavior?>(size)
        }
    }
}
