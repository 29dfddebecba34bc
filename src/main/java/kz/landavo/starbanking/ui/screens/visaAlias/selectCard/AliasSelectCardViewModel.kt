/*
 * Backs a screen where the user picks one of their cards to link to their phone-number alias. On
 * creation it subscribes to the products stream, maps its card entities into display items held in
 * list, and seeds phone from the stored login. Confirming a card can first resolve the phone to
 * its current receiving bank and ask the user to agree to a change. It then opens a confirmation
 * session and popup, and accepting the popup changes the alias, marks the card in the products
 * data and runs the behavior's result on the activity.
 */
package kz.landavo.starbanking.ui.screens.visaAlias.selectCard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ext.showAlert
import kz.landavo.starbanking.coreui.vm.BaseViewModel
import kz.landavo.starbanking.data.api.services.p2p.P2pCardRequest
import kz.landavo.starbanking.data.api.services.visaAlias.VisaAliasP2pService
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.domain.useCase.VisaAliasUseCase
import kz.landavo.starbanking.injector.getInjector
import kz.landavo.starbanking.repository.local.LocalRepository
import kz.landavo.starbanking.repository.remote.ServerError
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.screens.add_product.add_card.NewApplicationDvoMapper
import kz.landavo.starbanking.ui.screens.add_product.new_application.ApplicationCardDvo
import kz.landavo.starbanking.ui.screens.transfers.confirmation.TransferConfirmPopup
import kz.landavo.starbanking.ui.screens.transfers.result.TransferResultLauncher
import kz.landavo.starbanking.ui.screens.visaAlias.selectCard.behavior.LinkAliasConfirmationBehavior
import kz.landavo.starbanking.usecases.products.ProductsContentUseCase
import kz.landavo.starbanking.usecases.transfers.MakeP2pTransferUseCase
import kz.landavo.starbanking.usecases.transfers.MakeTransferUseCase
import kz.landavo.starbanking.utils.localizer.Localizer

class AliasSelectCardViewModel(
    private val launcher: AliasSelectCardLauncher,
    val productsContentUseCase: ProductsContentUseCase,
    val newApplicationDvoMapper: NewApplicationDvoMapper,
    private val localRepository: LocalRepository,
    val visaAliasUseCase: VisaAliasUseCase,
    private val makeTransferUseCase: MakeTransferUseCase,
    private val makeP2pTransferUseCase: MakeP2pTransferUseCase = Any().injector.makeP2pTransferUseCase
): BaseViewModel() {

    /**
     * Replaced as a whole on each products emission; it becomes empty when the content or its card
     * list is null.
     */
    val list = MutableStateFlow<List<ApplicationCardDvo>>(emptyList())
    val phone = MutableStateFlow("")

    init {
        productsContentUseCase.observe()
            .asFlow()
            .map { it.ifNull?.cardEntities ?: emptyList() }
            .map { it.map(newApplicationDvoMapper::mapToNewApplicationPopularCardDvo) }
            .onEach { list.value = it }
            .launchIn(viewModelScope)

        // Read once at creation; the lookup in onConfirmClicked prepends 7 to this value to form
        // the phone it sends.
        phone.value = localRepository.login
    }

    fun onConfirmClicked(item: ApplicationCardDvo) {
        // With alias resolution on, an alias-not-found error means no card is linked yet, so the
        // flow goes straight to confirm instead of reporting the error.
        launch(withProgress = true, onError = {
            if (isAliasNotFound(it)) confirm(item)
            else handleError(it)
        }) {
            // Behaviors without alias resolution skip the bank lookup and its alert entirely.
            if (!launcher.behavior.withAliasResolve()) {
                confirm(item)
                return@launch
            }
            val cardInfo = makeP2pTransferUseCase
                .cardInfo(P2pCardRequest("PHONE", phone = "7${phone.value}"))
                .await()

            // Progress is hidden before the alert so the spinner does not sit behind the dialog;
            // confirm manages its own launch.
            hideProgress()

            // The alert cannot be dismissed by tapping outside it, and only the positive button is
            // given a callback, so it is the only way on to confirm.
            withActivity { activity ->
                activity.showAlert(
                    message = "",
                    title = Localizer.getString(R.string.exchange_for_bcc_card, cardInfo.bank?.name ?: ""),
                    positive = Localizer.getString(R.string.change_card_ads),
                    negative = Localizer.getString(R.string.cancel_card_ads),
                    positiveCallback = { confirm(item) },
                    cancelable = false
                )
            }
        }
    }

    /**
     * Returns false when the behavior has no alias resolution, so in that mode every error goes to
     * handleError.
     */
    private fun isAliasNotFound(exception: Throwable): Boolean {
        return if (launcher.behavior.withAliasResolve()) {
            val errorCode = (exception as? ServerError)?.errorCode
            VisaAliasP2pService.isAliasNotFound(exception, errorCode)
        } else false
    }

    /**
     * Maps the item's display fields into the behavior: description as card name, subTitle as card
     * number, icon as payment system.
     */
    private fun confirm(item: ApplicationCardDvo) {
        val behavior = LinkAliasConfirmationBehavior(
            cardName = item.description,
            cardNumber = item.subTitle,
            cardPsys = item.icon
        )
        // Runs without a progress indicator and with the default error handling.
        launch {
            makeTransferUseCase
                    .createConfirmationSession(behavior)
                    .await()

            withActivity { activity ->
                TransferConfirmPopup.start(activity) {
                    // The steps are ordered so the result screen runs only after both the alias
                    // change and the local alias flag succeed; a null item.id throws here and
                    // reaches this launch's error handling.
                    launch(withProgress = true) {
                        visaAliasUseCase.cardChangeAlias(item.id!!)
                        productsContentUseCase.setAlias(item.id, true).await()
                        val result = behavior
                            .onTransferClicked(TransferResultLauncher())
                            .await()

                        // The cast fails unless the host activity is a StrongActivity.
                        result.invoke(activity as StrongActivity)
                    }
                }
            }
        }
    }

    /**
     * Builds the view model with the launcher passed in and every other dependency taken from the
     * injectors.
     */
    class Factory(
        private val launcher: AliasSelectCardLauncher
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val productsContentUseCase = injector.provideProductsContentUseCase()
            val newApplicationDvoMapper = injector.newApplicationDvoMapper
            val repository = Any().injector.provideLocalRepository()

            val visaAliasUseCase = this@Factory.getInjector().domainComponent.visaAliasUseCase
            val makeTransferUseCase = Any().injector.makeTransferUseCase
            // makeP2pTransferUseCase is left to its constructor default.
            return AliasSelectCardViewModel(
                launcher,
                productsContentUseCase,
                newApplicationDvoMapper,
                repository,
                visaAliasUseCase,
                makeTransferUseCase
            ) as T
        }
    }
}
