/*
 * Holds the state of the card-issue form and starts SMS confirmation of the request. On creation
 * it subscribes to the card product catalogue and publishes the product that matches the
 * launcher's card system and product code. It also seeds the currency and account-picker behaviour
 * from that product's first currency. Account and branch picks are stored as the user makes them,
 * and openCard packs them into an SMS behaviour shown in a verifier fragment.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_card.form

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kz.landavo.starbanking.data.model.entity.products.CardTypeEntity
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.add_product.add_card.details.AddCardDetailsLauncher
import kz.landavo.starbanking.ui.screens.add_product.behaviors.AddProductsAccountBehavior
import kz.landavo.starbanking.ui.screens.sms.SmsLauncher
import kz.landavo.starbanking.ui.screens.sms.SmsVerifierFragment
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerBehavior
import kz.landavo.starbanking.ui.widgets.pickers.branches.BankBranchDvo
import kz.landavo.starbanking.usecase.orders.OrdersUseCase
import kz.landavo.starbanking.usecases.payments.MakePaymentUseCase
import kz.landavo.starbanking.utils.optional
import kz.landavo.starbanking.utils.extension.addFragment
import kz.landavo.starbanking.utils.extension.def
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.extension.name

class AddCardFormViewModel(
  val launcher: AddCardDetailsLauncher,
  private val mOrdersUseCase: OrdersUseCase,
  val makePaymentUseCase: MakePaymentUseCase
) : StrongViewModel() {
  val progress = MutableLiveData<Boolean>()
  val currentProduct = MutableLiveData<CardTypeEntity>()
  val title = MutableLiveData<String>()
  val validation = MutableLiveData<Boolean>().def(false)
  var branchCode: String = ""
  val accountPickerBehavior = MutableLiveData<AccountsPickerBehavior>()
  val currency = MutableLiveData<String>()
  private var lastAccount: AccountItemDvo? = null

  init {
    // Emissions without the matching system or product code become empty optionals and are
    // filtered out. take(1) then ends the stream after the first match, so later catalogue updates
    // are ignored.
    bindSubscribe(
      mOrdersUseCase.observeCardsProducts()
        .map { it.firstOrNull { (it.system == launcher.cardSystem) }?.cards?.firstOrNull { it.productCode == launcher.cardProductCode }.optional() }
        .filterOutOptional()
        .take(1)
        .doOnNext {
          currentProduct.value = it
          // A product with no currencies leaves currency and accountPickerBehavior unset.
          if (it.currencies.isNotEmpty()) {
            updateCurrency(it.currencies[0])
          }
        }, tag = "getProduct"
    )
  }

  fun onChanceAccount(newAccount: AccountItemDvo) {
    lastAccount = newAccount
  }

  fun onBankBranchSelected(branchDvo: BankBranchDvo) {
    branchCode = branchDvo.code
  }

  /**
   * Sets the currency and replaces the picker behaviour with one built for the new currency.
   */
  fun updateCurrency(newCurrency: String) {
    currency.value = newCurrency
    accountPickerBehavior.value = AddProductsAccountBehavior(newCurrency)
  }

  fun openCard(pin: Boolean, codeWord: String) {
    invokeAction(VmAction {
      // Falls back to KZT when no currency was set and to an empty account string when none was
      // chosen. branchCode stays empty unless a branch was selected.
      val smsBehavior = AddCardSmsVerifiedBehavior(
        currency.value ?: "KZT",
        launcher.cardProductCode,
        branchCode, pin, codeWord, lastAccount?.fullAccount ?: "", "CARD_ISSUE"
      )
      val verifier = SmsVerifierFragment.newInstance(SmsLauncher(smsBehavior))
      // The verifier is added and pushed onto the back stack under its name.
      it.addFragment(verifier) { addToBackStack(verifier.name()) }
    })
  }


  /**
   * Builds the view model from the given launcher and use cases obtained from the injector.
   */
  class Factory(private val launcher: AddCardDetailsLauncher) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      return AddCardFormViewModel(
        launcher,
        injector.provideOrdersUseCase(),
        injector.makePaymentUseCase
      ) as T
    }
  }
}
