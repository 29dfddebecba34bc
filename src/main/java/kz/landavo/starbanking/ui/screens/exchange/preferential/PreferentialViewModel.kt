/*
 * Backs a preferential-rate exchange screen, holding the selected Db and Cr accounts, the current
 * rate and commission state for the view. The init block stores each emitted products entity, and
 * selecting either account resets the rate and fetches a fresh one once both accounts carry an
 * amount. A rate request shows progress, then an information popup whose OK result restarts
 * MainActivity in a new task. A convert-type change can open a bottom sheet when the visibility
 * checker flags the account, and commission chains a rate lookup into a commission request.
 */
package kz.landavo.starbanking.ui.screens.exchange.preferential

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import kz.landavo.starbanking.FeatureToggle
import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ext.safeValue
import kz.landavo.starbanking.data.model.entity.CommissionAmount
import kz.landavo.starbanking.data.model.entity.ProductsEntity
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.MainActivity
import kz.landavo.starbanking.ui.screens.MainActivityLauncher
import kz.landavo.starbanking.ui.screens.exchange.convert.CommissionRequestDvo
import kz.landavo.starbanking.ui.screens.exchange.preexchange.PreExchangeBottomSheet
import kz.landavo.starbanking.ui.screens.exchange.preexchange.PreExchangeLauncher
import kz.landavo.starbanking.ui.screens.exchange.preexchange.StateDvo
import kz.landavo.starbanking.ui.screens.exchange.preferential.behaviors.PrefRateAccountVisibilityBehavior
import kz.landavo.starbanking.ui.screens.popups.DefaultPopup
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.usecase.rates.RatesUseCase
import kz.landavo.starbanking.usecases.exceptions.RestApiException
import kz.landavo.starbanking.usecases.exchange.PrefExchangeUseCase
import kz.landavo.starbanking.usecases.products.ProductsContentUseCase
import kz.landavo.starbanking.usecases.transfers.MakeTransferUseCase
import kz.landavo.starbanking.utils.extension.def
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.extension.startNewActivity
import kz.landavo.starbanking.utils.localizer.Localizer

class PreferentialViewModel(
    private val prefExchangeUseCase: PrefExchangeUseCase = Any().injector.prefExchangeUseCase,
    private val ratesUseCase: RatesUseCase = Any().injector.provideRatesUseCase(),
    accountsUseCase: ProductsContentUseCase = Any().injector.provideProductsContentUseCase(),
    private val makeTransferUseCase: MakeTransferUseCase = Any().injector.makeTransferUseCase
): StrongViewModel() {
    /**
     * Last fetched rate. It is reset to 0.0 on every account change and stays 0.0 if the fetch
     * fails or either account lacks an amount.
     */
    var rate = 0.0
    /**
     * Stays null until the products stream first emits, and onConvertTypeChanged skips its
     * visibility check while it is null.
     */
    var productsEntity: ProductsEntity? = null

    private val visibilityChecker = PrefAccountVisibilityChecker()

    /**
     * Starts as "SELL". The only other value this class compares against is "BUY", in
     * getCommission.
     */
    val convertType: MutableLiveData<String> = MutableLiveData<String>().def("SELL")
    val progress: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val commission: MutableLiveData<CommissionAmount> = MutableLiveData()

    /**
     * These last selections gate fetchRate and getCommission, and both methods read their
     * currencies from the amounts here.
     */
    private var lastAccountDb: AccountItemDvo? = null
    private var lastAccountCr: AccountItemDvo? = null

    /**
     * The subscription is tagged "observeProducts" and overwrites productsEntity on every
     * emission, not just the first.
     */
    init {
        accountsUseCase.observe()
            .filterOutOptional()
            .scheduleOnDb()
            .doOnNext { productsEntity = it }
            .bindSubscribe(tag = "observeProducts")
    }

    fun onAccountDbSelected(accountDb: AccountItemDvo?) {
        fun setup(dto: AccountItemDvo?) {
            lastAccountDb = dto
        }

        setup(accountDb)
        // Cleared before the new fetch so the rate of the previous pair is not read while the
        // request is in flight.
        rate = 0.0
        fetchRate()
    }

    fun onAccountCrSelected(accountCr: AccountItemDvo?) {
        fun setup(dto: AccountItemDvo?) {
            lastAccountCr = dto
        }

        setup(accountCr)
        rate = 0.0
        fetchRate()
    }

    fun onRequestRateClick(dvo: RequestPrefRateDvo) {
        progress.value = true
        // The amount is passed as a Double. Errors are rewrapped as RestApiException with the
        // message, or an empty string when it is null, and progress is cleared on both success and
        // failure.
        prefExchangeUseCase.requestPrefRate(dvo.accountDb.id, dvo.accountCr.id, dvo.convertType, dvo.amount.value.toDouble())
            .scheduleOnApi()
            .doOnSuccess { showSuccessPopup() }
            .doFinally { progress.value = false }
            .bindSubscribe(onError = { handleError(RestApiException(it.message ?: "")) }, tag = "requestPrefRate")
    }

    private fun showSuccessPopup() {
        withActivity {
            DefaultPopup.showInformationPopup(
                it,
                Localizer.getString(R.string.convert_request_rate),
                Localizer.getString(R.string.convert_request_rate_popup_message),
                REQUEST_PREF_RATE_CODE)
        }
    }

    /**
     * Only RESULT_OK for REQUEST_PREF_RATE_CODE, the code given to the success popup, leads
     * anywhere; any other result is ignored after the super call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_PREF_RATE_CODE -> {
                    openMainScreen()
                }
            }
        }
    }

    private fun openMainScreen() {
        withActivity {
            it.startNewActivity(MainActivity::class) {
                putExtra("launcher", MainActivityLauncher(false))
                // Clearing the task makes MainActivity the new root, so back navigation does not
                // return to the exchange screens.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        }
    }

    fun onConvertTypeChanged(newType: String) {
        fun setup(newType: String) {
            convertType.value = newType
        }

        setup(newType)

        // convertType is already updated at this point; only the visibility check is skipped when
        // products have not loaded.
        val storedProducts = productsEntity ?: return

        if (visibilityChecker.isAccountHidden(newType, storedProducts)) {
            withActivity {
                PreExchangeBottomSheet.start(
                    it,
                    PreExchangeLauncher(
                        StateDvo(PreExchangeLauncher.STATE_CHANGE_ACCOUNT_VISIBILITY),
                        null,
                        PrefRateAccountVisibilityBehavior(newType)
                    )
                )
            }
        }
    }

    private fun fetchRate() {
        // If either account or its amount is null, no request is made and rate stays at its reset
        // value of 0.0.
        if (lastAccountDb?.amount != null && lastAccountCr?.amount != null) {
            progress.value = true
            ratesUseCase.getExchangeRate(lastAccountDb!!.amount!!.currency, lastAccountCr!!.amount!!.currency)
                .scheduleOnApi()
                .doOnSuccess { rate = it.rate }
                .doFinally { progress.value = false }
                .bindSubscribe(tag = "getExchangeRate")
        }
    }

    fun getCommission(dvo: CommissionRequestDvo, convertType: String) {

        // Runs only when both accounts are chosen with an amount and the toggle is on. Otherwise no request is
        // made and commission keeps its last value. Currencies come from the last selected
        // accounts, while account ids come from dvo.
        if(lastAccountDb?.amount != null && lastAccountCr?.amount != null && FeatureToggle.extConversion.isEnable()) {
            commission.safeValue = CommissionAmount.inProgress()

            ratesUseCase.getExchangeRate(lastAccountDb!!.amount!!.currency, lastAccountCr!!.amount!!.currency)
                .map {
                    // For "BUY" the amount is converted with the fetched rate, for example 100 at
                    // rate 450 becomes 45000. Any other type passes 100 unchanged.
                    if (convertType == "BUY") {
                        dvo.amount * it.rate
                    } else {
                        dvo.amount
                    }
                }
                .flatMap {
                    // The type strings are fixed, and both account ids are narrowed with toInt
                    // before the call.
                    makeTransferUseCase.getCommission(
                        "ACCOUNT",
                        "INTERNAL",
                        dvo.accountDb.id.toInt(),
                        dvo.accountCr.id.toInt(),
                        it)
                }
                .scheduleOnApi()
                .doOnSuccess {
                    // Success and failure both replace the in-progress state set before the
                    // request.
                    commission.safeValue = CommissionAmount.inSuccess(it)
                }
                .doOnError {
                    commission.safeValue = CommissionAmount.inFailed()
                }
                .bindSubscribe()
        }
    }

    companion object {
       /**
        * Matched in onActivityResult to react only to the rate-request popup.
        */
       const val REQUEST_PREF_RATE_CODE = 1564
    }
}
