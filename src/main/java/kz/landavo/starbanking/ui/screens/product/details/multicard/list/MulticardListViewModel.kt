/*
 * Loads the accounts a multicard can be linked to or unlinked from, and carries out the chosen
 * operation after the user confirms it. On start, the view model asks the multicard use case which
 * account numbers are eligible. It then takes the first present products snapshot, keeps only the
 * matching accounts and publishes them through accounts. A click opens a transfer confirmation
 * popup; confirming runs cardLinkAcc, which calls the use case, re-requests products and shows the
 * returned text in an alert. Errors from that call send the user to an error screen worded for the
 * operation type.
 */
package kz.landavo.starbanking.ui.screens.product.details.multicard.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitFirst
import kz.landavo.starbanking.R
import kz.landavo.starbanking.Screens
import kz.landavo.starbanking.coreui.ext.setSafeValue
import kz.landavo.starbanking.coreui.ext.showAlert
import kz.landavo.starbanking.coreui.vm.BaseViewModel
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.domain.useCase.MulticardUseCase
import kz.landavo.starbanking.injector.getInjector
import kz.landavo.starbanking.ui.screens.product.details.multicard.confirmation.MulticardOpenAccConfirmationBehavior
import kz.landavo.starbanking.ui.screens.product.details.multicard.error.MulticardErrorLauncher
import kz.landavo.starbanking.ui.screens.products.ProductDvoMapper
import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem
import kz.landavo.starbanking.ui.screens.products.adapter.HomeItemDvo
import kz.landavo.starbanking.ui.screens.transfers.confirmation.TransferConfirmPopup
import kz.landavo.starbanking.usecases.products.ProductsContentUseCase
import kz.landavo.starbanking.usecases.transfers.MakeTransferUseCase
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.localizer.Localizer

class MulticardListViewModel(
        private val launcher: MulticardListLauncher,
        private val multicardUseCase: MulticardUseCase,
        private val productsContentUseCase: ProductsContentUseCase,
        private val productDvoMapper: ProductDvoMapper,
        private val makeTransferUseCase: MakeTransferUseCase


): BaseViewModel() {

    /**
     * Set once from the init block with mapped account items, each copied with multicard = true so
     * the list renders them as multicard accounts.
     */
    val accounts = MutableLiveData<List<HomeItemDvo>>()

    init {
        launch(true) {
            // getAccLinkUnlink yields the account numbers allowed for this card account and
            // operation name; the products snapshot below is filtered down to just those numbers.
            accounts.setSafeValue(
                    multicardUseCase.getAccLinkUnlink(launcher.cardAccId, launcher.operType.name).let { allAccountsNumbers ->

                        productsContentUseCase.observe()
                                .filterOutOptional()
                                .awaitFirst()
                                .let {


                                    // For LINK the candidates are the standalone accounts. Every
                                    // other type uses the accounts already attached to cards,
                                    // flattened over all cards and de-duplicated by account
                                    // number. For example, cards holding [x, y] and [y, z] give x,
                                    // y, z.
                                    if(launcher.operType == MulticardListLauncher.OperType.LINK) {
                                        it.accountEntities
                                    } else {
                                        it.cardEntities
                                                .flatMap { it.multiaccs }
                                                .distinctBy { multiaccCardEntity -> multiaccCardEntity.account }

                                    }.filter { allAccountsNumbers.contains(it.account) }
                                }.let { currentAccounts ->
                                    productDvoMapper.mapToAccountDvo(currentAccounts).map { it.copy(multicard = true) }
                                }
                    }
            )
        }
    }

    /**
     * Items that are not HomeItemDvo are ignored, so non-account rows do nothing on click.
     */
    fun onProductClick(item: ProductsAdapterItem) {
        (item as? HomeItemDvo)?.let { productDvo ->

            val transferConfirmationBehavior =
                    MulticardOpenAccConfirmationBehavior(
                            null,
                            productDvo.account,
                            productDvo.currency
                    )

            // A confirmation session is created first, and the link call runs only from the
            // popup's confirm callback, never directly on click.
            launch {
                makeTransferUseCase.createConfirmationSession(
                        transferConfirmationBehavior
                ).await().let {

                    withActivity {
                        TransferConfirmPopup.start(it) {
                            cardLinkAcc(productDvo)
                        }
                    }
                }
            }

        }

    }


    internal fun cardLinkAcc(item: HomeItemDvo) {

        // LINK and UNLINK failures open an error screen with an operation-specific string; any
        // other operation type falls back to the generic handleError.
        launch(true, onError = {

            if (launcher.operType == MulticardListLauncher.OperType.UNLINK){
                router.navigateTo(Screens.MulticardError(
                        MulticardErrorLauncher(
                                Localizer.getString(R.string.multicard_unlink_false))))
            } else if (launcher.operType == MulticardListLauncher.OperType.LINK) {

                router.navigateTo(Screens.MulticardError(
                        MulticardErrorLauncher(
                                Localizer.getString(R.string.multicard_link_false))))

            }else{
                handleError(it)
            }
        }){
            // The use case's returned text becomes the alert message, shown only after products
            // have been re-requested so later screens see the changed links.
            multicardUseCase.cardLinkAcc(
                    launcher.cardAccId,
                    launcher.operType.name,
                    item.account,
                    item.currency
            ).let { text ->

                productsContentUseCase.requestProducts().await().let {

                    withActivity {

                        // The alert is not cancelable, so the only way out is the positive button,
                        // which replaces the navigation stack with the main screen.
                        it.showAlert(message = text, positiveCallback = {
                            router.newRootScreen(Screens.Main())
                        }, cancelable = false)
                    }
                }
          }
       }
    }

    /**
     * Builds the view model from the launcher plus injector-provided dependencies; the unchecked
     * cast assumes the requested class is MulticardListViewModel.
     */
    class Factory(private val launcher: MulticardListLauncher): ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
                MulticardListViewModel(
                        launcher,
                        getInjector().domainComponent.multicardUseCase,
                        Any().injector.provideProductsContentUseCase(),
                        Any().injector.provideHomeDvoMapper(),
                        Any().injector.makeTransferUseCase

                ) as T
    }

}
