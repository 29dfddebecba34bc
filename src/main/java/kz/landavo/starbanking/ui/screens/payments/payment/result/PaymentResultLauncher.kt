/*
 * Carries the result behaviour and navigation flags for the payment result screen and writes them
 * into a Parcel by hand. writeToParcel and CREATOR must keep exactly the same field order, or
 * values are read into the wrong properties.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.result

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.IdRes
import kz.landavo.starbanking.R

class PaymentResultLauncher(
    val resultBehavior: PaymentResultBehavior,
    @IdRes val successMainTabIdNavigation: Int? = R.id.main_navigation_payment,
    val onBackClose: Boolean = false,
    val finishActivityOnClose: Boolean = true,
    val handleBack: Boolean = true
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(resultBehavior, flags)
        // The nullable tab id is written as a presence flag, followed by the value only when
        // present; e.g. null writes just 0, while an id writes 1 and then the id.
        dest.writeInt(successMainTabIdNavigation?.let { 1 } ?: 0)
        if (successMainTabIdNavigation != null) {
            dest.writeInt(successMainTabIdNavigation)
        }
        // Booleans are stored as ints, 1 for true and 0 for false.
        dest.writeInt(if (onBackClose) 1 else 0)
        dest.writeInt(if (finishActivityOnClose) 1 else 0)
        dest.writeInt(if (handleBack) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentResultLauncher> =
            object : Parcelable.Creator<PaymentResultLauncher> {

                override fun createFromParcel(p: Parcel) = PaymentResultLauncher(
                    p.readParcelable(PaymentResultLauncher::class.java.classLoader),
                    when (p.readInt()) {
                        // A zero flag means no tab id was written; any non-zero flag means the
                        // next int is the id.
                        0 -> null
                        else -> p.readInt()
                    },
                    p.readInt() != 0,
                    p.readInt() != 0,
                    p.readInt() != 0
                )

                override fun newArray(size: Int) = arrayOfNulls<PaymentResultLauncher?>(size)
            }
    }
}
