/*
 * Holds the setup for a payments-style screen: a title plus behaviors for categories, templates,
 * history, invoices and regular categories, any of which may be null. It is Parcelable, so the
 * whole setup can travel between screens. writeToParcel writes the title and then the five
 * behaviors in a fixed order, and CREATOR reads them back in that same order. Two factory
 * functions build the payments setup and the transfers setup. They differ in title, in every
 * behavior implementation, and in how regular categories are chosen.
 */
package kz.landavo.starbanking.ui.screens.payments

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import kz.landavo.starbanking.FeatureToggle
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.screens.payments.categories.PaymentCategoriesBehaviorImpl
import kz.landavo.starbanking.ui.screens.payments.categories.transfer.TransferCategoriesBehaviorImpl
import kz.landavo.starbanking.ui.screens.payments.favourite.PaymentTemplateBehaviorImpl
import kz.landavo.starbanking.ui.screens.payments.favourite.transfer.TransferTemplateBehavior
import kz.landavo.starbanking.ui.screens.payments.history.PaymentHistoryBehaviorImpl
import kz.landavo.starbanking.ui.screens.payments.history.transfer.TransferHistoryBehavior
import kz.landavo.starbanking.ui.screens.payments.invoices.PaymentInvoiceBehaviorImpl
import kz.landavo.starbanking.ui.screens.payments.invoices.behaviors.IncomingTransferBehaviorImpl
import kz.landavo.starbanking.ui.screens.regular.RegularCategoriesBehaviorImpl
import kz.landavo.starbanking.ui.screens.regular.payments.RegularPaymentsCategoriesBehaviorImpl
import kz.landavo.starbanking.utils.localizer.Localizer

/**
 * Each behavior is itself Parcelable. A null behavior is written as null and restored as null, so
 * missing tabs survive a round trip.
 */
class MainPaymentsLauncher(
        val title: String,
        val categoriesBehavior: PaymentNewBehavior?,
        val templatePaymentBehavior: PaymentTemplateBehavior?,
        val historyBehavior: PaymentHistoryBehavior?,
        val paymentInvoiceBehavior: PaymentInvoiceBehavior?,
        val regularCategoriesBehavior: PaymentNewBehavior? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // writeParcelable records each object's concrete class, so the reader can recreate the
        // exact implementation.
        parcel.writeParcelable(categoriesBehavior, flags)
        parcel.writeParcelable(templatePaymentBehavior, flags)
        parcel.writeParcelable(historyBehavior, flags)
        parcel.writeParcelable(paymentInvoiceBehavior, flags)
        // This field is written last, and createFromParcel reads it last.
        parcel.writeParcelable(regularCategoriesBehavior, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a plain static field, which is where Android's parcel
         * reading looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MainPaymentsLauncher> = object : Parcelable.Creator<MainPaymentsLauncher> {
            override fun createFromParcel(parcel: Parcel): MainPaymentsLauncher {
                // Every readParcelable uses this class's class loader to resolve the behavior
                // classes. Each read must stay in the same position as its write, or fields get
                // swapped. A null title would make the !! throw.
                return MainPaymentsLauncher(
                        title = parcel.readString()!!,
                        categoriesBehavior = parcel.readParcelable(MainPaymentsLauncher::class.java.classLoader),
                        templatePaymentBehavior = parcel.readParcelable(MainPaymentsLauncher::class.java.classLoader),
                        historyBehavior = parcel.readParcelable(MainPaymentsLauncher::class.java.classLoader),
                        paymentInvoiceBehavior = parcel.readParcelable(MainPaymentsLauncher::class.java.classLoader),
                        regularCategoriesBehavior = parcel.readParcelable(MainPaymentsLauncher::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<MainPaymentsLauncher?> {
                return arrayOfNulls(size)
            }
        }

        fun paymentsLauncher(context: Context): MainPaymentsLauncher {
            return MainPaymentsLauncher(
                    title = Localizer.getString(R.string.payments_title),
                    categoriesBehavior = PaymentCategoriesBehaviorImpl(),
                    templatePaymentBehavior = PaymentTemplateBehaviorImpl(),
                    historyBehavior = PaymentHistoryBehaviorImpl(),
                    paymentInvoiceBehavior = PaymentInvoiceBehaviorImpl(),
                    regularCategoriesBehavior = if (FeatureToggle.regularPayments.isEnable()) {
                        RegularPaymentsCategoriesBehaviorImpl()
                    } else {
                        null
                    }
            )
        }

        /**
         * Unlike the payments setup, the transfers setup always has a regular categories behavior.
         */
        fun transfersLauncher(context: Context): MainPaymentsLauncher {
            return MainPaymentsLauncher(
                    title = Localizer.getString(R.string.transfers_title),
                    categoriesBehavior = TransferCategoriesBehaviorImpl(),
                    templatePaymentBehavior = TransferTemplateBehavior(),
                    historyBehavior = TransferHistoryBehavior(),
                    paymentInvoiceBehavior = IncomingTransferBehaviorImpl(),
                    regularCategoriesBehavior = RegularCategoriesBehaviorImpl()
            )
        }
    }
}
