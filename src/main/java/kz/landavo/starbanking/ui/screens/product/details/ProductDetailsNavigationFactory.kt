/*
 * Turns a product-details button code into a deferred screen action for a chosen product. invoke
 * only captures the product and the code. It returns a VmAction wrapped in a Single, and the
 * `when` dispatch runs later, once the consumer calls that action with an activity. Most branches
 * push a fragment with fade animations, picking a requisites or information behavior from the
 * product type. RENAME and CASH_ORDER instead run RxJava chains that do their network work on the
 * API scheduler and touch views on the UI scheduler. MULTICARD goes through the shared Router.
 */
package kz.landavo.starbanking.ui.screens.product.details

import io.reactivex.Single

import kz.landavo.starbanking.R
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.injector.injector as routerInjector
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.cash_order.CashOrderActivity
import kz.landavo.starbanking.ui.screens.cash_order.CashOrderLauncher
import kz.landavo.starbanking.ui.screens.cash_order.CashOrderMapper
import kz.landavo.starbanking.ui.screens.popups.DefaultPopup
import kz.landavo.starbanking.ui.screens.product.details.cashback.MyCashbackFragment
import kz.landavo.starbanking.ui.screens.product.details.cashback.categories.CashbackCategoriesFragment
import kz.landavo.starbanking.ui.screens.product.details.cashback.categories.CashbackCategoriesLauncher
import kz.landavo.starbanking.ui.screens.product.details.cashback.details.CashbackDetailsFragment
import kz.landavo.starbanking.ui.screens.product.details.cashback.details.CashbackDetailsLauncher
import kz.landavo.starbanking.ui.screens.product.details.content.behaviors.CardStatementsBehavior
import kz.landavo.starbanking.ui.screens.product.details.details.DetailsFragment
import kz.landavo.starbanking.ui.screens.product.details.information.details.behaviors.CardCardInformationBehaviorImpl
import kz.landavo.starbanking.ui.screens.product.details.information.details.behaviors.CardInformationBehaviorImpl
import kz.landavo.starbanking.ui.screens.product.details.information.details.behaviors.CreditInformationBehavior
import kz.landavo.starbanking.ui.screens.product.details.information.requisites.CardRequisitesBehaviorImpl
import kz.landavo.starbanking.ui.screens.product.details.information.requisites.CreditRequisitesBehavior
import kz.landavo.starbanking.ui.screens.product.details.information.InformationFragment
import kz.landavo.starbanking.ui.screens.product.details.information.InformationLauncher
import kz.landavo.starbanking.ui.screens.product.details.instalments.InstallmentsFragment
import kz.landavo.starbanking.ui.screens.product.details.instalments.InstalmentsLauncher
import kz.landavo.starbanking.ui.screens.product.details.moneybox.history.MoneyboxHistoryFragment
import kz.landavo.starbanking.ui.screens.product.details.moneybox.history.MoneyboxHistoryLauncher
import kz.landavo.starbanking.ui.screens.product.details.moneybox.information.MoneyboxInformationFragment
import kz.landavo.starbanking.ui.screens.product.details.multicard.detail.MulticardDetailLauncher
import kz.landavo.starbanking.ui.screens.product.details.requisites.RequisitesFragment
import kz.landavo.starbanking.ui.screens.product.details.requisites.RequisitesLauncher
import kz.landavo.starbanking.ui.screens.product.details.requisites.behaviors.BaseRequisiteBehavior
import kz.landavo.starbanking.ui.screens.product.details.requisites.behaviors.CardRequisitesBehavior
import kz.landavo.starbanking.ui.screens.product.details.settings.ProductSettingsFragment
import kz.landavo.starbanking.ui.screens.product.details.settings.ProductSettingsLauncher
import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem
import kz.landavo.starbanking.ui.screens.products.adapter.HomeItemDvo
import kz.landavo.starbanking.Screens
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.usecase.products.actions.ProductActionsUseCase
import kz.landavo.starbanking.usecases.products.AccountsInfoUseCase
import kz.landavo.starbanking.usecases.products.ProductsContentUseCase
import kz.landavo.starbanking.ui.widgets.ProductDetailsButtonDvo
import kz.landavo.starbanking.utils.ThreadExecutors
import kz.landavo.starbanking.utils.extension.fadeAnimations
import kz.landavo.starbanking.utils.extension.nextFragment
import kz.landavo.starbanking.utils.extension.startNewActivity
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.startbanking.core.localization.getStringLocalized
import kz.landavo.startbanking.core.navigation.Router

/**
 * Every collaborator has a default taken from the injector extensions or built directly, so a
 * no-argument construction wires itself while callers can still pass their own instances. The
 * instance holds no mutable state of its own; all per-call data lives in the closure built by
 * invoke.
 */
class ProductDetailsNavigationFactory(
    private val productActionsUseCase: ProductActionsUseCase = Any().injector.provideProductActionsUseCase(),
    private val productsContentUseCase: ProductsContentUseCase = Any().injector.provideProductsContentUseCase(),
    private val accountsInfoUseCase: AccountsInfoUseCase = Any().injector.accountsInfoUseCase,
    private val cashOrderMapper: CashOrderMapper = CashOrderMapper(),
    private val threadExecutors: ThreadExecutors = Any().injector.provideThreadExecutors(),
    private val router: Router = Any().routerInjector.router,
) : ProductDetailsNavigation {

    /**
     * Nothing navigates when this is called. The returned Single carries a VmAction whose body
     * runs only when the consumer invokes it with a StrongActivity, so every branch below uses
     * that activity rather than one captured here.
     */
    override fun invoke(productDvo: ProductsAdapterItem, actionId: Int): Single<VmAction> {
        // The id and type are read once, when invoke is called. The dvo object itself is still
        // captured, because RENAME writes its title and REQUISITES and CASH_ORDER read HomeItemDvo
        // fields from it.
        val productId = productDvo.id
        val type = productDvo.typeProductsAdapterItem
        return VmAction { activity ->
            // actionId is the product action code, type is the product type code
            when (actionId) {
                // SETTINGS builds its launcher from only the id and type, while DETAILS below
                // passes an extra false flag to the same launcher.
                ProductDetailsButtonDvo.SETTINGS -> {
                    val fragment = ProductSettingsFragment.newInstance(ProductSettingsLauncher(productId, type))
                    activity.nextFragment(fragment) { fadeAnimations() }
                }
                // REQUISITES has two routes: credit cards get the combined information screen, and
                // every other product gets a requisites screen chosen by type.
                ProductDetailsButtonDvo.REQUISITES -> {
                    // Only HomeItemDvo exposes cardItem, so any other item ends the action here
                    // with no screen change.
                    if (productDvo !is HomeItemDvo) return@VmAction
                    // The `== true` comparison treats a null cardItem or a null isCredit as not
                    // credit, which sends such items on to the type-based mapping below.
                    if (productDvo.cardItem?.isCredit == true) {
                        activity.openInformationFragment(
                            productId,
                            CardInformationBehaviorImpl(),
                            CardRequisitesBehaviorImpl()
                        )
                        return@VmAction
                    }
                    // The product type selects one of six requisites behaviors. Any other type
                    // yields null, and the null check below then opens nothing.
                    val behavior: BaseRequisiteBehavior? = when (type) {
                        ProductsAdapterItem.CARD_ITEM -> CardRequisitesBehavior()
                        ProductsAdapterItem.ACCOUNT_ITEM -> CardRequisitesBehavior.AccountRequisitesBehavior()
                        ProductsAdapterItem.DEPOSITS_ITEM -> CardRequisitesBehavior.DepositRequisitesBehavior()
                        ProductsAdapterItem.CREDIT_ITEM -> CardRequisitesBehavior.CreditRequisitesBehavior()
                        ProductsAdapterItem.SAFES_ITEM -> CardRequisitesBehavior.SafeRequisitesBehavior()
                        ProductsAdapterItem.METAL_ITEM -> CardRequisitesBehavior.MetalRequisitesBehavior()
                        else -> null
                    }
                    if (behavior != null) {
                        activity.nextFragment(
                            RequisitesFragment(
                                launcher = RequisitesLauncher(
                                    productId = productId,
                                    productType = type,
                                    behavior = behavior
                                )
                            )
                        ) { fadeAnimations() }
                    }
                }
                // RENAME does nothing unless the item is a HomeItemDvo, because the dialog is
                // seeded with its current title.
                ProductDetailsButtonDvo.RENAME -> {
                    if (productDvo is HomeItemDvo) {
                        // The callback runs once the user confirms a new name. The product id is
                        // set on the use case first because renameAccount takes only the name, so
                        // this order must be kept.
                        RenameDialogFragment.newInstance(productDvo.title) { newName ->
                            productActionsUseCase.setProductId(productId)
                            // The rename request runs on the API scheduler and its result is
                            // observed on the UI scheduler, so the title write below happens on
                            // the UI thread.
                            productActionsUseCase.renameAccount(newName)
                                .subscribeOn(threadExecutors.apiThreadExecutor.scheduler)
                                .observeOn(threadExecutors.uiThreadExecutor.scheduler)
                                .doOnSuccess {
                                    // The in-memory title changes only after the server accepts
                                    // the rename; on failure doOnSuccess is skipped and the old
                                    // title remains. The updated dvo is then stored through
                                    // updateNote in the background.
                                    productDvo.title = newName
                                    productsContentUseCase.updateNote(productDvo)
                                        .subscribeOn(threadExecutors.apiThreadExecutor.scheduler)
                                        .subscribe()
                                }
                                .subscribe({ }, { })
                        }.show(activity.supportFragmentManager, "RenameDialogFragment")
                    }
                }
                ProductDetailsButtonDvo.INSTALLMENT -> {
                    // открываем экран Рассрочки
                    activity.nextFragment(
                        InstallmentsFragment.newInstance(
                            InstalmentsLauncher.create
                                (productId)
                        )
                    ) { fadeAnimations() }
                }
                // MYCASHBACK takes no launcher, so the screen it opens does not depend on the
                // product id or type.
                ProductDetailsButtonDvo.MYCASHBACK -> {
                    val fragment = MyCashbackFragment.newInstance()
                    activity.nextFragment(fragment) { fadeAnimations() }
                }
                // Both codes open the same screen. isAboutCashback is true only for code 14.
                ProductDetailsButtonDvo.MORE, ProductDetailsButtonDvo.ABOUT_CASHBACK -> {
                    activity.nextFragment(
                        CashbackDetailsFragment(
                            CashbackDetailsLauncher(
                                productId = productId,
                                isAboutCashback = actionId == ProductDetailsButtonDvo.ABOUT_CASHBACK
                            )
                        )
                    ) { fadeAnimations() }
                }
                // CATEGORIES and SAVED_CATEGORIES open the same fragment; only the launcher
                // factory differs, choosing which category list the screen gets.
                ProductDetailsButtonDvo.CATEGORIES -> {
                    activity.nextFragment(
                        CashbackCategoriesFragment.newInstance(CashbackCategoriesLauncher.categories())
                    ) { fadeAnimations() }
                }
                ProductDetailsButtonDvo.SAVED_CATEGORIES -> {
                    activity.nextFragment(
                        CashbackCategoriesFragment.newInstance(CashbackCategoriesLauncher.savedCategories())
                    ) { fadeAnimations() }
                }
                // This opens the same information screen as the credit-card REQUISITES branch. It
                // differs only in using CardCardInformationBehaviorImpl instead of
                // CardInformationBehaviorImpl, and it applies without any type or class check.
                ProductDetailsButtonDvo.REQUISITES_INSTALLMENT -> {
                    activity.openInformationFragment(
                        productId,
                        CardCardInformationBehaviorImpl(),
                        CardRequisitesBehaviorImpl()
                    )
                }
                // DETAILS accepts fewer types than REQUISITES: only account, deposit and metal
                // products map to a behavior, and cards, credits and safes open nothing.
                ProductDetailsButtonDvo.DETAILS -> {
                    val behaviour: BaseRequisiteBehavior? = when (type) {
                        ProductsAdapterItem.ACCOUNT_ITEM -> CardRequisitesBehavior.AccountRequisitesBehavior()
                        ProductsAdapterItem.DEPOSITS_ITEM -> CardRequisitesBehavior.DepositRequisitesBehavior()
                        ProductsAdapterItem.METAL_ITEM -> CardRequisitesBehavior.MetalRequisitesBehavior()
                        else -> null
                    }
                    if (behaviour != null) {
                        // DetailsFragment receives both a requisites launcher and a settings
                        // launcher. The settings launcher gets false as its third argument, where
                        // the SETTINGS branch uses the two-argument form.
                        activity.nextFragment(
                            DetailsFragment.newInstance(
                                requisitesLauncher = RequisitesLauncher(
                                    productId = productId,
                                    productType = type,
                                    behavior = behaviour
                                ),
                                settingsLauncher = ProductSettingsLauncher(productId, type, false)
                            )
                        ) { fadeAnimations() }
                    }

                }
                // CASH_ORDER first loads the cash order limits, then either warns that the balance
                // is too low or opens the cash order activity.
                ProductDetailsButtonDvo.CASH_ORDER -> {
                    accountsInfoUseCase.getCashOrderLimits()
                        .subscribeOn(threadExecutors.apiThreadExecutor.scheduler)
                        .observeOn(threadExecutors.uiThreadExecutor.scheduler)
                        .doOnSuccess { limitsList ->
                            if (activity.isDestroyed) return@doOnSuccess
                            // The raw limits are mapped once, and the result is used both for the
                            // currency lookup and as the payload handed to CashOrderActivity.
                            val cashOrderDto = cashOrderMapper.mapCashOrderLimitDto(limitsList)
                            // This cast also smart-casts productDvo for the lines below, so
                            // balance, amount and id can be read as HomeItemDvo fields.
                            productDvo as HomeItemDvo
                            val balance = productDvo.balance
                            val amount = productDvo.amount
                            val cashOrderLimit =
                                cashOrderDto.find { limit -> limit.currency == amount.currency }?.limit ?: 0
                            // Continuing that example, a balance of 500 is below 1000 and shows
                            // the popup, while a balance of 1500 opens the activity. A currency
                            // with no limit gives 0, so a non-negative balance always proceeds.
                            if (balance < cashOrderLimit) {
                                // The message places the formatted limit, in the product's
                                // currency, on a new line after the localized error text.
                                DefaultPopup.showInformationPopup(
                                    activity,
                                    activity.getStringLocalized(
                                        R.string.product_cash_order_limit_error,
                                        "\n" + Amount(
                                            cashOrderLimit.toDouble(),
                                            amount.currency
                                        ).formattedAmount()
                                    ),
                                    "",
                                    0
                                )
                            } else {
                                // The whole mapped limit list is passed along with the product id,
                                // not only the limit that matched.
                                activity.startNewActivity(CashOrderActivity::class) {
                                    CashOrderActivity.args(CashOrderLauncher(cashOrderDto, productDvo.id))(
                                        this
                                    )
                                }
                            }
                        }
                        .subscribe({ }, { })
                }
                // INFORMATION always uses the deposit requisites behavior, whatever the product
                // type.
                ProductDetailsButtonDvo.INFORMATION -> {
                    activity.nextFragment(
                        MoneyboxInformationFragment.newInstance(
                            RequisitesLauncher(
                                productId = productId,
                                productType = type,
                                behavior = CardRequisitesBehavior.DepositRequisitesBehavior()
                            )
                        )
                    ) { fadeAnimations() }
                }
                // HISTORY pairs the moneybox history screen with the card statements behavior to
                // load its entries.
                ProductDetailsButtonDvo.HISTORY -> {
                    activity.nextFragment(
                        MoneyboxHistoryFragment.newInstance(
                            MoneyboxHistoryLauncher(
                                productId = productId,
                                behavior = CardStatementsBehavior()
                            )
                        )
                    ) { fadeAnimations() }
                }
                // MULTICARD is the only branch that navigates through the injected Router instead
                // of the activity's fragment stack.
                ProductDetailsButtonDvo.MULTICARD -> {
                    router.navigateTo(
                        Screens.MulticardDetail(MulticardDetailLauncher(productId))
                    )
                }
                else -> {
                    VmAction { }.toSingle()
                }
            }
        }.toSingle()
    }

    /**
     * Declared as a StrongActivity extension so the VmAction branches can call it on their
     * activity. The credit-card REQUISITES branch and REQUISITES_INSTALLMENT both use it, passing
     * CardRequisitesBehaviorImpl with different information behaviors.
     */
    private fun StrongActivity.openInformationFragment(
        productId: Long,
        infoBehavior: CreditInformationBehavior,
        requisitesBehavior: CreditRequisitesBehavior
    ) {
        // The launcher bundles the product id with both behaviors through
        // createWithProductHelpBehavior. The push uses the same fade animations as every other
        // fragment push in this class.
        nextFragment(
            fragment = InformationFragment.newInstance(
                launcher = InformationLauncher.createWithProductHelpBehavior(
                    productId, infoBehavior, requisitesBehavior
                )
            )
        ) { fadeAnimations() }
    }
}
