/*
 * Backs the screen showing one card product before it is ordered. The orders use case supplies the
 * product matching the launcher's card system and product code, and that product picks the
 * behavior that builds the screen's rows. The products use case keeps a list of the user's
 * existing cards, and that list decides how a junior card order goes. The order either opens the
 * card form with an account attached or shows a popup. The popup's result comes back through
 * onActivityResult.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_card.details

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kz.landavo.starbanking.R
import kz.landavo.starbanking.Screens
import kz.landavo.starbanking.data.model.entity.CardEntity
import kz.landavo.starbanking.data.model.entity.products.CardTypeEntity
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.add_product.add_card.form.AddCardFormActivity
import kz.landavo.starbanking.ui.screens.more.bankNear
import kz.landavo.starbanking.ui.screens.popups.DefaultPopup
import kz.landavo.starbanking.usecase.orders.OrdersUseCase
import kz.landavo.starbanking.usecases.products.ProductsContentUseCase
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.starbanking.utils.optional
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.extension.startNewActivity

class AddCardDetailsViewModel(
    val launcher: AddCardDetailsLauncher,
    private val ordersUseCase: OrdersUseCase,
    accountsUseCase: ProductsContentUseCase = Any().injector.provideProductsContentUseCase()
) : StrongViewModel() {

    val progress = MutableLiveData<Boolean>()
    val currentProduct = MutableLiveData<CardTypeEntity>()

    /**
     * Replaced in updateBehavior once the product is known. Until then it holds the plain card
     * implementation.
     */
    var behavior: AddCardRowBehavior = AddCardRowBehaviorImpl()
    var installmentBehavior: AddCardRowBehavior = AddInstallmentRowBehaviorImpl()
    var cardbehavior: AddCardRowBehavior = AddCardRowBehaviorImpl()
    val rows = MutableLiveData<List<AddCardItemDvo>>()
    /**
     * Filled by the subscription in init. If openCardForm runs before the first emission, the list
     * is empty. For a junior product, all on an empty list is true, so the open-card popup is
     * shown.
     */
    val cards = mutableListOf<CardEntity>()

    init {
        getProduct()
        accountsUseCase.observe()
            .filterOutOptional()
            .map { it.cardEntities }
            .scheduleOnDb()
            .doOnNext {
                cards.clear()
                cards.addAll(it)
            }
            .bindSubscribe(tag = "observeProducts")
    }

    private fun getProduct() {
        progress.value = true
        ordersUseCase.observeCardsProducts()
            .map { list ->
                val product = list.firstOrNull { it.system == launcher.cardSystem }
                    ?.cards
                    ?.sortedBy { !it.hasInstallment }
                    ?.firstOrNull { it.productCode == launcher.cardProductCode }
                return@map product.optional()
            }
            .filterOutOptional()
            .take(1)
            .doOnNext {
                // Must run before observeRows, which reads behavior.
                updateBehavior(it)
                observeRows(it)
                currentProduct.value = it
                progress.value = false
            }
            .bindSubscribe(tag = "getProduct")
    }

    private fun updateBehavior(card: CardTypeEntity) {
        behavior = if (card.hasInstallment) installmentBehavior else cardbehavior
    }

    private fun observeRows(card: CardTypeEntity) {
        behavior
            .observeRows(card)
            .scheduleOnDb()
            .doOnNext { rows.value = it }
            .bindSubscribe(tag = "observeRows")
    }

    fun requestCallBack() {
        progress.value = true
        ordersUseCase
            .requestCall(currentProduct.value?.productCode ?: "")
            .scheduleOnApi()
            .doOnSuccess { }
            .doFinally { progress.value = false }
            .bindSubscribe()
    }

    fun openBranches() {
        router.navigateTo(Screens.bankNear())
    }

    fun openCardForm() {
        // Does nothing until getProduct has published a product.
        val card = currentProduct.value ?: return

        if (!card.junior) {
            openCardFormDetails()
        } else {
            // A junior card needs an own card; if there are only junior cards, offer to open one first.
            if (cards.all { it.isJunior }) {
                showOpenCardPopup()
            } else {
                val juniorCards = cards.filter { it.isJunior }

                // No more than five junior cards can be ordered.
                if (juniorCards.size >= 5) {
                    showCantOverFiveJuniorPopup()
                } else {
                    // Prefer the account of a direct credit card,
                    // otherwise use the account of the first non-junior card.
                    val accountDb = cards
                        .firstOrNull { it.isDirectCredit }
                        ?.account ?: cards
                        .first { !it.isJunior }
                        .account

                    openCardFormDetails(accountDb)
                }
            }
        }
    }

    /**
     * For non-junior cards no account is passed, so the launcher carries an empty string. A null
     * account also becomes empty through orEmpty.
     */
    private fun openCardFormDetails(accountDb: String? = "") {
        val data = currentProduct.value ?: return
        withActivity {
            it.startNewActivity(AddCardFormActivity::class) {
                putExtra(
                    "card_type_entity",
                    AddCardDetailsLauncher(
                        launcher.cardSystem,
                        launcher.cardProductCode,
                        data.junior,
                        data.currency,
                        accountDb.orEmpty()
                    )
                )
            }
        }
    }

    private fun showOpenCardPopup() {
        withActivity {
            DefaultPopup.showConfirmationPopup(
                it,
                Localizer.getString(R.string.junior_card_open_self_title),
                Localizer.getString(R.string.junior_order_card_error),
                Localizer.getString(R.string.junior_card_open_self_positive),
                Localizer.getString(R.string.shared_cancel),
                OPEN_CARD_REQUEST_CODE
            )
        }
    }

    private fun showCantOverFiveJuniorPopup() {
        withActivity {
            DefaultPopup.showInformationPopup(
                it,
                Localizer.getString(R.string.shared_error),
                Localizer.getString(R.string.junior_order_limit_error),
                OVER_FIVE_JUNIOR_REQUEST_CODE
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a positive answer to the open-card confirmation popup closes this screen. The limit
        // popup's result is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == OPEN_CARD_REQUEST_CODE) {
            withActivity { it.onBackPressed() }
        }
    }

    companion object {
        /**
         * Request codes are handed to the popups so that onActivityResult can tell their results
         * apart.
         */
        private const val OVER_FIVE_JUNIOR_REQUEST_CODE = 1283
        private const val OPEN_CARD_REQUEST_CODE = 1284
    }

    /**
     * Supplies the launcher and the injected orders use case. The products use case falls back to
     * the constructor default.
     */
    class Factory(private val launcher: AddCardDetailsLauncher) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return AddCardDetailsViewModel(launcher, injector.provideOrdersUseCase()) as T
        }
    }
}
