/*
 * Builds the product visibility settings list and applies visibility changes made with each
 * product's switch. The init block subscribes to the product content stream, groups the entities
 * into headed sections and publishes them through products, then starts a network refresh whose
 * state is shown through progress. A switch change stores the item in lastHomeItemDvo. Turning a
 * product off first asks for confirmation in a popup whose answer arrives in onActivityResult,
 * while turning one on is applied at once. Applying depends on the item: the EPV button flips a
 * local flag and refetches, safes and other products use different remote calls, and the access
 * level is saved locally after success.
 */
package kz.landavo.starbanking.ui.screens.products.settings

import android.app.Activity
import android.content.Intent
import android.text.style.RelativeSizeSpan

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import kz.landavo.starbanking.FeatureToggle
import kz.landavo.starbanking.R
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.repository.local.LocalRepository
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.dvo.accounts.HeaderAdapterItemDvo
import kz.landavo.starbanking.ui.misc.Truss
import kz.landavo.starbanking.ui.screens.popups.DefaultPopup
import kz.landavo.starbanking.ui.screens.products.ProductDvoMapper
import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem
import kz.landavo.starbanking.ui.screens.products.adapter.HomeItemDvo
import kz.landavo.starbanking.usecase.products.actions.ProductActionsUseCase
import kz.landavo.starbanking.usecases.products.ProductsContentUseCase
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.localizer.Localizer

class ProductVisibilitiesViewModel(
    private val productsContentUseCase: ProductsContentUseCase,
    private val productActionsUseCase: ProductActionsUseCase,
    private val productDvoMapper: ProductDvoMapper,
    private val localRepository: LocalRepository
) : StrongViewModel() {

    companion object {
        /**
         * The explanatory text in the popup is drawn at 0.9 of the normal size, so it is 90% as
         * large as the quoted product title above it.
         */
        private const val POPUP_MESSAGE_SIZE_PERCENT = 0.9f
        /**
         * Passed to the popup and checked in onActivityResult, so only a confirmation from this
         * popup leads to hiding.
         */
        private const val HIDE_PRODUCT_POPUP_CODE_REQUEST = 5000
    }

    /**
     * Set by sectionSwitchChanged before any other method reads it; if onActivityResult or an
     * update method ran before the first switch change, reading this lateinit field would throw.
     */
    private lateinit var lastHomeItemDvo: HomeItemDvo

    val products = MutableLiveData<List<ProductsAdapterItem>>()
    val progress = MutableLiveData<Boolean>()
    /**
     * Emits an item whose switch was reverted, so the view can redraw only that row.
     */
    val updateHomeItemDvo = MutableLiveData<HomeItemDvo>()

    init {
        // Each emission rebuilds the whole list, so the view always gets a complete snapshot and
        // never a partial update.
        productsContentUseCase.observe()
            .scheduleOnDb()
            .filterOutOptional()
            .map {
                mutableListOf<ProductsAdapterItem>().apply {
                    if (it.cardEntities.isNotEmpty()) {
                        add(HeaderAdapterItemDvo(Localizer.getString(R.string.products_cards)))
                        // Junior cards are left out of this list.
                        it.cardEntities.filter { entity -> !entity.isJunior }.map { item ->
                            productDvoMapper.mapToCardDvo(item, null, true)
                        }.also { homeDvos ->
                            addAll(homeDvos)
                        }
                    }
                    // Unlike the other sections, this header is always added, because the EPV
                    // button can appear under it even when there are no accounts.
                    add(HeaderAdapterItemDvo(Localizer.getString(R.string.products_current_accounts)))

                    // Offer the "open EPV account" button when no EPV account exists yet
                    if (it.accountEntities.find { entity -> entity.isEpv } == null) {
                        add(productDvoMapper.createEpvAccountBtn())
                    }

                    if (it.accountEntities.isNotEmpty()) {
                        productDvoMapper.mapToAccountDvo(it.accountEntities).also { homeDvos ->
                            addAll(homeDvos)
                        }
                    }
                    if (it.depositEntities.isNotEmpty()) {
                        add(HeaderAdapterItemDvo(Localizer.getString(R.string.products_deposits)))
                        productDvoMapper.mapToDepositDvo(it.depositEntities).also { homeDvos ->
                            addAll(homeDvos)
                        }
                    }
                    if (it.creditEntities.isNotEmpty()) {
                        add(HeaderAdapterItemDvo(Localizer.getString(R.string.products_loans)))
                        productDvoMapper.mapToCreditDvo(it.creditEntities).also { homeDvos ->
                            addAll(homeDvos)
                        }
                    }
                    if (it.safeEntities.isNotEmpty()) {
                        add(HeaderAdapterItemDvo(Localizer.getString(R.string.products_safe)))
                        productDvoMapper.mapToSafeDvo(it.safeEntities).also { homeDvos ->
                            addAll(homeDvos)
                        }
                    }
                    // The metal and broker sections need both entities and an enabled feature
                    // toggle; if either is missing, the header and the items are both left out.
                    if (it.metalEntities.isNotEmpty() && FeatureToggle.metal.isEnable) {
                        add(HeaderAdapterItemDvo(Localizer.getString(R.string.met_logo)))
                        productDvoMapper.mapToMetalDvo(it.metalEntities).also { homeDvos ->
                            addAll(homeDvos)
                        }
                    }
                    if (it.brokerEntities.isNotEmpty() && FeatureToggle.bccInvest.isEnable) {
                        add(HeaderAdapterItemDvo(Localizer.getString(R.string.products_brokers)))
                        productDvoMapper.mapToBrokerDvo(it.brokerEntities).also { homeDvos ->
                            addAll(homeDvos)
                        }
                    }
                }
            }
            .doOnNext {

                products.value = it

            }
            .bindSubscribe(tag = "observe products")

        // Called after the subscription is set up, so refreshed data flows through the observer
        // above.
        fetchContent()
    }

    private fun fetchContent() {
        progress.value = true
        // The error handler is empty, so a failed refresh only clears progress and keeps the
        // current list.
        productsContentUseCase.requestProducts()
            .scheduleOnApi()
            .doFinally {
                progress.value = false
            }
            .subscribe({}, {

            })
    }

    /**
     * The view has already written the new switch state into the item, so isVisible == false means
     * the user has just turned the product off.
     */
    fun sectionSwitchChanged(homeItemDvo: HomeItemDvo) {
        lastHomeItemDvo = homeItemDvo
        if (!homeItemDvo.isVisible) {
            showInfoPopup()
        } else {
            setProductVisibility()
        }
    }

    private fun showInfoPopup() {
        withActivity {
            DefaultPopup.showConfirmationPopup(
                activity = it,
                title = Localizer.getString(R.string.product_settings_popup_title),
                message = Truss()
                    .append("«").append(lastHomeItemDvo.title).append("»")
                    .append("\n")
                    .pushSpan(RelativeSizeSpan(POPUP_MESSAGE_SIZE_PERCENT))
                    .append(Localizer.getString(R.string.product_settings_message))
                    .popSpan()
                    .build(),
                positive = Localizer.getString(R.string.products_hide_all),
                negative = Localizer.getString(R.string.shared_cancel),
                request = HIDE_PRODUCT_POPUP_CODE_REQUEST
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any cancel reverts the switch, whatever its request code. For example, isVisible false
        // becomes true again and the item is posted back to the view.
        if (Activity.RESULT_OK == resultCode && requestCode == HIDE_PRODUCT_POPUP_CODE_REQUEST) {
            setProductVisibility()
        } else if (Activity.RESULT_CANCELED == resultCode) {
            // Hiding was cancelled: revert the switch
            lastHomeItemDvo.isVisible = !lastHomeItemDvo.isVisible
            updateHomeItemDvo.value = lastHomeItemDvo
        }
    }

    private fun setProductVisibility() {
        // On the EPV path, fetchContent sets progress again and clears it when the refresh ends.
        // The other paths clear it in doFinally, whether the call succeeds or fails.
        progress.value = true
        // The EPV button is recognised by this product code and not by an id, so it never reaches
        // the remote calls.
        if (lastHomeItemDvo.productCode == "epvBtn") {
            updateOpenEpvVisibility()
        } else {
            // The id is given to the use case before the branch, because the calls that follow
            // receive no id.
            productActionsUseCase.setProductId(lastHomeItemDvo.id)
            if (lastHomeItemDvo.typeProductsAdapterItem == ProductsAdapterItem.SAFES_ITEM) {
                updateSafeVisibility()
            } else {
                updateProductVisibility()
            }
        }
    }

    private fun updateOpenEpvVisibility() {
        // Flips the stored flag instead of reading the item's isVisible, then refetches so the
        // rebuilt list shows the change.
        localRepository.isOpenEpvVisible = !localRepository.isOpenEpvVisible
        fetchContent()
    }

    private fun updateProductVisibility() {
        // Sends the item's accessLevel, and the local copy is only updated once the server accepts
        // it.
        productActionsUseCase.changeAccess(lastHomeItemDvo.accessLevel)
            .scheduleOnApi()
            .doOnSuccess {
                updateProductLocally()
            }
            .doFinally {
                progress.value = false
            }
            .subscribe({}, onErrorStub)
    }

    private fun updateSafeVisibility() {
        // Safes are changed through a visibility flag and not through an access level.
        productActionsUseCase.visibleMain(lastHomeItemDvo.isVisible)
            .scheduleOnApi()
            .doOnSuccess {
                updateProductLocally()
            }
            .doFinally {
                progress.value = false
            }
            .subscribe({}, onErrorStub)
    }

    /**
     * Its own subscription is not tied to progress, which may already be false when this write
     * ends. Errors go to onErrorStub.
     */
    private fun updateProductLocally() {
        productsContentUseCase.setAccessLevel(lastHomeItemDvo).scheduleOnApi()
            .subscribe({}, onErrorStub)
    }

    /**
     * Gets every dependency from injector when create is called; the unchecked cast assumes the
     * requested class is this ViewModel.
     */
    class Factory() : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val productsContentUseCase = injector.provideProductsContentUseCase()
            val productActionsUseCase = injector.provideProductActionsUseCase()
            val mapper = injector.provideHomeDvoMapper()
            val repository = injector.provideLocalRepository()
            return ProductVisibilitiesViewModel(productsContentUseCase, productActionsUseCase, mapper, repository) as T
        }
    }
}
