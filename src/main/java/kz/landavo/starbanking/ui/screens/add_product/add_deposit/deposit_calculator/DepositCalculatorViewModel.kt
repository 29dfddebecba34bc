/*
 * Loads the available deposits once, when the model is created, and keeps the one whose product
 * code equals the launcher's product id; its first period key and first currency become the
 * starting term and currency. A term or currency change recomputes the shown rate, and a currency
 * change also rebuilds both account pickers for that currency. dataChanged takes the typed
 * amounts, looks up the rate, computes revenue and publishes the formatted sum and reward. It
 * reads deposit.value with !!, so it must not run before the load succeeds. Wherever no currency
 * is set yet, "KZT" is used.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_deposit.deposit_calculator

import android.app.Activity
import android.content.Intent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ext.safeValue
import kz.landavo.starbanking.data.model.api.deposit.issue.AvailableDeposit
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.add_product.add_account.AddAccountFragment
import kz.landavo.starbanking.ui.screens.add_product.behaviors.AddProductsAccountBehavior
import kz.landavo.starbanking.ui.screens.add_product.behaviors.SelectProductsAccountBehavior
import kz.landavo.starbanking.ui.screens.popups.DefaultPopup
import kz.landavo.starbanking.ui.screens.sms.SmsLauncher
import kz.landavo.starbanking.ui.screens.sms.SmsVerifierFragment
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerBehavior
import kz.landavo.starbanking.usecase.products.ProductsUseCase
import kz.landavo.starbanking.usecase.settings.user_profile.UserProfileUseCase
import kz.landavo.starbanking.util.DepositCalculator
import kz.landavo.starbanking.utils.extension.addFragment
import kz.landavo.starbanking.utils.extension.doOnNextFirst
import kz.landavo.starbanking.utils.extension.name
import kz.landavo.starbanking.utils.extension.replaceFragment
import kz.landavo.starbanking.utils.localizer.Localizer

class DepositCalculatorViewModel(val launcher: DepositCalculatorLauncher,private val mProductsUseCase : ProductsUseCase) : StrongViewModel() {
    companion object {
        /**
         * Request code given to the open-account popup and matched in onActivityResult to
         * recognise its answer.
         */
        const val OPEN_ACCOUNT_REQUEST: Int = 1354
    }

    val progress = MutableLiveData<Boolean>()
    val deposit = MutableLiveData<AvailableDeposit>()
    val calculatingSum = MutableLiveData<CharSequence>()
    val calculatingReward = MutableLiveData<String>()
    val depositPercent = MutableLiveData<String>()
    val accountBehavior = MutableLiveData<AccountsPickerBehavior>()
    val cardAccountBehavior = MutableLiveData<AccountsPickerBehavior>()
    private val userProfileUseCase : UserProfileUseCase
    val isCanReward = MutableLiveData(false)

    /**
     * Period key of the chosen term; 0 means no term yet, and updateDepositPercent does nothing
     * while it is 0.
     */
    private var selectedTerm = 0
    private var lastCurrency: String? = null
    /**
     * Inputs and results of the last dataChanged call, read later by updateDeposit and
     * openSmsVerifier.
     */
    private var depositPay = 0.0
    private var monthPay = 0.0
    private var percents = 0.0
    private var revenue = 0.0


    init {
        userProfileUseCase = injector.userProfileUseCaseImpl

        progress.value = true
        // If no product matches, the !! throws inside map, so the Single fails: doOnSuccess is
        // skipped but doFinally still clears progress.
        val depositsSingle = mProductsUseCase.loadAvailableDeposits(hashMapOf()).map { depositsList ->
            return@map depositsList.deposits.find { it.productCode == launcher.productId }!!
        }

        bindSubscribe(depositsSingle.scheduleOnApi()
                .doOnSuccess{
                    deposit.value = it
                    // Takes the first key in the map's iteration order, and throws if periods is
                    // empty; the term goes through a string because updateTerm parses one.
                    updateTerm(it.periods.keys.iterator().next().toString())
                    // Runs after updateTerm, so the rate shown for the first term is computed
                    // again here with the currency set.
                    updateCurrency(it.currencies[0])
                    // Comparing with true makes a null flag count as false.
                    isCanReward.safeValue = it.isInterestToCard == true
                }.doFinally {
                    progress.value = false
                })

    }

    fun updateTerm(term: String) {
        // toInt throws NumberFormatException on a non-numeric term.
        selectedTerm = term.toInt()
        updateDepositPercent()
    }

    fun onCurrencySelected(currency: String) {
        updateCurrency(currency)
    }

    private fun updateCurrency(currency: String) {
        lastCurrency = currency
        updateAccountPickerBehavior()
        updateRewardCardPickerBehavior()
        updateDepositPercent()
    }

    /**
     * Does nothing until a currency is known.
     */
    fun dataChanged(sumDeposit: Double, sumMonth: Double) {
        this.depositPay = sumDeposit
        this.monthPay = sumMonth
        lastCurrency?.let {
            // keeps the previous rate when the term has no rates
            deposit.value!!.periods[selectedTerm]?.percents?.let { map ->
                percents = map[it] ?: 0.0
            }
            revenue = DepositCalculator.calculateRevenue(
                    depositPay,
                    selectedTerm,
                    percents,
                    monthPay)
            updateDeposit()
        }
    }

    fun openSmsVerifier(
            productCode: String,
            accountDb: String,
        accountCr : String?,
        productCodeCr : String?,
            withReward: Boolean
    ) {
        // The amount and term are passed as strings, and the screen is added to the back stack
        // under its own name.
        invokeAction(VmAction { activity ->
            val fragment = SmsVerifierFragment.newInstance(SmsLauncher(
                    AddDepositSmsBehavior(
                            productCode,
                            accountDb,
                            depositPay.toString(),
                            selectedTerm.toString(),
                            lastCurrency ?: "KZT",
                            withReward,
                            accountCr,
                            productCodeCr
                    )
            ))
            activity.addFragment(fragment) {
                addToBackStack(
                        fragment.name()
                )
            }
        })
    }

    /**
     * Each call makes a new behavior for the current currency; if the account list it checks is
     * empty, the user is offered to open an account.
     */
    private fun updateAccountPickerBehavior() {
        val behavior = AddProductsAccountBehavior(
                lastCurrency ?: "KZT",
                true
        )
        accountBehavior.value = behavior
        bindSubscribe(
                behavior.observeAccounts().doOnNextFirst {
                    if (it.isEmpty()) {
                        showOpenAccountsPopup()
                    }
                }
        )
    }
    private fun updateRewardCardPickerBehavior() {
        val behavior = SelectProductsAccountBehavior(
                lastCurrency ?: "KZT"
        )
        cardAccountBehavior.value = behavior
    }
    private fun updateDepositPercent() {
        if (selectedTerm != 0 && deposit.value != null) {
            // The !! throws if the selected term is not a key of periods.
            depositPercent.value = "${deposit.value!!.periods[selectedTerm]!!.percents.get(lastCurrency)}%"
        }
    }

    private fun updateDeposit() {
        calculatingSum.value = Amount(
                revenue,
                lastCurrency ?: "KZT"
        ).formattedAmount()
        // Reward is revenue minus the initial sum and one top-up for each month but the first,
        // e.g. revenue 170000, sum 100000, term 12, monthly 5000 gives 170000 − 100000 − 11 × 5000
        // = 15000.
        calculatingReward.value = "${Localizer.getString(R.string.deposit_percent_reward)}: ${Amount(
                revenue - depositPay - (selectedTerm - 1) * monthPay,
                lastCurrency ?: "KZT"
        ).formattedAmount()}"
    }

    fun showOpenAccountsPopup() {
        withActivity { activity ->
            val currency = lastCurrency ?: "KZT"
            // Empty title; the currency fills both placeholders of the message.
            DefaultPopup.showConfirmationPopup(
                    activity,
                    "",
                    Localizer.getString(R.string.add_deposit_open_account_popup_message, currency, currency),
                    Localizer.getString(R.string.shared_open),
                    Localizer.getString(R.string.shared_cancel),
                    OPEN_ACCOUNT_REQUEST
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for OPEN_ACCOUNT_REQUEST is handled; all other results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                OPEN_ACCOUNT_REQUEST -> {
                    withActivity { activity ->
                        with(activity) {
                            // Two entries are popped at once, before the replace, so the account
                            // screen goes onto the shortened stack; the currency passed may still
                            // be null.
                            supportFragmentManager.popBackStackImmediate()
                            supportFragmentManager.popBackStackImmediate()

                            replaceFragment(AddAccountFragment(AddAccountFragment.AddAccountLauncher(lastCurrency)))
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the model with the given launcher and the products use case from the injector.
     */
    class Factory(private val launcher: DepositCalculatorLauncher) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return DepositCalculatorViewModel(launcher, injector.provideProductsUseCase()) as T
        }
    }
}
