/*
 * Keeps the state of a regular transfer form and forwards each user choice to the
 * RegularTransferBehavior supplied through applyConfigs, which must be called first; until then
 * every handler only logs an error and returns. Each handler passes the behavior's update,
 * scheduled on the API side, to bindSubscribe under its own tag. Weekday, date and period changes
 * then re-check the end date and clear it when it falls before the earliest allowed one.
 */
package kz.landavo.starbanking.ui.screens.regular.view

import androidx.lifecycle.MutableLiveData

import java.util.Calendar

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.payments.favourite.RegularEditDvo
import kz.landavo.starbanking.ui.screens.regular.behaviors.RegularTransferBehavior
import kz.landavo.starbanking.ui.screens.regular.date_dropdown_picker.DropdownItemDvo
import kz.landavo.starbanking.utils.plusDays
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.localizer.Localizer

import timber.log.Timber

class RegularViewModel : StrongViewModel() {

    private var behavior: RegularTransferBehavior? = null

    val regular = MutableLiveData<Boolean>()
    val regularIsWeekly = MutableLiveData<Boolean>()
    val regularItem = MutableLiveData<RegularEditDvo>()
    val regularEndDate = MutableLiveData<String>()

    /**
     * The behavior is stored before fetchItems runs, since fetchItems reads it.
     */
    fun applyConfigs(behavior: RegularTransferBehavior) {
        this.behavior = behavior
        fetchItems()
    }

    private fun fetchItems(){
        // Defaults are set before the behavior check, so the form starts non-regular and weekly.
        regular.value = false
        regularIsWeekly.value = true

        val regularBehavior = behavior ?: run {
            Timber.e("RegularTransferBehavior is not ready. Use RegularViewModel.applyConfigs")
            return
        }

        // regularItem is set only for values that pass filterOutOptional.
        bindSubscribe(
            regularBehavior.getRegularDvo().scheduleOnDb().filterOutOptional().doOnSuccess { regularItem.value = it },
            tag = "getRegularTransfer"
        )
    }

    fun onAgreementSelected(agreement: Boolean) {
        val regularBehavior = behavior ?: run {
            Timber.e("RegularTransferBehavior is not ready. Use RegularViewModel.applyConfigs")
            return
        }
        bindSubscribe(
            regularBehavior.setAgreement(agreement).scheduleOnApi().invoiceAction(),
            tag = "onAgreementSelected"
        )
    }

    fun onRegularTemplateNameEntered(name: String) {
        val regularBehavior = behavior ?: run {
            Timber.e("RegularTransferBehavior is not ready. Use RegularViewModel.applyConfigs")
            return
        }
        bindSubscribe(
            regularBehavior.onRegularTemplateNameEntered(name).scheduleOnApi().invoiceAction(),
            tag = "onRegularTemplateNameEntered"
        )
    }

    fun onPeriodSelected(type: String) {
        if (behavior == null) {
            Timber.e("RegularTransferBehavior is not ready. Use RegularViewModel.applyConfigs")
            return
        }
        val period = convertTypeToPeriod(type)

        bindSubscribe(
            behavior!!.setRegularPeriod(period).scheduleOnApi().invoiceAction(),
            tag = "onPeriodSelected"
        )
        // Set at once, not after the call returns; e.g. type "RIGHT" maps to "M" and gives false,
        // and any unknown type gives "W" and true.
        regularIsWeekly.value = period == "W"

        validateEndDate()
    }

    // Left option is weekly ("W"), right option is monthly ("M")
    private fun convertTypeToPeriod(type: String) = when(type) {
        "LEFT" -> "W"
        "RIGHT" -> "M"
        else -> "W"
    }

    fun onWeekdaySelected(weekday: DropdownItemDvo) {
        val regularBehavior = behavior ?: run {
            Timber.e("RegularTransferBehavior is not ready. Use RegularViewModel.applyConfigs")
            return
        }
        bindSubscribe(
            regularBehavior.setWeekday(weekday).scheduleOnApi().invoiceAction(),
            tag = "onWeekdaySelected"
        )
        validateEndDate()
    }

    fun onDateSelected(periodDate: DropdownItemDvo) {
        val regularBehavior = behavior ?: run {
            Timber.e("RegularTransferBehavior is not ready. Use RegularViewModel.applyConfigs")
            return
        }
        bindSubscribe(
            regularBehavior.setDate(periodDate).scheduleOnApi().invoiceAction(),
            tag = "onPeriodDateSelected"
        )
        validateEndDate()
    }

    fun onPeriodEndDateSelected(periodEndDate: String?) {
        if (behavior == null) {
            Timber.e("RegularTransferBehavior is not ready. Use RegularViewModel.applyConfigs")
            return
        }
        // A null date, as sent by validateEndDate, shows the localized select-date prompt in place
        // of a date.
        regularEndDate.value = periodEndDate ?: Localizer.getString(R.string.shared_select_date)

        bindSubscribe(
            behavior!!.setEndDate(periodEndDate).scheduleOnApi().invoiceAction(),
            tag = "onPeriodEndDateSelected"
        )
    }

    // Clears the end date when it is earlier than the earliest allowed one
    private fun validateEndDate() {
        // Calendar.before compares exact instants. Example: with a possible end date on the 10th,
        // the limit becomes the 11th, so an end date on the 10th is cleared, while one on the 11th
        // at the same time or later is kept.
        if (getEndDate().before(getPossibleEndDate()))
            onPeriodEndDateSelected(null)
    }

    /**
     * Without a behavior, the current time is returned.
     */
    fun getEndDate(): Calendar = behavior?.getEndDate() ?: Calendar.getInstance()

    /**
     * The behavior's possible end date, or now without a behavior, moved one day by plusDays(1).
     */
    fun getPossibleEndDate(): Calendar = (behavior?.getPossibleEndDate()
        ?:Calendar.getInstance()).plusDays(1)

    companion object {
        const val REQUEST_SINGLE_DATE_PICKER = 100
    }
}
