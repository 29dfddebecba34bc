/*
 * Drives the installment repayment screen: it watches the products content for the card whose id
 * matches launcher.productId, then switches to that card's accounts info and maps the first entry
 * together with the card into a RepayInstallmentDvo. Each emission fills three LiveData values the
 * view reads: the repayment details, the account item with its amounts, and whether grace is
 * available. The click handlers then rebuild the account item from those stored values, so they
 * depend on the stream having emitted at least once.
 */
package kz.landavo.starbanking.ui.screens.product.actions.installment

import androidx.lifecycle.MutableLiveData

import kz.landavo.starbanking.R
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.product.actions.installment.deatils.RepayInstallmentDetailsBottomSheet
import kz.landavo.starbanking.ui.screens.product.actions.installment.deatils.RepayInstallmentDetailsLauncher
import kz.landavo.starbanking.ui.screens.product.details.limits.info.InfoBottomSheet
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.AccountItemDvoMapper
import kz.landavo.starbanking.usecases.products.AccountsInfoUseCase
import kz.landavo.starbanking.usecases.products.ProductsContentUseCase
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.starbanking.utils.optional
import kz.landavo.starbanking.utils.extension.filterOutOptional

class RepayInstallmentViewModel(
        val launcher: RepayInstallmentLauncher,
        private val accountsInfoUseCase: AccountsInfoUseCase = Any().injector.accountsInfoUseCase,
        private val productsContentUseCase: ProductsContentUseCase = Any().injector.provideProductsContentUseCase(),
        private val mapper: RepayInstallmentMapper = RepayInstallmentMapper(),
        private val accountsMapper: AccountItemDvoMapper = Any().injector.provideAccountItemDvoMapper()
) : StrongViewModel() {

    val repayInstallmentDvo = MutableLiveData<RepayInstallmentDvo>()
    val accountCrItemDvo = MutableLiveData<RepayInstallmentAccountCr>()
    val graceAvailable = MutableLiveData<Boolean>()

    init {
        observeInstallmentDvos()
    }

    private fun observeInstallmentDvos() {
        // switchMap drops the accounts subscription of a previous card when the card emits again,
        // and empty accounts lists are filtered out so firstOrNull below finds an entry before the
        // !! is applied.
        productsContentUseCase.observe().filterOutOptional().map { productsContent ->
            productsContent.cardEntities.firstOrNull { it.id == launcher.productId }.optional()
        }.filterOutOptional().switchMap { card ->
            accountsInfoUseCase.observeAccountsInfo(listOf(launcher.productId)).filter { it.isNotEmpty() }.map { detailsInfo ->
                detailsInfo.firstOrNull() to card
            }
        }.map { (debtInfo, card) ->
            mapper.mapDebtInfoToDvo(debtInfo!!, card) to card
        }.scheduleOnDb().doOnNext { (debtInfo, card) ->
            accountCrItemDvo.value = RepayInstallmentAccountCr(accountsMapper.mapCard(card),
                    debtInfo.totalMinAmount, debtInfo.graceAmount)
            repayInstallmentDvo.value = debtInfo
            graceAvailable.value = debtInfo.graceAvailable
        }.bindSubscribe(tag = "repayInstallment")
    }

    /**
     * Rebuilds the account item from the stored account and amounts without the extra last
     * argument that onPrefPaymentClick passes; both handlers need the first emission to have
     * filled both LiveData values, since they read them with !!.
     */
    fun onMinPaymentClick() {
        accountCrItemDvo.value = RepayInstallmentAccountCr(accountCrItemDvo.value!!.account,
                repayInstallmentDvo.value!!.totalMinAmount, repayInstallmentDvo.value!!.graceAmount)
    }

    /**
     * Same as onMinPaymentClick but passes 1 as the extra last argument.
     */
    fun onPrefPaymentClick() {
        accountCrItemDvo.value = RepayInstallmentAccountCr(accountCrItemDvo.value!!.account,
                repayInstallmentDvo.value!!.totalMinAmount, repayInstallmentDvo.value!!.graceAmount, 1)
    }

    fun onMinPaymentInfoClick() = withActivity {
        RepayInstallmentDetailsBottomSheet.show(it, RepayInstallmentDetailsLauncher(launcher.productId))
    }

    fun onPrefPaymentInfoClick() = withActivity {
        InfoBottomSheet.show(it, InfoBottomSheet.InfoLauncher(Localizer.getString(R.string.kartakarta_grace_payment_sum),
                Localizer.getString(R.string.kartakarta_pref_payment_info)))
    }
}
