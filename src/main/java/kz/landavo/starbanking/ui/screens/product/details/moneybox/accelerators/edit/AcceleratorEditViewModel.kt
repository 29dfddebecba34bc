/*
 * Loads the moneybox accelerators linked to one card and splits them into seven editable slots:
 * expense sum, expense percent, income sum, income percent, round, weekly regular and monthly
 * regular. Each slot has a public LiveData that the screen edits and a private baseline copy taken
 * when the data loads. checkButtonStatus compares the two to enable saving, and onSave sends only
 * the slots that differ. Saving first stops the live subscription, then deletes each changed
 * slot's existing accelerator, then creates new ones. On success it closes the screen; on error it
 * subscribes again.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.accelerators.edit

import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Calendar
import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ext.showAlert
import kz.landavo.starbanking.data.model.api.account.MoneyboxAcceleratorDto
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.product.details.moneybox.accelerators.edit.types.AcceleratorEditBaseDvo
import kz.landavo.starbanking.ui.screens.product.details.moneybox.accelerators.edit.types.AcceleratorEditPercentAndSumDvo
import kz.landavo.starbanking.ui.screens.product.details.moneybox.accelerators.edit.types.AcceleratorEditRegularDvo
import kz.landavo.starbanking.ui.screens.product.details.moneybox.accelerators.edit.types.AcceleratorEditRoundDvo
import kz.landavo.starbanking.usecases.products.MoneyboxUseCase
import kz.landavo.starbanking.utils.DateUtils
import kz.landavo.starbanking.utils.simpleFormat
import kz.landavo.starbanking.utils.localizer.Localizer

/**
 * cardIban filters the loaded accelerators and identifies the card in delete calls. accountCrId
 * and cardId are passed as moneyboxAccountId and accountId when creating. productEndDate, in
 * dd.MM.yyyy form, becomes the dateTo of every created accelerator.
 */
class AcceleratorEditViewModel(
    val productId: Long,
    val account: String,
    val accountCrId: String,
    private val cardIban: String,
    val cardId: String,
    private val productEndDate: String
) : StrongViewModel() {

    companion object {
        /**
         * This tag names the accelerator stream subscription so that updateAccelerators can
         * dispose it before saving. Without that, emissions during the delete and create calls
         * could run mapData again and overwrite both the slots being saved and their baselines.
         */
        const val BIND_ACCELERATORS = "getAccelerators"
    }

    /**
     * The use case is resolved from the injector on every access rather than being held in a
     * field.
     */
    private val moneyBoxUseCase: MoneyboxUseCase
        get() = injector.moneyboxUseCase

    /**
     * Set to false after each accelerator list arrives and is mapped.
     */
    val progress = MutableLiveData(false)

    /**
     * Set to true while a save runs. It is reset only on error, because on success the screen is
     * closed.
     */
    val fullProgress = MutableLiveData(false)

    var needRegularWeekSetText = true

    var needRegularMonthSetText = true

    var needIncomeSumSetText = true

    var needIncomePercentSetText = true

    var needExpenseSumSetText = true

    var needExpensePercentSetText = true

    /**
     * Each public slot below is paired with a private base* twin. The public one is what the
     * screen shows and changes; the base one keeps the values as loaded. They differ only after
     * edits or clearData.
     */
    val expenseSumData = MutableLiveData<AcceleratorEditPercentAndSumDvo>()

    /**
     * Baselines are written only in mapData, so they always reflect the last list received from
     * the store.
     */
    private val baseExpenseSumData = MutableLiveData<AcceleratorEditPercentAndSumDvo>()

    val expensePercentData = MutableLiveData<AcceleratorEditPercentAndSumDvo>()

    private val baseExpensePercentData = MutableLiveData<AcceleratorEditPercentAndSumDvo>()

    val roundData = MutableLiveData<AcceleratorEditRoundDvo>()

    private val baseRoundData = MutableLiveData<AcceleratorEditRoundDvo>()

    val regularWeekData = MutableLiveData<AcceleratorEditRegularDvo>()

    private val baseRegularWeekData = MutableLiveData<AcceleratorEditRegularDvo>()

    val regularMonthData = MutableLiveData<AcceleratorEditRegularDvo>()

    private val baseRegularMonthData = MutableLiveData<AcceleratorEditRegularDvo>()

    val incomeSumData = MutableLiveData<AcceleratorEditPercentAndSumDvo>()

    private val baseIncomeSumData = MutableLiveData<AcceleratorEditPercentAndSumDvo>()


    val incomePercentData = MutableLiveData<AcceleratorEditPercentAndSumDvo>()

    private val baseIncomePercentData = MutableLiveData<AcceleratorEditPercentAndSumDvo>()

    /**
     * True when any slot's value differs from its baseline; for the regular slots, day and type
     * are compared too. It is recomputed only when checkButtonStatus is called.
     */
    val buttonStatus = MutableLiveData(false)

    init {
        // Subscribing at construction means the slots fill as soon as the store emits, with no
        // call needed from the screen.
        observeAccelerators()
    }

    /**
     * Each emission is narrowed to accelerators whose account20db equals cardIban. A null result
     * from getIfNull becomes an empty list, so all slots then fall back to their defaults.
     */
    private fun observeAccelerators() {
        moneyBoxUseCase
            .observeAccelerators()
            .scheduleOnDb()
            .doOnNext { list ->
                mapData(list.getIfNull()?.filter { it.account20db == cardIban }.orEmpty())
                progress.value = false
            }
            .bindSubscribe(tag = BIND_ACCELERATORS)
    }

    /**
     * Each slot starts from a fresh default dvo. find picks the first accelerator matching its
     * tip_dog, and for sum and percent slots also its tip_sum. Any later duplicates are ignored. A
     * match copies summ into value, with 0 when summ is null, and attaches the dto so that onSave
     * knows there is something to delete. For example, an INCOME/PROCENT entry with summ 15 gives
     * incomePercentData value 15 and a baseline value of 15.
     */
    private fun mapData(accelerators: List<MoneyboxAcceleratorDto>) {
        AcceleratorEditPercentAndSumDvo(
            title = Localizer.getString(R.string.moneybox_accelerator_expense_title),
            iconId = R.drawable.ic_accelerator_expense,
            type = "EXPENSE"
        ).let {
            accelerators.find {
                it.tip_dog == "EXPENSE" && it.tip_sum == "SUMMA"
            }?.let { dto ->
                it.moneyboxAcceleratorDto = dto
                it.value = dto.summ?.toInt() ?: 0
            }
            expenseSumData.value = it
            // The baseline is a separate instance, so in-place edits to the published object by
            // the screen do not also change the baseline and hide the difference.
            baseExpenseSumData.value = it.copy(value = it.value)
        }

        AcceleratorEditPercentAndSumDvo(
            title = Localizer.getString(R.string.moneybox_accelerator_expense_title),
            iconId = R.drawable.ic_accelerator_expense,
            type = "EXPENSE",
            amountType = "PROCENT"
        ).let {
            accelerators.find {
                it.tip_dog == "EXPENSE" && it.tip_sum == "PROCENT"
            }?.let { dto ->
                it.moneyboxAcceleratorDto = dto
                it.value = dto.summ?.toInt() ?: 0
            }
            expensePercentData.value = it
            baseExpensePercentData.value = it.copy(value = it.value)
        }

        AcceleratorEditRoundDvo(
            title = Localizer.getString(R.string.moneybox_accelerator_round_title),
            iconId = R.drawable.ic_accelerator_round,
            type = "ROUND"
        ).let {
            accelerators.find {
                it.tip_dog == "ROUND"
            }?.let { dto ->
                it.value = dto.summ?.toInt() ?: 0
                it.moneyboxAcceleratorDto = dto
            }
            roundData.value = it
            baseRoundData.value = it.copy(value = it.value)
        }

        AcceleratorEditRegularDvo(
            title = Localizer.getString(R.string.moneybox_accelerator_regular_title),
            iconId = R.drawable.ic_accelerator_regular,
            type = "REGULAR"
        ).let {
            accelerators.find {
                it.tip_dog == "REGULAR"
            }?.let { dto ->
                it.value = dto.summ?.toInt() ?: 0
                // A missing payday gives day 1, which also becomes the baseline, so it does not
                // count as a change.
                it.day = dto.payday?.toInt() ?: 1
                it.type = dto.tip_dog ?: "REGULAR"
                it.moneyboxAcceleratorDto = dto
            }
            // The "REGULAR" entry feeds the monthly slot. Its baseline also copies day and type,
            // because checkButtonStatus and onSave compare those fields.
            regularMonthData.value = it
            baseRegularMonthData.value = it.copy(value = it.value, day = it.day, type = it.type)
        }

        AcceleratorEditRegularDvo(
            title = Localizer.getString(R.string.moneybox_accelerator_regular_title),
            iconId = R.drawable.ic_accelerator_regular,
            type = "WEEK"
        ).let {
            accelerators.find {
                it.tip_dog == "WEEK"
            }?.let { dto ->
                it.value = dto.summ?.toInt() ?: 0
                it.day = dto.payday?.toInt() ?: 1
                it.type = dto.tip_dog ?: "REGULAR"
                it.moneyboxAcceleratorDto = dto
            }
            // The "WEEK" entry feeds the weekly slot and follows the same rules as the monthly
            // one.
            regularWeekData.value = it
            baseRegularWeekData.value = it.copy(value = it.value, day = it.day, type = it.type)
        }

        AcceleratorEditPercentAndSumDvo(
            title = Localizer.getString(R.string.moneybox_accelerator_income_title),
            iconId = R.drawable.ic_accelerator_income,
            type = "INCOME"
        ).let {
            accelerators.find {
                it.tip_dog == "INCOME" && it.tip_sum == "SUMMA"
            }?.let { dto ->
                it.moneyboxAcceleratorDto = dto
                it.value = dto.summ?.toInt() ?: 0
            }
            incomeSumData.value = it
            baseIncomeSumData.value = it.copy(value = it.value)
        }

        AcceleratorEditPercentAndSumDvo(
            title = Localizer.getString(R.string.moneybox_accelerator_income_title),
            iconId = R.drawable.ic_accelerator_income,
            type = "INCOME",
            amountType = "PROCENT"
        ).let {
            accelerators.find {
                it.tip_dog == "INCOME" && it.tip_sum == "PROCENT"
            }?.let { dto ->
                it.moneyboxAcceleratorDto = dto
                it.value = dto.summ?.toInt() ?: 0
            }
            incomePercentData.value = it
            baseIncomePercentData.value = it.copy(value = it.value)
        }
        // Right after loading, every slot equals its baseline, so this sets buttonStatus to false.
        checkButtonStatus()
    }

    /**
     * Replaces every slot with a default dvo but keeps the dto of any existing accelerator, so
     * that a later onSave still deletes it. Baselines are left as they are, so any slot whose
     * default value differs from the loaded one now counts as changed. If that default value is
     * zero, the slot is deleted on save and not recreated.
     */
    private fun clearData() {
        val clearedExpenseSumData = AcceleratorEditPercentAndSumDvo(
            title = Localizer.getString(R.string.moneybox_accelerator_expense_title),
            iconId = R.drawable.ic_accelerator_expense,
            type = "EXPENSE"
        )
        clearedExpenseSumData.moneyboxAcceleratorDto = expenseSumData.value?.moneyboxAcceleratorDto
        val clearedExpensePercentData = AcceleratorEditPercentAndSumDvo(
            title = Localizer.getString(R.string.moneybox_accelerator_expense_title),
            iconId = R.drawable.ic_accelerator_expense,
            type = "EXPENSE",
            amountType = "PROCENT"
        )
        clearedExpensePercentData.moneyboxAcceleratorDto = expensePercentData.value?.moneyboxAcceleratorDto
        val clearedIncomeSumData = AcceleratorEditPercentAndSumDvo(
            title = Localizer.getString(R.string.moneybox_accelerator_income_title),
            iconId = R.drawable.ic_accelerator_income,
            type = "INCOME"
        )
        clearedIncomeSumData.moneyboxAcceleratorDto = incomeSumData.value?.moneyboxAcceleratorDto
        val clearedIncomePercentData = AcceleratorEditPercentAndSumDvo(
            title = Localizer.getString(R.string.moneybox_accelerator_income_title),
            iconId = R.drawable.ic_accelerator_income,
            type = "INCOME",
            amountType = "PROCENT"
        )
        clearedIncomePercentData.moneyboxAcceleratorDto = incomePercentData.value?.moneyboxAcceleratorDto
        val clearedRoundData = AcceleratorEditRoundDvo(
            title = Localizer.getString(R.string.moneybox_accelerator_round_title),
            iconId = R.drawable.ic_accelerator_round
        )
        clearedRoundData.moneyboxAcceleratorDto = roundData.value?.moneyboxAcceleratorDto
        val clearedRegularWeekData = AcceleratorEditRegularDvo(
            title = Localizer.getString(R.string.moneybox_accelerator_regular_title),
            iconId = R.drawable.ic_accelerator_regular,
            type = "WEEK"
        )
        clearedRegularWeekData.moneyboxAcceleratorDto = regularWeekData.value?.moneyboxAcceleratorDto
        val clearedRegularMonthData = AcceleratorEditRegularDvo(
            title = Localizer.getString(R.string.moneybox_accelerator_regular_title),
            iconId = R.drawable.ic_accelerator_regular,
            type = "REGULAR"
        )
        clearedRegularMonthData.moneyboxAcceleratorDto = regularMonthData.value?.moneyboxAcceleratorDto
        expensePercentData.value = clearedExpensePercentData
        expenseSumData.value = clearedExpenseSumData
        roundData.value = clearedRoundData
        regularWeekData.value = clearedRegularWeekData
        regularMonthData.value = clearedRegularMonthData
        incomeSumData.value = clearedIncomeSumData
        incomePercentData.value = clearedIncomePercentData
        checkButtonStatus()
    }

    /**
     * clearData runs only from the positive button of the confirmation dialog. Nothing reaches the
     * server until onSave.
     */
    fun onClear() {
        withFragment {
            it.showAlert(
                message = Localizer.getString(R.string.moneybox_delete_ask),
                positive = Localizer.getString(R.string.shared_yes),
                negative = Localizer.getString(R.string.shared_no),
                positiveCallback = {
                    clearData()
                }
            )
        }
    }

    /**
     * The comparisons are null-aware, so a slot and baseline that are both unset compare as equal.
     */
    fun checkButtonStatus() {
        buttonStatus.value =
            incomeSumData.value?.value != baseIncomeSumData.value?.value ||
                incomePercentData.value?.value != baseIncomePercentData.value?.value ||
                expenseSumData.value?.value != baseExpenseSumData.value?.value ||
                expensePercentData.value?.value != baseExpensePercentData.value?.value ||
                regularWeekData.value?.value != baseRegularWeekData.value?.value ||
                regularWeekData.value?.day != baseRegularWeekData.value?.day ||
                regularWeekData.value?.type != baseRegularWeekData.value?.type ||
                regularMonthData.value?.value != baseRegularMonthData.value?.value ||
                regularMonthData.value?.day != baseRegularMonthData.value?.day ||
                regularMonthData.value?.type != baseRegularMonthData.value?.type ||
                roundData.value?.value != baseRoundData.value?.value
    }

    /**
     * Collects only the slots that differ from their baselines, using the same fields as
     * checkButtonStatus. If nothing changed, the list is empty. Both steps in updateAccelerators
     * then complete at once and the screen closes without any server call.
     */
    fun onSave() {
        mutableListOf<AcceleratorEditBaseDvo>().apply {
            incomeSumData.value?.let {
                if (it.value != baseIncomeSumData.value?.value)
                    add(it)
            }
            incomePercentData.value?.let {
                if (it.value != baseIncomePercentData.value?.value)
                    add(it)
            }
            expenseSumData.value?.let {
                if (it.value != baseExpenseSumData.value?.value)
                    add(it)
            }
            expensePercentData.value?.let {
                if (it.value != baseExpensePercentData.value?.value)
                    add(it)
            }
            regularMonthData.value?.let {
                if (it.value != baseRegularMonthData.value?.value ||
                    it.day != baseRegularMonthData.value?.day ||
                    it.type != baseRegularMonthData.value?.type
                )
                    add(it)
            }
            regularWeekData.value?.let {
                if (it.value != baseRegularWeekData.value?.value ||
                    it.day != baseRegularWeekData.value?.day ||
                    it.type != baseRegularWeekData.value?.type
                )
                    add(it)
            }
            roundData.value?.let {
                if (it.value != baseRoundData.value?.value) {
                    add(it)
                }
            }
        }.run {
            updateAccelerators(this)
        }
    }

    /**
     * The order matters: all deletes must finish before createNewAccelerators runs. If any delete
     * fails, no create is attempted.
     */
    private fun updateAccelerators(list: List<AcceleratorEditBaseDvo>) {
        fullProgress.value = true
        // The store subscription is disposed before the network calls; see BIND_ACCELERATORS.
        compositeDisposable.dispose(BIND_ACCELERATORS)
        removeCurrentAccelerators(list)
            .flatMap { createNewAccelerators(list) }
            .scheduleOnApi()
            .doOnSuccess {
                // fullProgress stays true here, since the screen is leaving.
                withActivity {
                    it.onBackPressed()
                }
            }
            .doOnError {
                // Subscribing again rebuilds the slots and baselines from the store, which
                // discards the unsaved edits on screen.
                observeAccelerators()
                fullProgress.value = false
            }
            .bindSubscribe()
    }

    /**
     * Each changed slot that has an attached dto triggers one delete using cardIban and the dto's
     * numdok. Slots without a dto emit true and need no call. flatMap merges the results, so
     * completions can come back in any order. toList waits for all of them, and any failing delete
     * fails the whole Single.
     */
    private fun removeCurrentAccelerators(list: List<AcceleratorEditBaseDvo>): Single<Boolean> {
        return Observable.fromIterable(list)
            .flatMap {
                if (it.moneyboxAcceleratorDto == null) {
                    Single.just(true).toObservable()
                } else {
                    moneyBoxUseCase
                        .deleteAccelerator(
                            cardIban,
                            it.moneyboxAcceleratorDto?.numdok ?: ""
                        )
                        .toSingleDefault(true)
                        .toObservable()
                }
            }
            .toList()
            .map { true }
    }

    private fun createNewAccelerators(dvos: List<AcceleratorEditBaseDvo>): Single<Boolean> {
        // Accelerators with a zero value are not created
        return dvos
            .filter { it.value != 0 }
            .let { dvoList ->
                if (dvoList.isEmpty()) {
                    Single.just(true)
                } else {
                    // The product end date is converted from dd.MM.yyyy to yyyy-MM-dd. If it
                    // cannot be parsed, the null result falls back to an empty dateTo below.
                    val dateTo = DateUtils.calendarFrom(productEndDate, "dd.MM.yyyy")?.simpleFormat("yyyy-MM-dd")
                    // The start date is today's date in the device's default time zone, in the
                    // same yyyy-MM-dd form.
                    val dateFrom = Calendar.getInstance().simpleFormat("yyyy-MM-dd")
                    // One create call per remaining dvo. The amount is the integer value as text,
                    // so 250 is sent as "250". As with the deletes, the results are merged and all
                    // must succeed.
                    Observable.fromIterable(dvoList)
                        .flatMap {
                            moneyBoxUseCase
                                .createAccelerator(
                                    amount = it.value.toString(),
                                    amountType = it.amountType,
                                    type = it.type,
                                    moneyboxAccountId = accountCrId,
                                    accountId = cardId,
                                    dateFrom = dateFrom,
                                    dateTo = dateTo ?: "",
                                    payDay = if (it is AcceleratorEditRegularDvo) it.day.toString() else null
                                )
                                .ignoreElement()
                                .toSingleDefault(true)
                                .toObservable()
                        }
                        .toList()
                        .map { true }
                }
            }
    }
}
