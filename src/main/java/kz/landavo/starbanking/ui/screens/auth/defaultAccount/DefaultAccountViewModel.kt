/*
 * Lets the user pick one KZT card or account and confirm it as the default account, then moves on
 * through auth navigation. Each call to getProducts takes one snapshot of the products, rebuilds
 * the whole item list and publishes it to list. onItemChecked keeps the chosen item in
 * lastCheckedItem and rebuilds the list so the check mark follows that item. onConfirmClicked
 * sends that stored item and, once the request completes, opens the main screen.
 */
package kz.landavo.starbanking.ui.screens.auth.defaultAccount

import androidx.lifecycle.MutableLiveData

import kz.landavo.starbanking.R
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.adapter.IAdapterDiffItem
import kz.landavo.starbanking.ui.screens.auth.AuthNavigationImpl
import kz.landavo.starbanking.usecase.products.actions.ProductActionsUseCase
import kz.landavo.starbanking.usecases.products.ProductsContentUseCase
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.startbanking.core.localization.getStringLocalized

class DefaultAccountViewModel(private val launcher: DefaultAccountLauncher) : StrongViewModel() {
    private val accountsUseCase: ProductsContentUseCase = Any().injector.provideProductsContentUseCase()
    private val defaultAccountMapper = DefaultAccountMapper()
    /**
     * Flat list of section headers and product rows, replaced as a whole on each rebuild.
     */
    val list: MutableLiveData<List<IAdapterDiffItem>> = MutableLiveData()
    /**
     * True from the moment the confirm request is subscribed until it finishes or fails.
     */
    val progress: MutableLiveData<Boolean> = MutableLiveData()
    private val productActionsUseCase: ProductActionsUseCase = injector.provideProductActionsUseCase()
    /**
     * The selection that onConfirmClicked sends; it is cleared when the user unchecks the item.
     */
    private var lastCheckedItem: DefaultAccountDvo? = null
    private val authNavigation = AuthNavigationImpl()


    /**
     * The first load passes the default id, so the list is built with no selection.
     */
    init {
        getProducts()
    }

    // Builds the list of KZT cards and accounts; the product whose paymentMethodId equals id is marked as checked.
    private fun getProducts(
            id: String = ""
    ) {
        // firstOrError takes only the current product snapshot, so the list changes only when
        // getProducts is called again.
        accountsUseCase.observe()
                .firstOrError()
                .scheduleOnApi()
                .filterOutOptional()
                .map {
                    mutableListOf<IAdapterDiffItem>().apply {
                        if (it.cardEntities.isNotEmpty()) {
                            add(DefaultAccountTitleDvo(context.getStringLocalized(R.string.mainpage_cards_header)))
                            // Only cards that allow both debit and credit in KZT are kept. For
                            // example, if three such cards remain, index 0 gets isFirst and index
                            // 2 gets isLast.
                            it.cardEntities.filter { it.allowDb && it.allowCr && it.currency == "KZT" }.let { cards ->
                                cards.mapIndexed { index, product ->
                                    defaultAccountMapper.toDvo(product).copy(
                                            isChecked = product.paymentMethodId == id,
                                            isFirst = index == 0,
                                            isLast = index == cards.size - 1
                                    )
                                }
                            }.run {
                                addAll(this)
                            }
                        }
                        // Accounts are built the same way as cards, but special accounts are also
                        // dropped, and their first and last flags count only among accounts.
                        if (it.accountEntities.isNotEmpty()) {
                            add(DefaultAccountTitleDvo(context.getStringLocalized(R.string.mainpage_accounts_header)))
                            it.accountEntities
                                    .filter { !it.isSpecialAccount() && it.allowDb && it.allowCr && it.currency == "KZT" }
                                    .let { accounts ->
                                        accounts.mapIndexed { index, product ->
                                            defaultAccountMapper.toDvo(product).copy(
                                                    isChecked = product.paymentMethodId == id,
                                                    isFirst = index == 0,
                                                    isLast = index == accounts.size - 1
                                            )
                                        }
                                    }.run {
                                        addAll(this)
                                    }
                        }
                    }
                }.doOnSuccess {
                    list.value = it
                }
                .bindSubscribe(tag = "observeProducts")
    }

    fun onConfirmClicked() {
        productActionsUseCase.setDirectCreditAccount()
                .flatMapCompletable {
                    // Depends on onItemChecked having stored a selection, and sends its id as a
                    // Long.
                    accountsUseCase.setDirectCredit(lastCheckedItem!!.id.toLong(), true)
                }.scheduleOnApi()
                .doOnComplete { openMainScreen() }
                .doOnError { getProducts("") }
                .doOnSubscribe { progress.value = true }
                .doFinally { progress.value = false }.bindSubscribe(tag = "onConfirmClicked")
    }


    /**
     * Unchecking clears the selection and rebuilds the list with no item marked. Checking also
     * rebuilds the list so that only this item is marked.
     */
    fun onItemChecked(dvo: DefaultAccountDvo, checked: Boolean) {
        // When dvo.id is "42", 42 goes to setProductId and the list is rebuilt with the product
        // whose paymentMethodId is "42" checked.
        if (checked) {
            lastCheckedItem = dvo
            productActionsUseCase.setProductId(dvo.id.toLong())
            getProducts(dvo.id)
        } else {
            lastCheckedItem = null
            getProducts("")
        }
    }

    fun openMainScreen() {
        // Passes the launcher's isClientVerified flag to the auth navigation check.
        authNavigation.checkIsClientVerified(launcher.isClientVerified).scheduleOnApi()
                .invoiceAction()
                .bindSubscribe(tag = "openMainScreen")
    }

}
