/*
 * Backs a product settings screen for cards, accounts, deposits, goals and metal holdings, and
 * exposes each piece of state as LiveData for the fragment to bind. At construction it starts
 * watching the product list for the launcher's product and loads the notice flags. The user's
 * toggles call the action use cases and restore the previous flag when a call fails. For cards, a
 * Google Pay flow runs from onResume through wallet id, stored token lookup, token listing and
 * token status, ending in the add and settings button flags. onActivityResult finishes the
 * blocking and the Pay requests that were started through the activity.
 */
package kz.landavo.starbanking.ui.screens.product.details.settings

import android.app.Activity
import android.content.Intent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asObservable
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle

import kz.landavo.starbanking.FeatureToggle
import kz.landavo.starbanking.R
import kz.landavo.starbanking.Screens
import kz.landavo.starbanking.coreui.ext.safeValue
import kz.landavo.starbanking.coreui.ext.showAlert
import kz.landavo.starbanking.data.mapper.toUserWalletData
import kz.landavo.starbanking.data.model.api.settings.CheckNotice
import kz.landavo.starbanking.di.component.getInjector as getAppComponent
import kz.landavo.starbanking.domain.models.card.CVVType
import kz.landavo.starbanking.domain.useCase.CardRequisitesUseCase
import kz.landavo.starbanking.domain.useCase.VisaAliasUseCase
import kz.landavo.starbanking.injector.getInjector
import kz.landavo.starbanking.repository.local.LocalRepository
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.paySettings
import kz.landavo.starbanking.ui.screens.product.details.behavior.CardDetailBehavior
import kz.landavo.starbanking.ui.screens.product.details.behavior.ProductsDetailBehavior
import kz.landavo.starbanking.ui.screens.product.details.limits.LimitsFragment
import kz.landavo.starbanking.ui.screens.product.details.limits.LimitsLauncher
import kz.landavo.starbanking.ui.screens.product.details.limits.credit.IncreaseCreditLimitFragment
import kz.landavo.starbanking.ui.screens.product.details.settings.cardDesign.CardDesignLauncher
import kz.landavo.starbanking.ui.screens.product.details.settings.close_account.CloseAccountFragment
import kz.landavo.starbanking.ui.screens.product.details.settings.close_account.CloseAccountLauncher
import kz.landavo.starbanking.ui.screens.product.details.settings.wallet.model.PayInfo
import kz.landavo.starbanking.ui.screens.products.ProductDvoMapper
import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem
import kz.landavo.starbanking.ui.screens.products.adapter.CardRequisitesDvo
import kz.landavo.starbanking.ui.screens.products.adapter.HomeItemDvo
import kz.landavo.starbanking.ui.screens.visaAlias.selectCard.AliasSelectCardLauncher
import kz.landavo.starbanking.ui.screens.visaAlias.selectCard.behavior.EditAliasSelectCardBehavior
import kz.landavo.starbanking.ui.screens.visaAlias.selectCard.behavior.LinkAliasSelectCardBehavior
import kz.landavo.starbanking.usecase.products.actions.ProductActionsUseCase
import kz.landavo.starbanking.usecases.products.ProductsContentUseCase
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.extension.addFragment
import kz.landavo.starbanking.utils.extension.nextFragment
import kz.landavo.starbanking.utils.extension.thenTake
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.extension.def
import kz.landavo.starbanking.utils.extension.post
import kz.landavo.starbanking.utils.optional
import kz.landavo.startbanking.core.localization.getStringLocalized
import kz.landavo.startbanking.core.pay.PayProvider
import kz.landavo.startbanking.core.pay.model.CardNetwork
import kz.landavo.startbanking.core.pay.model.PayTokenStatus
import kz.landavo.startbanking.core.pay.model.PayTokenStatusCode
import kz.landavo.startbanking.core.pay.model.TokenInfo
import kz.landavo.startbanking.core.pay.model.UserWalletData

/**
 * The launcher supplies the product id, product type, showTitle flag and an optional PayInfo, and
 * it is read throughout. The flows are subscribed with bindSubscribe, and navigation runs through
 * withActivity, invokeAction or router from StrongViewModel.
 */
class ProductSettingsViewModel(
        val launcher: ProductSettingsLauncher,
        internal val accountsUseCase: ProductsContentUseCase,
        internal val productActionsUseCase: ProductActionsUseCase,
        private val productDvoMapper: ProductDvoMapper,
        private val cardActionBehavior: ProductsDetailBehavior,
        private val visaAliasUseCase: VisaAliasUseCase
) : StrongViewModel() {

    /**
     * Resolved from the injector on every access rather than held, as is payProvider below.
     */
    internal val cardRequisitesUseCase: CardRequisitesUseCase
        get() = getInjector().domainComponent.cardRequisitesUseCase
    internal val payProvider: PayProvider
        get() = getInjector().services.payProvider
    /**
     * Restored to the opposite value when enabling direct credit fails, so a bound switch moves
     * back.
     */
    val directCredit = MutableLiveData<Boolean>()
    val product = MutableLiveData<HomeItemDvo>()
    /**
     * Starts false. It is recomputed on every product emission, and only for card types that have
     * a matching card entity.
     */
    val increaseCreditLimit = MutableLiveData<Boolean>().def(false)
    val notice = MutableLiveData<CheckNotice>()
    /**
     * Holds the card's CVV type once requisites arrive. It stays empty unless the product is a
     * card and the dynamic CVV toggle is on.
     */
    val cardRequisitesDvo = MutableLiveData<Optional<CardRequisitesDvo>>().def(Optional.empty())
    val noticeProgress = MutableLiveData<Boolean>()
    val progress = MutableLiveData<Boolean>()
    val showTitle = MutableLiveData<Boolean>()
    val cardAlias = MutableLiveData<Boolean>()
    val showAddToGPay = MutableLiveData<Boolean>()
    val showGPaySettings = MutableLiveData<Boolean>()
    val isTokenDefault = MutableLiveData<Boolean>()
    /**
     * Google Pay state gathered across the flow: card network, token reference id and active
     * wallet id. It is replaced with copies and never mutated in place.
     */
    var payInfo = PayInfo()

    private val localRepository: LocalRepository
        get() = Any().getAppComponent().provideLocalRepository()

    init {
        // Runs before any other call into productActionsUseCase, so those calls act on this
        // product.
        productActionsUseCase.setProductId(launcher.productId)
        observeProduct()
        fetchNotices()
        showTitle.value = launcher.showTitle
        // A PayInfo passed in through the launcher replaces the default empty one, for example
        // when this screen is opened from the pay settings entry.
        launcher.payInfo?.let { payInfo = it }
    }

    val currentLanguage: String
        get() = localRepository.getCurrentLanguageKey()

    /**
     * Compares the launcher's product type with CARD_ITEM. isVisaAliasEnabled uses it to gate the
     * alias feature.
     */
    fun isCard(): Boolean {
        return launcher.productType == ProductsAdapterItem.CARD_ITEM
    }

    /**
     * Maps each non-empty product snapshot to the display object for the launcher's type and drops
     * snapshots that map to empty. Each emitted object goes into product. For cards with dynamic
     * CVV enabled, each emission also starts a requisites subscription.
     */
    private fun observeProduct() {
        accountsUseCase.observe()
                .filterOutOptional()
                .map {
                    // All four lookups use the same launcher id. Only the one that matches the
                    // launcher's type is used for mapping.
                    val cardEntity = it.cardEntities.firstOrNull { it.id == launcher.productId }
                    val accountEntity = it.accountEntities.firstOrNull { it.id == launcher.productId }
                    val depositEntity = it.depositEntities.firstOrNull { it.id == launcher.productId }
                    val metalEntity = it.metalEntities.firstOrNull { it.id == launcher.productId }

                    when {
                        // The entity for the chosen type must exist in the snapshot, otherwise the
                        // !! throws inside the stream. Goals are mapped from the deposit entities.
                        launcher.isCardType() -> productDvoMapper.mapToCardDvo(cardEntity!!).optional()
                        launcher.isAccountType() -> productDvoMapper.mapToAccount(accountEntity!!).optional()
                        launcher.isDepositType() -> productDvoMapper.mapToDeposit(depositEntity!!).optional()
                        launcher.isGoalType() -> productDvoMapper.mapToGoal(depositEntity!!).optional()
                        launcher.isMetal() -> productDvoMapper.mapToMetal(metalEntity!!).optional()
                        else -> Optional.empty()
                    }.also {
                        // Example: toggle on, a card card, credit, limit 2500000 gives true. With
                        // a limit of 3000000 or more the result is false.
                        if (launcher.isCardType() && cardEntity != null) {
                            increaseCreditLimit.post = FeatureToggle.increaseCreditLimit.isEnable
                                    && cardEntity.isCardCard() == true
                                    && cardEntity.isCredit == true
                                    && cardEntity.creditLimit.toDouble() < 3000000.0
                        }
                    }
                }
                .filterOutOptional()
                .scheduleOnDb()
                .doOnNext { dvo ->
                    product.value = dvo
                    (launcher.isCardType() && FeatureToggle.dynamicCvv.isEnable).thenTake {
                        // A missing idn is passed as an empty string rather than skipping the
                        // call.
                        cardRequisitesUseCase.observeRequisites(dvo.idn ?: "")
                                .map { it.optional() }
                                .asObservable()
                                .scheduleOnDb()
                                .doOnNext {
                                    // A null requisites value turns into an empty Optional, which
                                    // clears the CVV type.
                                    cardRequisitesDvo.value = it.getIfNull()?.let { CardRequisitesDvo(it.cvvType) }.optional()
                                }
                                .bindSubscribe(bindName = "observeCardRequ")
                    }
                }
                .bindSubscribe(bindName = "observeProduct")
    }

    /**
     * noticeProgress stays true until the request finishes either way. notice is set only on
     * success, so it stays null after a failure.
     */
    private fun fetchNotices() {
        noticeProgress.value = true
        productActionsUseCase.checkNotice()
                .scheduleOnApi()
                .doOnSuccess { notice.value = it }
                .doFinally { noticeProgress.value = false }
                .bindSubscribe()
    }

    /**
     * Opens the limits screen for this product id with its fade animations.
     */
    fun onLimitsBtnClick() {
        withActivity {
            it.nextFragment(
                    LimitsFragment.newInstance(LimitsLauncher(productId = launcher.productId)),
                    block = LimitsBtnFadeAnimations
            )
        }
    }

    /**
     * Does nothing until product has a value. The "card reissue" action key is handed to the
     * detail behavior, and invoiceAction handles the result.
     */
    fun onReissueBtnClick() {
        product.value?.let {
            cardActionBehavior.onActionClick("card reissue", it)
                    .scheduleOnApi()
                    .invoiceAction()
                    .bindSubscribe()
        }
    }

    /**
     * Only enabling is handled, and a false argument does nothing. After the server accepts, the
     * local copy is updated in a separate subscription whose result and error are both ignored.
     */
    fun switchDirectCredit(isChecked: Boolean) {
        if (isChecked) {
            progress.value = true
            val productId = launcher.productId
            productActionsUseCase.setDirectCreditAccount()
                    .scheduleOnApi()
                    .doOnSuccess {
                        // productId was captured before the request, so this uses the launcher id
                        // that was current when the user tapped.
                        accountsUseCase.setDirectCredit(productId, isChecked)
                                .scheduleOnApi()
                                .subscribe({ }, {})
                    }
                    .doOnError { directCredit.value = !isChecked }
                    .doFinally { progress.value = false }
                    .bindSubscribe()
        }
    }

    /**
     * Success changes nothing locally, because the switch already shows the new state. On failure
     * the cached notice flag is flipped back and notice is reassigned, so observers redraw the
     * switch in its old position. The three switches below follow the same pattern.
     */
    fun switchSmsNotice(isChecked: Boolean) {
        progress.value = true
        productActionsUseCase.cardSms(isChecked)
                .scheduleOnApi()
                .doOnError {
                    // If notice was never loaded, it stays null and nothing is restored.
                    val checkNotice = notice.value
                    checkNotice?.isSms = !isChecked
                    checkNotice?.let { notice.value = it }
                }
                .doFinally { progress.value = false }
                .bindSubscribe()
    }

    fun switchEmailNotice(isChecked: Boolean) {
        progress.value = true
        productActionsUseCase.emailNotice(isChecked)
                .scheduleOnApi()
                .doOnError {
                    val checkNotice = notice.value
                    checkNotice?.isEmail = !isChecked
                    checkNotice?.let { notice.value = it }
                }
                .doFinally { progress.value = false }
                .bindSubscribe()
    }

    fun switchPushNotice(isChecked: Boolean) {
        progress.value = true
        productActionsUseCase.pushNotice(isChecked)
                .scheduleOnApi()
                .doOnError {
                    val checkNotice = notice.value
                    checkNotice?.isPush = !isChecked
                    checkNotice?.let { notice.value = it }
                }
                .doFinally { progress.value = false }
                .bindSubscribe()
    }

    fun switchMonthStatement(isChecked: Boolean) {
        progress.value = true
        productActionsUseCase.monthStatement(isChecked)
                .scheduleOnApi()
                .doOnError {
                    val checkNotice = notice.value
                    checkNotice?.stmt = !isChecked
                    checkNotice?.let { notice.value = it }
                }
                .doFinally { progress.value = false }
                .bindSubscribe()
    }

    /**
     * Sends the new CVV mode for the current product's idn.
     */
    fun switchDynamicCvv(checked: Boolean) {
        progress.value = true
        rxCompletable {
            cardRequisitesUseCase.enableDymanicCvv(product.value?.idn ?: "", checked)
        }
                .scheduleOnApi()
                .doOnComplete {
                    // On success only the CVV type changes: true gives DYNAMIC and false gives
                    // STATIC. An empty value stays null.
                    cardRequisitesDvo.value =
                            cardRequisitesDvo.value?.getIfNull()?.let {
                                it.copy(cvvType = checked.thenTake { CVVType.DYNAMIC } ?: CVVType.STATIC)
                            }?.optional()
                }
                .doOnError {
                    // On failure a copy of the unchanged value is reassigned, so observers redraw
                    // and the switch returns to the stored CVV type.
                    cardRequisitesDvo.value =
                            cardRequisitesDvo.value?.getIfNull()?.copy()?.optional()
                }
                .doFinally { progress.value = false }
                .bindSubscribe(bindName = "switchDynamicCvv")
    }

    /**
     * Handled by an action object that receives this view model. showProlongSms and resetProlong
     * are internal so such actions can call them back.
     */
    fun switchDeclineProlong(isChecked: Boolean) {
        withActivity(SwitchDeclineProlongAction(isChecked, this))
    }

    internal fun showProlongSms(isChecked: Boolean) {
        product.value?.let { invokeAction(VmAction(ShowProlongSmsAction(it, isChecked, this))) }
    }

    /**
     * Example: the user turns the decline switch on (isChecked true) and the flow is abandoned, so
     * prolong is set back to true. Reassigning the same object makes observers refresh.
     */
    internal fun resetProlong(isChecked: Boolean) {
        product.value?.let {
            it.prolong = !isChecked
            product.value = it
        }
    }

    fun onSetPinClick() {
        product.value?.let { withActivity(SetPinClickCallback(it)) }
    }

    /**
     * Picks the popup from the card's current state: a blocked card gets the unlock confirmation,
     * and any other product gets the lock confirmation.
     */
    fun onBlockCardClick() {
        product.value?.let {
            when {
                it.cardItem?.isBlocked == true -> showSureUnlockingCardPopup()
                else -> showSureLockingCardPopup()
            }
        }
    }

    private fun showSureLockingCardPopup() = withActivity(ShowSureLockingCardPopupAction)

    private fun showSureUnlockingCardPopup() = withActivity(ShowSureUnlockingCardPopupAction)

    private fun showBlockCardSuccessPopup(message: String) =
            withActivity(ShowBlockCardSuccessPopupAction(message))

    /**
     * Started from onActivityResult when BLOCK_CARD_REQUEST comes back with RESULT_OK. The
     * server's reason text becomes the success message.
     */
    private fun blockCard() {
        progress.value = true
        productActionsUseCase.cardBlock()
                .map { it.reason }
                .scheduleOnApi()
                .doOnSuccess {
                    // The local block update is subscribed without error handling or a binding.
                    // The popup is shown whatever happens to that update.
                    product.value?.let { accountsUseCase.blockCard(it).subscribe() }
                    showBlockCardSuccessPopup(message = it)
                }
                .doFinally { progress.value = false }
                .bindSubscribe()
    }

    /**
     * The launcher built here shadows the class property, which is why the product id is read
     * through this.launcher.
     */
    fun onCloseAccountClick() {
        invokeAction(VmAction {
            val launcher = CloseAccountLauncher(this.launcher.productId)
            it.nextFragment(CloseAccountFragment.newInstance(launcher))
        })
    }

    fun onRenameClick() {
        product.value?.let { invokeAction(VmAction(RenameClickCallback(it, this))) }
    }

    /**
     * Exits without navigating when no product has loaded yet.
     */
    fun onIncreaseCreditLimit() {
        withActivity {
            val product = this.product.value ?: return@withActivity
            it.nextFragment(
                    IncreaseCreditLimitFragment.newInstance(
                            IncreaseCreditLimitFragment.Launcher(product.id.toString())
                    ),
                    block = IncreaseCreditLimitFadeAnimations
            )
        }
    }

    /**
     * Navigates through router instead of the activity. The design screen receives the product's
     * id.
     */
    fun onDesignClicked() {
        product.value?.let {
            router.navigateTo(Screens.CardDesign(CardDesignLauncher(it.id)))
        }
    }

    fun setGPayButtonsVisibility(showAddToGPay: Boolean, showGPaySettings: Boolean) {
        this.showAddToGPay.value = showAddToGPay
        this.showGPaySettings.value = showGPaySettings
    }

    /**
     * Must be paired with onPause. Each time the pay provider reports changed data, the wallet
     * lookup is rerun for the current card number, and nothing happens if no card number is known.
     */
    fun onResume() {
        payProvider.registerDataChangedListener {
            product.value?.cardItem?.cardNumber?.let { getActiveWalletId(it) }
        }
    }

    fun onPause() {
        payProvider.removeDataChangedListener()
    }

    /**
     * Passes the activity and two callbacks bound to this view model to the provider. The rest of
     * the token check goes through those callbacks.
     */
    fun getActiveWalletId(cardNumber: String) {
        return withActivity {
            payProvider.getActiveWalletId(
                    it,
                    GetActiveWalletIdCallback(this, cardNumber),
                    HideGPayButtonsCallback(this)
            )
        }
    }

    /**
     * The card number must be non-empty, or first() throws. Example: "4400123456781234" gives
     * first digit '4' and last four "1234". A token stored for this wallet and those digits leads
     * to a status check. With no stored token, the flow checks whether the card is tokenized on
     * the device.
     */
    internal fun checkUserTokenAvailability(activeWalletId: String, cardNumber: String) {
        val first = cardNumber.first()
        val last4Digits = cardNumber.takeLast(4)
        val existingToken =
                localRepository.getEncryptedString(tokenSaveName(activeWalletId, last4Digits), null)
        if (existingToken != null) {
            payInfo = payInfo.copy(tokenReferenceId = existingToken)
            // If the card network is unknown, it is first derived from the first digit and then
            // the same step runs. The check is silently skipped if no network results.
            payInfo.cardNetwork?.let { getTokenStatus(it, existingToken, activeWalletId, last4Digits) }
                    ?: initializeCardParameters(firstDigit = first) {
                        payInfo.cardNetwork?.let {
                            getTokenStatus(
                                    cardNetwork = it,
                                    token = existingToken,
                                    activeWalletId = activeWalletId,
                                    lastDigits = last4Digits
                            )
                        }
                    }
        } else {
            // The stale reference is cleared so that a later tokenize or select does not reuse
            // another card's token.
            payInfo = payInfo.copy(tokenReferenceId = null)
            payInfo.cardNetwork?.let { checkIsTokenized(activeWalletId, last4Digits, it) }
                    ?: initializeCardParameters(firstDigit = first) {
                        payInfo.cardNetwork?.let {
                            checkIsTokenized(
                                    activeWalletId = activeWalletId,
                                    lastDigits = last4Digits,
                                    cardNetwork = it
                            )
                        }
                    }
        }
    }

    /**
     * A null digit skips both setting the network and doAfter, so the caller's continuation never
     * runs.
     */
    private fun initializeCardParameters(firstDigit: Char?, doAfter: () -> Unit) {
        if (firstDigit != null) {
            payInfo = payInfo.copy(cardNetwork = CardNetwork.getByFirstDigit(firstDigit))
            doAfter()
        }
    }

    /**
     * The result arrives asynchronously in processTokenStatus together with the wallet and digits,
     * which it needs for cleanup.
     */
    fun getTokenStatus(cardNetwork: CardNetwork, token: String, activeWalletId: String, lastDigits: String) {
        payProvider.getTokenStatus(
                cardNetwork,
                token,
                onCompleteListener = {
                    processTokenStatus(it, activeWalletId, lastDigits)
                }
        )
    }

    /**
     * Success ACTIVE swaps the add button for settings and records whether the token is selected.
     * Success YELLOW_PATH shows a localized alert. Failure NOT_FOUND deletes the stored token and
     * shows the add button again. Failure UNTOKENIZED only shows the add button. Every other code
     * leaves the UI unchanged.
     */
    private fun processTokenStatus(
            tokenStatus: PayTokenStatus,
            activeWalletId: String,
            lastDigits: String
    ) {
        when (tokenStatus) {
            is PayTokenStatus.Success -> {
                when (tokenStatus.statusCode) {
                    PayTokenStatusCode.ACTIVE -> {
                        setGPayButtonsVisibility(false, true)
                        isTokenDefault.value = tokenStatus.isSelected
                    }
                    PayTokenStatusCode.YELLOW_PATH -> {
                        withActivity {
                            it.showAlert(
                                    context.getStringLocalized(R.string.google_pay_tokenize_alert_message),
                                    "",
                                    context.getStringLocalized(R.string.shared_ok),
                                    null,
                                    { dismiss() },
                                    ProcessTokenStatusDialogCallback(this),
                                    null,
                                    null,
                                    false,
                                    null,
                                    null
                            )
                        }
                    }
                    else -> {}
                }
            }
            is PayTokenStatus.Failure -> {
                when (tokenStatus.statusCode) {
                    PayTokenStatusCode.NOT_FOUND -> {
                        // The stored token no longer resolves, so it is dropped. The next check
                        // then goes through token listing instead of retrying it.
                        localRepository.removeEncryptedString(tokenSaveName(activeWalletId, lastDigits))
                        setGPayButtonsVisibility(showAddToGPay = true, showGPaySettings = false)
                    }
                    PayTokenStatusCode.UNTOKENIZED -> {
                        setGPayButtonsVisibility(showAddToGPay = true, showGPaySettings = false)
                    }
                    else -> {}
                }
            }
            else -> {}
        }
    }

    /**
     * Reached only when no token is stored locally. A failed check offers tokenization. Completion
     * lists the wallet tokens to find this card's token.
     */
    private fun checkIsTokenized(activeWalletId: String, lastDigits: String, cardNetwork: CardNetwork) {
        payProvider.isTokenized(
                lastDigits,
                cardNetwork,
                onCompleteListener = { getTokenList(activeWalletId, lastDigits, cardNetwork) },
                onFailureListener = { setGPayButtonsVisibility(showAddToGPay = true, showGPaySettings = false) }
        )
    }

    /**
     * A matching token is stored under the wallet and digits key before its status is checked.
     * Later checks can then use the stored token directly.
     */
    private fun getTokenList(activeWalletId: String, lastDigits: String, cardNetwork: CardNetwork) {
        payProvider.getListTokens(
                onCompleteListener = {
                    val token = getToken(it, lastDigits, cardNetwork)
                    if (token == null) {
                        setGPayButtonsVisibility(showAddToGPay = true, showGPaySettings = false)
                    } else {
                        saveGPayToken(activeWalletId, token, lastDigits)
                        getTokenStatus(cardNetwork, token, activeWalletId, lastDigits)
                    }
                },
                onFailureListener = { setGPayButtonsVisibility(showAddToGPay = true, showGPaySettings = false) }
        )
    }

    /**
     * The first token whose last four digits and network both match is used. Example: digits
     * "1234" on a different network does not match, and the result is null.
     */
    private fun getToken(tokenList: List<TokenInfo>, lastDigits: String, cardNetwork: CardNetwork): String? {
        return tokenList.firstOrNull { lastDigits == it.fpanLastFour && cardNetwork == it.cardNetwork }?.issuerTokenId
    }

    private fun pushTokenize(cardNumber: String?, cardName: String?, data: UserWalletData) =
            withActivity(PushTokenizeCallback(data, cardNumber.orEmpty(), cardName.orEmpty(), this))

    /**
     * With a known network, the provider tokenizes using any stored token reference. Otherwise the
     * network is derived from firstDigit and TokenizeAction carries on, and a null digit makes the
     * whole call do nothing.
     */
    internal fun tokenize(cardName: String?, firstDigit: Char?) {
        withActivity {
            payInfo.cardNetwork?.let { cardNetwork ->
                payProvider.tokenize(
                        activity = it,
                        token = payInfo.tokenReferenceId,
                        cardNetwork = cardNetwork,
                        cardName = cardName
                )
            } ?: initializeCardParameters(firstDigit = firstDigit, TokenizeAction(this, it, cardName.orEmpty()))
        }
    }

    /**
     * Gives the settings screen a copy of the launcher that holds the current payInfo, so it sees
     * the network, token and wallet id gathered here.
     */
    fun onPayClientSettingsClick() {
        withActivity {
            it.addFragment(
                    Screens.Products.Settings.paySettings(launcher.copy(payInfo = payInfo)),
                    PayClientSettingsBackStackTransaction
            )
        }
    }

    /**
     * Same fallback as tokenize. When no network is set, the first digit comes from the loaded
     * card number, and the request is dropped if there is none.
     */
    fun requestSelectToken() {
        withActivity {
            payInfo.cardNetwork?.let { cardNetwork ->
                payProvider.requestSelectToken(
                        activity = it,
                        tokenReferenceId = payInfo.tokenReferenceId,
                        cardNetwork = cardNetwork
                )
            } ?: initializeCardParameters(
                    firstDigit = product.value?.cardItem?.cardNumber?.first(),
                    RequestSelectTokenAction(this, it)
            )
        }
    }

    fun requestDeleteToken() {
        withActivity {
            payInfo.cardNetwork?.let { cardNetwork ->
                payProvider.requestDeleteToken(
                        activity = it,
                        tokenReferenceId = payInfo.tokenReferenceId,
                        cardNetwork = cardNetwork
                )
            } ?: initializeCardParameters(
                    firstDigit = product.value?.cardItem?.cardNumber?.first(),
                    RequestDeleteTokenAction(this, it)
            )
        }
    }

    fun getStableHardwareId(onCompleteListener: (String) -> Unit, onFailureListener: () -> Unit) {
        payProvider.getStableHardwareId(onCompleteListener, onFailureListener)
    }

    /**
     * Updates the in-memory reference and the encrypted store together. checkUserTokenAvailability
     * reads this key on the next check.
     */
    private fun saveGPayToken(activeWalletId: String, token: String?, lastDigits: String?) {
        payInfo = payInfo.copy(tokenReferenceId = token)
        localRepository.putEncryptedString(tokenSaveName(activeWalletId, lastDigits), token)
    }

    /**
     * The key combines the wallet id and last digits, so each wallet and card pair keeps its own
     * token entry.
     */
    private fun tokenSaveName(activeWalletId: String?, lastDigits: String?) =
            "GPayToken(activeWalletId:$activeWalletId,lastDigits=$lastDigits"

    /**
     * Requests push-provisioning data for this product and wallet, then maps it to wallet data
     * using the current card network. On success, push tokenization starts with the card number
     * and title. On any error the flow falls back to manual tokenization.
     */
    fun checkPayloadData(
            product: HomeItemDvo?,
            hardwareId: String?
    ) {
        productActionsUseCase.getPayloadData(
                product?.id.toString(),
                payInfo.activeWalletId,
                hardwareId,
                payProvider.walletName
        ).scheduleOnApi()
                .map { it.toUserWalletData(cardNetwork = payInfo.cardNetwork) }
                .doOnSubscribe {
                    progress.value = true
                }
                .doOnSuccess {
                    pushTokenize(product?.cardItem?.cardNumber, product?.title, it)
                }
                .doOnError {
                    tokenize(product?.title, product?.cardItem?.cardNumber?.first())
                }
                .doFinally {
                    progress.value = false
                }
                .bindSubscribe()
    }

    /**
     * Dispatches on request code. BLOCK_CARD_REQUEST confirms blocking. The numbered codes
     * complete Pay requests and update the button and default flags from the result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            BLOCK_CARD_REQUEST -> {
                if (resultCode == Activity.RESULT_OK) {
                    blockCard()
                }
            }
            1352 -> {
                // The raw result code is forwarded to the provider without checking it here.
                payProvider.setPayAvailability(resultCode)
            }
            1353 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // On success the returned token is saved under the wallet id (empty if
                    // unknown) and the card's last four digits. Settings appear only when a token
                    // id was actually returned.
                    val tokenId = payProvider.getTokenId(data)
                    val activeWalletId = payInfo.activeWalletId ?: ""
                    val cardNumber = product.value?.cardItem?.cardNumber?.takeLast(4)
                    saveGPayToken(activeWalletId, tokenId, cardNumber)
                    setGPayButtonsVisibility(showAddToGPay = false, showGPaySettings = tokenId != null)
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    setGPayButtonsVisibility(showAddToGPay = true, showGPaySettings = false)
                } else if (resultCode == payProvider.serviceUnavailableCode) {
                    setGPayButtonsVisibility(showAddToGPay = false, showGPaySettings = false)
                }
            }
            // The add button is always hidden. Settings show only for RESULT_OK.
            1355 -> {
                setGPayButtonsVisibility(showAddToGPay = false, showGPaySettings = resultCode == Activity.RESULT_OK)
            }
            1356 -> {
                isTokenDefault.value = resultCode == Activity.RESULT_OK
            }
            // After a successful result, both buttons and the default flag are cleared and the
            // screen is closed.
            1357 -> {
                if (resultCode == Activity.RESULT_OK) {
                    isTokenDefault.value = false
                    setGPayButtonsVisibility(false, false)
                    withActivity { router.exit() }
                }
            }
        }
    }

    /**
     * Returns false when the alias toggle is off or the product is not a card. Otherwise the
     * result depends on the card number prefix. Example: "4400…" gives true, "5100…" gives false,
     * and a null number gives false.
     */
    fun isVisaAliasEnabled(cardItem: HomeItemDvo.CardItem?): Boolean {
        val cardId = if (FeatureToggle.visaAlias.isEnable && isCard()) {
            cardItem?.cardNumber
        } else {
            return false
        }
        return cardId?.startsWith(VISA_CARD_START_PREFIX) ?: false
    }

    /**
     * Does nothing without a loaded product. Turning the switch on opens card selection in link
     * mode. Turning it off goes through an action that can call negativeCallback, and deleteAlias
     * is internal so that action can call it.
     */
    fun switchAlias(isChecked: Boolean, negativeCallback: () -> Unit) {
        val cardId = product.value?.id ?: return
        if (isChecked) {
            router.navigateTo(
                    Screens.AliasSelectCard(
                            AliasSelectCardLauncher(
                                    cardId,
                                    LinkAliasSelectCardBehavior()
                            )
                    )
            )
        } else {
            withActivity(SwitchAliasAction(negativeCallback, this))
        }
    }

    fun onAliasEditClicked() {
        val cardId = product.value?.id ?: return
        router.navigateTo(
                Screens.AliasSelectCard(
                        AliasSelectCardLauncher(
                                cardId,
                                EditAliasSelectCardBehavior()
                        )
                )
        )
    }

    /**
     * Both success and failure set cardAlias to false. Only success also clears the alias flag on
     * the locally stored product.
     */
    internal fun deleteAlias() {
        rxSingle { visaAliasUseCase.deleteAlias() }
                .scheduleOnApi()
                .doOnSuccess {
                    cardAlias.safeValue = false
                    accountsUseCase.setAlias(launcher.productId, false)
                            .subscribeOn(threadExecutors.apiThreadExecutor.scheduler)
                            .subscribe()
                }
                .doOnError { cardAlias.safeValue = false }
                .doOnSubscribe { progress.safeValue = true }
                .doFinally { progress.safeValue = false }
                .bindSubscribe()
    }

    companion object {
        /**
         * Card numbers starting with this prefix qualify for the alias feature.
         */
        private const val VISA_CARD_START_PREFIX = "4"
        const val BLOCK_CARD_REQUEST = 1351
    }

    /**
     * Builds the view model from app component providers, a CardDetailBehavior for the launcher's
     * product and the domain alias use case. The unchecked cast assumes the caller asked for this
     * class.
     */
    class Factory(private val launcher: ProductSettingsLauncher) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ProductSettingsViewModel(
                    launcher = launcher,
                    accountsUseCase = getAppComponent().provideProductsContentUseCase(),
                    productActionsUseCase = getAppComponent().provideProductActionsUseCase(),
                    productDvoMapper = getAppComponent().provideHomeDvoMapper(),
                    cardActionBehavior = CardDetailBehavior(
                            initFromProductId = launcher.productId
                    ),
                    visaAliasUseCase = getInjector().domainComponent.visaAliasUseCase
            ) as T
        }
    }

    /**
     * Builds exactly what Factory builds, so either factory produces an identical view model.
     */
    class ProductSettingsViewModelFactory(
            private val launcher: ProductSettingsLauncher
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ProductSettingsViewModel(
                    launcher = launcher,
                    accountsUseCase = getAppComponent().provideProductsContentUseCase(),
                    productActionsUseCase = getAppComponent().provideProductActionsUseCase(),
                    productDvoMapper = getAppComponent().provideHomeDvoMapper(),
                    cardActionBehavior = CardDetailBehavior(
                            initFromProductId = launcher.productId
                    ),
                    visaAliasUseCase = getInjector().domainComponent.visaAliasUseCase
            ) as T
        }
    }


}
