/*
 * Defines what a saved-templates tab needs: refresh through requestUpdates, stream favourite items
 * through observeTemplates, and answer per-item user actions. Actions that lead somewhere return a
 * VmAction for the screen to run. Renames and deletions return a Completable that only signals
 * success or failure.
 */
package kz.landavo.starbanking.ui.screens.payments

import android.os.Parcelable
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.payments.favourite.PaymentFavouriteAdapterItem
import kz.landavo.starbanking.ui.screens.payments.history.EmptyDvo

interface PaymentTemplateBehavior : Parcelable, IncomeInvoicePaymentsTab {

    val title: String
    val emptyDvo: EmptyDvo
    val automateName: String

    fun requestUpdates(): Completable
    fun observeTemplates(): Observable<List<PaymentFavouriteAdapterItem>>

    /**
     * This is answered per item as a Single, so whether automation is allowed can come from an
     * asynchronous lookup.
     */
    fun isAllowAutomate(dvo: PaymentFavouriteAdapterItem): Single<Boolean>

    fun onToRegularClicked(item: PaymentFavouriteAdapterItem): Single<VmAction>
    fun onItemClicked(item: PaymentFavouriteAdapterItem): Single<VmAction>
    fun onEditTemplateName(item: PaymentFavouriteAdapterItem, newName: String): Completable
    fun onDeleteTemplate(item: PaymentFavouriteAdapterItem): Completable
    fun onDeleteRegular(item: PaymentFavouriteAdapterItem): Completable
}
