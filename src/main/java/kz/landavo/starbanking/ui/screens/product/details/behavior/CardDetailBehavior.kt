/*
 * Drives the card product details screen: it builds the header data for the card carousel and the
 * action buttons for whichever card or account is selected. The selected id lives in one
 * BehaviorSubject, seeded from the constructor. onSelectProduct updates that id, and both
 * getProducts and observeButtons switchMap on it, so their inner streams restart for the new
 * product. Header data joins account entities, installment info, card requisites and an optional
 * dynamic CVV request. Parcelable support writes and reads the three constructor values in a fixed
 * order so the behavior can be rebuilt.
 */
package kz.landavo.starbanking.ui.screens.product.details.behavior

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asObservable
import kotlinx.coroutines.rx2.rxSingle
import kz.landavo.starbanking.FeatureToggle
import kz.landavo.starbanking.R
import kz.landavo.starbanking.Screens
import kz.landavo.starbanking.coreui.ext.orDef
import kz.landavo.starbanking.di.component.injector as appInjector
import kz.landavo.starbanking.domain.models.card.CVVType
import kz.landavo.starbanking.domain.models.card.CardRequisitesModel
import kz.landavo.starbanking.domain.useCase.CardRequisitesUseCase
import kz.landavo.starbanking.injector.injector
import kz.landavo.starbanking.repository.local.LocalRepository
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.misc.Truss
import kz.landavo.starbanking.ui.screens.product.details.boardings.dynamicCvvBoarding
import kz.landavo.starbanking.ui.screens.product.details.header.HeaderDataDvo
import kz.landavo.starbanking.ui.screens.product.details.header.HeaderUi
import kz.landavo.starbanking.ui.screens.product.details.header.cards.CardsHeaderView
import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem
import kz.landavo.starbanking.ui.screens.products.ProductsFilter
import kz.landavo.starbanking.ui.screens.products.adapter.DynamicCvvDvo
import kz.landavo.starbanking.ui.screens.products.adapter.HomeItemDvo
import kz.landavo.starbanking.ui.widgets.ProductDetailsButtonDvo
import kz.landavo.starbanking.usecases.products.AccountsInfoUseCase
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.extension.next
import kz.landavo.starbanking.utils.extension.thenTake
import kz.landavo.starbanking.utils.extension.toObservable
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.starbanking.utils.optional
import kz.landavo.startbanking.core.navigation.Router

class CardDetailBehavior(
    val initFromProductId: Long,
    val isFromJuniorCabinet: Boolean = false,
    private val multicard: Boolean = false
) : BaseProductsDetailBehavior() {

    /**
     * The getter runs on every access, so the use case is looked up from the injector each time
     * rather than cached in a field.
     */
    private val infoUseCase: AccountsInfoUseCase
        get() = appInjector.accountsInfoUseCase

    /**
     * A BehaviorSubject replays its latest value, so subscribers of getProducts and observeButtons
     * get initFromProductId at once, before any selection is made.
     */
    private val selectedProductId: BehaviorSubject<Long> = BehaviorSubject.createDefault(initFromProductId)
    internal val cardRequisitesUseCase: CardRequisitesUseCase
        get() = injector.domainComponent.cardRequisitesUseCase
    
    private val router: Router
        get() = injector.router

    private val localRepo: LocalRepository
        get() = appInjector.provideLocalRepository()

    override fun buildHeaderUI(context: Context): HeaderUi = CardsHeaderView(context, null)

    /**
     * Only HomeItemDvo items change the selection; any other adapter item is ignored and completes
     * at once.
     */
    override fun onSelectProduct(product: ProductsAdapterItem): Completable =
        if (product is HomeItemDvo) {
            selectedProductId.next = product.id

            if(FeatureToggle.dynamicCvv.isEnable && product.idn != null) {
                // Requisites are requested only for a card (an account under it has no idn) with
                // dynamic CVV on. The result is dropped and only completion or error is passed on.
                rxSingle { cardRequisitesUseCase.requestRequisites(product.idn.toString()) }.ignoreElement()
            } else {
                Completable.complete()
            }
        }
        else {
            Completable.complete()
        }

    /**
     * The parameter is ignored; the selected id drives the stream. For each id it loads account
     * info, then looks the id up among card entities. Entity emissions where no card or account
     * matches are dropped by filterOutOptional, so no button list is emitted for them.
     */
    override fun observeButtons(_ignore: Long): Observable<List<ProductDetailsButtonDvo>> =
        selectedProductId.switchMap { safeProductId ->
            infoUseCase.observeAccountsInfo(listOf(safeProductId)).switchMap { accountsInfo ->

                accountsUseCase.observe()
                    .filterOutOptional()
                    .map { entity ->
                        entity.cardEntities.firstOrNull { it.id == safeProductId }
                            ?.let { productDvoMapper.mapToCardDvo(it, accountsInfo) }
                            .optional()
                            .let {
                                // The fallback search runs only for multicard screens, looking
                                // through each card's multiaccs for an account with the selected
                                // id.
                                if (it.isNotPresent() && multicard) {
                                    entity.cardEntities.flatMap { it.multiaccs }.find { it.id == safeProductId }
                                        ?.let { productDvoMapper.mapToAccount(it, multicard) }.optional()
                                } else it
                            }
                    }
                    .filterOutOptional().map { accountsInfo to it }
            }
        }.map { (accounts, dvo) ->
            when {
                // A limit above zero gives the installment button as the third button, and any
                // other limit gives rename. For example, lLimit 1500.0 gives installment and 0.0
                // gives rename.
                dvo.isCardCard -> {
                    // Only the first account info entry is read; an empty list or a null flag
                    // gives the "Off" text.
                    val installmentTitle =
                        createInstallmentOnText(accounts.firstOrNull()?.installmentEnabled == true)

                    listOf(
                        ProductDetailsButtonDvo.newSettingsBtn(context, imageLoader),
                        ProductDetailsButtonDvo.newRequisitesInstallmentBtn(context, imageLoader),
                        when {
                            dvo.cardItem?.lLimit.orDef(0.0) > 0 -> ProductDetailsButtonDvo.newInstallmentBtn(
                                installmentTitle,
                                imageLoader
                            )
                            else -> ProductDetailsButtonDvo.newRenameBtn(context, imageLoader)
                        }
                    )
                }
                // A multicard entry with a cardItem is the card itself and gets settings,
                // requisites and multicard buttons. An entry without one is an account under it
                // and gets requisites and rename.
                dvo.multicard && FeatureToggle.multicard.isEnable -> {
                    if (dvo.cardItem != null) {
                        listOf(
                            ProductDetailsButtonDvo.newSettingsBtn(context, imageLoader),
                            ProductDetailsButtonDvo.newRequisitesBtn(context, imageLoader),
                            ProductDetailsButtonDvo.newMulticardBtn(context, imageLoader)
                        )
                    } else {
                        listOf(
                            ProductDetailsButtonDvo.newRequisitesBtn(context, imageLoader),
                            ProductDetailsButtonDvo.newRenameBtn(context, imageLoader)
                        )
                    }
                }
                else -> horizontalButtons
            }
        }

    /**
     * The onboarding check runs on each call to this method, not on each subscription. The flag is
     * set to false before navigating, so later calls skip it.
     */
    override fun getProducts(_ignore: Long): Observable<HeaderDataDvo> {
        // Show the dynamic CVV onboarding only once
        if (localRepo.boarding("DYNAMIC_CVV_BOARDING_") == true) {
            localRepo.boarding("DYNAMIC_CVV_BOARDING_", false)
            postNavigation(VmAction { router.navigateTo(Screens.Products.Settings.dynamicCvvBoarding()) })
        }
        return accountsUseCase.observe()
                    .filterOutOptional()
                    .switchMap { entity ->
                        val withInstallmentEntities = entity.cardEntities.filter { it.hasInstallment }
                        // Account info is requested only for cards with installments. With none,
                        // the entity is paired with null so downstream still receives one value to
                        // work with.
                        if (withInstallmentEntities.isNotEmpty()) {
                            infoUseCase.observeAccountsInfo(withInstallmentEntities.map { it.id })
                                .map { entity to it }
                        } else (entity to null).toObservable()

                    }
                    .map { if (!isFromJuniorCabinet) ProductsFilter.filterOut(it.first) to it.second else it }
                    .switchMap { (entity, infoEntity) ->
                        selectedProductId.switchMap { safeId ->
                            val cardItems = entity.cardEntities
                                .map { productDvoMapper.mapToCardDvo(it, infoEntity) }
                            // If no card has the selected id, the card whose expandable items hold
                            // that id is used. first throws NoSuchElementException when neither
                            // matches.
                            val mainItem: HomeItemDvo =
                                cardItems.find { it.id == safeId }
                                    ?: cardItems.first {
                                        it.expandableItem?.items.orEmpty()
                                            .find { it.id == safeId } != null
                                    }
                            // Outside multicard, the whole card stays selected even when the id
                            // belongs to one of its accounts. With multicard, the account item
                            // itself is selected, and first throws if it is not found.
                            val selectedItem =
                                if (!multicard || mainItem.id == safeId) mainItem else cardItems
                                    .flatMap { it.expandableItem?.items.orEmpty() }
                                    .first { it.id == safeId }
                            // Each account item gets a copy of the main card's cardItem with
                            // cardNumber set to an empty string. The items are copies, so mainItem
                            // itself is left unchanged.
                            val accountItems =
                                mainItem.expandableItem?.items.orEmpty().map {
                                    it.copy(
                                        cardItem = mainItem.cardItem?.copy(
                                            cardNumber = "",
                                        )
                                    )
                                }

                            // combineLatest emits only after both sources have produced a value.
                            // Wrapping requisites in Optional lets a missing requisites value
                            // still reach the header.
                            Observable.combineLatest(
                                cardRequisitesUseCase.observeRequisites(mainItem.idn.orEmpty()).map { it.optional() }.asObservable(),
                                cardItems.toObservable(),
                                { cardInfo: Optional<CardRequisitesModel>, it: List<HomeItemDvo> ->
                                    HeaderDataDvo(
                                        when {
                                            // The junior cabinet shows only junior cards.
                                            // Multicard shows the main card followed by its
                                            // accounts. Otherwise junior cards are removed.
                                            isFromJuniorCabinet -> it.filter { it.isJunior }
                                            multicard -> listOf(mainItem) + accountItems
                                            else -> it.filter { !it.isJunior }
                                        },
                                        selectedItem.apply {
                                            // apply mutates selectedItem, the same instance on
                                            // every emission, so dynamicCvv is rewritten each time
                                            // requisites change. The request is built only when
                                            // the toggle is on and the requisites report
                                            // CVVType.DYNAMIC.
                                            dynamicCvv =
                                                ((FeatureToggle.dynamicCvv.isEnable) && (cardInfo.getIfNull()?.cvvType == CVVType.DYNAMIC)).thenTake {
                                                    // rxSingle is cold, so the CVV request runs only
                                                    // when the resulting Single is subscribed. It uses
                                                    // the main card's idn even when an account is
                                                    // selected.
                                                    rxSingle { cardRequisitesUseCase.requestDynamicCvv(mainItem.idn.orEmpty()) }.map {
                                                        DynamicCvvDvo(
                                                            it.cvv,
                                                            it.endDate
                                                        )
                                                    }
                                                }
                                        }
                                    )
                                }
                            )
                        }
                    }
    }

    /**
     * Builds the installment label with an " • On" or " • Off" suffix. Only the suffix is colored:
     * green when on, the hint color when off.
     */
    private fun createInstallmentOnText(isOn: Boolean): CharSequence =
        Truss()
            .append(Localizer.getString(R.string.shared_installment))
            .pushSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(context, if (isOn) R.color.textColorGreen else R.color.textColorHint)
                )
            )
            .append((if (isOn) " • On" else " • Off"))
            .popSpan()
            .build()

    companion object {
        // Reads the fields in the order writeToParcel writes them: the product id as a long, then
        // the two flags as ints where any non-zero value means true.
        @JvmField
        val CREATOR: Parcelable.Creator<CardDetailBehavior> = object : Parcelable.Creator<CardDetailBehavior> {
            override fun createFromParcel(parcel: Parcel): CardDetailBehavior =
                CardDetailBehavior(parcel.readLong(), parcel.readInt() != 0, parcel.readInt() != 0)
            override fun newArray(size: Int): Array<CardDetailBehavior?> = arrayOfNulls(size)
        }
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * The write order must stay the same as the read order in CREATOR, or the flags would be
     * restored into the wrong parameters.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(initFromProductId)
        dest.writeInt(if (isFromJuniorCabinet) 1 else 0)
        dest.writeInt(if (multicard) 1 else 0)
    }
}
