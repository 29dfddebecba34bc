/*
 * Drives a screen for repaying either a card credit line or a loan, chosen by the launcher's
 * product type and id. At construction it subscribes to the products stream, picks out the product
 * with the launcher's id, stores it in product and rebuilds the hint/value rows from it. The repay
 * actions read that stored product, so they do nothing until the stream has delivered a match.
 * Full loan repayment first runs a server check through ProductActionsUseCase, and partial
 * repayment checks debt through CreditUseCase. Card repayments and the mandatory payment open
 * TransferActivity with own-transfer behaviours, and progress is toggled around the network calls.
 */
package kz.landavo.starbanking.ui.screens.product.actions.credit

import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kz.landavo.starbanking.FeatureToggle
import kz.landavo.starbanking.R
import kz.landavo.starbanking.Screens
import kz.landavo.starbanking.coreui.ext.safeValue
import kz.landavo.starbanking.coreui.ext.showAlert
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.misc.Truss
import kz.landavo.starbanking.ui.screens.product.actions.credit.full.CreditFullRepayLauncher
import kz.landavo.starbanking.ui.screens.product.actions.credit.onboarding.CreditRepaymentOnBoardingLauncher
import kz.landavo.starbanking.ui.screens.product.actions.credit.repaymenttype.CreditRepaymentTypeBottomSheet
import kz.landavo.starbanking.ui.screens.product.details.requisites.HintValueAdapterItem
import kz.landavo.starbanking.ui.screens.product.details.requisites.HintValueDvo
import kz.landavo.starbanking.ui.screens.products.ProductDvoMapper
import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem
import kz.landavo.starbanking.ui.screens.products.adapter.HomeItemDvo
import kz.landavo.starbanking.ui.screens.transfers.TransferActivity
import kz.landavo.starbanking.ui.screens.transfers.TransferLauncher
import kz.landavo.starbanking.ui.screens.transfers.behaviors.TransferOwnBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.CreditRepayAccountPickerBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.TransferDefaultDbAccountsBehavior
import kz.landavo.starbanking.usecase.products.actions.ProductActionsUseCase
import kz.landavo.starbanking.usecases.CreditUseCase
import kz.landavo.starbanking.usecases.products.ProductsContentUseCase
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.extension.show
import kz.landavo.starbanking.utils.extension.startNewActivity
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.starbanking.utils.optional

/**
 * Every dependency except the launcher defaults to the injector, so the Factory only has to pass
 * the launcher; productsContentUseCase is a bare parameter because it is only used once, from
 * init.
 */
class CreditRepayViewModel(
        val launcher: CreditRepayLauncher,
        private val productDvoMapper: ProductDvoMapper = Any().injector.provideHomeDvoMapper(),
        productsContentUseCase: ProductsContentUseCase = Any().injector.provideProductsContentUseCase(),
        private val productActionUseCase: ProductActionsUseCase = Any().injector.provideProductActionsUseCase()


) : StrongViewModel() {

    /**
     * Set once in init and depends only on the launcher's product type.
     */
    val title: MutableLiveData<String> = MutableLiveData()
    /**
     * Replaced as a whole list each time a matching product is emitted; the first row is always
     * the green status row.
     */
    val hintValueRows: MutableLiveData<List<HintValueAdapterItem>> = MutableLiveData()
    /**
     * Last matched product, null until the stream emits a match; the repay actions read their ids,
     * amounts and accounts from here instead of querying again.
     */
    val product: MutableLiveData<HomeItemDvo> = MutableLiveData()
    val progress = MutableLiveData<Boolean>()
    /**
     * Declared as a getter, so the injector is asked again on every access rather than once at
     * construction.
     */
    private val creditUseCase: CreditUseCase
        get() = Any().injector.creditUseCase

    /**
     * The title does not depend on the product, so it can be set right after the subscription
     * starts, without waiting for data.
     */
    init {
        observeProduct(productsContentUseCase)
        title.value = repayTitle()

    }

    private fun observeProduct(productsContentUseCase: ProductsContentUseCase) {
        // Pipeline: unwrap the present products snapshots, map the list matching the launcher's
        // type to display objects, find the one with the launcher's id, then publish it and
        // rebuild the rows.
        val fetchProduct = productsContentUseCase.observe()
                .scheduleOnDb()
                .filterOutOptional()
                .map {
                    // Only the list for the launcher's type is mapped; a CARD_ITEM launcher
                    // ignores creditEntities entirely. Any other type yields an empty list, so no
                    // product can match and nothing is published.
                    when (launcher.productType) {
                        // card item
                        ProductsAdapterItem.CARD_ITEM -> it.cardEntities.map { productDvoMapper.mapToCardDvo(it) }
                        // credit item
                        ProductsAdapterItem.CREDIT_ITEM -> it.creditEntities.map { productDvoMapper.mapToCreditDvo(it) }
                        else -> emptyList()
                    }
                }
                .map { products ->
                    products.firstOrNull { it.id == launcher.productId }.optional()
                }
                .doOnNext {
                    // ifNull is read with a safe call, so a null result skips both updates and
                    // leaves the previous product and rows in place. The product is stored before
                    // the rows are rebuilt, so the rows always describe the stored product.
                    it.ifNull?.let {
                        product.value = it
                        createCreditHintValues(it)
                    }
                }

        // None of the steps above run until this subscribes the chain under the tag fetchProduct.
        fetchProduct.bindSubscribe(tag = "fetchProduct")
    }

    private fun repayTitle(): String {
        // Any type other than a card, including an unknown one, gets the loan title.
        return if (isCard()) Localizer.getString(R.string.products_card_repay_title) else Localizer.getString(R.string.products_loan_repay_title)
    }

    private fun createCreditHintValues(product: HomeItemDvo) {
        // The status value is the "to pay" text coloured with textColorGreen; Truss pushes the
        // span, appends the text and pops it, so only that text is coloured.
        val userCreditPaymentTitle = Truss()
                .pushSpan(
                        ForegroundColorSpan(
                                ContextCompat.getColor(
                                        context,
                                        R.color.textColorGreen
                                )
                        )
                )
                .append(Localizer.getString(R.string.products_loan_to_pay))
                .popSpan()
                .build()

        val hintValueDvos = mutableListOf<HintValueAdapterItem>(
                HintValueDvo(Localizer.getString(R.string.shared_status), userCreditPaymentTitle)
        )

        // A card ends with eight rows (status plus seven) and a credit with four (status plus
        // three); any other type keeps only the status row.
        if (isCard()) {
            hintValueDvos.addAll(createCardInfo(product))
        } else if (isCredit()) {
            hintValueDvos.addAll(createCreditInfo(product))
        }

        hintValueRows.value = hintValueDvos
    }

    private fun createCardInfo(card: HomeItemDvo): List<HintValueAdapterItem> {
        // Missing loan data counts as zero: a card whose loan is null shows 0.0 in the card's
        // currency for this and every other amount row.
        val repayAmount = Amount(card.loan?.repayAmount ?: 0.0, card.currency).formattedAmount()
        // Only the total debt value is enlarged, by a 1.2x RelativeSizeSpan, so it stands out
        // among the seven rows.
        return listOf(
                HintValueDvo(
                        hint = Localizer.getString(R.string.products_loan_total_debt_hint),
                        value = Truss().pushSpan(RelativeSizeSpan(1.2F)).append(repayAmount).popSpan().build()
                ),
                HintValueDvo(
                        hint = Localizer.getString(R.string.products_loan_main_debt_hint),
                        value = formatAmount(card)
                ),
                HintValueDvo(
                        hint = Localizer.getString(R.string.products_loan_interest_pay_hint),
                        value = formatInterestPay(card)
                ),
                HintValueDvo(
                        hint = Localizer.getString(R.string.shared_percent),
                        value = formatLPercent(card)
                ),
                HintValueDvo(
                        hint = Localizer.getString(R.string.products_loan_fine_hint).toLowerCase().capitalize(),
                        value = formatFine(card)
                ),
                HintValueDvo(
                        hint = Localizer.getString(R.string.products_loan_arrears_hint).toLowerCase().capitalize(),
                        value = formatOverDebt(card)
                ),
                HintValueDvo(
                        hint = Localizer.getString(R.string.products_loan_required_pay_hint),
                        value = formatMandatoryPay(card).toString()
                )
        )
    }

    /**
     * Each formatter here reads one loan field, uses 0.0 when either the loan or the field is
     * null, and formats the result in the product's currency.
     */
    private fun formatMandatoryPay(card: HomeItemDvo) = Amount(card.loan?.mandatoryPay ?: 0.0, card.currency).formattedAmount()

    private fun formatOverDebt(card: HomeItemDvo) = Amount(card.loan?.overDebt ?: 0.0, card.currency).formattedAmount()

    private fun formatFine(card: HomeItemDvo) = Amount(card.loan?.fine ?: 0.0, card.currency).formattedAmount()

    private fun formatLPercent(card: HomeItemDvo) = Amount(card.loan?.lPercentSum ?: 0.0, card.currency).formattedAmount()

    private fun formatInterestPay(card: HomeItemDvo) = Amount(card.loan?.interestPay ?: 0.0, card.currency).formattedAmount()

    private fun formatAmount(card: HomeItemDvo) = Amount(card.loan?.debtSum ?: 0.0, card.currency).formattedAmount()

    private fun createCreditInfo(credit: HomeItemDvo): List<HintValueAdapterItem> {

        // The credit view reuses the same 1.2x emphasis for total debt as the card view.
        val repayAmount = Amount(credit.loan?.repayAmount ?: 0.0, credit.currency).formattedAmount()

        // The rows are shown in this order: nearest payment date, required payment, then total
        // debt. A missing date shows as an empty value instead of failing.
        return listOf(
                HintValueDvo(
                        hint = Localizer.getString(R.string.products_loan_nearest_pay_date_hint),
                        value = credit.loan?.nearestPayDate ?: ""
                ),
                HintValueDvo(
                        hint = Localizer.getString(R.string.products_loan_required_pay_hint),
                        value = formatMandatoryPay(credit)
                ),
                HintValueDvo(
                        hint = Localizer.getString(R.string.products_loan_total_debt_hint),
                        value = Truss().pushSpan(RelativeSizeSpan(1.2F)).append(repayAmount).popSpan().build()
                )
        )
    }

    fun isCard(): Boolean {
        // card product type
        return launcher.productType == ProductsAdapterItem.CARD_ITEM
    }

    private fun isCredit(): Boolean {
        // credit product type
        return launcher.productType == ProductsAdapterItem.CREDIT_ITEM
    }

    /**
     * For a credit, the creditPartRepayment toggle decides between offering a full or part choice
     * and going straight to the full-repay check. Anything that is not a credit, including a card,
     * opens the card full-repay transfer.
     */
    fun onRepayFullClick() {
        if (isCredit()) {
            if (FeatureToggle.creditPartRepayment.isEnable()) {
                openCreditPayMenu()
            } else {
                checkFullRepay()
            }
        } else {
            openCardCreditFullRepayScreen()
        }
    }

    private fun openCreditPayMenu() {
        // The sheet reports a string flag: FULL_REPAYMENT runs the server check and PART_REPAYMENT
        // runs the debt check. Any other flag matches no branch and does nothing.
        withActivity { activity ->
            CreditRepaymentTypeBottomSheet.newInstance { flag: String ->
                when (flag) {
                    "FULL_REPAYMENT" -> {
                        checkFullRepay()
                    }
                    "PART_REPAYMENT" -> {
                        openCreditEarlyRepay()
                    }
                }
            }
                    .show(activity.supportFragmentManager)
        }
    }

    private fun checkFullRepay() {
        progress.value = true
        // The product id must be set on the use case first, because checkLoanRepay takes no id of
        // its own.
        productActionUseCase.setProductId(launcher.productId)
        // Navigation happens only on success; an error goes to handleError. doFinally clears
        // progress on either outcome.
        val checkLoanRepay = productActionUseCase.checkLoanRepay()
                .scheduleOnApi()
                .doOnSuccess { openCreditFullRepayScreen() }
                .doOnError { handleError(it) }
                .doFinally { progress.value = false }

        checkLoanRepay.bindSubscribe(tag = "checkLoanRepay")
    }

    private fun openCreditFullRepayScreen() {
        // If no product has been stored yet, the method returns without navigating even after a
        // successful check; the amount falls back to 0.0 when loan data is missing.
        val productId = product.value?.id ?: return
        val repayAmount = product.value?.loan?.repayAmount ?: 0.0
        CreditFullRepayLauncher(
                productId = productId,
                amount = repayAmount
        ).let {
            router.navigateTo(Screens.CreditFullRepay(it))
        }
    }

    private fun openCreditEarlyRepay() {
        val productId = product.value?.id ?: return
        // The onboarding launcher is built up front with the account, or an empty string when it
        // is null, so the success branch can navigate with it directly.
        val launcher = CreditRepaymentOnBoardingLauncher(productId, product.value?.account ?: "")
        // The product id is passed as accountId. Progress is set on subscribe and cleared in
        // doFinally.
        val checkLoanDebt = creditUseCase.checkLoanDebt(accountId = productId)
                .scheduleOnApi()
                .doOnSubscribe { progress.safeValue = true }
                .doFinally { progress.safeValue = false }
                .doOnSuccess { debit ->
                    if (debit.status == 0) {
                        // Status 0 opens onboarding. Any other status shows a cancelable alert
                        // with the server's description, or the localized cr_desc_2 text when the
                        // description is null.
                        router.navigateTo(Screens.CreditOnboarding(launcher))
                    } else {
                        withActivity {
                            it.showAlert(
                                    message = debit.description
                                            ?: Localizer.getString(R.string.cr_desc_2),
                                    title = Localizer.getString(R.string.cr_client),
                                    cancelable = true
                            )
                        }
                    }
                }

        checkLoanDebt.bindSubscribe(tag = "checkLoanDebt")
    }

    private fun openCardCreditFullRepayScreen() {
        withActivity {
            // Returns from the activity block when no product has arrived yet, so the tap does
            // nothing.
            val productObject = product.value ?: return@withActivity
            // Presets the full repayAmount and uses repayAccount as the recipient. Only the
            // recipient picker is supplied, unlike onRepayClick.
            val sum = productObject.loan?.repayAmount ?: 0.0
            val accountNumber = productObject.loan?.repayAccount ?: ""

            TransferActivity.args(
                    TransferLauncher(
                            TransferOwnBehavior(
                                    CreditRepayAccountPickerBehavior(accountNumber),
                                    amount = sum
                            )
                    )
            ).let { args -> it.startNewActivity(TransferActivity::class, args) }
        }
    }

    fun onRepayClick() {
        withActivity {
            val productObject = product.value ?: return@withActivity
            // Presets mandatoryPay, the required payment, rather than the full debt; both the
            // amount and the account fall back to zero or empty when loan data is missing.
            val sum = productObject.loan?.mandatoryPay ?: 0.0
            val accountNumber = productObject.loan?.repayAccount ?: ""
            val recipientAccountPickerBehavior = CreditRepayAccountPickerBehavior(accountNumber)
            // The debit side is restricted by CreditRepayAccountDbFilter, while the recipient is
            // fixed to the loan's repay account.
            val defaultAccountPickerBehavior = TransferDefaultDbAccountsBehavior(
                    transferFilter = CreditRepayAccountDbFilter()
            )
            TransferActivity.args(
                    TransferLauncher(
                            TransferOwnBehavior(
                                    accountCrBehavior = recipientAccountPickerBehavior,
                                    accountDbBehavior = defaultAccountPickerBehavior,
                                    amount = sum
                            )
                    )
            ).let { args -> it.startNewActivity(TransferActivity::class, args) }
        }
    }

    class Factory(private val launcher: CreditRepayLauncher) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Builds a new view model for the stored launcher whatever modelClass is requested, so
            // its other dependencies come from the injector defaults.
            return CreditRepayViewModel(launcher) as T
        }
    }
}
