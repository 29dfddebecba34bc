/*
 * Carries what a help screen needs to start: the product id and the help behavior that chooses the
 * title and content. It writes the id first and then the behavior, and reads them back in that
 * order. The factory methods choose the product, installment or cashback behavior.
 */
package kz.landavo.starbanking.ui.screens.product.details.information.help

import android.os.Parcel
import android.os.Parcelable

class InstallmentHelpLauncher(
    val productId: Long,
    val behavior: HelpBehavior
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(productId)
        // writeParcelable records the behavior's class name, so the concrete type is rebuilt on
        // reading.
        parcel.writeParcelable(behavior, flags)
    }

    companion object {
        const val LAUNCHER: String = "LAUNCHER"

        @JvmField
        val CREATOR = object : Parcelable.Creator<InstallmentHelpLauncher> {
            override fun createFromParcel(parcel: Parcel): InstallmentHelpLauncher {
                // The !! throws if the behavior reads back as null.
                return InstallmentHelpLauncher(
                    parcel.readLong(),
                    parcel.readParcelable(InstallmentHelpLauncher::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<InstallmentHelpLauncher?> = arrayOfNulls(size)
        }

        fun createProduct(productId: Long): InstallmentHelpLauncher {
            return InstallmentHelpLauncher(productId, ProductHelpBehavior())
        }

        fun createInstallment(productId: Long): InstallmentHelpLauncher {
            return InstallmentHelpLauncher(productId, InstallmentHelpBehavior())
        }

        fun createCashback(productId: Long): InstallmentHelpLauncher {
            return InstallmentHelpLauncher(productId, CashbackHelpBehavior())
        }
    }
}
