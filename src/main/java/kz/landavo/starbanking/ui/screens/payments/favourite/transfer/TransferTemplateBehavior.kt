/*
 * Drives the transfer favourites screen by merging saved transfer templates and regular transfers
 * into one list under a regular-transfers header row. It then routes renames, deletes, clicks and
 * automation checks to the template and transfer use cases or to TransferNavigation. Each item
 * handler checks the item's type and, for types it does not handle, returns an empty Completable
 * or a no-op action. Dependencies are looked up from the injector on every access, except context,
 * which is read once when the object is built. Parceling carries no state, only a marker int, and
 * the creator always builds a fresh instance.
 */
package kz.landavo.starbanking.ui.screens.payments.favourite.transfer

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.payments.TemplateModel
import kz.landavo.starbanking.data.model.entity.transfers.RegularModel
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.payments.PaymentTemplateBehavior
import kz.landavo.starbanking.ui.screens.payments.categories.transfer.TransfersDvoMapper
import kz.landavo.starbanking.ui.screens.payments.favourite.PaymentFavouriteAdapterItem
import kz.landavo.starbanking.ui.screens.payments.favourite.RegularCategoryDvo
import kz.landavo.starbanking.ui.screens.payments.favourite.RegularItemDvo
import kz.landavo.starbanking.ui.screens.payments.favourite.TransferFavouriteDvo
import kz.landavo.starbanking.ui.screens.payments.history.EmptyDvo
import kz.landavo.starbanking.usecases.templates.TemplateUseCase
import kz.landavo.starbanking.usecases.transfers.TransfersUseCase
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.localizer.Localizer

class TransferTemplateBehavior(

) : PaymentTemplateBehavior {
    /**
     * Resolved once at construction, unlike the getters below.
     */
    private val context: Context = Any().injector.context()

    /**
     * Looked up on each access, so no reference is held between calls.
     */
    private val transferNavigation: TransferNavigation
        get() = Any().injector.transferNavigationFactory


    private val templateUseCase: TemplateUseCase
        get() = injector.templateUseCase

    private val transferUseCase: TransfersUseCase
        get() = injector.transfersUseCase

    /**
     * A new mapper is created on every access.
     */
    private val transfersDvoMapper get() = TransfersDvoMapper()

    override val title: String get() = Localizer.getString(R.string.payments_favourites)

    override val emptyDvo get() = EmptyDvo(
        Localizer.getString(R.string.transfers_favourites_empty_state),
        injector.provideImageLoader().load(R.drawable.ic_star_yellow)
    )

    /**
     * combineLatest emits only after both sources have emitted at least once, then re-emits
     * whenever either list changes.
     */
    override fun observeTemplates(): Observable<List<PaymentFavouriteAdapterItem>> =
        Observable
            .combineLatest(
                templateUseCase.observeTemplates("transfer"),
                transferUseCase.observeRegularList(),
                BiFunction { templateList: List<TemplateModel>, regularList: List<RegularModel> ->
                    val templates = templateList.map { transfersDvoMapper.mapToTransferFavouriteDvo(it) }
                    // Regular transfers come first and templates follow them.
                    regularList.map { transfersDvoMapper.mapToRegularTransferDvo(it) }
                        .plus(templates)
                }
            )
            .map { items ->
                val firstItem = RegularCategoryDvo(
                    id = "",
                    name = Localizer.getString(R.string.regular_tranfers),
                    subTitle = Localizer.getString(R.string.regular_tranfers_card_account)
                )
                // The header is prepended to every emission, so the list is never empty; two
                // regulars and three templates give six items.
                listOf(firstItem) + items
            }

    /**
     * An id that does not parse as a Long is sent as 0.
     */
    override fun onEditTemplateName(item: PaymentFavouriteAdapterItem, newName: String): Completable =
        if (item !is TransferFavouriteDvo) Completable.complete()
        else templateUseCase.editTemplateName(item.id.toLongOrNull() ?: 0, newName)

    override fun onDeleteTemplate(item: PaymentFavouriteAdapterItem): Completable = if (item !is TransferFavouriteDvo) {
        Completable.complete()
    } else {
        templateUseCase.deleteTemplate(item.id.toLongOrNull() ?: 0)
    }

    override fun onDeleteRegular(item: PaymentFavouriteAdapterItem): Completable = if (item !is RegularItemDvo) {
        Completable.complete()
    } else {
        transferUseCase.deleteRegular(item.id.toLongOrNull() ?: 0)
    }

    /**
     * andThen runs the regular-list request only after the template request completes, and an
     * error from the template request means the regular list is not requested.
     */
    override fun requestUpdates(): Completable = templateUseCase.requestTemplates("TRANSFERS")
        .andThen(
            transferUseCase.requestRegularList()
        )

    /**
     * Only template items navigate; the factory builds the behavior asynchronously, and flatMap
     * passes it to goTo.
     */
    override fun onItemClicked(item: PaymentFavouriteAdapterItem): Single<VmAction> {
        return if (item is TransferFavouriteDvo) {
            TransferBehaviorFromTemplateFactory().create(item).flatMap {
                transferNavigation.goTo(it)
            }
        } else VmAction {}.toSingle()

    }

    /**
     * Both templates and existing regular items open the regular-transfer flow, each through its
     * own factory.
     */
    override fun onToRegularClicked(item: PaymentFavouriteAdapterItem): Single<VmAction> {
        return when (item) {
            is TransferFavouriteDvo -> {
                RegularTransferBehaviorFromTemplateFactory().create(item).flatMap {
                    transferNavigation.goTo(it)
                }
            }
            is RegularItemDvo -> {
                RegularTransferBehaviorFromItemFactory().create(item).flatMap {
                    transferNavigation.goTo(it)
                }
            }
            else -> {
                VmAction {}.toSingle()
            }
        }
    }

    /**
     * Automation is offered only for templates whose isConv flag is false.
     */
    override fun isAllowAutomate(dvo: PaymentFavouriteAdapterItem): Single<Boolean> {
        return Single.just(dvo is TransferFavouriteDvo && !dvo.isConv)
    }

    override val automateName: String get() = Localizer.getString(R.string.regular_tranfers_auto)

    override fun describeContents(): Int = 0

    /**
     * Writes one marker int, which createFromParcel must read back so the parcel position stays
     * aligned.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TransferTemplateBehavior> {
            override fun createFromParcel(parcel: Parcel): TransferTemplateBehavior {
                // The value is discarded; it is read only to consume what writeToParcel wrote.
                parcel.readInt()
                return TransferTemplateBehavior()
            }
            override fun newArray(size: Int) = arrayOfNulls<TransferTemplateBehavior?>(size)
        }
    }
}
