/*
 * Carries the details, requisites and help launchers for the information screen across a Parcel.
 * The details launcher is written with writeParcelable, which also records its class. The other
 * two are written inline and read back directly through their own CREATOR objects.
 */
package kz.landavo.starbanking.ui.screens.product.details.information

import android.os.Parcel
import android.os.Parcelable
import kz.landavo.starbanking.ui.screens.product.details.information.details.CreditDetailsLauncher
import kz.landavo.starbanking.ui.screens.product.details.information.details.behaviors.CreditInformationBehavior
import kz.landavo.starbanking.ui.screens.product.details.information.help.InstallmentHelpLauncher
import kz.landavo.starbanking.ui.screens.product.details.information.requisites.CreditRequisitesBehavior
import kz.landavo.starbanking.ui.screens.product.details.information.requisites.RequisitesLauncher

class InformationLauncher(val detailsLauncher: CreditDetailsLauncher,
                          val requisitesLauncher: RequisitesLauncher,
                          val helpLauncher: InstallmentHelpLauncher) : Parcelable {

    companion object {

        const val LAUNCHER = "LAUNCHER"

        @JvmField
        val CREATOR: Parcelable.Creator<InformationLauncher> = object : Parcelable.Creator<InformationLauncher> {
            // Reads the nested launchers back to back, so the order must match writeToParcel:
            // details, requisites, help.
            override fun createFromParcel(parcel: Parcel): InformationLauncher {
                return InformationLauncher(
                    detailsLauncher = parcel.readParcelable(CreditDetailsLauncher::class.java.classLoader)!!,
                    requisitesLauncher = RequisitesLauncher.CREATOR.createFromParcel(parcel),
                    helpLauncher = InstallmentHelpLauncher.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<InformationLauncher?> = arrayOfNulls(size)
        }

        /**
         * All three launchers share the same productId, and the help launcher comes from its
         * product-specific factory rather than its constructor.
         */
        fun createWithProductHelpBehavior(productId: Long, infoBehavior: CreditInformationBehavior, requisitesBehavior: CreditRequisitesBehavior): InformationLauncher {
            return InformationLauncher(
                detailsLauncher = CreditDetailsLauncher(productId, infoBehavior), requisitesLauncher = RequisitesLauncher(productId, requisitesBehavior), helpLauncher = InstallmentHelpLauncher.createProduct(productId)
            )
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each write must use the same form as its read in createFromParcel; mixing
        // writeParcelable with a direct CREATOR read would misalign the remaining fields.
        out.writeParcelable(detailsLauncher, flags)
        requisitesLauncher.writeToParcel(out, flags)
        helpLauncher.writeToParcel(out, flags)
    }
}
