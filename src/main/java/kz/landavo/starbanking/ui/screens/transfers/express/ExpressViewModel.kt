/*
 * Drives an express money-transfer form: it loads the allowed debit currencies and a
 * country/state/city tree from WesternUnionUseCase, and stores the sender account, recipient
 * names, residency, IIN, payout currency and amount as the user enters them. Every input handler
 * calls validate(), which publishes allDataValid, and most then call notifyDataChanged(), which
 * marks the fee as stale by posting true to calculateFee. calculateFee() requests a commission,
 * keeps the returned sessionId and posts false, so onNextClicked opens a confirmation session only
 * after a fee has been calculated since the last change. The confirm popup's callback runs
 * doTransfer, which completes through the observed transfer session. A Retry launcher pre-fills
 * the account, location and debit amount.
 */
package kz.landavo.starbanking.ui.screens.transfers.express

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import java.math.BigDecimal
import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ext.setSafeValue
import kz.landavo.starbanking.data.model.api.transfers.wu.Country
import kz.landavo.starbanking.data.model.api.transfers.wu.State
import kz.landavo.starbanking.data.model.api.transfers.wu.WUGetFreeDto
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.exchange.info.ExchangeInfoBottomSheet
import kz.landavo.starbanking.ui.screens.exchange.info.ExchangeInfoLauncher
import kz.landavo.starbanking.ui.screens.popups.DefaultPopup
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.TransferDefaultDbAccountsBehavior
import kz.landavo.starbanking.ui.screens.transfers.confirmation.TransferConfirmPopup
import kz.landavo.starbanking.ui.screens.transfers.express.behavior.ExpressTransferDbFilter
import kz.landavo.starbanking.ui.screens.transfers.express.confirm.ExpressTransferConfirmationBehavior
import kz.landavo.starbanking.ui.screens.transfers.express.country.CountryDvo
import kz.landavo.starbanking.ui.screens.transfers.express.country.CountryFragment
import kz.landavo.starbanking.ui.screens.transfers.express.country.CountryLauncher
import kz.landavo.starbanking.ui.screens.transfers.express.faq.ExpressTransferFaqBehavior
import kz.landavo.starbanking.ui.screens.transfers.result.TransferResultLauncher
import kz.landavo.starbanking.ui.widgets.convert.behaviors.AmountConvertBehavior
import kz.landavo.starbanking.ui.widgets.convert.behaviors.RequestAmountConvertBehavior
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerAdapterItem
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerBehavior
import kz.landavo.starbanking.usecases.transfers.MakeTransferUseCase
import kz.landavo.starbanking.usecases.transfers.WesternUnionUseCase
import kz.landavo.starbanking.utils.extension.addFragment
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.extension.isNotNullOrEmpty
import kz.landavo.starbanking.utils.localizer.Localizer

/**
 * All form state lives in LiveData fields and private last* fields, and each is changed only
 * through the on* handlers below.
 */
class ExpressViewModel(
    private val launcher: ExpressDvoLauncher,
    private val westernUnionUseCase: WesternUnionUseCase,
    private val makeTransferUseCase: MakeTransferUseCase
) : StrongViewModel() {

    /**
     * Stays empty until getDbCurrency succeeds in init, so the account picker has nothing to bind
     * before then.
     */
    val accountsDbBehavior = MutableLiveData<AccountsPickerBehavior>()

    /**
     * These two flags decide whether validate demands a state and a city, so they must be updated
     * before validate runs.
     */
    val stateVisible = MutableLiveData(false)
    val cityVisible = MutableLiveData(false)

    val selectedCountry = MutableLiveData<CountryDvo?>()
    val selectedState = MutableLiveData<CountryDvo?>()
    val selectedCity = MutableLiveData<CountryDvo?>()
    val isResident = MutableLiveData<Boolean>(false)

    /**
     * A working copy that is changed through copy() and then pushed to amountBehavior. It starts
     * with a zero amount and empty currency codes.
     */
    private var amountConvertBehavior = RequestAmountConvertBehavior(0.0, "", "")

    val amountBehavior = MutableLiveData<AmountConvertBehavior?>(null)
    val currencyCr = MutableLiveData<CountryCurrencyDvo?>()

    val progress = MutableLiveData(false)
    val commissionData = MutableLiveData<WUGetFreeDto>()
    val allDataValid = MutableLiveData(false)
    /**
     * Starts true, meaning no fee has been calculated yet. Only a successful calculateFee() sets
     * it to false.
     */
    val calculateFee = MutableLiveData(true)

    /**
     * True only when the screen was launched with a Retry dvo. retryAmount() uses it to apply the
     * retry amount once.
     */
    private var isRetryAmount = getRetryDvo() != null

    private var lastAccountDb: AccountItemDvo? = null
    private var lastCurrencyCr: String? = null
    /**
     * lastAmountDb and lastAmountCr are mutually exclusive: entering one clears the other, and
     * calculateCommission receives both.
     */
    private var lastAmountDb: Double? = null
    private var lastEnteredName: String? = null
    private var lastEnteredLastName: String? = null
    private var lastEnteredMiddleName: String? = null
    private var lastEnteredIin: String? = null
    private var lastEnteredPromocode: String? = null
    private var isSpainFormat: Boolean = false
    /**
     * Comes from the last commission response. It is sent back with the next calculateCommission
     * call and is required by onNextClicked.
     */
    private var lastSessionId: Long? = null
    private var lastAmountCr: Double? = null

    init {
        // Limits the account picker to the currency codes the service allows and drops entries
        // without a code. The retry's productId preselects an account; otherwise 0 is passed.
        westernUnionUseCase
            .getDbCurrency()
            .scheduleOnApi()
            .doOnSuccess { allowedTransferCurrency ->
                accountsDbBehavior.value = TransferDefaultDbAccountsBehavior(
                    transferFilter = ExpressTransferDbFilter(
                        allowedCurrency = allowedTransferCurrency.mapNotNull { it.code }
                    ),
                    productId = getRetryDvo()?.productId ?: 0
                )
            }
            .bindSubscribe()

        // Replays a retry's country, state and city from a single getCountry response, applied in
        // that order.
        getRetryDvo()?.let { dvo ->
            replayRetrySelection(dvo)
        }
    }

    /**
     * Does nothing if the retry carries no country. If the retry's state code is not in the list,
     * the city step is skipped as well, because the city is searched only within the matched
     * state.
     */
    private fun replayRetrySelection(dvo: ExpressTransferDvo.Retry) {
        val countryDvo = dvo.selectedCountry ?: return
        westernUnionUseCase
            .getCountry()
            .scheduleOnApi()
            .doOnSuccess { countries ->
                onCountrySelected(countryDvo, countries, dvo.amountCr?.currency)
                // States are looked up again from the same response because onCountrySelected
                // exposes only visibility flags, not the state list.
                val countryState = countries.find { it.code == countryDvo.code }?.states?.mapNotNull { it } ?: listOf()
                countryState.find { it.code == dvo.selectedStateCode }?.let { state ->
                    onStateSelected(CountryDvo(state.code ?: "", state.name ?: "", selectedState.value?.code == state.code), countryState)
                    state.cities?.mapNotNull { it }?.find { it == dvo.selectedCityName }?.let {
                        onCitySelected(CountryDvo("", it, selectedCity.value?.name == it))
                    }
                }
            }
            .doOnSubscribe { progress.postValue(true) }
            .doFinally { progress.postValue(false) }
            .bindSubscribe(tag = "getCountry")
    }

    /**
     * Returns null for any launcher dvo other than Retry.
     */
    private fun getRetryDvo() = launcher.dvo as? ExpressTransferDvo.Retry

    /**
     * With predefinedCountryDvo the picker is skipped and that country is applied directly. The
     * country list is fetched again on every call.
     */
    fun onCountryClicked(
        predefinedCountryDvo: CountryDvo? = null,
        predefinedCurrency: String? = null
    ) {
        westernUnionUseCase
            .getCountry()
            .scheduleOnApi()
            .doOnSuccess { countries ->
                if (predefinedCountryDvo == null)
                    // Each item is marked as selected when its code matches the current country,
                    // so the picker can highlight it.
                    showCountrySelector(
                        countryList = countries.map { CountryDvo(it.code ?: "", it.name ?: "", selectedCountry.value?.code == it.code) },
                        title = Localizer.getString(R.string.country)
                    ) {
                        onCountrySelected(it, countries, predefinedCurrency)
                    }
                else onCountrySelected(predefinedCountryDvo, countries, predefinedCurrency)

            }
            .doOnSubscribe { progress.postValue(true) }
            .doFinally { progress.postValue(false) }
            .bindSubscribe(tag = "getCountry")
    }

    /**
     * Shared by the country, state and city pickers. It pushes a CountryFragment onto the back
     * stack and passes the chosen item to callback.
     */
    private fun showCountrySelector(
        countryList: List<CountryDvo>,
        title: String,
        callback: (country: CountryDvo) -> Unit
    ) {
        withActivity { activity ->
            activity.addFragment(
                CountryFragment.newInstance(CountryLauncher(countryList, title)) { selectedCountry ->
                    callback(selectedCountry)
                }
            ) { addToBackStack(CountryFragment::javaClass.name) }
        }
    }

    /**
     * Choosing a country clears the state and city and hides the city row. The state row is shown
     * only if the country has non-null states, and an unknown code gives an empty list, which
     * hides it. The currency choice: predefinedCurrency wins; otherwise a single currency is
     * picked automatically, for example ["USD"] gives "USD" while ["USD","EUR"] gives null. Only
     * the observed currencyCr changes here; lastCurrencyCr, which validate checks, is set only by
     * onCrCurrencyClicked.
     */
    fun onCountrySelected(
        currentCountryDvo: CountryDvo,
        countryList: List<Country>,
        predefinedCurrency: String? = null
    ) {
        selectedCountry.value = currentCountryDvo
        selectedState.value = null
        selectedCity.value = null
        val states = countryList.find { it.code == currentCountryDvo.code }?.states?.filterNotNull() ?: listOf()
        stateVisible.value = states.isNotEmpty()
        cityVisible.value = false
        val currencies = countryList
            .find { it.code == currentCountryDvo.code }?.currencies?.mapNotNull { it?.code } ?: listOf()
        currencyCr.value = CountryCurrencyDvo(predefinedCurrency ?: if (currencies.size == 1) currencies.firstOrNull() else null, currencies)
        validate()
        notifyDataChanged()
    }

    /**
     * Filters states by the currently selected country. A predefined code skips the picker, and a
     * code that is not in the list changes nothing.
     */
    fun onStateClicked(predefinedStateCode: String? = null) {
        westernUnionUseCase.getCountry()
            .scheduleOnApi()
            .doOnSuccess { countries ->
                val countryState = countries.find { it.code == selectedCountry.value?.code }?.states?.mapNotNull { it } ?: listOf()
                if (predefinedStateCode == null) showCountrySelector(
                    countryList = countryState.map { CountryDvo(it.code ?: "", it.name ?: "", selectedState.value?.code == it.code) },
                    title = Localizer.getString(R.string.wu_state)
                ) {
                    onStateSelected(it, countryState)
                } else countryState.find { it.code == predefinedStateCode }?.let {
                    onStateSelected(CountryDvo(it.code ?: "", it.name ?: "", selectedState.value?.code == it.code), countryState)
                }
            }
            .bindSubscribe(tag = "getState")
    }

    /**
     * Cities are looked up by the chosen state's code. cityVisible becomes true only if that state
     * has cities, so validate requires a city only in that case.
     */
    fun onStateSelected(dvo: CountryDvo, list: List<State>) {
        val cities = list.find { it.code == dvo.code }?.cities?.filterNotNull() ?: listOf()
        selectedState.value = dvo
        selectedCity.value = null
        stateVisible.value = list.isNotEmpty()
        cityVisible.value = cities.isNotEmpty()
        validate()
        notifyDataChanged()
    }

    /**
     * postValue applies the value asynchronously on the main thread. A true value makes
     * onNextClicked refuse until calculateFee() succeeds again.
     */
    private fun notifyDataChanged() {
        calculateFee.postValue(true)
    }

    /**
     * City entries are plain names, so they are matched by name and wrapped in a CountryDvo with
     * an empty code.
     */
    fun onCityClicked(predefinedCityName: String? = null) {
        westernUnionUseCase.getCountry()
            .scheduleOnApi()
            .doOnSuccess { countries ->
                val countryState = countries.find { it.code == selectedCountry.value?.code }?.states?.mapNotNull { it } ?: listOf()
                val city = countryState.find { it.code == selectedState.value?.code }?.cities?.mapNotNull { it } ?: listOf()
                if (predefinedCityName == null) showCountrySelector(
                    countryList = city.map { CountryDvo("", it, selectedCity.value?.name == it) },
                    title = Localizer.getString(R.string.city)
                ) {
                    onCitySelected(it)
                } else city.find { it == predefinedCityName }?.let {
                    onCitySelected(CountryDvo("", it, selectedCity.value?.name == it))
                }
            }
            .bindSubscribe(tag = "getCity")
    }

    fun onCitySelected(dvo: CountryDvo) {
        selectedCity.value = dvo
        validate()
        notifyDataChanged()
    }

    /**
     * Items that are not AccountItemDvo are ignored, but validation and the stale-fee mark still
     * run. retryAmount() runs last so that a retry amount is checked against the newly selected
     * account's balance.
     */
    fun onAccountDbSelected(accountDb: AccountsPickerAdapterItem) {
        (accountDb as? AccountItemDvo)
            ?.let { account ->
                lastAccountDb = account
                account
                    .amount
                    ?.let { accountAmount ->
                        amountConvertBehavior = amountConvertBehavior.copy(
                            currencyDb = accountAmount.currency
                        )
                        amountBehavior.value = amountConvertBehavior
                    }
            }
        validate()
        notifyDataChanged()
        retryAmount()
    }

    /**
     * A null code becomes "" in the convert behavior, while lastCurrencyCr stays null and fails
     * validation.
     */
    fun onCrCurrencyClicked(currencyCode: String?) {
        lastCurrencyCr = currencyCode
        amountConvertBehavior = amountConvertBehavior.copy(currencyCr = currencyCode.orEmpty())
        amountBehavior.value = amountConvertBehavior
        validate()
        notifyDataChanged()
    }

    /**
     * validate runs before the balance check, so when checkAvailableAmount clears lastAmountDb the
     * popup itself resets allDataValid to false.
     */
    fun onAmountEntered(amount: Double) {
        lastAmountDb = amount
        lastAmountCr = null
        validate()
        checkAvailableAmount(amount.toBigDecimal())
        notifyDataChanged()
    }

    /**
     * Applies the retry's debit amount once, on the first account selection after launch. Later
     * selections leave the amount alone.
     */
    private fun retryAmount() {
        if (isRetryAmount) getRetryDvo()?.amountDb?.let {
            onAmountEntered(it.value.toDouble())
            isRetryAmount = false
        }
    }

    /**
     * With no account or no balance the limit is zero, so any positive amount fails. Example:
     * balance 100 and amount 150 clears lastAmountDb and shows the popup.
     */
    private fun checkAvailableAmount(amount: BigDecimal) {
        if (amount > (lastAccountDb?.amount?.value ?: BigDecimal.ZERO)) {
            lastAmountDb = null
            showFundsNotEnoughPopup()
        }
    }

    private fun showFundsNotEnoughPopup() {
        allDataValid.setSafeValue(false)
        withActivity { activity ->
            DefaultPopup.showInformationPopup(
                activity = activity,
                title = Localizer.getString(R.string.shared_attention),
                message = Localizer.getString(R.string.transfers_funds_not_enough),
                request = 0
            )
        }
    }

    /**
     * Not checked against the balance here, because the amount is in the payout currency. The
     * total is checked after the fee is calculated.
     */
    fun onAmountCrEntered(amount: Double) {
        lastAmountDb = null
        lastAmountCr = amount
        validate()
        notifyDataChanged()
    }

    /**
     * The non-null assertions rely on validate having confirmed the account, the country and
     * lastCurrencyCr.
     */
    fun calculateFee() {
        if (validate()) {
            westernUnionUseCase.calculateCommission(
                sessionId = lastSessionId,
                accountId = lastAccountDb!!.id.toInt(),
                countryCode = selectedCountry.value!!.code,
                currencyCr = lastCurrencyCr!!,
                amountDb = lastAmountDb,
                amountCr = lastAmountCr,
                stateCode = selectedState.value?.code,
                city = selectedCity.value?.name,
                promo = lastEnteredPromocode
            )
            .scheduleOnApi()
            .doOnSubscribe { progress.postValue(true) }
            .doFinally { progress.postValue(false) }
            .doOnSuccess { data ->
                lastSessionId = data.sessionId
                // Stores the response and marks the fee as fresh. It then re-validates and checks
                // amountTotal against the balance; a missing total counts as 0.0 and always
                // passes.
                commissionData.value = data
                calculateFee.postValue(false)
                val commissionAmount = commissionData.value?.amountTotal ?: 0.0
                validate()
                checkAvailableAmount(commissionAmount.toBigDecimal())
            }.doOnError {
                // A failed calculation leaves the fee marked stale, so Next stays blocked.
                notifyDataChanged()
            }
            .bindSubscribe(tag = "calculateFee")
        } else {
            // The hardcoded Russian title and message are shown when validation fails.
            withActivity { activity ->
                DefaultPopup.showInformationPopup(
                    activity = activity,
                    title = "Расчет комиссии",
                    message = "Данные не валидные",
                    request = 0
                )
            }
        }
    }

    /**
     * Switching to non-resident discards the IIN. Residents must enter an IIN of exactly
     * IIN_LENGTH characters.
     */
    fun onResidentClicked(resident: Boolean) {
        if (resident.not()) {
            lastEnteredIin = null
        }
        isResident.value = resident
        validate()
        notifyDataChanged()
    }

    /**
     * Not checked by validate. It is only passed to the confirmation behavior, but it still marks
     * the fee as stale.
     */
    fun isSpainFormat(isSpain: Boolean) {
        isSpainFormat = isSpain
        validate()
        notifyDataChanged()
    }

    fun onNameEntered(name: String) {
        lastEnteredName = name
        validate()
        notifyDataChanged()
    }

    fun onLastNameEntered(name: String) {
        lastEnteredLastName = name
        validate()
        notifyDataChanged()
    }

    fun onMiddleNameEntered(name: String) {
        lastEnteredMiddleName = name
        validate()
        notifyDataChanged()
    }

    fun onIinEntered(iin: String) {
        lastEnteredIin = iin
        validate()
        notifyDataChanged()
    }

    /**
     * Requires calculateFee to be exactly false; a null value blocks Next just like true does.
     */
    fun onNextClicked() {
        if (validate().not() || calculateFee.value != false) {
            withActivity { activity ->
                DefaultPopup.showInformationPopup(
                    activity = activity,
                    title = "Далее",
                    message = "Данные не валидные",
                    request = 0
                )
            }
            return
        }

        // Catches exceptions thrown while building the behavior, such as from the non-null
        // assertions, and prints them. Errors inside the stream do not reach this block.
        try {
            // The session result is mapped to a VmAction that opens the confirm popup, and that
            // action is handed on through invoiceAction.
            makeTransferUseCase
                .createConfirmationSession(
                    ExpressTransferConfirmationBehavior(
                        accountDbId = lastAccountDb!!.id,
                        accountDbName = lastAccountDb!!.name,
                        accountDbNumber = lastAccountDb!!.mask,
                        accountDbPsys = lastAccountDb!!.paySys,
                        sessionId = lastSessionId!!,
                        lastName = lastEnteredLastName!!,
                        firstName = lastEnteredName!!,
                        middleName = lastEnteredMiddleName,
                        resident = isResident.value == true,
                        iin = lastEnteredIin,
                        direction = "",
                        isSpanishFormat = isSpainFormat,
                        amountDb = commissionData.value!!.let { Amount(it.amountDb ?: 0.0, it.currencyDb.orEmpty()) },
                        commission = commissionData.value!!.let { Amount(it.fee ?: 0.0, it.currencyFee.orEmpty()) },
                        rate = commissionData.value!!.let { Amount(it.rate ?: 0.0) },
                        amountCr = commissionData.value!!.let { Amount(it.amountCr ?: 0.0, it.currencyCr.orEmpty()) },
                        countryCode = selectedCountry.value!!.code,
                        countryName = selectedCountry.value!!.name,
                        stateCode = selectedState.value?.code,
                        stateName = selectedState.value?.name,
                        cityName = selectedCity.value?.name,
                    )
                )
                .map {
                    // Progress is cleared when the popup action is built, before doFinally runs.
                    showConfirmPopup().also {
                        progress.postValue(false)
                    }
                }
                .scheduleOnApi()
                .invoiceAction()
                .doOnSubscribe {
                    progress.postValue(true)
                }
                .doFinally {
                    progress.postValue(false)
                }
                .bindSubscribe()

        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * The last clause means that once the fee is marked fresh, both commissionData and
     * lastSessionId must exist. For a resident, an 11-character IIN fails the length check. The
     * result is published through allDataValid as well as returned.
     */
    private fun validate(): Boolean {
        val allowNext = if (lastAccountDb?.id.isNotNullOrEmpty()
            && selectedCountry.value?.name.isNotNullOrEmpty()
            && (if (stateVisible.value == true) selectedState.value?.name.isNotNullOrEmpty() else true)
            && (if (cityVisible.value == true) selectedCity.value?.name.isNotNullOrEmpty() else true)
            && lastEnteredName.isNotNullOrEmpty()
            && lastEnteredLastName.isNotNullOrEmpty()
            && isResident.value != null
            && (if (isResident.value == true) lastEnteredIin.isNotNullOrEmpty()
                && lastEnteredIin?.length == IIN_LENGTH else true)
            && lastCurrencyCr.isNotNullOrEmpty()
            && ((lastAmountDb ?: 0.0) > 0.0 || (lastAmountCr ?: 0.0) > 0.0)
            && !(calculateFee.value == false && (commissionData.value == null || lastSessionId == null))
        ) {
            true
        } else {
            false
        }
        allDataValid.setSafeValue(allowNext)
        return allowNext
    }

    // показываем попап подтверждения транзакции
    private fun showConfirmPopup(): VmAction = VmAction { activity ->
        TransferConfirmPopup.start(
            activity = activity as AppCompatActivity,
            onConfirmed = {
                doTransfer()
            }
        )
    }

    /**
     * Takes the first non-empty transfer session, fails if the stream ends without one, and calls
     * onTransferClicked with a new TransferResultLauncher.
     */
    fun doTransfer() {
        makeTransferUseCase
            .observeTransferSession()
            .filterOutOptional()
            .firstOrError()
            .flatMap { session ->
                session.onTransferClicked(TransferResultLauncher())
            }
            .scheduleOnApi()
            .invoiceAction()
            .doOnSubscribe {
                progress.postValue(true)
            }
            .doFinally {
                progress.postValue(false)
            }
            .bindSubscribe()
    }

    /**
     * Opens the shared exchange-info bottom sheet with express-transfer FAQ content.
     */
    fun onFaqClicked() {
        invokeAction(VmAction { activity ->
            ExchangeInfoBottomSheet.start(activity, ExchangeInfoLauncher(ExpressTransferFaqBehavior()))
        })
    }

    /**
     * Neither validates nor marks the fee stale, so a changed promo code takes effect only on the
     * next calculateFee() call.
     */
    fun onPromocodeEntered(code: String) {
        lastEnteredPromocode = code
    }

    companion object {
        /**
         * validate requires an IIN of exactly this many characters for residents.
         */
        private const val IIN_LENGTH = 12
    }
}
