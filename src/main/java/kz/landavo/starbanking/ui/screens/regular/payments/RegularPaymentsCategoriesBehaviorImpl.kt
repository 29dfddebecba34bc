/*
 * Supplies the regular-payments variant of PaymentNewBehavior by reading invoices, templates,
 * services and divisions from injected use cases and turning them into Rx streams.
 * observeNavigation picks the starting tab from invoice and template counts. observeCategories
 * keeps only regular services. requestUpdates refreshes services, divisions and invoices in that
 * order. Clicks and toolbar taps come back as VmAction values for the caller to run. The
 * Parcelable part stores no fields, so every restored instance is new and equal to the original.
 */
package kz.landavo.starbanking.ui.screens.regular.payments

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.DivisionModel
import kz.landavo.starbanking.di.component.getInjector
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.payments.PaymentNewBehavior
import kz.landavo.starbanking.ui.screens.payments.PaymentsActivity
import kz.landavo.starbanking.ui.screens.payments.categories.PaymentCategoryAdapterItem
import kz.landavo.starbanking.ui.screens.payments.categories.PaymentsDvoMapper
import kz.landavo.starbanking.ui.screens.payments.categories.ToolbarMenuItemDvo
import kz.landavo.starbanking.ui.screens.payments.division.DivisionActivity
import kz.landavo.starbanking.ui.screens.payments.payment.PaymentServiceNavigation
import kz.landavo.starbanking.usecase.division.list.DivisionUseCase
import kz.landavo.starbanking.usecases.payments.PaymentUseCase
import kz.landavo.starbanking.usecases.templates.TemplateUseCase
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.extension.startNewActivity
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.starbanking.utils.optional

class RegularPaymentsCategoriesBehaviorImpl : PaymentNewBehavior {

    override val title: String
        get() = Localizer.getString(R.string.regular_payments)

    /**
     * Each dependency getter asks the injector on every access rather than caching, so the class
     * holds no state worth parcelling.
     */
    private val context: Context
        get() = getInjector().context()

    private val paymentsPaymentUseCase: PaymentUseCase
        get() = getInjector().paymentUseCase

    private val templateUseCase: TemplateUseCase
        get() = getInjector().templateUseCase

    private val divisionUseCase: DivisionUseCase
        get() = getInjector().divisionUseCase

    private val paymentServiceNavigation: PaymentServiceNavigation
        get() = getInjector().paymentsNavigationFactory

    private val dvoMapper by lazy { PaymentsDvoMapper() }

    /**
     * Each source contributes only its first emission, or an empty list if it completes without
     * one, so the zip emits once and completes. Example: 0 invoices and 3 payment templates give a
     * sum of 3, so the result is 2; 0 and 0 give 1.
     */
    override fun observeNavigation(): Observable<Int> {
        return Single.zip(
            paymentsPaymentUseCase.observeInvoices().first(emptyList()).map { it.size },
            templateUseCase.observeTemplates("payment").first(emptyList()).map { it.size },
            BiFunction { invoicesCounts: Int, templatesCount : Int ->
                val paymentsPayment = invoicesCounts + templatesCount
                // 2 opens the favourites tab, 1 the default one
                if (paymentsPayment > 0) 2 else 1
            },
        )
            .toObservable()
    }

    override fun allowIncomePayments(): Boolean = false

    /**
     * Services of type "SERVICE" are filtered to those marked isRegular before mapping, so each
     * new emission yields a freshly filtered category list.
     */
    override fun observeCategories(): Observable<List<PaymentCategoryAdapterItem>> {
        return paymentsPaymentUseCase.observeServices("SERVICE")
            .map {
                it.filter { paymentServiceModel -> paymentServiceModel.isRegular }
            }
            .map { dvoMapper.mapToPaymentsCategories(it) }
    }

    /**
     * ignoreElement drops the fetched services and keeps only completion. Each andThen starts its
     * request after the previous one completes. An error stops the chain, so later requests are
     * skipped.
     */
    override fun requestUpdates(): Completable {
        return paymentsPaymentUseCase.requestServices("SERVICE").ignoreElement()
            .andThen(divisionUseCase.requestDivisions())
            .andThen(paymentsPaymentUseCase.requestInvoices())
    }

    /**
     * The search item never reaches paymentServiceNavigation. Every other item is routed with
     * isRegular set to true.
     */
    override fun onItemClicked(item: PaymentCategoryAdapterItem): Single<VmAction> {
        // item type 2 opens the payments search screen
        if (item.typePaymentCategoryAdapterItem == PaymentCategoryAdapterItem.SEARCH) {
            return VmAction {
                it.startNewActivity(PaymentsActivity::class, PaymentsActivity.argsSearch())
            }.toSingle()
        }

        return paymentServiceNavigation.goTo(item, isRegular = true)
    }

    /**
     * Selected division names are joined with ", ", so an empty selection gives an empty label.
     * The Optional always holds a menu item.
     */
    override fun observeToolbarMenu(): Observable<Optional<ToolbarMenuItemDvo>> {
        return divisionUseCase
            .observeSelectedDivision()
            .map { it.joinToString(", ") { division -> division.name } }
            .map { ToolbarMenuItemDvo("", it, R.drawable.ic_map).optional() }
    }

    /**
     * fromCallable delays building the action until subscription; the action opens the division
     * screen with no arguments.
     */
    override fun onToolbarMenuClicked(toolbarMenuItemDvo: ToolbarMenuItemDvo): Single<VmAction> {
        return Single.fromCallable {
            VmAction {
                it.startNewActivity(DivisionActivity::class)
            }
        }
    }



    /**
     * Both overrides call the interface's own implementations explicitly, so behaviour matches
     * PaymentNewBehavior.
     */
    override fun checkLocation(latitude: Double, longitude: Double): Single<DivisionModel> {
        return super<PaymentNewBehavior>.checkLocation(latitude, longitude)
    }

    override fun needCheckLocation(): Single<Boolean> {
        return super<PaymentNewBehavior>.needCheckLocation()
    }

    /* ------------------------------------------------------------------------
     * <><><><><><><><><><><><><><> Parcelable interface <><><><><><><><><><><><><><>
     * ------------------------------------------------------------------------
     */

    override fun describeContents(): Int = 0

    /**
     * One int is written here, and createFromParcel reads it back, so the parcel position stays in
     * step.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<RegularPaymentsCategoriesBehaviorImpl> {
            // The value read is discarded; a new instance is built because there are no fields to
            // restore.
            override fun createFromParcel(parcel: Parcel): RegularPaymentsCategoriesBehaviorImpl {
                parcel.readInt()
                return RegularPaymentsCategoriesBehaviorImpl()
            }

            override fun newArray(size: Int): Array<RegularPaymentsCategoriesBehaviorImpl?> {
                return arrayOfNulls(size)
            }
        }
    }
}
