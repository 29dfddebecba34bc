/*
 * Supplies the payments favourites screen with its title, its empty state, a combined list and the
 * actions on each item, as a parcelable behaviour that keeps no fields and fetches its
 * collaborators from the injector on each access. The list joins two live streams, payment
 * templates and regular payments, and is rebuilt whenever either emits. requestUpdates starts
 * fresh loads that feed those streams. Each action branches on the adapter item type, and a type
 * an action does not handle completes without work or yields an empty action.
 */
package kz.landavo.starbanking.ui.screens.payments.favourite

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

import kotlinx.android.parcel.Parcelize

import kz.landavo.starbanking.FeatureToggle
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.payments.TemplateModel
import kz.landavo.starbanking.data.model.entity.transfers.RegularModel
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.payments.PaymentTemplateBehavior
import kz.landavo.starbanking.ui.screens.payments.categories.PaymentsDvoMapper
import kz.landavo.starbanking.ui.screens.payments.categories.transfer.TransfersDvoMapper
import kz.landavo.starbanking.ui.screens.payments.history.EmptyDvo
import kz.landavo.starbanking.ui.screens.payments.payment.PaymentServiceNavigation
import kz.landavo.starbanking.usecases.payments.PaymentUseCase
import kz.landavo.starbanking.usecases.templates.TemplateUseCase
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.localizer.Localizer

@Parcelize
class PaymentTemplateBehaviorImpl : PaymentTemplateBehavior {

    override val title: String
        get() = Localizer.getString(R.string.payments_favourites)

    override val emptyDvo: EmptyDvo
        get() = EmptyDvo(
            message = Localizer.getString(R.string.payments_favourites_empty_state),
            icon = injector.provideImageLoader().load(R.drawable.ic_star_yellow)
        )

    /**
     * combineLatest waits until both streams have emitted once, then emits again on every later
     * emission of either.
     */
    override fun observeTemplates(): Observable<List<PaymentFavouriteAdapterItem>> =
        Observable.combineLatest(
            templateUseCase.observeTemplates("payment"),
            paymentUseCase.observeRegularList(),
            BiFunction { templateList: List<TemplateModel>, regularList: List<RegularModel> ->
                val templates = templateList
                    .sortedByDescending { it.date?.time ?: 0L }
                    .map { paymentsDvoMapper.mapToFavouriteDvo(it) }

                val regulars = regularList.map {
                    transfersDvoMapper.mapToRegularTransferDvo(it)
                }
                // Regular items always come before templates.
                regulars + templates
            }).map {
            // With the toggle on, a header row with an empty id is put first, so two regulars and
            // one template give four rows.
            if (FeatureToggle.regularPayments.isEnable) {
                listOf(
                    RegularCategoryDvo(
                        id = "",
                        name = Localizer.getString(R.string.regular_payments),
                        subTitle = Localizer.getString(R.string.shared_commission_zero)
                    )
                ).plus(it)
            } else {
                it
            }
        }

    override fun onEditTemplateName(item: PaymentFavouriteAdapterItem, newName: String): Completable {
        // Only templates can be renamed, and an id that does not parse as a Long is sent as 0.
        if (item !is PaymentFavouriteDvo) return Completable.complete()
        return templateUseCase.editTemplateName(item.id.toLongOrNull() ?: 0, newName)
    }

    /**
     * Templates and regular items both open the payment service in regular mode, and any other
     * item gets an action that does nothing.
     */
    override fun onToRegularClicked(item: PaymentFavouriteAdapterItem): Single<VmAction> = when (item) {
        is PaymentFavouriteDvo -> paymentServiceNavigation.goTo(item, isRegular = true)
        is RegularItemDvo -> paymentServiceNavigation.goTo(item, isRegular = true)
        else -> VmAction {}.toSingle()
    }

    override fun onDeleteTemplate(item: PaymentFavouriteAdapterItem): Completable {
        if (item !is PaymentFavouriteDvo) return Completable.complete()
        return templateUseCase.deleteTemplate(item.id.toLongOrNull() ?: 0)
    }

    override fun onDeleteRegular(item: PaymentFavouriteAdapterItem): Completable {
        // Only regular items are deleted here, through the payment use case rather than the
        // template one.
        if (item !is RegularItemDvo) return Completable.complete()
        return paymentUseCase.deleteRegular(item.id.toLongOrNull() ?: 0)
    }

    override fun requestUpdates(): Completable {
        // The regular list is requested only after the template request completes, so an error in
        // the template request ends the chain before regulars load.
        return templateUseCase.requestTemplates("PAYMENTS")
            .andThen(paymentUseCase.requestRegularList())
    }

    override fun onItemClicked(item: PaymentFavouriteAdapterItem): Single<VmAction> = when (item) {
        is PaymentFavouriteDvo -> paymentServiceNavigation.goTo(item)
        else -> VmAction {}.toSingle()
    }

    /**
     * This is true only when the item is a template, the regular payments toggle is on and the
     * item's own isRegular flag is set.
     */
    override fun isAllowAutomate(dvo: PaymentFavouriteAdapterItem): Single<Boolean> =
        (dvo is PaymentFavouriteDvo && FeatureToggle.regularPayments.isEnable && dvo.isRegular).toSingle()

    override val automateName: String
        get() = Localizer.getString(R.string.regular_payments_create)

    /**
     * A getter with no backing field makes a new mapper on every access, so nothing here needs
     * parcelling.
     */
    private val paymentsDvoMapper: PaymentsDvoMapper
        get() = PaymentsDvoMapper()

    private val transfersDvoMapper: TransfersDvoMapper
        get() = TransfersDvoMapper()

    /**
     * The injector is read on each access, so no instance is cached on this parcelable object.
     */
    private val paymentServiceNavigation: PaymentServiceNavigation
        get() = injector.paymentsNavigationFactory

    private val paymentUseCase: PaymentUseCase
        get() = injector.paymentUseCase

    private val templateUseCase: TemplateUseCase
        get() = injector.templateUseCase
}
