/*
 * Backs a multi-screen cash order flow. At creation it gets currency limits, either from the
 * launcher or from the API, then watches the bank division selected in the local database.
 * Account, amount, date and division are kept in private fields, and validateNext turns them into
 * the nextValidate flag. onNext checks the amount against the limit and the balance before opening
 * the branch step, and a chosen branch sets confirmValidate. onConfirmClicked creates a
 * confirmation session, shows the confirm popup, and only after the user confirms in the popup
 * does makeTransfer run.
 */
package kz.landavo.starbanking.ui.screens.cash_order

import androidx.lifecycle.MutableLiveData
import java.math.BigDecimal
import java.util.Calendar
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.cash_order.confirmation.CashOrderConfirmPopup
import kz.landavo.starbanking.ui.screens.cash_order.confirmation.CashOrderConfirmationBehavior
import kz.landavo.starbanking.ui.screens.cash_order.wheelPicker.WheelDatePickerBottomSheet
import kz.landavo.starbanking.ui.screens.popups.DefaultPopup
import kz.landavo.starbanking.ui.screens.transfers.result.TransferResultLauncher
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerBehavior
import kz.landavo.starbanking.ui.widgets.pickers.branches.BankBranchDvo
import kz.landavo.starbanking.usecase.bank_near.BankNearUseCase
import kz.landavo.starbanking.usecase.division.list.DivisionUseCase
import kz.landavo.starbanking.usecases.products.AccountsInfoUseCase
import kz.landavo.starbanking.usecases.transfers.MakeTransferUseCase
import kz.landavo.starbanking.utils.DateUtils
import kz.landavo.starbanking.utils.extension.def
import kz.landavo.starbanking.utils.extension.fadeAnimations
import kz.landavo.starbanking.utils.extension.replaceFragment
import kz.landavo.starbanking.utils.extension.show
import kz.landavo.starbanking.utils.simpleFormat
import kz.landavo.startbanking.core.localization.getStringLocalized

class CashOrderViewModel(
    private val launcher: CashOrderLauncher,
    private val accountsInfoUseCase: AccountsInfoUseCase,
    private val divisionUseCase: DivisionUseCase,
    private val bankNearUseCase: BankNearUseCase,
    private val makeTransferUseCase: MakeTransferUseCase
):StrongViewModel() {

    /**
     * Starts as false so the loader stays hidden until a request sets it.
     */
    val progress = MutableLiveData<Boolean>().def(false)
    val accountPickerBehavior = MutableLiveData<AccountsPickerBehavior>()
    val selectedDivision = MutableLiveData<String>()
    val selectedDate = MutableLiveData<String>()
    val selectedBranch = MutableLiveData<String>()
    val branches = MutableLiveData<List<BankBranchDvo>>()
    val nextValidate = MutableLiveData<Boolean>()
    val confirmValidate = MutableLiveData<Boolean>()
    private val cashOrderMapper = CashOrderMapper()
    /**
     * Per-currency limits that onNext looks up by the account's currency; the list stays empty
     * until init fills it.
     */
    private var limits: List<CashOrderLimit> = emptyList()

    private var account: AccountItemDvo? = null
    private var amount = 0.0
    private var divisionId: String? = null
    private var date: String? = null
    private var branch: BankBranchDvo? = null

    /**
     * On the API path, doFinally starts the division load after success or failure, so the
     * division is loaded whether or not the limits arrive.
     */
    init {
        // Загружаю лимиты
        if (launcher.limits.isEmpty()){
            // Nothing here clears this flag; the first division emission in loadSelectedDivision
            // sets it back to false.
            progress.value = true
            val single = accountsInfoUseCase.getCashOrderLimits()
                .scheduleOnApi()
                .doOnSuccess {
                    limits = cashOrderMapper.mapCashOrderLimitDto(it)
                    accountPickerBehavior.value = CashOrderAccountPickerBehavior(launcher.productId,limits) }
                .doFinally { loadSelectedDivision() }
            single.bindSubscribe(tag="getCashOrderLimits")
        } else {
            limits = launcher.limits
            accountPickerBehavior.value = CashOrderAccountPickerBehavior(launcher.productId,limits)
            loadSelectedDivision()
        }
    }

    fun onAccountSelected(account: AccountItemDvo?) {
        this.account = account
        validateNext()
    }

    fun onAmountEntered(amount: Double) {
        this.amount = amount
        validateNext()
    }

    /***
     *
     * Заказ наличных
     *
     */

    fun getDates() {
        // Dates that do not parse as dd.MM.yyyy are dropped by mapNotNull, so the picker lists
        // only valid days.
        val single = accountsInfoUseCase.getCashOrderDates()
            .scheduleOnApi()
            .doOnSubscribe { progress.value = true }
            .map { it.mapNotNull { DateUtils.calendarFrom(it.value,"dd.MM.yyyy") } }
            .doOnSuccess { dates ->
                withActivity {
                    // The picker shows long labels such as "05 March 2024 Tue", but the selected
                    // Date is formatted back to "05.03.2024", the same pattern the API uses.
                    WheelDatePickerBottomSheet.newInstance(
                        ArrayList(dates.map { it.simpleFormat("dd MMMM yyyy E") })) {
                            // A null pick leaves the current date unchanged.
                            it?.apply{
                                val calendar = Calendar.getInstance()
                                calendar.time = this
                                onDateSelected(calendar.simpleFormat("dd.MM.yyyy"))
                            } }
                        .show(it.supportFragmentManager)
                }
            }
            .doFinally { progress.value = false }
        single.bindSubscribe(tag = "getCashOrderDates")
    }

    fun onDateSelected(dateSelect: String) {
        date = dateSelect
        selectedDate.value = dateSelect
        validateNext()
    }

    fun onNext(){
        // Without an account, the currency falls back to KZT and the balance to 0.0, so any
        // positive amount fails the balance check.
        val currency = account?.amount?.currency ?: "KZT"
        val accountBalance = account?.amount?.value?.toDouble() ?: 0.0
        // If no limit matches the currency, the limit is 0 and the limit branch never fires for a
        // non-negative amount.
        val limit = limits.find { it.currency == currency }?.limit ?: 0
        withActivity {
            // The branches are checked in order, so a limit error is shown before any balance
            // error. For example, with a limit of 10000 and an amount of 5000, the limit popup
            // appears even when the balance is 3000.
            when {
                amount < limit -> DefaultPopup.showInformationPopup(
                    it,
                    it.getStringLocalized(R.string.product_cash_order_limit_error, "\n${Amount(limit.toDouble() , currency).formattedAmount()}"),
                    "",
                    0
                )
                accountBalance < amount -> DefaultPopup.showInformationPopup(it, context.getStringLocalized(R.string.shared_attention), context.getStringLocalized(R.string.transfers_funds_not_enough), 0)
                else -> it.replaceFragment( CashOrderBranchFragment.newInstance(launcher) ){ fadeAnimations(); addToBackStack("CashOrderBranch") }
            }
        }
    }

    /***
     *
     * Выбор отделения
     *
     */

    fun onSelectBranch() {
        // Navigation happens first. The branch list arrives asynchronously through the branches
        // LiveData.
        withActivity {it.replaceFragment( BranchesFragment.newInstance(launcher) ){ fadeAnimations(); addToBackStack("Branches") }}
        requestBranches()
    }

    /***
     *
     * Выбор отделения
     *
     */

    fun onBranchSelected(branchDvo: BankBranchDvo?) {
        // The picker screen is closed whether or not a branch was chosen, and confirm is enabled
        // only when a branch is set.
        this.branch = branchDvo
        withActivity { it.onBackPressed() }
        selectedBranch.value = branch?.address
        confirmValidate.value = branchDvo != null
    }

    /***
     *
     * Загружаю Подразделение банка
     *
     */

    private fun loadSelectedDivision() {
        progress.value = true
        val observable = divisionUseCase
            .observeSelectedDivision()
            .scheduleOnDb()
            .doOnNext {
                // Only the first division of each emission is used. An empty emission leaves the
                // previous division in place but still clears progress.
                it.firstOrNull()?.let {
                    divisionId = it.id
                    selectedDivision.value = it.name
                    validateNext()
                }
                // The stream keeps emitting, so the loader is hidden again after each database
                // update.
                progress.value = false }
        observable.bindSubscribe(tag="observeDivision")
    }

    /***
     *
     * Проверяю могу ли перейти на следующий экран
     *
     */

    private fun validateNext() {
        // Branch is not part of this check; it is gated separately by confirmValidate.
        nextValidate.value = divisionId != null && account != null && amount > 0 && date != null
    }

    /***
     *
     * Получаю список отделений
     *
     */

    private fun requestBranches() {
        // Skips the request when no division is set or its id is not numeric, which leaves the
        // branch list empty.
        divisionId?.toIntOrNull()?.let {
            progress.value = true
            val single = bankNearUseCase
                .getBranchDivision(it)
                .scheduleOnApi()
                .map { it.reason.all.map { BankBranchDvo(it.id, it.description, it.address, it.latitude, it.longitude, it.distance, it.type, it.code, it.isWorking, it.workingHours) } }
                .doOnSuccess { branches.value = it }
                .doFinally { progress.value = false }
            single.bindSubscribe()
        }
    }

    /***
     *
     * Геренерую сессию
     *
     */

    fun onConfirmClicked() {
        // Without an account the click is ignored and no session is created.
        val account = account ?: return
        // Missing values become empty strings, and the currency falls back to "" here, not to KZT
        // as in onNext. Commission is always zero.
        val behavior = CashOrderConfirmationBehavior(
            accountDbName = account.name,
            accountDbNumber = account.mask,
            accountDbPsys = account.paySys,
            amount = Amount(amount , account.amount?.currency ?: ""),
            commission = Amount(BigDecimal.ZERO),
            date = date ?: "",
            accountId = account.id,
            account = account.fullAccount,
            cityName = selectedDivision.value ?: "",
            branchAddress = branch?.address ?: "",
            branchCode = branch?.code ?: "",
        )
        // The confirm popup opens only after the session is created; a failed call shows nothing
        // from here.
        makeTransferUseCase
            .createConfirmationSession(behavior)
            .scheduleOnApi()
            .doOnSuccess { showConfirmPopup(behavior) }
            .bindSubscribe()
    }

    private fun showConfirmPopup(behavior: CashOrderConfirmationBehavior) {
        withActivity {
            // The transfer runs only from the popup callback, so it always follows a created
            // session.
            CashOrderConfirmPopup.newInstance {
                makeTransfer(behavior)
            }.show(it.supportFragmentManager)
        }
    }

    private fun makeTransfer(behavior: CashOrderConfirmationBehavior) {
        // The loader is shown from subscription until the chain ends, whether it succeeds or
        // fails.
        behavior
            .onTransferClicked(TransferResultLauncher())
            .scheduleOnDb()
            .invoiceAction()
            .doOnSubscribe { progress.value = true }
            .doFinally { progress.value = false }
            .bindSubscribe(tag = "onTransferClicked")
    }
}
