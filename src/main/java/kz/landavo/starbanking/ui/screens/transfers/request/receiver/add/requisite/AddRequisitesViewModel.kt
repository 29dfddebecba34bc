/*
 * Runs a step-by-step form that collects a transfer recipient's requisites and produces one
 * RequisiteItemDvo. The current step lives in uiState as a string, and onNextClick and onBackClick
 * move between steps based on the state the screen passes in. Typed IBAN and IIN/BIN text is
 * stored raw, checked by length, and then looked up through the two use cases. The lookup results
 * fill the observable fields and usually advance uiState. setGoNextOrReadyState reads direction
 * and taxPayerType with !!, so an account or taxpayer must have filled them before it runs.
 */
package kz.landavo.starbanking.ui.screens.transfers.request.receiver.add.requisite

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import kz.landavo.starbanking.R
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.transfers.behaviors.requisite.RequisitesMapper
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.add.requisite.dvo.Account3pDvo
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.add.requisite.dvo.BankDvo
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.add.requisite.dvo.TaxPayerDvo
import kz.landavo.starbanking.ui.widgets.pickers.requisite.AddRequisiteLauncher
import kz.landavo.starbanking.ui.widgets.pickers.requisite.RequisiteItemDvo
import kz.landavo.starbanking.usecases.exceptions.RestApiException
import kz.landavo.starbanking.usecases.transfers.MakeTransferUseCase
import kz.landavo.starbanking.usecases.transfers.TransfersUseCase
import kz.landavo.starbanking.utils.decoro.IBAN_MASK
import kz.landavo.starbanking.utils.decoro.IIN_MASK
import kz.landavo.starbanking.utils.decoro.MaskUtils
import kz.landavo.starbanking.utils.localizer.Localizer

/**
 * Only launcher has no default, and Factory passes only that, so the use cases come from the
 * injector and the mapper and KNP provider are built fresh.
 */
class AddRequisitesViewModel(val launcher: AddRequisiteLauncher,
                             private val transfersUseCase: TransfersUseCase = Any().injector.transfersUseCase,
                             private val makeTransferUseCase: MakeTransferUseCase = Any().injector.makeTransferUseCase,
                             private val defaultCurrency: String = "KZT",
                             private val requisitesMapper: RequisitesMapper = RequisitesMapper(),
                             private val knpProvider: KnpProvider = KnpProviderImpl()) : StrongViewModel() {

    val requisiteItemDvo = MutableLiveData<RequisiteItemDvo>()
    /**
     * Steps used here are INPUT_IBAN_STATE, INPUT_IIN_STATE, REQUISITES_FILLED_GO_NEXT_STATE,
     * REQUISITES_FILLED_READY_STATE and SELECT_KNP_KBE_STATE.
     */
    val uiState = MutableLiveData("INPUT_IBAN_STATE")
    val progress = MutableLiveData(false)

    val name = MutableLiveData("")
    val ibanError = MutableLiveData<String?>(null)

    val iin = MutableLiveData<String>()
    val iban = MutableLiveData<String>()
    val iinError = MutableLiveData<String?>(null)
    val resident = MutableLiveData(false)
    val bank = MutableLiveData<BankDvo>()

    val taxPayerType = MutableLiveData<Int>()
    val direction = MutableLiveData<String>()

    /**
     * Holds the IBAN text as typed, possibly masked with spaces; fullIban and getAccount unmask it
     * and prepend "KZ".
     */
    private var lastIban: String = ""
    private var account3pDvo: Account3pDvo? = null
    private var taxPayerDvo: TaxPayerDvo? = null
    private var lastIinBin: String? = null
    private var knpKbeNarrativeDvo: KnpKbeNarrativeDvo? = null

    /**
     * The account is applied before the taxpayer, so taxpayer name and residency overwrite the
     * account's. The KNP screen flag is checked last, so it overrides the state chosen for
     * editing.
     */
    init {
        if (launcher.account3pDvo != null) {
            lastIban = launcher.iban
            iban.value = lastIban
            account3pDvo = launcher.account3pDvo
            setIbanAccountDvo()
        }
        if (launcher.taxPayerDvo != null) {
            taxPayerDvo = launcher.taxPayerDvo
            lastIinBin = launcher.iin
            iin.value = lastIinBin
            setTaxPayerDvo()
        }
        if (launcher.isEdit) {
            setGoNextOrReadyState()
        }
        if (launcher.openKnpKbeNarrativeScreen) {
            uiState.value = "SELECT_KNP_KBE_STATE"
        }
    }

    fun updateKnpKbeNarrative(newKnpKbeNarrativeDvo: KnpKbeNarrativeDvo) {
        knpKbeNarrativeDvo = newKnpKbeNarrativeDvo
    }

    fun onResidentChanged(isChecked: Boolean) {
        resident.value = isChecked
    }

    /**
     * A valid IBAN starts a lookup. An invalid one drops the account and every IIN-derived value,
     * so a later IBAN cannot reuse a stale recipient.
     */
    fun onIbanChanged(iban: String) {
        lastIban = iban
        if (isIbanValid) {
            ibanError.value = null
            getAccount()
        } else {
            account3pDvo = null
            lastIinBin = null
            taxPayerDvo = null
            this@AddRequisitesViewModel.iin.value = ""
        }
    }

    /**
     * Same pattern for IIN/BIN; an invalid value only drops the taxpayer and leaves the typed text
     * in lastIinBin.
     */
    fun onIinBinChanged(iinBin: String?) {
        lastIinBin = iinBin
        if (isIinBinValid) {
            iinError.value = null
            getTaxPayer()
        } else {
            taxPayerDvo = null
        }
    }

    /**
     * Shows progress until the request finishes, whether it succeeds or fails, because doFinally
     * clears it in both cases.
     */
    private fun getAccount() {
        progress.value = true

        val obs = transfersUseCase.getAccount("KZ" + MaskUtils.unMaskValue(IBAN_MASK, lastIban))
                .map { requisitesMapper.mapToIbanAccountDvo(it) }
                .scheduleOnDb()
                .doOnSuccess {
                    // A null mapping result leaves the previous account and step unchanged.
                    if (it != null) {
                        account3pDvo = it
                        setIbanAccountDvo()
                        updateStateAfterIbanAccountSet()
                    }
                }
                .doOnError {
                    // Clearing the account makes isIbanAccountSuccess false, so a later Next on
                    // the IBAN step reports the lookup error.
                    account3pDvo = null
                    onNextStub
                }
                .doFinally { progress.value = false }

        bindSubscribe(obs, tag = "getAccount")
    }

    private fun updateStateAfterIbanAccountSet() {
        // INTERNAL accounts already carry the recipient, so the form can finish. EXTERNAL accounts
        // need an IIN/BIN step. Any other direction leaves the step as it is.
        when (account3pDvo!!.direction) {
            "INTERNAL" -> {
                setGoNextOrReadyState()
            }
            "EXTERNAL" -> {
                uiState.value = "INPUT_IIN_STATE"
            }
        }
    }

    private fun getTaxPayer() {
        progress.value = true

        // The !! holds here because this runs only after isIinBinValid confirmed lastIinBin is
        // non-null and non-empty.
        val obs = makeTransferUseCase.getTaxPayer(
                MaskUtils.unMaskValue(IIN_MASK, lastIinBin!!))
                .map { requisitesMapper.mapToTaxPayerDvo(it) }
                .scheduleOnDb()
                .doOnSuccess {
                    if (it != null) {
                        taxPayerDvo = it
                        setTaxPayerDvo()
                        setGoNextOrReadyState()
                    }
                }
                .doOnError {
                    taxPayerDvo = null
                    onNextStub
                }
                .doFinally { progress.value = false }

        bindSubscribe(obs, tag = "getTaxPayer")
    }

    private fun setIbanAccountDvo() {
        account3pDvo?.let {
            bank.value = it.bankDvo
            direction.value = it.direction
            // Only internal accounts carry recipient details; recipientDvo!! throws if such an
            // account lacks them.
            if (it.direction == "INTERNAL") {
                iin.value = it.recipientDvo!!.iin
                name.value = it.recipientDvo.name
                resident.value = it.recipientDvo.resident == 1
                taxPayerType.value = it.recipientDvo.getTaxPayerType()
            }
        }
    }

    private fun setTaxPayerDvo() {
        taxPayerDvo?.let {
            name.value = it.name
            resident.value = it.resident == 1
            taxPayerType.value = it.getTaxPayerType()
        }
    }

    /**
     * The provider gets direction and taxpayer type before its KNP list is read. Legal entities
     * (type 1), or cases with more than one KNP option, go to the extra selection step; otherwise
     * the requisites are ready.
     */
    private fun setGoNextOrReadyState() {
        knpProvider.setDirection(direction.value!!)
        knpProvider.setTaxPayerType(taxPayerType.value!!)
        uiState.value = if (isLegal || knpProvider.knpDvoList.size > 1) {
            "REQUISITES_FILLED_GO_NEXT_STATE"
        } else {
            "REQUISITES_FILLED_READY_STATE"
        }
    }

    fun onBackClick(state: String) {
        when (state) {
            "INPUT_IBAN_STATE" -> {}
            "INPUT_IIN_STATE" -> {
                uiState.value = "INPUT_IBAN_STATE"
                // For an internal account found without any IIN, the account is kept so returning
                // to the IBAN step does not force a new lookup.
                if (!isOnlyAccount) {
                    account3pDvo = null
                }
            }
            "REQUISITES_FILLED_GO_NEXT_STATE" -> {
                uiState.value = "INPUT_IIN_STATE"
                taxPayerDvo = null
                lastIinBin = null
                iin.value = ""
            }
            "SELECT_KNP_KBE_STATE" -> {
                uiState.value = "REQUISITES_FILLED_GO_NEXT_STATE"
            }
            "REQUISITES_FILLED_READY_STATE" -> {
                uiState.value = "INPUT_IIN_STATE"
                taxPayerDvo = null
                lastIinBin = null
                iin.value = ""
            }
        }
    }

    fun onNextClick(state: String) {
        when (state) {
            "INPUT_IBAN_STATE" -> {
                if (isIbanValid) {
                    if (isIbanAccountSuccess) {
                        if (isOnlyAccount) {
                            // Re-running the change handler repeats the lookup, which then calls
                            // updateStateAfterIbanAccountSet and advances to the next step.
                            onIbanChanged(lastIban)
                        }
                    } else {
                        // Reaching here means the IBAN had the right length but the lookup
                        // returned nothing or failed.
                        handleError(RestApiException(Localizer.getString(R.string.requisites_get_account_error_message)))
                    }
                } else {
                    ibanError.value = Localizer.getString(R.string.add_requisite_iban_invalid_error)
                }
            }
            "INPUT_IIN_STATE" -> {
                // An internal account needs no IIN/BIN, so the form can finish straight away.
                if (isOnlyAccount) {
                    setGoNextOrReadyState()
                } else {
                    if (isIinBinValid) {
                        // On success getTaxPayer has already advanced uiState, so Next adds
                        // nothing.
                        if (isTaxPayerSuccess) {
                            // do nothing
                        } else {
                            handleError(RestApiException(Localizer.getString(R.string.requisites_get_account_by_iin_error_message)))
                        }
                    } else {
                        iinError.value = Localizer.getString(R.string.add_requisite_iin_bin_invalid_error)
                    }
                }
            }
            "REQUISITES_FILLED_GO_NEXT_STATE" -> {
                uiState.value = "SELECT_KNP_KBE_STATE"
            }
            "SELECT_KNP_KBE_STATE" -> {
                // The item is emitted only once the selected KNP/KBE/narrative reports itself
                // valid; otherwise Next does nothing.
                if (knpKbeNarrativeDvo != null && knpKbeNarrativeDvo!!.isValid) {
                    requisiteItemDvo.value = createRequisiteItem()
                }
            }
            "REQUISITES_FILLED_READY_STATE" -> {
                requisiteItemDvo.value = createRequisiteItem()
            }
        }
    }

    /**
     * Builds the final item with a fixed id of 1 and an empty debit account. The IIN comes from
     * the account for internal transfers and from the typed IIN/BIN otherwise. lastIinBin!! throws
     * on the external path if no IIN/BIN was entered.
     */
    private fun createRequisiteItem(): RequisiteItemDvo {
        return RequisiteItemDvo(
                id = 1L,
                accountDb = "",
                accountCr = fullIban,
                name = recipientName,
                iinCr = if (isInternal) {
                    account3pDvo?.recipientDvo?.iin ?: ""
                } else {
                    MaskUtils.unMaskValue(IIN_MASK, lastIinBin!!)
                },
                knp = knpKbeNarrativeDvo?.knpCode ?: "",
                kbe = kbe,
                narrative = knpKbeNarrativeDvo?.narrative ?: "",
                bank = account3pDvo?.bankDvo?.bic ?: "",
                direction = directionCode,
                currency = account3pDvo?.currency ?: defaultCurrency,
                resident = if (resident.value == true) 1 else 0,
                psysIcon = null,
                isFromTemplate = true,
                taxPayerDvo = taxPayerDvo,
                account3pDvo = account3pDvo
        )
    }

    /**
     * Legal internal transfers get no KBE. Legal external ones prefix the chosen code with 1 for a
     * resident or 2 for a non-resident, so a resident with kbeCode "7" gives "17". A null
     * residency also yields 1 here, while for non-legal recipients it yields "29".
     */
    private val kbe: String
        get() {
            return if (isLegal) {
                if (isInternal) {
                    ""
                } else {
                    "${if (resident.value == false) 2 else 1}${knpKbeNarrativeDvo?.kbeCode ?: ""}"
                }
            } else {
                if (resident.value == true) "19" else "29"
            }
        }

    private val fullIban: String
        get() = "KZ" + MaskUtils.unMaskValue(IBAN_MASK, lastIban)

    private val recipientName: String
        get() = if (isInternal) {
            account3pDvo?.recipientDvo?.name ?: ""
        } else {
            taxPayerDvo?.name ?: ""
        }

    /**
     * Spaces are ignored, so "1234 5678 9012 3456 7890" counts as 20 characters and passes.
     */
    private val isIbanValid: Boolean
        get() = lastIban.isNotEmpty() && lastIban.replace(" ", "").length == IBAN_LENGTH

    /**
     * Null or empty input is invalid; otherwise exactly 12 characters after removing spaces are
     * required.
     */
    private val isIinBinValid: Boolean
        get() = if (lastIinBin != null && lastIinBin!!.isNotEmpty()) {
            lastIinBin!!.replace(" ", "").length == IIN_BIN_LENGTH
        } else {
            false
        }

    private val isIbanAccountSuccess: Boolean
        get() = account3pDvo != null

    private val directionCode: String
        get() = if (isInternal) {
            "INTERNAL"
        } else {
            "EXTERNAL"
        }

    private val isInternal: Boolean
        get() = direction.value == "INTERNAL"

    private val isLegal: Boolean
        get() = taxPayerType.value == 1

    /**
     * A taxpayer whose own isSuccess flag is false counts the same as no taxpayer at all.
     */
    private val isTaxPayerSuccess: Boolean
        get() = taxPayerDvo?.isSuccess ?: false

    /**
     * True for an internal account found by a valid IBAN when no valid IIN/BIN was entered and no
     * taxpayer was fetched; this lets both Next and Back skip the IIN step.
     */
    private val isOnlyAccount: Boolean
        get() = isInternal && !isIinBinValid && !isTaxPayerSuccess && isIbanValid && isIbanAccountSuccess

    /**
     * The cast is unchecked; it returns an AddRequisitesViewModel whatever modelClass asks for.
     */
    class Factory(private val launcher: AddRequisiteLauncher) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return AddRequisitesViewModel(launcher) as T
        }
    }

    companion object {
        /**
         * IBAN_LENGTH is compared with the typed text after spaces are removed, and IIN_BIN_LENGTH
         * is the required IIN/BIN length.
         */
        private const val IBAN_LENGTH = 20
        private const val IIN_BIN_LENGTH = 12
    }

}
