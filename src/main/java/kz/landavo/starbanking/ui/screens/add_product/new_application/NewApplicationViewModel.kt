/*
 * Drives the screen of new products a user can apply for. On creation it flattens card product
 * groups from the orders use case into one list of display objects. It also watches the user's
 * accounts to tell whether an EPV account is missing, and asks the server to refresh card
 * products, hiding progress when that request ends. The open and click methods route to the
 * matching fragment, activity or router screen, and a call request shows a success popup. Factory
 * builds the view model from dependencies the injector provides.
 */
package kz.landavo.starbanking.ui.screens.add_product.new_application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kz.landavo.starbanking.R
import kz.landavo.starbanking.Screens
import kz.landavo.starbanking.data.model.entity.products.CardTypeEntity
import kz.landavo.starbanking.di.component.getInjector
import kz.landavo.starbanking.repository.remote.Response
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.add_product.add_card.NewApplicationDvoMapper
import kz.landavo.starbanking.ui.screens.add_product.add_card.AddCardFragment
import kz.landavo.starbanking.ui.screens.add_product.add_card.details.AddCardDetailsFragment
import kz.landavo.starbanking.ui.screens.add_product.add_card.details.AddCardDetailsLauncher
import kz.landavo.starbanking.ui.screens.add_product.add_deposit.AddDepositFragment
import kz.landavo.starbanking.ui.screens.add_product.add_account.AddAccountActivity
import kz.landavo.starbanking.ui.screens.add_product.add_request_reference.type.AddRequestReferenceTypeFragment
import kz.landavo.starbanking.ui.screens.add_product.add_request_reference.type.AddRequestReferenceTypeLauncher
import kz.landavo.starbanking.ui.screens.add_product.credit_report.CreditReportActivity
import kz.landavo.starbanking.ui.screens.add_product.special.create
import kz.landavo.starbanking.ui.screens.more.bankNear
import kz.landavo.starbanking.ui.screens.popups.DefaultPopup
import kz.landavo.starbanking.ui.screens.product.details.moneybox.categories.MoneyboxCategoriesFragment
import kz.landavo.starbanking.usecase.orders.OrdersUseCase
import kz.landavo.starbanking.usecases.products.ProductsContentUseCase
import kz.landavo.starbanking.utils.extension.fadeAnimations
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.extension.nextFragment
import kz.landavo.starbanking.utils.extension.startNewActivity
import kz.landavo.starbanking.utils.localizer.Localizer

class NewApplicationViewModel(
    private val mOrdersUseCase: OrdersUseCase,
    private val newApplicationDvoMapper: NewApplicationDvoMapper
) : StrongViewModel() {

    /**
     * The getter asks the injector on every read; only the init block reads it, once.
     */
    private val productsUseCase: ProductsContentUseCase get() = getInjector().provideProductsContentUseCase()

    /**
     * Progress covers card loading and call requests, and is cleared when either request finishes,
     * whether it succeeds or fails.
     */
    val progress = MutableLiveData<Boolean>()
    val cards = MutableLiveData<List<ApplicationCardDvo>>()
    val epvAccount = MutableLiveData<Boolean>()

    init {
        // This is set before any subscription so that the non-null assertion in the cards handler
        // always finds a value.
        progress.value = true

        var cardsObservable = mOrdersUseCase.observeCardsProducts()
            .map {
                // Each emission flattens the groups in order: two groups holding 2 and 3 cards
                // give one list of 5.
                mutableListOf<CardTypeEntity>().apply {
                    it.forEach { addAll(it.cards) }
                }
            }
            .map { list -> list.map { newApplicationDvoMapper.mapToNewApplicationPopularCardDvo(it) } }
        cardsObservable = cardsObservable.scheduleOnDb()
        cardsObservable.doOnNext { list ->
            cards.value = list.sortedBy { !it.hasInstallment }
            // This can only switch progress off, never on. An empty list hides it, and a non-empty
            // one leaves its current state.
            progress.value = progress.value!! && list.isNotEmpty()
        }.bindSubscribe()

        // true while the user has no EPV account yet
        var productsObservable = productsUseCase.observe().filterOutOptional()
        productsObservable = productsObservable.scheduleOnDb()
        productsObservable.doOnNext {
            // find returns null when no account is EPV, including for an empty account list, so
            // the flag is then true.
            epvAccount.value = it.accountEntities.find { it.isEpv } == null
        }.bindSubscribe()

        // The request's result is not read here; doFinally ends progress on success and on error
        // alike.
        mOrdersUseCase.requestCardsProducts().scheduleOnApi()
            .doFinally { progress.value = false }
            .bindSubscribe()
    }

    fun openNewCards() = withActivity { it.nextFragment(AddCardFragment.newInstance()) { fadeAnimations() } }
    fun openNewAccounts() = withActivity { it.startNewActivity(AddAccountActivity::class) }
    fun openCreditReport() = withActivity { it.startNewActivity(CreditReportActivity::class) }
    fun openNewDeposits() = withActivity { it.nextFragment(AddDepositFragment.newInstance()) { fadeAnimations() } }
    fun openNewMoneybox() = withActivity { it.nextFragment(MoneyboxCategoriesFragment()) { fadeAnimations() } }
    /**
     * The chosen card's system, product code, junior flag and currency are passed to the details
     * screen.
     */
    fun openCardDetails(cardSystem: ApplicationCardDvo) = withActivity { it.nextFragment(AddCardDetailsFragment.newInstance(AddCardDetailsLauncher(cardSystem.system, cardSystem.productCode, cardSystem.junior, cardSystem.currency))) { fadeAnimations() } }
    fun openRequestReference() = withActivity { it.nextFragment(AddRequestReferenceTypeFragment(AddRequestReferenceTypeLauncher(null, AddRequestReferenceTypeLauncher.Type.more))) { fadeAnimations() } }

    fun onBranchesClick() {
        router.navigateTo(Screens.bankNear())
    }

    fun onRequestCallClick(productCode: String) {
        progress.value = true
        // Progress stays shown until the call request completes; the popup appears only on
        // success.
        mOrdersUseCase.requestCall(productCode).scheduleOnApi()
            .doOnSuccess { showSuccessPopup(it) }
            .doFinally { progress.value = false }
            .bindSubscribe()
    }

    private fun showSuccessPopup(any: Response<Any>) {
        withActivity {
            DefaultPopup.showInformationPopup(
                it,
                Localizer.getString(R.string.transaction_status_success),
                any.reason as? String ?: Localizer.getString(R.string.application_accepted),
                0
            )
        }
    }

    fun onNewSpecialAccount() {
       router.navigateTo(Screens.EpvSpecialAccounts.create())
    }

    class Factory() : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored and this view model is always built, so the unchecked cast
            // holds only when the caller asks for NewApplicationViewModel.
            val ordersUseCase = getInjector().provideOrdersUseCase()
            val newApplicationDvoMapper = getInjector().newApplicationDvoMapper
            @Suppress("UNCHECKED_CAST")
            return NewApplicationViewModel(ordersUseCase, newApplicationDvoMapper) as T
        }
    }

}
