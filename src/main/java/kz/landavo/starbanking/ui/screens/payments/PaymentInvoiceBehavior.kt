/*
 * Describes an invoices tab. observeInvoices streams invoice lists, and requestInvoices starts a
 * load. The default requestInvoices and onActivityResult complete at once, and the default
 * onActionClicked returns an action that does nothing. Implementers therefore only override the
 * parts they need. The interface is Parcelable so it can be stored in MainPaymentsLauncher.
 */
package kz.landavo.starbanking.ui.screens.payments

import android.content.Intent
import android.os.Parcelable
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.payments.history.EmptyDvo
import kz.landavo.starbanking.ui.screens.payments.invoices.PaymentInvoicesAdapterItem
import kz.landavo.starbanking.utils.extension.toSingle

interface PaymentInvoiceBehavior : Parcelable {

    val title: String

    val emptyDvo: EmptyDvo

    fun observeInvoices(): Observable<List<PaymentInvoicesAdapterItem>>

    fun requestInvoices(): Completable {
        return Completable.complete()
    }

    /**
     * By default, every InvoiceAction maps to an action that does nothing when run.
     */
    fun onActionClicked(action: InvoiceAction, incomeItem: PaymentInvoicesAdapterItem): Single<VmAction> {
        return VmAction { }.toSingle()
    }

    fun onItemClicked(it: PaymentInvoicesAdapterItem): Single<VmAction>

    /**
     * By default, activity results are ignored and the returned Completable finishes immediately.
     */
    fun onActivityResult(
            requestCode: Int,
            resultCode: Int,
            data: Intent?
    ): Completable {
        return Completable.complete()
    }
}
