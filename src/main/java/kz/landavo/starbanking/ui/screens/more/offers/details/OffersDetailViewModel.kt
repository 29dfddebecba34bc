/*
 * Loads one offer and routes in-app navigation for it. Construction starts loadOffer, which
 * fetches the whole offer list on the API scheduler, picks the entry matching the launcher's
 * offersId and posts it to offer, with progress true meanwhile. navigateInner maps a screen key
 * string to a navigation action. The cashback categories key instead first reads cards and account
 * info to decide what the next screen receives. Factory supplies the launcher and the offers use
 * case.
 */
package kz.landavo.starbanking.ui.screens.more.offers.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kz.landavo.starbanking.Screens
import kz.landavo.starbanking.data.model.entity.OfferEntity
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.addAccount
import kz.landavo.starbanking.ui.screens.addCards
import kz.landavo.starbanking.ui.screens.addDeposit
import kz.landavo.starbanking.ui.screens.cashback
import kz.landavo.starbanking.ui.screens.main
import kz.landavo.starbanking.ui.screens.more
import kz.landavo.starbanking.ui.screens.payments
import kz.landavo.starbanking.ui.screens.transfers
import kz.landavo.starbanking.ui.screens.add_product.special.create
import kz.landavo.starbanking.usecase.offers.OffersUseCase
import kz.landavo.starbanking.usecases.products.AccountsInfoUseCase
import kz.landavo.starbanking.usecases.products.ProductsContentUseCase
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.startbanking.core.navigation.NavAction

class OffersDetailViewModel(
    val launcher: OffersDetailLauncher,
    private val mOffersUseCase: OffersUseCase
) : StrongViewModel() {

    /**
     * Set true when loadOffer starts and false in doFinally, after success or error alike.
     */
    val progress = MutableLiveData<Boolean>()

    val offer = MutableLiveData<OfferEntity>()

    /**
     * Safe to run before the properties below are declared, since they are getters without backing
     * fields.
     */
    init {
        loadOffer()
    }

    /**
     * Resolved from the injector on every access instead of being stored.
     */
    private val accountsUseCase: ProductsContentUseCase
        get() = injector.provideProductsContentUseCase()

    private val infoUseCase: AccountsInfoUseCase
        get() = Any().injector.accountsInfoUseCase

    private fun loadOffer() {
        progress.value = true

        mOffersUseCase.offerList
            .scheduleOnApi()
            .map { data ->
                OfferEntity(data.offers.find { it.id == launcher.offersId })
            }
            .doOnSuccess { data ->
                offer.value = data
            }
            .doFinally { progress.value = false }
            .bindSubscribe()
    }

    /**
     * Matching is exact and case-sensitive; e.g. "PaymentsPage" routes to Screens.Main.payments(),
     * while an unknown key yields a null action and no navigation.
     */
    fun navigateInner(screen: String) {
        if (screen == "CashbackCategoriesPage") {
            navigateToCashbackCategories()
        } else {
            val action: NavAction? = when (screen) {
                "TransfersPage" -> Screens.Main.transfers()
                "CashbackPage" -> Screens.Main.cashback()
                "PaymentsPage" -> Screens.Main.payments()
                "MorePage" -> Screens.Main.more()
                "MainPage" -> Screens.Main.main()
                "CardOpenPage" -> Screens.Products.addCards()
                "CreateDepositPage" ->  Screens.Products.addDeposit()
                "TransferExchangeConversionPage" -> Screens.TransfersExchange()
                "CreateAccountPage" -> Screens.Products.addAccount()
                "CreateAccountEPVPage" -> Screens.EpvSpecialAccounts.create()
                else -> null
            }
            action?.let(router::navigateTo)
        }
    }

    private fun navigateToCashbackCategories() {
        accountsUseCase.observe()
            .scheduleOnDb()
            .filterOutOptional()
            .map { it.cardEntities.filter { it.hasInstallment } to it.cashbackEntities.firstOrNull() }
            .flatMap { cards ->
                val cardIds = cards.first.map { it.id }.toList()

                // Switches to the account info stream for the installment card ids.
                infoUseCase.observeAccountsInfo(cardIds)
            }
            .take(1)
            .doOnNext { infoList ->
                val isCategoriesSaved =
                    infoList.firstOrNull { it.categoriesChose == false }?.categoriesChose ?: true

                // The navigation runs only on the first emission of the observed stream.
                router.navigateTo(Screens.CashbackCategories(isCategoriesSaved))
            }
            .bindSubscribe(tag = "observeAccounts")
    }

    /**
     * Builds the view model with the injector's offers use case; the unchecked cast holds only
     * when modelClass is OffersDetailViewModel.
     */
    class Factory(private val launcher: OffersDetailLauncher) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return OffersDetailViewModel(launcher, injector.provideOffersUseCase()) as T
        }
    }
}
