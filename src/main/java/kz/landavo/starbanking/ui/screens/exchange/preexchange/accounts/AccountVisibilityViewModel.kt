/*
 * Shows the user's products with visibility switches and sends each change to the server. The
 * behavior supplies the list and the validation flag, while the products use case is watched so
 * validation is recomputed on every emission. Turning a switch off opens a confirmation popup, and
 * the answer comes back through onActivityResult. lastHomeItemDvo links that callback to the
 * switch that opened the popup. Showing a product again, or a confirmed hide, calls changeAccess
 * and then stores the access level locally.
 */
package kz.landavo.starbanking.ui.screens.exchange.preexchange.accounts

import android.app.Activity
import android.content.Intent
import android.text.style.RelativeSizeSpan
import androidx.lifecycle.MutableLiveData
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.ProductsEntity
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.misc.Truss
import kz.landavo.starbanking.ui.screens.popups.DefaultPopup
import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem
import kz.landavo.starbanking.ui.screens.products.adapter.HomeItemDvo
import kz.landavo.starbanking.usecase.products.actions.ProductActionsUseCase
import kz.landavo.starbanking.usecases.products.ProductsContentUseCase
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.localizer.Localizer

/**
 * Only behavior has to be passed in; both use cases default to instances from the injector.
 */
class AccountVisibilityViewModel(
        private val behavior: AccountVisibilityBehavior,
        private val accountsUseCase: ProductsContentUseCase = Any().injector.provideProductsContentUseCase(),
        private val productActionsUseCase: ProductActionsUseCase = Any().injector.provideProductActionsUseCase()
) : StrongViewModel() {
    companion object {
        /**
         * Message text is drawn at 90% of the size of the title line above it.
         */
        private const val POPUP_MESSAGE_SIZE_PERCENT = 0.9f
        /**
         * onActivityResult uses this code to tell the hide confirmation apart from other results.
         */
        private const val HIDE_PRODUCT_POPUP_CODE_REQUEST = 5000
    }

    val products = MutableLiveData<List<ProductsAdapterItem>>()
    val progress = MutableLiveData<Boolean>()
    val updateHomeItemDvo = MutableLiveData<HomeItemDvo>()
    val validation = MutableLiveData<Boolean>()

    /**
     * Holds the item from the latest switch change, so the popup result knows which product it
     * applies to; each new switch change replaces it.
     */
    private var lastHomeItemDvo: HomeItemDvo? = null

    init {
        // The spinner stays on until the behavior emits its first product list.
        progress.value = true
        behavior.observeProducts()
                .scheduleOnDb()
                .doOnNext {
                    progress.value = false
                    products.value = it
                }
                .bindSubscribe(tag = "observe products")
        // Every products emission is checked again, so Next is lit only while the behavior allows it.
        accountsUseCase.observe()
                .filterOutOptional()
                .scheduleOnDb()
                .doOnNext { isValid(it) }
                .bindSubscribe(tag = "observe validation")
    }

    /**
     * Validation is worked out per entity and posted to validation for the view to read.
     */
    private fun isValid(entity: ProductsEntity) {
        behavior.getValidation(entity)
                .scheduleOnApi()
                .doOnSuccess { validation.value = it }
                .bindSubscribe(tag = "getValidation")
    }

    fun sectionSwitchChanged(homeItemDvo: HomeItemDvo) {
        lastHomeItemDvo = homeItemDvo
        // isVisible already holds the switch's new state, so false means the user is hiding the
        // product and must confirm first.
        if (!homeItemDvo.isVisible) {
            showInfoPopup(homeItemDvo.title)
        } else {
            setProductVisibility(homeItemDvo)
        }
    }

    private fun showInfoPopup(title: String) = withActivity {
        // Message is the product title in guillemets on its own line, followed by the explanation
        // text at reduced size.
        val msg = Truss()
                .append("\u00ab")
                .append(title)
                .append("\u00bb")
                .append("\n")
                .pushSpan(RelativeSizeSpan(POPUP_MESSAGE_SIZE_PERCENT))
                .append(Localizer.getString(R.string.product_settings_message))
                .popSpan()
                .build()
        DefaultPopup.showConfirmationPopup(
                it,
                Localizer.getString(R.string.product_settings_popup_title),
                msg,
                Localizer.getString(R.string.products_hide_all),
                Localizer.getString(R.string.shared_cancel),
                HIDE_PRODUCT_POPUP_CODE_REQUEST)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // With no tracked item, every result is ignored, whatever its request code.
        val homeItemDvo = lastHomeItemDvo ?: return
        if (requestCode != HIDE_PRODUCT_POPUP_CODE_REQUEST) return
        // Hiding confirmed is applied; cancelled, the switch is turned back on.
        if (resultCode == Activity.RESULT_OK) {
            setProductVisibility(homeItemDvo)
        } else {
            // The popup opens only when isVisible is false, so flipping it here sets it back to
            // true; posting the item lets the view redraw the switch.
            homeItemDvo.isVisible = !homeItemDvo.isVisible
            updateHomeItemDvo.value = homeItemDvo
        }
    }

    private fun setProductVisibility(homeItemDvo: HomeItemDvo) {
        // doFinally clears the spinner after both success and error.
        progress.value = true
        // The product id is set on the use case before changeAccess, so the request targets this
        // product.
        productActionsUseCase.setProductId(homeItemDvo.id)
        productActionsUseCase.changeAccess(homeItemDvo.accessLevel)
                .scheduleOnApi()
                .doOnSuccess { updateProductLocally(homeItemDvo) }
                .doFinally { progress.value = false }
                .bindSubscribe()
    }

    /**
     * Runs only after the server accepted the change, so local data does not change when the
     * request fails.
     */
    private fun updateProductLocally(homeItemDvo: HomeItemDvo) {
        accountsUseCase.setAccessLevel(homeItemDvo)
                .scheduleOnApi()
                .bindSubscribe()
    }
}
