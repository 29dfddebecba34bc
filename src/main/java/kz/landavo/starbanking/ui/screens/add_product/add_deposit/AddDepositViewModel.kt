/*
 * Loads the deposit products that can be opened and exposes them to the list screen, together with
 * a loading flag. Loading starts as soon as the view model is constructed. The response's deposits
 * are mapped to display objects and the list is published on success. The flag is cleared whether
 * the call succeeds or fails. A tapped item opens the deposit calculator for that deposit's id.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_deposit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kz.landavo.starbanking.data.model.api.deposit.issue.AvailableDepositsResponse
import kz.landavo.starbanking.di.component.getInjector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.add_product.add_card.NewApplicationDvoMapper
import kz.landavo.starbanking.usecase.products.ProductsUseCase
import kz.landavo.starbanking.ui.screens.add_product.add_deposit.deposit_calculator.DepositCalculatorFragment
import kz.landavo.starbanking.ui.screens.add_product.add_deposit.deposit_calculator.DepositCalculatorLauncher
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.utils.extension.fadeAnimations
import kz.landavo.starbanking.utils.extension.nextFragment

class AddDepositViewModel(
        private val mProductsUseCase: ProductsUseCase,
        private val applicationDvoMapper: NewApplicationDvoMapper
) : StrongViewModel() {

    //Props
    val progress = MutableLiveData<Boolean>()
    val depositList = MutableLiveData<List<ApplicationDepositDvo>>()

    init {
        // Set before the request so the screen shows the spinner from the start; doFinally clears
        // it on success or error, while an error leaves depositList unset.
        progress.value = true
        mProductsUseCase.loadAvailableDeposits(hashMapOf())
            .map(AvailableDepositsResponse::getDeposits)
            .map { it.map(applicationDvoMapper::mapToDepositDvo) }
            .scheduleOnApi()
            .doOnSuccess(depositList::setValue)
            .doFinally { progress.value = false }
            .bindSubscribe(tag = "getDeposit")
    }

    //Actions
    fun onDepositItemClicked(dvo: ApplicationDepositDvo) = invokeAction(VmAction {
        val launcher = DepositCalculatorLauncher(dvo.id)
        it.nextFragment(DepositCalculatorFragment.newInstance(launcher)) { fadeAnimations() }
    })

    //Fabric
    class Factory : ViewModelProvider.Factory {
        // Builds an AddDepositViewModel from the injector whatever class is requested.
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val productsUseCase = getInjector().provideProductsUseCase()
            val applicationDvoMapper = getInjector().newApplicationDvoMapper
            return AddDepositViewModel(productsUseCase, applicationDvoMapper) as T
        }
    }
}
