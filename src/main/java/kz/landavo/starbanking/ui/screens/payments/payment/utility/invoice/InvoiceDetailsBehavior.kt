/*
 * Contract for an invoice details screen's logic: exposes streams of service rows, total,
 * commission and validity, accepts edited services, and turns a pay click into a view-model
 * action.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.utility.invoice

import android.os.Parcelable
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import kz.landavo.starbanking.ui.base.VmAction

interface InvoiceDetailsBehavior : Parcelable {

    fun observeServices(): Observable<UtilityInvoiceDetailsDvo>

    fun observeTotalAmount(): Observable<CharSequence>

    fun observeCommission(): Observable<CharSequence>

    fun observeValidation(): Observable<Boolean>

    fun onDataChanged(results: List<UtilityServiceChanges>): Completable

    fun onPayClicked(): Single<VmAction>
}
