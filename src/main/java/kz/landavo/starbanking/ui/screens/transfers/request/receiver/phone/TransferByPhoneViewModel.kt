/*
 * Resolves the recipient's name and bank from a phone number for the transfer-by-phone screen. On
 * the Kazakhstan tab without the alias flag it asks get3pByLogin for the name; otherwise it looks
 * up the card through the P2P card-info request and, in the alias flow, matches the card's bank
 * against the SMP bank list. Results go into the phone, secondary and p2pDto LiveData and into two
 * callbacks that the host sets: onThreePLoadDone and adsBankChanged. getAdsToSmpBanks stores
 * userName and bankName before it calls get3pByLogin, so the matched name and bank survive that
 * second request. isAlertShowed is shared by the alerts so that one does not stack on another.
 */
package kz.landavo.starbanking.ui.screens.transfers.request.receiver.phone

import android.content.DialogInterface

import androidx.lifecycle.MutableLiveData

import kz.landavo.starbanking.R
import kz.landavo.starbanking.Screens
import kz.landavo.starbanking.coreui.ext.showAlert
import kz.landavo.starbanking.data.api.services.p2p.P2pCardDto
import kz.landavo.starbanking.data.api.services.p2p.P2pCardRequest
import kz.landavo.starbanking.data.api.services.visaAlias.VisaAliasP2pService
import kz.landavo.starbanking.data.mapper.SmpBankMapper
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.repository.local.LocalRepository
import kz.landavo.starbanking.repository.remote.ServerError
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.images.ImageLoader
import kz.landavo.starbanking.ui.screens.contacts.PickContactFragment
import kz.landavo.starbanking.ui.screens.transfers.TransferLauncher
import kz.landavo.starbanking.ui.screens.transfers.behaviors.TransferP2pBehavior
import kz.landavo.starbanking.ui.screens.transfers.transfer
import kz.landavo.starbanking.ui.screens.visaAlias.selectCard.AliasSelectCardLauncher
import kz.landavo.starbanking.ui.screens.visaAlias.selectCard.behavior.LinkAliasSelectCardBehavior
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.ui.widgets.pickers.banks.BankItemDvo
import kz.landavo.starbanking.usecases.transfers.MakeP2pTransferUseCase
import kz.landavo.starbanking.usecases.transfers.MakeTransferUseCase
import kz.landavo.starbanking.utils.extension.isNotNullOrEmpty
import kz.landavo.starbanking.utils.localizer.Localizer

/**
 * Each dependency defaults to the instance from the injector, so the screen can create this view
 * model without arguments.
 */
class TransferByPhoneViewModel(
  val makeTransferUseCase: MakeTransferUseCase = Any().injector.makeTransferUseCase,
  val imageLoader: ImageLoader = Any().injector.provideImageLoader(),
  private val localRepository: LocalRepository = Any().injector.provideLocalRepository(),
  private val makeP2pTransferUseCase: MakeP2pTransferUseCase = Any().injector.makeP2pTransferUseCase,
) : StrongViewModel() {

    var isAliasChecked = false
    /**
     * Takes the bank name and BIC once a recipient name is resolved. The BIC is null except when
     * an SMP bank was matched.
     */
    private var onThreePLoadDone: (bankName: String?, bankBic: String?) -> Unit

    fun setThreePLoadDone(onFinished: (bankName: String?, bankBic: String?) -> Unit) {
        onThreePLoadDone = onFinished
    }

    /**
     * Gets a BankItemDvo with true when the card lookup picks a bank, and null with false when
     * onCancel clears it.
     */
    private var adsBankChanged: (BankItemDvo?, isSent: Boolean) -> Unit

    fun setAdsBankChanged(adsBankChangedFn: (BankItemDvo?, isSent: Boolean) -> Unit) {
        adsBankChanged = adsBankChangedFn
    }

    /**
     * Set to true on every successful name lookup and never set back here.
     */
    var isCurrentDefaultBank: Boolean? = null

    /**
     * userName and bankName are staged by getAdsToSmpBanks for get3pByLogin. get3pByLogin uses
     * userName instead of the server's name and then clears it; bankName is kept.
     */
    private var userName: String? = null
    private var bankName: String? = null

    /**
     * Set to true only by showAdsNoCardAlert and checkVisaAliasInDb. Each alert's confirm or
     * cancel handler sets it back to false.
     */
    private var isAlertShowed = false

    var threePName: String? = null

    companion object {
        const val PHONE_LENGTH = 10
    }

    /**
     * The two callback properties are declared without initializers, so Kotlin requires them to be
     * set here. The no-op lambdas make calls made before the setters run harmless.
     */
    init {
        onThreePLoadDone = { _: String?, _: String? ->
        }
        adsBankChanged = { _: BankItemDvo?, _: Boolean ->
        }
    }

    val p2pDto = MutableLiveData<P2pCardDto?>(null)
    val isKazakhstanTabSelected = MutableLiveData(true)
    val phone = MutableLiveData("")
    val secondary = MutableLiveData("")
    val progress = MutableLiveData(false)
    var accountDb: AccountItemDvo? = null
        private set

    /**
     * Tab position 0 is the Kazakhstan tab, as set in onTabSelected.
     */
    fun isDomesticTransfer() =
        isKazakhstanTabSelected.value == true

    /**
     * Shows an empty message when the throwable has none. Closing the alert also clears
     * isAlertShowed.
     */
    override fun handleError(throwable: Throwable) {
        withActivity {
            it.showAlert(
                throwable.message ?: "",
                positiveCallback = { isAlertShowed = false },
                cancelable = true,
                onCancelListener = DialogInterface.OnCancelListener { isAlertShowed = false }
            )
        }
    }

    /**
     * Each field is assigned only when it is non-empty, because LiveData notifies observers on
     * every setValue, even when the value is the same.
     */
    fun resetName() {
        if (secondary.value.isNotNullOrEmpty())
            secondary.value = ""
        if (p2pDto.value != null)
            p2pDto.value = null
        threePName = null
        userName = null
    }

    fun openContacts() {
        withActivity { activity ->

            PickContactFragment.start(activity) { receiver ->
                if (receiver == null)
                    // A null receiver means no contact was picked, so the current fields stay as
                    // they are.
                    return@start
                resetName()
                // The field shows the country code and number joined, while both lookups below get
                // the bare number.
                phone.value = receiver.countryCode + receiver.phone
                secondary.value = receiver.name
                // The Kazakhstan tab without the alias flag needs only the name lookup. The alias
                // flow and the other tab need the card lookup first.
                if (isDomesticTransfer() && !isAliasChecked)
                    get3pByLogin(receiver.phone)
                else
                    fetchFio(receiver.phone, receiver.countryCode)
            }
        }
    }

    fun fetchFio(phone: String, countryCode: String?) {
        makeP2pTransferUseCase.cardInfo(
            P2pCardRequest(
                type = "PHONE",
                phone = "$countryCode$phone"
            )
        ).scheduleOnApi().doOnSuccess {
            val card = it
            // A null isDomestic counts as foreign.
            val status = it.isDomestic == true
            if (isAliasChecked) {
                // The lambda is the error handler of getAdsToSmpBanks. If the bank list fails, the
                // card's name and the login lookup are still used, without bank matching.
                getAdsToSmpBanks(it, phone) {
                    threePName = card.name
                    p2pDto.value = card
                    isCurrentDefaultBank = true
                    get3pByLogin(phone)
                }
            } else if (isDomesticTransfer() && !status ||
                !isDomesticTransfer() && status
            ) {
                showAdsNoCardAlert(isDomesticTransfer())
            } else if (!isDomesticTransfer()) {
                threePName = it.name
                secondary.value = it.name
                // A foreign card has no BIC here, so only the bank name is reported.
                onThreePLoadDone(card.bank?.name, null)
                p2pDto.value = it
            } else {
                get3pByLogin(phone)
            }
        }.bindSubscribe(
            onError = {
                resetName()
                if (VisaAliasP2pService.isAliasNotFound(it, (it as? ServerError)?.errorCode)) {
                    withActivity { activity ->
                        activity.showAlert(
                            Localizer.getString(R.string.ads_only_send_by_card),
                            positiveCallback = { onCancel() },
                            cancelable = false,
                            onCancelListener = DialogInterface.OnCancelListener { onCancel() }
                        )
                    }
                } else
                    onErrorStub.invoke(it)
            },
            tag = "aliasResolve"
        )
    }

    /**
     * bankBic is passed through unchanged to onThreePLoadDone, together with whatever bankName was
     * last staged.
     */
    fun get3pByLogin(phone: String, bankBic: String? = null) {
        makeTransferUseCase.get3pByLogin(phone).scheduleOnApi().doOnSuccess {
            isCurrentDefaultBank = true
            onThreePLoadDone(bankName, bankBic)
            threePName = userName ?: it.name
            secondary.value = userName ?: it.name
            userName = null
        }.bindSubscribe(
            tag = "get3pByLogin"
        )
    }

    private fun getAdsToSmpBanks(
        card: P2pCardDto,
        phone: String,
        doOnError: (Throwable) -> Unit
    ) {
        makeTransferUseCase.getAdsToSmpBanks().scheduleOnApi().doOnSuccess {
            // Banks are matched by exact name equality with the card's bank name.
            val searchedBank = it.banks.firstOrNull { item -> item.name == card.bank?.name }
            // No SMP match: the bank is reported as an EXTERNAL item built from the card's bank
            // name, with an empty second field.
            if (searchedBank == null) {
                val status = card.isDomestic == true
                if (isDomesticTransfer() && !status ||
                    !isDomesticTransfer() && status
                ) {
                    showAdsNoCardAlert(isDomesticTransfer())
                } else {
                    bankName = card.bank?.name
                    adsBankChanged(
                        BankItemDvo(card.bank?.name.orEmpty(), "", "EXTERNAL"),
                        true
                    )
                    threePName = card.name
                    secondary.value = card.name.orEmpty()
                    onThreePLoadDone(card.bank?.name, null)
                }
            } else {
                userName = card.name
                bankName = card.bank?.name
                get3pByLogin(phone, searchedBank.bic)
                adsBankChanged(
                    SmpBankMapper.toBankItemDvo(searchedBank, "INTERNAL"),
                    true
                )
            }
        }.bindSubscribe(
            onError = doOnError,
            tag = "getAdsToSmpBanks"
        )
    }


    /**
     * Picks the Kazakhstan or generic text, and shows nothing if another alert is already open.
     */
    private fun showAdsNoCardAlert(isKzTransfer: Boolean) {
        withActivity {
            val message = if (isKzTransfer)
                R.string.ads_no_card_kz
            else
                R.string.ads_no_card
            if (!isAlertShowed) {
                isAlertShowed = true
                it.showAlert(
                    Localizer.getString(message),
                    positiveCallback = {
                        isAlertShowed = false
                    },
                    cancelable = false,
                    onCancelListener = DialogInterface.OnCancelListener {
                        isAlertShowed = false
                    }
                )
            }
        }
    }

    /**
     * The account is always stored. It is checked only in the alias flow on the Kazakhstan tab or
     * on the other tab; otherwise neither listener is called.
     */
    fun onAccountDbSelected(
        accountDb: AccountItemDvo,
        onSuccessListener: () -> Unit,
        onCancelListener: () -> Unit = {}
    ) {
        this.accountDb = accountDb
        if (isDomesticTransfer() && isAliasChecked || isKazakhstanTabSelected.value == false)
            checkVisaAliasInDb(onSuccessListener, onCancelListener)
    }

    /**
     * Gives one of three outcomes: the no-phone-alias alert for a non-alias account, an error for
     * an account type of "undefined", or onSuccessListener.
     */
    fun checkVisaAliasInDb(onSuccessListener: () -> Unit = {}, onCancelListener: () -> Unit = {}) {
        val isOnOtherTab = !isDomesticTransfer()
        // On the Kazakhstan tab the alias check matters only when isAliasChecked is set.
        val isWorkFlowRight = isAliasChecked || isOnOtherTab
        if (accountDb?.isAlias == false && !isAlertShowed && isWorkFlowRight) {
            isAlertShowed = true
            withActivity {
                // The first action replaces the screen with the card P2P transfer; the second
                // opens alias card selection for this account. Dismissing the alert runs the
                // caller's cancel handler and onCancel.
                it.showAlert(
                    Localizer.getString(R.string.ads_no_phone_number),
                    Localizer.getString(
                        R.string.dear_ads,
                        localRepository.firstName
                    ),
                    Localizer.getString(R.string.ads_link_phone_number),
                    Localizer.getString(R.string.ads_send_by_card),
                    {
                        isAlertShowed = false
                        router.replaceScreen(
                            Screens.Transfers.transfer(
                                TransferLauncher(TransferP2pBehavior())
                            )
                        )
                    },
                    {
                        isAlertShowed = false
                        // If the account id is missing or not numeric, the alert closes without
                        // navigating.
                        val cardAccountId = accountDb?.id?.toLongOrNull() ?: return@showAlert
                        router.replaceScreen(
                            Screens.AliasSelectCard(
                                AliasSelectCardLauncher(
                                    cardAccountId,
                                    LinkAliasSelectCardBehavior()
                                )
                            )
                        )
                    },
                    R.color.green_a700,
                    R.color.blue_grey_200,
                    true,
                    8f,
                    {
                        onCancelListener()
                        onCancel()
                    }
                )
            }
        } else if (accountDb?.accountType == "undefined") {
            // The flag is cleared by onCancel, which both handlers of this alert call.
            isAlertShowed = true
            withActivity {
                it.showAlert(
                    Localizer.getString(R.string.transfers_p2p_error_w12),
                    positiveCallback =
                    {
                        onCancelListener()
                        onCancel()
                    },
                    cancelable = true,
                    onCancelListener = DialogInterface.OnCancelListener {
                        onCancelListener()
                        onCancel()
                    }
                )
            }
        } else
            onSuccessListener()
    }

    /**
     * Clears the reported bank so the host drops any bank set by the alias lookup.
     */
    private fun onCancel() {
        adsBankChanged(null, false)
        isAlertShowed = false
    }

    /**
     * Switching tabs always turns the alias flow off, so it must be chosen again on the new tab.
     */
    fun onTabSelected(position: Int) {
        isAliasChecked = false
        isKazakhstanTabSelected.value = position == 0
    }
}
