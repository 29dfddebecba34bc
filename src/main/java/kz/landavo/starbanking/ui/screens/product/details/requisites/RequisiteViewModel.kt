/*
 * Resolves one product from the live products content stream by the launcher's product type and
 * id, then loads its requisites and product info through the launcher's behavior and publishes
 * them as LiveData for the requisites screen. The fields product and requisites are filled by
 * those streams and read later by the click handlers, so share, SMS and reference actions act on
 * whatever was last emitted. Sharing either routes multicurrency multicards to a bank chooser or
 * downloads a bank details file and opens it in a PDF screen. The edit and get-requisites actions
 * push fragments targeted with REQUEST_SMS, whose OK result reaches onActivityResult and opens a
 * web view bottom sheet.
 */
package kz.landavo.starbanking.ui.screens.product.details.requisites

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Observable
import io.reactivex.Single
import java.io.File
import kz.landavo.starbanking.FeatureToggle
import kz.landavo.starbanking.Screens
import kz.landavo.starbanking.coreui.ext.safeValue
import kz.landavo.starbanking.coreui.vm.SingleLiveEvent
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.add_product.add_request_reference.type.AddRequestReferenceTypeFragment
import kz.landavo.starbanking.ui.screens.add_product.add_request_reference.type.AddRequestReferenceTypeLauncher
import kz.landavo.starbanking.ui.screens.pdf.PdfFragment
import kz.landavo.starbanking.ui.screens.product.details.moneybox.information.MoneyboxDetailsFragment
import kz.landavo.starbanking.ui.screens.product.details.multicard.bankChoose.MulticardBankChooseLauncher
import kz.landavo.starbanking.ui.screens.product.details.requisites.virtual.VirtualRequisitesSmsBehavior
import kz.landavo.starbanking.ui.screens.products.ProductDvoMapper
import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem
import kz.landavo.starbanking.ui.screens.products.adapter.HomeItemDvo
import kz.landavo.starbanking.ui.screens.sms.SmsLauncher
import kz.landavo.starbanking.ui.screens.sms.SmsVerifierFragment
import kz.landavo.starbanking.usecases.products.ProductsContentUseCase
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.optional
import kz.landavo.starbanking.utils.extension.addFragment
import kz.landavo.starbanking.utils.extension.currentFragment
import kz.landavo.starbanking.utils.extension.fadeAnimations
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.extension.nextFragment
import kz.landavo.starbanking.utils.extension.px
import timber.log.Timber

/**
 * Reads productType, productId, showTitle and behavior from the launcher; the same launcher drives
 * product lookup, requisite loading and the references type.
 */
class RequisiteViewModel(
    val launcher: RequisitesLauncher,
    private val productsContentUseCase: ProductsContentUseCase,
    private val productDvoMapper: ProductDvoMapper
) : StrongViewModel() {

    /**
     * Latest matched product, reassigned on every stream emission and null before the first one.
     */
    private var product: HomeItemDvo? = null

    /**
     * True only for card products that are not multicards.
     */
    val showGetRequisites = MutableLiveData<Boolean>(false)
    val showShareJunior = MutableLiveData<Boolean>(false)
    /**
     * Combined list shown on screen: product info first, then requisites unless the product is a
     * moneybox.
     */
    val requisitesAndRequisiteInfo = MutableLiveData<List<HintValueAdapterItem>>()
    val showTitle = MutableLiveData<Boolean>()
    val referencesVisible = MutableLiveData<Boolean>()

    /**
     * Requisites alone, without product info, kept for building the share text.
     */
    private var requisites: List<HintValueAdapterItem> = ArrayList()

    /**
     * Set true while the bank details request runs and false when it ends.
     */
    val progress = SingleLiveEvent<Boolean>()

    /**
     * fetchProduct runs first, so an unsupported product type throws from observeProduct while the
     * view model is being built.
     */
    init {
        fetchProduct()
        showTitle.value = launcher.showTitle

        // Decided from the product type and the toggle alone, without waiting for the product; for
        // example DEPOSITS_ITEM with the toggle on gives true, METAL_ITEM always gives false.
        referencesVisible.safeValue = getReferencesResult() != null && FeatureToggle.debtAccountReference.isEnable
    }

    /**
     * Each emission of the products stream updates product and, when getIfNull() gives a value,
     * the button flags and a fresh requisites load; a null result leaves the LiveData values as
     * they were.
     */
    private fun fetchProduct() {
        observeProduct().scheduleOnDb()
            .doOnNext {
                product = it.getIfNull()
                it.getIfNull()?.let { homeItemDvo ->
                    showGetRequisites.value =
                        homeItemDvo.cardItem != null && !homeItemDvo.multicard

                    showShareJunior.value =
                        homeItemDvo.cardItem != null && homeItemDvo.cardItem!!.isJunior

                    // Every emission starts a new requisites subscription for the current product.
                    getRequisites(homeItemDvo)
                }
            }
            .bindSubscribe(bindName = "fetchProduct")
    }

    private fun getRequisites(homeItemDvo: HomeItemDvo) {
        // Zip emits once both singles succeed; the pair is built swapped, so first holds product
        // info and second holds requisites.
        Single.zip(launcher.behavior.getRequisites(
            homeItemDvo
        ), launcher.behavior.getProductInfo(
            homeItemDvo
        ) ) { requisites: List<HintValueAdapterItem>, additional: List<HintValueAdapterItem> ->
            Pair(additional,requisites)
        }
            .scheduleOnDb()
            .doOnSuccess {
                Timber.d("getRequisites ${it.first}")
                // For example, 3 info items and 5 requisites give 8 rows for an ordinary product
                // but only the 3 info rows for a moneybox.
                val list = arrayListOf<HintValueAdapterItem>().apply {
                    addAll(it.first)
                    // if products type moneybox show product info - requisites
                    if (homeItemDvo.moneybox == null) {
                        // if products not moneybox show requisites
                        addAll(it.second)
                    }
                }
                // Stored even for a moneybox, so its share text still lists the requisites that
                // are hidden on screen.
                requisites = it.second
                requisitesAndRequisiteInfo.value = list
            }
            .bindSubscribe(bindName = "getRequisites")
    }

    /**
     * Maps each content snapshot to the product whose id equals launcher.productId, or an empty
     * Optional when none matches; the type check runs when this is called, not per emission.
     */
    private fun observeProduct(): Observable<Optional<HomeItemDvo>> {
        // Every branch below starts from this shared stream of content snapshots.
        val observe = productsContentUseCase.observe().filterOutOptional()
        return when (launcher.productType) {
            // cards
            ProductsAdapterItem.CARD_ITEM -> observe
                .map { productsContentEntity ->
                    productsContentEntity.cardEntities.map { converter -> productDvoMapper.mapToCardDvo(converter) }
                }
                .map<Optional<HomeItemDvo>> { dvoList -> dvoList.firstOrNull { it.id == launcher.productId }.optional() }
            // accounts
            ProductsAdapterItem.ACCOUNT_ITEM -> observe
                .map { productsContentEntity ->
                    productDvoMapper.mapToAccountDvo(productsContentEntity.accountEntities).firstOrNull { it.id == launcher.productId }?.let { return@map it.optional() }

                    // Without a top-level account match, the child items nested under each card's
                    // expandableItem are searched, so a card-linked account is still found.
                    productsContentEntity.cardEntities.map { converter -> productDvoMapper.mapToCardDvo(converter) }
                        .flatMap { it.expandableItem?.items.orEmpty() } // Extract Child items from Card
                        .firstOrNull { it.id == launcher.productId }.optional()
                }
            // metals
            ProductsAdapterItem.METAL_ITEM -> observe
                .map { productsContentEntity ->
                    productDvoMapper.mapToMetalDvo(productsContentEntity.metalEntities)
                }
                .map<Optional<HomeItemDvo>> { dvoList -> dvoList.firstOrNull { it.id == launcher.productId }.optional() }
            // credits
            ProductsAdapterItem.CREDIT_ITEM -> observe
                .map { productsContentEntity ->
                    productDvoMapper.mapToCreditDvo(productsContentEntity.creditEntities)
                }
                .map<Optional<HomeItemDvo>> { dvoList -> dvoList.firstOrNull { it.id == launcher.productId }.optional() }
            // deposits
            ProductsAdapterItem.DEPOSITS_ITEM -> observe
                .map { productsContentEntity ->
                    productDvoMapper.mapToDepositDvo(productsContentEntity.depositEntities)
                }
                .map<Optional<HomeItemDvo>> { dvoList -> dvoList.firstOrNull { it.id == launcher.productId }.optional() }
            // goals
            ProductsAdapterItem.GOAL_ITEM -> observe
                .map { productsContentEntity ->
                    productDvoMapper.mapToDepositDvo(productsContentEntity.depositEntities)
                }
                .map<Optional<HomeItemDvo>> { dvoList -> dvoList.firstOrNull { it.id == launcher.productId }.optional() }
            // safes
            ProductsAdapterItem.SAFES_ITEM -> observe
                .map { productsContentEntity ->
                    productDvoMapper.mapToSafeDvo(productsContentEntity.safeEntities)
                }
                .map<Optional<HomeItemDvo>> { dvoList -> dvoList.firstOrNull { it.id == launcher.productId }.optional() }


            else -> throw IllegalArgumentException("Unsupported product type")
        }
    }

    /**
     * Starts a plain-text ACTION_SEND chooser whose text is the junior share text followed by a
     * store link.
     */
    fun onShareJuniorClick(language: Int) {
        withActivity {
            it.startActivity(Intent().setAction(Intent.ACTION_SEND)
                .putExtra(Intent.EXTRA_TEXT, getShareJuniorText(language) + "\nhttps://play.google.com/store/apps/details?id=kz.landavo.juniorbank")
                .setType("text/plain"))
        }
    }

    fun onShareRequisitesClick(language: Int) {
        // For example, a multicard in USD goes to the bank chooser, while a KZT multicard or any
        // other product takes the file path; a null product yields false.
        val multiCurrency = product?.multicard == true && product?.currency != "KZT"

        // Built before branching but used only by the multicard branch.
        val requisitesText = getShareRequisitesText()
        if (multiCurrency) {
            router.navigateTo(
                Screens.MulticardBankChoose(
                    MulticardBankChooseLauncher(
                        requisitesText,
                        product!!.currency
                    )
                )
            )
        } else {
            // With no product or no account nothing is requested and progress is not shown.
            product?.account?.let { account ->
                progress.safeValue = true
                // The request yields a File that is opened in the PDF screen; doFinally clears
                // progress after success or error alike.
                productsContentUseCase.getBankDetails(account)
                    .scheduleOnApi()
                    .doOnSuccess {
                        openPdf(it)
                    }
                    .doFinally {
                        progress.safeValue = false
                    }
                    .bindSubscribe(bindName = "onShareRequisitesClick")
            }

        }
    }

    private fun openPdf(file: File) {
        withActivity {
            // Pushes a PdfFragment for the downloaded file onto the activity's fragment stack.
            it.nextFragment(
                PdfFragment.newInstance(PdfFragment.Launcher("", true, file))
            )
        }
    }

    /**
     * Writes one "hint: value" line per HintValueDvo and skips other item types; items hint A
     * value 1 and hint B value 2 give "A: 1\nB: 2\n".
     */
    private fun getShareRequisitesText(): String {
        return buildString {
            requisites.forEachIndexed { index, hintValueAdapterItem ->
                if(hintValueAdapterItem is HintValueDvo) {
                    append("${hintValueAdapterItem.hint}: ${hintValueAdapterItem.value}\n")
                }
            }
        }
    }

    private fun getShareJuniorText(language: Int): String {
        return ""
    }

    /**
     * Takes the launcher from the caller and the use case and mapper from the injector; the
     * unchecked cast returns a RequisiteViewModel whatever class is requested.
     */
    class Factory(private val launcher: RequisitesLauncher) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return RequisiteViewModel(
                launcher = launcher,
                productsContentUseCase = injector.provideProductsContentUseCase(),
                productDvoMapper = injector.provideHomeDvoMapper()
            ) as T
        }
    }

    /**
     * Opens the moneybox details for launcher.productId above the current fragment and adds it to
     * the back stack.
     */
    fun onEditClicked() {
        invokeAction(VmAction { activity ->
            val subRequisites = MoneyboxDetailsFragment.newInstance(
                launcher.productId
            )
            // Needs a fragment on screen for currentFragment(); the result returns to it under
            // REQUEST_SMS.
            subRequisites.setTargetFragment(activity.currentFragment()!!, REQUEST_SMS)
            activity.addFragment(subRequisites) { addToBackStack(null) }
        })
    }

    /**
     * Starts SMS verification for virtual requisites of the loaded product id; an OK result with a
     * URL comes back through onActivityResult.
     */
    fun onGetReqClicked() {
        invokeAction(VmAction { activity ->
            val smsBehaviour = VirtualRequisitesSmsBehavior(product!!.id.toString())
            val subRequisites = SmsVerifierFragment.newInstance(SmsLauncher(smsBehaviour))
            subRequisites.setTargetFragment(activity.currentFragment()!!, REQUEST_SMS)
            activity.addFragment(subRequisites) { addToBackStack(null) }
        })
    }

    /**
     * Opens the reference request flow only when the product type maps to a reference type;
     * otherwise the action does nothing.
     */
    fun onReferencesClicked() {
        invokeAction(VmAction { activity ->
            getReferencesResult()?.let { type ->
                val referenceLauncher =
                    AddRequestReferenceTypeLauncher(product?.account.orEmpty(), type)
                activity.nextFragment(
                    AddRequestReferenceTypeFragment(referenceLauncher)
                ) {
                    fadeAnimations()
                }
            }

        })
    }

    /**
     * Accounts and cards request card references, deposits and goals request deposit references,
     * and every other type gets null, which also hides the references entry.
     */
    private fun getReferencesResult(): AddRequestReferenceTypeLauncher.Type? {
        return when(launcher.productType) {
            ProductsAdapterItem.ACCOUNT_ITEM,
            ProductsAdapterItem.CARD_ITEM -> AddRequestReferenceTypeLauncher.Type.card
            ProductsAdapterItem.DEPOSITS_ITEM,
            ProductsAdapterItem.GOAL_ITEM -> AddRequestReferenceTypeLauncher.Type.deposit
            else -> null
        }
    }

    /**
     * Acts only on REQUEST_SMS with RESULT_OK and non-null data; it reads the URL extra and shows
     * it in a bottom sheet sized from 300 through px for this activity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_SMS && resultCode == Activity.RESULT_OK && data != null) {
            withActivity { activity ->
                val url = data.getStringExtra(VirtualRequisitesSmsBehavior.RESULT_URL)!!
                WebViewBottomSheet.newInstance(
                    WebViewBottomSheet.Launcher(
                        url,
                        300.px(activity)
                    )
                ).show(activity.supportFragmentManager, "WebViewBottomSheet")
            }

        }
    }

    companion object {
        /**
         * Shared by the edit and get-requisites flows, so onActivityResult cannot tell them apart
         * by request code.
         */
        const val REQUEST_SMS = 12
    }
}
