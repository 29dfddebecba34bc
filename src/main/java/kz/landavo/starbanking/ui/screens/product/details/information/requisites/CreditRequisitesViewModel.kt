/*
 * Backs a credit product's requisites screen: on creation it loads the requisite rows through the
 * launcher's behavior and, separately, watches cached products for the card whose id matches the
 * launcher. That cached product supplies the account for the share action, which downloads bank
 * details as a file and opens it in a PDF screen while progress is shown. The get-requisites
 * action opens an SMS verification screen with REQ_WEB as its request code, and a matching
 * successful result in onActivityResult shows the returned URL in a bottom sheet.
 */
package kz.landavo.starbanking.ui.screens.product.details.information.requisites

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.io.File
import kz.landavo.starbanking.coreui.ext.safeValue
import kz.landavo.starbanking.coreui.vm.SingleLiveEvent
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.product.details.requisites.HintValueAdapterItem
import kz.landavo.starbanking.ui.screens.product.details.requisites.HintValueDvo
import kz.landavo.starbanking.ui.screens.product.details.requisites.WebViewBottomSheet
import kz.landavo.starbanking.ui.screens.product.details.requisites.behaviors.CardCardRequisitesBehavior
import kz.landavo.starbanking.ui.screens.product.details.requisites.virtual.VirtualRequisitesSmsBehavior
import kz.landavo.starbanking.ui.screens.products.ProductDvoMapper
import kz.landavo.starbanking.ui.screens.products.adapter.HomeItemDvo
import kz.landavo.starbanking.ui.screens.pdf.PdfFragment
import kz.landavo.starbanking.ui.screens.sms.SmsLauncher
import kz.landavo.starbanking.ui.screens.sms.SmsVerifierFragment
import kz.landavo.starbanking.usecases.products.ProductsContentUseCase
import kz.landavo.starbanking.utils.optional
import kz.landavo.starbanking.utils.extension.addFragment
import kz.landavo.starbanking.utils.extension.currentFragment
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.extension.name
import kz.landavo.starbanking.utils.extension.nextFragment
import kz.landavo.starbanking.utils.extension.px

class CreditRequisitesViewModel(
    val launcher: RequisitesLauncher
) : StrongViewModel() {

    /**
     * Rows for the list; createShareText also reads them and keeps only HintValueDvo rows.
     */
    val requisites: MutableLiveData<List<HintValueAdapterItem>> = MutableLiveData()

    private val productsContentUseCase: ProductsContentUseCase = injector.provideProductsContentUseCase()
    private val productDvoMapper: ProductDvoMapper = injector.provideHomeDvoMapper()

    val progress: SingleLiveEvent<Boolean> = SingleLiveEvent()

    /**
     * Both subscriptions start at construction and complete independently, so requisites and
     * product may arrive in either order.
     */
    init {
        launcher.behavior.getRequisites(launcher.productId, CardCardRequisitesBehavior())
                .scheduleOnApi()
                .doOnSuccess { requisites.value = it }
                .bindSubscribe(tag = "getRequisites")

        fetchProduct()
    }

    /**
     * Stays null until fetchProduct finds a card whose id equals launcher.productId; onShareClick
     * does nothing while it is null.
     */
    private var product: HomeItemDvo? = null

    private fun fetchProduct() {
        productsContentUseCase.observe()
                .filterOutOptional()
                .map {
                    // Every card entity is mapped before the search, and the first match is
                    // wrapped as optional, so the next filter drops emissions with no matching
                    // card.
                    it.cardEntities
                            .map { productDvoMapper.mapToCardDvo(it) }
                            .firstOrNull { it.id == launcher.productId }
                            .optional()
                }
                .filterOutOptional()
                .scheduleOnDb()
                .doOnNext { product = it }
                .bindSubscribe(tag = "fetchProduct")
    }

    //region Share Pdf
    fun onShareClick() {
        // With no product or no account, no request starts and progress is never shown.
        product?.account?.let {
            progress.safeValue = true
            // doFinally clears progress on both success and failure.
            productsContentUseCase.getBankDetails(it)
                    .scheduleOnApi()
                    .doOnSuccess { openPdf(it) }
                    .doFinally { progress.safeValue = false }
                    .bindSubscribe(tag = "onShareRequisitesClick")
        }
    }

    private fun openPdf(file: File) = withActivity {
        it.nextFragment(PdfFragment.newInstance(PdfFragment.Launcher("", true, file)))
    }

    /**
     * Emits one "hint: value" line per HintValueDvo row, e.g. hint "Bank" and value "X" give
     * "Bank: X\n"; an unset or empty list gives an empty string.
     */
    private fun createShareText(language: Int): String {
        return buildString {
            requisites.value?.forEach {
                if (it is HintValueDvo) {
                    append(it.hint)
                    append(": ")
                    append(it.value)
                    append("\n")
                }
            }
        }
    }
    //endregion

    //region Get requisites
    fun onGetReqClicked() {
        // The current fragment must exist when the action runs, or the non-null assertion throws.
        invokeAction(VmAction {
            val productId = launcher.productId.toString()
            val behavior = VirtualRequisitesSmsBehavior(productId)
            val fragment = SmsVerifierFragment.newInstance(SmsLauncher(behavior))
            // Targeting the current fragment with REQ_WEB lets the SMS screen's result be matched
            // in onActivityResult.
            fragment.setTargetFragment(it.currentFragment()!!, REQ_WEB)
            it.addFragment(fragment) {
                addToBackStack(fragment.name())
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes, cancelled results and missing data are ignored.
        if (REQ_WEB == requestCode && resultCode == Activity.RESULT_OK && data != null) {
            withActivity {
                // The URL extra is asserted non-null, so an OK result without it throws.
                val url = data.getStringExtra(VirtualRequisitesSmsBehavior.RESULT_URL)!!
                // 300 is converted through px with the activity and used as the sheet height.
                val height = 300.px(it)
                WebViewBottomSheet.newInstance(WebViewBottomSheet.Launcher(url, height))
                        .show(it.supportFragmentManager, "WebViewBottomSheet")
            }
        }
    }
    //endregion

    class Factory(val launcher: RequisitesLauncher) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Returns this view model for any requested modelClass through an unchecked cast.
            return CreditRequisitesViewModel(launcher) as T
        }
    }

    private companion object {
        /**
         * Request code shared by setTargetFragment and the check in onActivityResult.
         */
        val REQ_WEB = 12
    }
}
