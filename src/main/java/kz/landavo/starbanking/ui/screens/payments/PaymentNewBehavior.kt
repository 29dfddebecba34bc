/*
 * Defines what a payments tab needs to load payment categories and react to them. An
 * implementation refreshes data through requestUpdates, streams category items through
 * observeCategories and turns a click on an item into a VmAction. Because it is Parcelable, the
 * chosen behavior can be written into a Bundle along with the screen state.
 */
package kz.landavo.starbanking.ui.screens.payments

import android.os.Parcelable
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import kz.landavo.starbanking.data.model.entity.DivisionModel
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.payments.categories.PaymentCategoryAdapterItem
import kz.landavo.starbanking.ui.screens.payments.categories.ToolbarMenuItemDvo
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.extension.toObservable
import kz.landavo.starbanking.utils.extension.toSingle

interface PaymentNewBehavior : Parcelable, IncomeInvoicePaymentsTab {

    val title: String

    fun requestUpdates(): Completable
    fun observeCategories(): Observable<List<PaymentCategoryAdapterItem>>

    /**
     * By default no location check is asked for, so checkLocation is only reached when an
     * implementation overrides this to emit true.
     */
    fun needCheckLocation(): Single<Boolean> = Single.just(false)
    /**
     * The default ignores the coordinates and emits a division built from two empty strings.
     */
    fun checkLocation(lat: Double, lon: Double): Single<DivisionModel> = Single.just(DivisionModel("", ""))

    // 1 is the default payments tab navigation
    fun observeNavigation(): Observable<Int> = Observable.just(PaymentsTabNavigation.DEFAULT)

    /**
     * The default emits a single empty Optional, so no toolbar menu item is shown.
     */
    fun observeToolbarMenu(): Observable<Optional<ToolbarMenuItemDvo>> = Optional.empty<ToolbarMenuItemDvo>().toObservable()

    fun onItemClicked(item: PaymentCategoryAdapterItem): Single<VmAction>
    /**
     * The default emits an action whose body does nothing.
     */
    fun onToolbarMenuClicked(toolbarMenuItemDvo: ToolbarMenuItemDvo): Single<VmAction> = VmAction { }.toSingle()
}
