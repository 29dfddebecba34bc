/*
 * Carries one `InvoiceDetailsBehavior` into the invoice details screen as a `Parcelable` argument.
 * `writeToParcel` writes the behavior as a nested parcelable, and `CREATOR` reads it back with
 * this class's class loader. `complex` and `counter` pick which behavior type wraps the given
 * service and invoice ids.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.utility.invoice

import android.os.Parcel
import android.os.Parcelable

import kz.landavo.starbanking.ui.screens.payments.payment.utility.invoice.complex.ComplexInvoiceDetailsBehavior
import kz.landavo.starbanking.ui.screens.payments.payment.utility.invoice.counter.CounterInvoiceDetailsBehavior

class UtilityInvoiceDetailsLauncher(val invoiceDetailsBehavior: InvoiceDetailsBehavior) :
    Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The behavior is written in full with the same flags, so the behavior types must
        // themselves be `Parcelable`.
        out.writeParcelable(invoiceDetailsBehavior, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UtilityInvoiceDetailsLauncher> =
            object : Parcelable.Creator<UtilityInvoiceDetailsLauncher> {
                // `!!` throws if the parcel holds null in place of a behavior; `writeToParcel`
                // writes from a non-null property.
                override fun createFromParcel(parcel: Parcel) = UtilityInvoiceDetailsLauncher(
                    parcel.readParcelable(UtilityInvoiceDetailsLauncher::class.java.classLoader)!!
                )

                override fun newArray(size: Int) = arrayOfNulls<UtilityInvoiceDetailsLauncher?>(
                    size
                )
            }

        /**
         * Both factories take the same two ids and differ only in the behavior class they wrap.
         */
        fun complex(serviceId: String, invoiceId: String) =
            UtilityInvoiceDetailsLauncher(ComplexInvoiceDetailsBehavior(serviceId, invoiceId))

        fun counter(serviceId: String, invoiceId: String) =
            UtilityInvoiceDetailsLauncher(CounterInvoiceDetailsBehavior(serviceId, invoiceId))
    }
}
