/*
 * Drives the home products screen: a reactive chain over the cached products fills one LiveData
 * per product group (cards, accounts, deposits, credits, safes, metals, moneybox goals, brokers).
 * A second chain merges products with investment data when that toggle is on. Construction
 * subscribes to these streams, requests a network refresh and starts counting pending notification
 * and exchange requests, so the screen only observes LiveData. Clicks become router navigation or
 * activity actions, and popups launched with request codes return through onActivityResult, which
 * dispatches follow-ups such as logout, junior refill or push settings. Moneybox images are
 * downloaded after each products emission and swapped into the goals list.
 */
package kz.landavo.starbanking.ui.screens.products

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Observable
import io.reactivex.Single
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asObservable
import kotlinx.coroutines.rx2.rxSingle
import kz.landavo.starbanking.FeatureToggle
import kz.landavo.starbanking.R
import kz.landavo.starbanking.Screens
import kz.landavo.starbanking.common.utils.NfcClient
import kz.landavo.starbanking.coreui.ext.safeValue
import kz.landavo.starbanking.data.dao.RemoteConfigDao
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.domain.useCase.BccInvestUseCase
import kz.landavo.starbanking.domain.useCase.CurrencyRateUseCase
import kz.landavo.starbanking.domain.useCase.NotifyUseCase
import kz.landavo.starbanking.injector.injector as coreInjector
import kz.landavo.starbanking.repository.local.LocalRepository
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.dvo.accounts.PlaceholderAdapterItemDvo
import kz.landavo.starbanking.ui.screens.auth.AuthLauncher
import kz.landavo.starbanking.ui.screens.bcc_invest.BccInvestDvo
import kz.landavo.starbanking.ui.screens.bcc_invest.BccInvestDvoMapper
import kz.landavo.starbanking.ui.screens.bcc_invest.investBags
import kz.landavo.starbanking.ui.screens.bcc_invest.investFonds
import kz.landavo.starbanking.ui.screens.bcc_invest.tradeAccounts
import kz.landavo.starbanking.ui.screens.notify.NotifyLauncher
import kz.landavo.starbanking.ui.screens.notify.notify
import kz.landavo.starbanking.ui.screens.popups.DefaultPopup
import kz.landavo.starbanking.ui.screens.product.details.ProductDetailsActivity
import kz.landavo.starbanking.ui.screens.product.details.ProductDetailsLauncher
import kz.landavo.starbanking.ui.screens.product.details.limits.credit.ResultIncreaseCreditLimitFragment
import kz.landavo.starbanking.ui.screens.product.details.moneybox.accelerators.MoneyboxFragment
import kz.landavo.starbanking.ui.screens.product.details.moneybox.details
import kz.landavo.starbanking.ui.screens.products.adapter.FxBlockItem
import kz.landavo.starbanking.ui.screens.products.adapter.HomeItemDvo
import kz.landavo.starbanking.ui.screens.products.junior.JuniorCabinetEnterDvo
import kz.landavo.starbanking.ui.screens.products.referral.ReferralAvailableDvo
import kz.landavo.starbanking.ui.screens.transfers.TransferActivity
import kz.landavo.starbanking.ui.screens.transfers.TransferLauncher
import kz.landavo.starbanking.usecase.settings.SettingsUseCase
import kz.landavo.starbanking.usecase.universal.UniversalUseCase
import kz.landavo.starbanking.usecases.exchange.PrefExchangeUseCase
import kz.landavo.starbanking.usecases.products.AccountsInfoUseCase
import kz.landavo.starbanking.usecases.products.MoneyboxUseCase
import kz.landavo.starbanking.usecases.products.ProductsContentUseCase
import kz.landavo.starbanking.utils.extension.startNewActivity
import kz.landavo.starbanking.utils.extension.addFragment
import kz.landavo.starbanking.utils.extension.fadeAnimations
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.extension.toObservable
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.startbanking.core.AnalyticProvider
import kz.landavo.startbanking.core.analytics.AnalyticEvents
import kz.landavo.startbanking.core.pay.PayProvider

/**
 * Every dependency defaults to an injector lookup, which is what lets Factory build the ViewModel
 * with a no-argument call; passing arguments replaces those lookups.
 */
class MainViewModel(
    private val settingsUseCase: SettingsUseCase = injector.provideSettingsUseCase(),
    private val productsUseCase: ProductsContentUseCase = injector.provideProductsContentUseCase(),
    private val prefExchangeUseCase: PrefExchangeUseCase = injector.prefExchangeUseCase,
    private val productDvoMapper: ProductDvoMapper = injector.provideHomeDvoMapper(),
    private val accountsInfoUseCase: AccountsInfoUseCase = Any().injector.accountsInfoUseCase,
    val brokersUseCase: BccInvestUseCase = Any().coreInjector.domainComponent.bccInvestUseCase,
    private val notifyUseCase: NotifyUseCase = Any().coreInjector.domainComponent.notifyUseCase,
    private val currencyRateUseCase: CurrencyRateUseCase = Any().coreInjector.domainComponent.currencyRateUseCase,
    private val universalUseCase: UniversalUseCase = Any().injector.universalUseCaseImpl,
    val localRepository: LocalRepository = Any().injector.provideLocalRepository(),
    private val mapper: BccInvestDvoMapper = BccInvestDvoMapper(),
    private val moneyboxUseCase: MoneyboxUseCase = injector.moneyboxUseCase,
    private val remoteConfigDao: RemoteConfigDao = injector.daoHelper.remoteConfigDao,
    private val payProvider: PayProvider = coreInjector.services.payProvider,
) : StrongViewModel() {

    /**
     * Request codes attached to popups and activities started here; onActivityResult matches on
     * them, so each value must stay distinct from the others.
     */
    companion object {
        private const val REFERRAL_REQUEST_CODE = 466
        private const val PRODUCT_DETAILS_REQUEST_CODE = 475
        private const val LOGOUT_REQUEST_CODE = 465
        private const val REPLENISH_JUNIOR_REQUEST_CODE = 4903
        private const val PUSH_ENABLE_REQUEST_CODE = 4904

        /**
         * Seconds. It serves both as the refresh period of intervalObservable and, times 1000, as
         * the age in milliseconds past which an exchange model counts as stale (60 gives 60000
         * ms).
         */
        const val REFRESH_INCOME_INTERVAL = 60L

        /**
         * Value sent to settingsUseCase.switchPush when the user turns push on.
         */
        private const val PUSH_FL_ENABLED = "1"
    }

    /**
     * Each product list below is replaced whole on every products emission rather than patched.
     */
    val bonuses = MutableLiveData<List<HomeItemDvo>>()
    val cards = MutableLiveData<List<HomeItemDvo>>()
    val advertisements = MutableLiveData<List<FxBlockItem>>()
    /**
     * Starts with both flags false until the first products emission supplies the agent flag and
     * toggle state.
     */
    val reffs = MutableLiveData<ReferralAvailableDvo>(ReferralAvailableDvo(false, false))
    val moneyboxGoals = MutableLiveData<List<ProductsAdapterItem>>()

    val accounts = MutableLiveData<List<HomeItemDvo>>()
    val brokers = MutableLiveData<List<HomeItemDvo>>()
    val deposits = MutableLiveData<List<HomeItemDvo>>()
    val credits = MutableLiveData<List<HomeItemDvo>>()
    val safes = MutableLiveData<List<HomeItemDvo>>()
    val bccInvest = MutableLiveData<BccInvestDvo>()
    val pullToRefresh = MutableLiveData<Boolean>()
    val progress = MutableLiveData<Boolean>()
    /**
     * Sum of notify items and pref request notifies, written by observePrefRequestNotify.
     */
    val prefRequestNotifies = MutableLiveData(0)
    val metals = MutableLiveData<List<HomeItemDvo>>()
    val juniorCabinetEnter = MutableLiveData<JuniorCabinetEnterDvo>()
    val messagesCount = MutableLiveData(0)
    val payAvailability = MutableLiveData(false)

    /**
     * Cleared after the first installment-limit request, so the limit fragment is requested at
     * most once per ViewModel even though products emit many times.
     */
    private var needInstalementLimit: Boolean = true

    /**
     * True while the allow-push popup is on screen; any result carrying PUSH_ENABLE_REQUEST_CODE,
     * OK or not, sets it back to false.
     */
    var isAllowPushPopupOpened = false

    /**
     * Emits immediately and then every REFRESH_INCOME_INTERVAL seconds, but only once
     * startIntervalObserve subscribes to it.
     */
    private var intervalObservable = Observable.interval(
        0,
        REFRESH_INCOME_INTERVAL,
        TimeUnit.SECONDS
    )
    /**
     * Gate for observePrefRateTrans: it reacts only until the first fetchPrefRequestNotify call
     * sets this to false.
     */
    private var needFetch: Boolean = true
    /**
     * Set by checkJuniorReplenishPopup and read again when the replenish popup returns RESULT_OK.
     */
    private var juniorCard: HomeItemDvo? = null

    init {
        // Main chain: cached products, then installment accounts info when needed, then filtering,
        // then mapping into the LiveData fields.
        productsUseCase.observe().filterOutOptional()
            .doOnNext {
                // Availability comes from the referral-agent flag of the products, while the
                // second field follows the feature toggle.
                reffs.safeValue = ReferralAvailableDvo(it.referralAgent, FeatureToggle.referralProgram.isEnable)
            }
            .flatMap { productsEntity ->
                if (productsEntity.cardEntities.any { card -> card.isJunior } && FeatureToggle.juniorCabinet.isEnable) {
                    // Only ever set here, never cleared, so the junior entry stays once a junior
                    // card has been seen.
                    juniorCabinetEnter.safeValue = JuniorCabinetEnterDvo
                }

                // The first installment card's contract alone drives the limit request.
                val installmentCards = productsEntity.cardEntities.filter { it.hasInstallment }
                if (installmentCards.isNotEmpty()) {
                    if (needInstalementLimit) {
                        getInstallmentLimits(installmentCards[0].lContract)
                        needInstalementLimit = false
                    }

                    // Pairs products with accounts info for the installment card ids; without
                    // installment cards the pair carries null and no request is made.
                    val accountIds = installmentCards.map { it.id }.toList()
                    accountsInfoUseCase.observeAccountsInfo(accountIds)
                        .map { productsEntity to it }
                } else {
                    (productsEntity to null).toObservable()
                }
            }
            .map { ProductsFilter.filterOut(it.first) to it.second }
            .filter { (productsEntity, accountsInfo) ->
                if (productsEntity.cardEntities.any { it.hasInstallment }) {
                    // When installment cards remain after filtering, the emission is dropped until
                    // accounts info is non-empty, so cards are never rendered without their
                    // installment data.
                    accountsInfo?.isNotEmpty() == true
                } else {
                    true
                }
            }
            .scheduleOnDb()
            .doOnNext { (productsEntity, accountsInfo) ->
                cards.value = productsEntity
                    .cardEntities
                    .map { productDvoMapper.mapToCardDvo(it, accountsInfo) }
                    .filter { !it.isJunior }

                //TODO universal advertisement items with deeplinks
                advertisements.value = listOf(FxBlockItem())

                // The EPV button is inserted at index 0 only when no EPV account exists and the
                // local flag allows it.
                val accountsDvo = productDvoMapper.mapToAccountDvo(productsEntity.accountEntities).toMutableList()
                val isEpvAdded = productsEntity.accountEntities.firstOrNull { it.isEpv } != null
                if (!isEpvAdded && localRepository.isOpenEpvVisible) {
                    val epvBtn = productDvoMapper.createEpvAccountBtn()
                    accountsDvo.add(0, epvBtn)
                }
                // Only the first EPV item is checked; it is removed unless its isVisible is
                // exactly true.
                val epv = accountsDvo.firstOrNull { it.isEpv }
                if (epv?.isVisible != true && epv != null) accountsDvo.remove(epv)

                accounts.value = accountsDvo
                // With the invest toggle on, broker data reaches the screen through bccInvest
                // instead of this list.
                if (!FeatureToggle.bccInvest.isEnable) {
                    brokers.value = productDvoMapper.mapToBrokerDvo(productsEntity.brokerEntities)
                }
                // Deposits are split by isMoneybox: plain ones go here and moneybox ones become
                // goals below.
                deposits.value = productDvoMapper.mapToDepositDvo(productsEntity.depositEntities.filter { !it.isMoneybox })
                credits.value = productDvoMapper.mapToCreditDvo(productsEntity.creditEntities)
                safes.value = productDvoMapper.mapToSafeDvo(productsEntity.safeEntities)
                moneyboxGoals.value = productDvoMapper.mapToGoalDvo(productsEntity.depositEntities.filter { it.isMoneybox })
                if (FeatureToggle.metal.isEnable) {
                    metals.value = productDvoMapper.mapToMetalDvo(productsEntity.metalEntities)
                }

                // Both loading indicators are cleared once a products emission has been rendered,
                // which is how fetchProducts' spinners end.
                pullToRefresh.value = false
                progress.value = false

                // These side effects run again on every products emission, not only the first.
                showPushEnablePopup()
                checkJuniorReplenishPopup()
                // Goals are published once without images, then replaced again when the downloads
                // finish.
                loadMoneyboxImages(moneyboxGoals.value.orEmpty())
            }
            .bindSubscribe()

        // A second subscription to the same products stream; combineLatest emits only after both
        // products and invest data have each arrived once, then on every change of either.
        if (FeatureToggle.bccInvest.isEnable) {
            val productsUseCaseObserver = productsUseCase.observe().filterOutOptional()
                .map { ProductsFilter.filterOut(it) }
            val brokersUseCaseObserver = brokersUseCase.observeBccInvest().asObservable()
            Observable.combineLatest(productsUseCaseObserver, brokersUseCaseObserver) { products, invest ->
                mapper.map(invest, products.brokerEntities.orEmpty())
            }
                .scheduleOnDb()
                .doOnNext { bccInvest.value = it }
                .bindSubscribe()
        }

        // Not a pull-to-refresh, so the full-screen progress is shown until the products chain
        // clears it.
        fetchProducts(false)
        observePrefRateTrans()
    }

    /**
     * On success shows the credit-limit result fragment with the returned amount and the user's
     * first and last name; errors are swallowed.
     */
    private fun getInstallmentLimits(lContract: String) {
        accountsInfoUseCase.getInstalementLimits(lContract)
            .scheduleOnApi()
            .doOnSuccess { amount ->
                withActivity {
                    // Added on the back stack with fade animations so back dismisses it.
                    it.addFragment(ResultIncreaseCreditLimitFragment(
                        ResultIncreaseCreditLimitFragment.Launcher(
                            Amount(amount.toDouble()),
                            "${localRepository.firstName} ${localRepository.lastName}"
                        )), {
                        addToBackStack(null)
                        fadeAnimations()
                    })
                }
            }
            .bindSubscribe(onError = {}, bindName = "getInstalementLimits")
    }

    /**
     * Does nothing when the pay toggle is off; otherwise payAvailability takes whatever the
     * provider returns for this activity and its NFC state.
     */
    fun initializePayClient() {
        if (FeatureToggle.googlePay.isEnable) {
            withActivity {
                payAvailability.value = payProvider.initialize(it, NfcClient.isEnabled(it))
            }
        }
    }

    /**
     * Reads the push-screen remote config on each products emission; the popup appears only when
     * it is enabled, marked native, and device push is still off.
     */
    private fun showPushEnablePopup() {
        rxSingle { remoteConfigDao.pushScreen() }
            .scheduleOnApi()
            .doOnSuccess { featureToggle ->
                val needActivate = featureToggle.isEnabled && featureToggle.value?.isNative == true && !localRepository.isDevicePushEnabled
                if (needActivate) {
                    withActivity {
                        DefaultPopup.showConfirmationPopup(
                            activity = it,
                            title = Localizer.getString(R.string.allow_push_popup_title),
                            message = Localizer.getString(R.string.allow_push_popup_message),
                            positive = Localizer.getString(R.string.allow_push_popup_positive),
                            negative = Localizer.getString(R.string.shared_reject),
                            request = PUSH_ENABLE_REQUEST_CODE
                        )
                        // Marks the popup open; onActivityResult clears it on any result for
                        // PUSH_ENABLE_REQUEST_CODE.
                        isAllowPushPopupOpened = true
                    }
                }
            }
            .bindSubscribe(onError = {}, bindName = "showPushEnablePopup")
    }

    /**
     * Finds a visible card with a zero amount whose junior phone equals the stored junior phone;
     * on a match the stored phone is overwritten so later emissions no longer match it, and the
     * replenish popup is shown.
     */
    private fun checkJuniorReplenishPopup() {
        val juniorPhone = localRepository.juniorPhone
        juniorCard = cards.value?.find { it.amount.value == BigDecimal.ZERO && it.cardItem?.juniorInfo?.phone == juniorPhone }
        juniorCard?.let {
            localRepository.juniorPhone = "def"
            showJuniorReplenishPopup()
        }
    }

    /**
     * Decides once, on the first emission while needFetch is true, whether periodic refreshing is
     * needed.
     */
    private fun observePrefRateTrans() {
        prefExchangeUseCase.observePrefRateTransModels()
            .scheduleOnDb()
            .doOnNext {
                if (!needFetch) return@doOnNext
                val now = System.currentTimeMillis()
                // Example: now is 1000000 ms, threshold 940000; a model created at 900000 is older
                // than 60 s, so the interval starts as well as the one-off fetch.
                if (it.any { model -> model.createdTime < now - REFRESH_INCOME_INTERVAL * 1000 }) {
                    startIntervalObserve()
                    fetchPrefRequestNotify()
                    observePrefRequestNotify()
                } else {
                    // Fresh models: a single fetch and observation with no periodic timer.
                    fetchPrefRequestNotify()
                    observePrefRequestNotify()
                }
            }.bindSubscribe(bindName = "observePrefRateTransModels")
    }

    /**
     * Every tick fetches again and adds one more combined observation.
     */
    private fun startIntervalObserve() {
        intervalObservable.scheduleOnDb()
            .doOnNext {
                fetchPrefRequestNotify()
                observePrefRequestNotify()
            }.bindSubscribe(bindName = "startFetchPrefRequestNotify")
    }

    /**
     * Fire-and-forget requests whose results arrive through the observed streams; errors are
     * ignored. needFetch is cleared first so observePrefRateTrans stops reacting.
     */
    private fun fetchPrefRequestNotify() {
        needFetch = false
        prefExchangeUseCase.getPrefRequestNotify()
            .scheduleOnApi()
            .subscribe({}, {})
        rxSingle { notifyUseCase.fetchNotify() }
            .scheduleOnApi()
            .subscribe({}, {})
    }

    /**
     * The badge total is notify items plus pref request notifies; the message count is reread from
     * local storage whenever that total changes.
     */
    private fun observePrefRequestNotify() {
        val notifyUseCaseObserver = notifyUseCase.observe()
            .map { it.size }
            .asObservable()
        val prefRequestNotifyObserver = prefExchangeUseCase.observePrefRequestNotify()
            .map {
                // Keeps only entries whose rejectFl is "0" or "1" before counting.
                it.filter { it.rejectFl == "0" || it.rejectFl == "1" }
            }
            .map { it.size }
        Observable.combineLatest(notifyUseCaseObserver, prefRequestNotifyObserver) { news, model ->
            news + model
        }
            .scheduleOnDb()
            .doOnNext {
                prefRequestNotifies.value = it
                messagesCount.safeValue = localRepository.pushCount
            }
            .bindSubscribe(bindName = "observePrefRequestNotify")
    }

    /**
     * Pull-to-refresh relies on the screen's own spinner, so progress is raised only for other
     * loads; the products chain clears both.
     */
    private fun fetchProducts(isPullToRefresh: Boolean) {
        if (!isPullToRefresh) {
            progress.value = true
        }
        productsUseCase.requestProducts()
            .doOnSuccess {
                // Investments are requested only when the invest toggle is on and the response has
                // broker entities; that request's errors are ignored.
                if (FeatureToggle.bccInvest.isEnable && it.brokerEntities.isNotEmpty()) {
                    rxSingle { brokersUseCase.requestMyInvests() }
                        .scheduleOnApi()
                        .scheduleOnDb()
                        .subscribe({}, {})
                }
            }
            .scheduleOnApi()
            .doOnError { handleError(it) }
            .subscribe({}, {})
    }

    /**
     * Refreshes products and notification counts together.
     */
    fun onPullToRefresh() {
        fetchProducts(true)
        fetchPrefRequestNotify()
        observePrefRequestNotify()
    }

    fun onNotificationsClick() {
        val count = prefRequestNotifies.value?.toInt() ?: return
    }

    fun onMessagesClick() {
        router.navigateTo(Screens.notify(NotifyLauncher(true)))
    }

    fun onSettingsClick() {
        invokeAction(VmAction(OnSettingsClickAction))
    }

    fun onOpenAccountClick() {
        invokeAction(VmAction(OpenAccountClickAction))
    }

    /**
     * When referral is unavailable, a confirmation popup is shown and its OK result opens referral
     * details through REFERRAL_REQUEST_CODE; a null value or an available referral logs the invite
     * start and opens details directly.
     */
    fun onReferralClicked() {
        withActivity {
            if (reffs.value?.isAvailable == false) {
                DefaultPopup.showConfirmationPopup(
                    it,
                    "",
                    Localizer.getString(R.string.referral_availability),
                    Localizer.getString(R.string.shared_next),
                    Localizer.getString(R.string.shared_cancel),
                    REFERRAL_REQUEST_CODE
                )
            } else {
                val launcher = ProductDetailsLauncher.referralLauncher()
                AnalyticProvider.log(AnalyticEvents.REFFERAL_INVITE_START)
                it.startNewActivity(ProductDetailsActivity::class, PRODUCT_DETAILS_REQUEST_CODE, PutReferralProductDetailsExtra(launcher))
            }
        }
    }

    /**
     * Sends each adapter item type to its screen: the epvBtn item opens product fragments, goal
     * items open the moneybox, and other home items open product details for a result.
     */
    fun onProductClick(product: ProductsAdapterItem) {
        when (product) {
            is HomeItemDvo -> {
                if (product.productCode == "epvBtn") {
                    withActivity(OpenProductFragmentsAction)
                } else if (product.typeProductsAdapterItem == ProductsAdapterItem.GOAL_ITEM) {
                    router.navigateTo(
                        Screens.Moneybox.details(MoneyboxFragment.Launcher(product.id))
                    )
                } else {
                    val launcher = ProductDetailsLauncher.launcher(product, product.typeProductsAdapterItem)
                    invokeAction(VmAction {
                        it.startNewActivity(ProductDetailsActivity::class, PRODUCT_DETAILS_REQUEST_CODE, PutProductDetailsExtra(launcher))
                    })
                }
            }
            is PlaceholderAdapterItemDvo -> {
                invokeAction(VmAction(OpenAddProductActivityAction))
            }
            is JuniorCabinetEnterDvo -> {
                router.navigateTo(Screens.JuniorCabinet())
            }
            is BccInvestDvo.Item -> {
                // Unknown invest item types, or a disabled toggle, do nothing.
                if (FeatureToggle.bccInvest.isEnable) {
                    when (product.type) {
                        "TYPE_TRADE_ACC" -> router.navigateTo(Screens.BccInvest.tradeAccounts())
                        "TYPE_BAG" -> router.navigateTo(Screens.BccInvest.investBags())
                        "TYPE_INVEST_FOND" -> router.navigateTo(Screens.BccInvest.investFonds())
                    }
                }
            }
            is FxBlockItem -> {
                router.navigateTo(Screens.TransfersExchange())
            }
        }
    }

    /**
     * Follow-ups run only on RESULT_OK; a cancelled push popup still clears
     * isAllowPushPopupOpened.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                LOGOUT_REQUEST_CODE -> logout()
                REPLENISH_JUNIOR_REQUEST_CODE -> {
                    withActivity {
                        // Opens a refill transfer for the junior card remembered by
                        // checkJuniorReplenishPopup; nothing happens if none was found.
                        juniorCard?.let { model ->
                            it.startNewActivity(TransferActivity::class, TransferActivity.args(
                                TransferLauncher.refillNotCardProduct(model.id, context)
                            ))
                        }
                    }
                }
                PUSH_ENABLE_REQUEST_CODE -> {
                    withActivity(ShowNotificationSettingsAction)
                    isAllowPushPopupOpened = false
                }
                REFERRAL_REQUEST_CODE -> {
                    withActivity(OpenProductDetailsAction(ProductDetailsLauncher.referralLauncher()))
                }
                PRODUCT_DETAILS_REQUEST_CODE -> {
                    // The returned intent from product details is passed on as is to the
                    // information popup action.
                    withActivity(ShowInformationPopupAction(data))
                }
            }
        } else if (requestCode == PUSH_ENABLE_REQUEST_CODE) {
            isAllowPushPopupOpened = false
        }
    }

    /**
     * Records the refusal locally, sends a PUSH_REFUSE action, then clears progress and logs false
     * in doFinally, so it does so on failure too.
     */
    private fun refusePush() {
        progress.value = true
        localRepository.setPushFlExpired(false)
        hashMapOf<String, Any?>(
            "ACTION" to "PUSH_REFUSE"
        )
            .let { universalUseCase.request(it) }
            .scheduleOnApi()
            .doFinally {
                progress.value = false
                logPushEvent(false)
            }
            .bindSubscribe(bindName = "refusePush")
    }

    /**
     * Saves the push flag locally before the request; the analytics event is logged only on
     * success, while progress clears either way.
     */
    private fun switchPush() {
        progress.value = true
        localRepository.pushFl = 1
        val deviceId = localRepository.androidId
        settingsUseCase.switchPush(PUSH_FL_ENABLED, deviceId)
            .scheduleOnApi()
            .doFinally {
                progress.value = false
            }
            .doOnSuccess {
                logPushEvent(true)
            }
            .bindSubscribe(bindName = "switchPush")
    }

    /**
     * Origin falls back to an empty string when no last auth screen is stored.
     */
    private fun logPushEvent(switched: Boolean) {
        AnalyticProvider.log(
            AnalyticEvents.PUSH_SCREEN_EVENT,
            hashMapOf(
                "ORIGIN" to (localRepository.lastAuthScreen() ?: ""),
                "CONTENT_TYPE" to "NATIVE",
                "VALUE" to switched
            )
        )
    }

    /**
     * The auth screen opens in doFinally, so the user leaves the session even if the logout
     * request fails.
     */
    private fun logout() {
        progress.value = true
        settingsUseCase.logout()
            .scheduleOnApi()
            .doFinally {
                progress.value = false
                openAuth()
            }
            .bindSubscribe(bindName = "logout")
    }

    /**
     * Starts the session-out intent from the app callback with an auth launcher built from false.
     */
    private fun openAuth() {
        invokeAction(VmAction {
            it.startActivity(injector.starbankingAppCallback.sessionOutIntent(it).apply {
                putExtra("extra_launcher", AuthLauncher(false))
            })
        })
    }

    private fun showJuniorReplenishPopup() {
        withActivity(JuniorReplenishPopupAction)
    }

    /**
     * Downloads only goals that are HomeItemDvo with an imageId; mergeDelayError lets every
     * download finish even if some fail.
     */
    private fun loadMoneyboxImages(items: List<ProductsAdapterItem>) {
        val downloadedMoneybox = mutableListOf<HomeItemDvo>()
        val imageLoader = injector.provideImageLoader()
        Single.mergeDelayError(items.filter { it is HomeItemDvo && it.moneybox?.imageId != null }.map {
            it as HomeItemDvo
            // The null fallbacks cannot apply, since the filter above only admits items with an
            // imageId.
            val id = it.moneybox?.id ?: 0L
            val imageId = it.moneybox?.imageId ?: 0L
            moneyboxUseCase.downloadImage(id, imageId)
        })
            .scheduleOnApi()
            .doOnNext { (id, path) ->
                items.firstOrNull {
                    (it as? HomeItemDvo)?.moneybox?.id == id
                }?.let {
                    // Each result is matched back to its goal by moneybox id and stored as a copy
                    // with the loaded image.
                    val item = it as HomeItemDvo
                    downloadedMoneybox.add(item.copy(moneybox = item.moneybox?.copy(image = imageLoader.load(path))))
                }
            }
            .doFinally {
                // Runs on completion or error: for goals A and B where only B's download fails, A
                // is shown with its image and B unchanged.
                moneyboxGoals.value = items.map { item -> downloadedMoneybox.firstOrNull { it.id == item.id } ?: item }
            }
            .bindSubscribe(bindName = "moneyboxDownloadImage")
    }

    /**
     * Ignores modelClass and always returns a MainViewModel built from injector defaults.
     */
    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return MainViewModel() as T
        }
    }
}
