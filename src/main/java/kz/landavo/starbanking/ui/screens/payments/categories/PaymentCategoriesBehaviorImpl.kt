/*
 * Supplies the behaviour of the new-payment screen: which tab to open first, the service
 * categories, refresh requests, reactions to item and toolbar clicks, and a check of the user's
 * location against the selected division. Data comes from the payment, template and division use
 * cases as Rx streams. Clicks resolve to a VmAction that starts an activity. Every dependency
 * except the title and mapper is read from the injector on each access rather than kept in a
 * field. The parcel form carries no state, so a restored instance is simply a new one.
 */
package kz.landavo.starbanking.ui.screens.payments.categories

import android.os.Parcel
import android.os.Parcelable

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

import kz.landavo.starbanking.R
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.payments.PaymentNewBehavior
import kz.landavo.starbanking.data.model.entity.DivisionModel
import kz.landavo.starbanking.ui.screens.payments.PaymentsActivity
import kz.landavo.starbanking.ui.screens.payments.PaymentsTabNavigation
import kz.landavo.starbanking.ui.screens.payments.division.DivisionActivity
import kz.landavo.starbanking.ui.screens.payments.payment.PaymentServiceNavigation
import kz.landavo.starbanking.usecase.division.list.DivisionUseCase
import kz.landavo.starbanking.usecases.payments.PaymentUseCase
import kz.landavo.starbanking.usecases.templates.TemplateUseCase
import kz.landavo.starbanking.utils.extension.startNewActivity
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.starbanking.utils.optional

class PaymentCategoriesBehaviorImpl : PaymentNewBehavior {

    /**
     * Lazy, so the localized string is read once per instance and does not follow a later language
     * change.
     */
    override val title by lazy { Localizer.getString(R.string.payments_new) }

    override fun allowIncomePayments() = false

    private val paymentsPaymentUseCase: PaymentUseCase get() = injector.paymentUseCase

    private val templateUseCase: TemplateUseCase get() = injector.templateUseCase

    private val divisionUseCase: DivisionUseCase get() = injector.divisionUseCase

    private val paymentServiceNavigation: PaymentServiceNavigation get() = injector.paymentsNavigationFactory

    private val dvoMapper: PaymentsDvoMapper by lazy { PaymentsDvoMapper() }

    /**
     * Only the first emission of each list counts, or an empty list if a stream completes without
     * one, so this emits one tab choice and ends. For example, 0 invoices and 3 templates sum to
     * 3, which selects FAVOURITES.
     */
    override fun observeNavigation() =
            Single.zip(
                    paymentsPaymentUseCase.observeInvoices()
                            .first(emptyList())
                            .map { it.size },
                    templateUseCase.observeTemplates("payment")
                            .first(emptyList())
                            .map { it.size },
                    // favourites tab (2) when there are invoices or templates, default tab (1) otherwise
                    BiFunction<Int, Int, Int> { invoicesCounts, templatesCount ->
                            if (invoicesCounts + templatesCount > 0) PaymentsTabNavigation.FAVOURITES else PaymentsTabNavigation.DEFAULT
                    }
            ).toObservable()!!

    override fun observeCategories() =
            paymentsPaymentUseCase
                    .observeServices("SERVICE")
                    .map { dvoMapper.mapToPaymentsCategories(it) }!!

    /**
     * The steps run in order: the service response itself is dropped, then divisions are
     * requested, then invoices. An error in any step stops the later ones.
     */
    override fun requestUpdates() =
            paymentsPaymentUseCase.requestServices("SERVICE")
                    .ignoreElement()
                    .andThen(divisionUseCase.requestDivisions())
                    .andThen(paymentsPaymentUseCase.requestInvoices())!!

    /**
     * Every item other than the search entry is passed to the navigation factory, which returns
     * the action for it.
     */
    override fun onItemClicked(item: PaymentCategoryAdapterItem) =
            // item type 2 opens the payments search screen
            if (item.typePaymentCategoryAdapterItem == PaymentCategoryAdapterItem.SEARCH) {
                VmAction {
                    it.startNewActivity(PaymentsActivity::class, PaymentsActivity.argsSearch())
                }.toSingle()
            } else {
                paymentServiceNavigation.goTo(item)
            }

    /**
     * The selected division names are joined into one label, for example "North, South". An empty
     * selection gives an empty label, but the menu item is still present.
     */
    override fun observeToolbarMenu() =
            divisionUseCase.observeSelectedDivision()
                    .map { divisions -> divisions.joinToString(", ") { it.name } }
                    .map { ToolbarMenuItemDvo("", it, R.drawable.ic_map).optional() }!!

    /**
     * fromCallable defers building the action until subscription. The clicked item itself is not
     * read.
     */
    override fun onToolbarMenuClicked(toolbarMenuItemDvo: ToolbarMenuItemDvo) =
            Single.fromCallable {
                VmAction {
                    it.startNewActivity(DivisionActivity::class)
                }
            }!!

    /**
     * Resolves the main division id for the coordinates and compares it with the first selected
     * division's id parsed as Int. A missing or non-numeric id parses to null, so it never
     * matches. On a match, filter empties the result and flatMapSingle then signals
     * NoSuchElementException. Otherwise it looks up the full division list for the id.
     */
    override fun checkLocation(lat: Double, lon: Double): Single<DivisionModel> =
            paymentsPaymentUseCase.getMainDivision(lat, lon)
                    .map { it.reason.id }
                    .flatMap { s ->
                        divisionUseCase
                                .observeSelectedDivision()
                                .firstOrError()
                                .map { it.firstOrNull()?.id?.toIntOrNull() != s }
                                .filter { it }
                                .flatMapSingle { divisionUseCase
                                        .observeDivisions()
                                        .firstOrError()
                                        .map { divisions -> divisions.find { it.id.toIntOrNull() == s } }
                                }
                    }!!

    /**
     * The location check is requested every time.
     */
    override fun needCheckLocation() = Single.just(true)!!

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A placeholder int, read back and discarded in createFromParcel so both sides stay in
        // step.
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentCategoriesBehaviorImpl> {
            override fun createFromParcel(parcel: Parcel): PaymentCategoriesBehaviorImpl {
                parcel.readInt()
                return PaymentCategoriesBehaviorImpl()
            }

            override fun newArray(size: Int): Array<PaymentCategoriesBehaviorImpl?> = arrayOfNulls(size)

        }
    }
}
